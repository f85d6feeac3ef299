/*
 * Measures game time between successive getElapsedTime reads and leaves out time spent paused.
 * Each read returns the span since the previous read or since setStartTime, then restarts the
 * count. The pause and resume handlers shift the start point so that paused spans are skipped.
 * setStartTime also passes the start time to the results tracker.
 */
package com.talvenor.quest.trymph;

public class ChallengeTimeTracker {

  private final ChallengeResultsTracker resultsTracker;
  private boolean isGameTimerPaused;
  private boolean isPausedTimeReduced;
  private long pauseTimeMillis;
  private long startTimeMillis;

  public ChallengeTimeTracker(ChallengeResultsTracker resultsTracker) {
    this.resultsTracker = resultsTracker;
    startTimeMillis = 0;
    pauseTimeMillis = 0;
    isGameTimerPaused = false;
    isPausedTimeReduced = false;
  }

  public int getElapsedTime() {
    long currentTime = System.currentTimeMillis();
    int elapsedTime = (int) (currentTime - startTimeMillis);
    // Example: start 1000, pause at 5000, read at 8000 gives 7000 minus 3000 = 4000; any later
    // reads in the same pause give 0.
    if (isGameTimerPaused) {
      // Time spent paused is not counted
      elapsedTime = isPausedTimeReduced ? 0 : (int) (elapsedTime - (currentTime - pauseTimeMillis));
      isPausedTimeReduced = true;
    }
    startTimeMillis = System.currentTimeMillis();
    return elapsedTime;
  }

  public void onGameTimerPause() {
    isGameTimerPaused = true;
    pauseTimeMillis = System.currentTimeMillis();
  }

  public void onGameTimerResume() {
    isGameTimerPaused = false;
    if (!isPausedTimeReduced) {
      startTimeMillis += System.currentTimeMillis() - pauseTimeMillis;
    } else {
      startTimeMillis = System.currentTimeMillis();
    }
    isPausedTimeReduced = false;
  }

  public void setStartTime(long startTime) {
    startTimeMillis = startTime;
    resultsTracker.setStartTime(startTime);
  }

}
