/*
 * Forwards the Analytics callbacks to the static TrackingAgent API, keeping the Android context
 * and API key given at construction for opening and closing sessions. startSession sets dev mode
 * and enables tracking before it starts the session, and endSession closes the session with the
 * same context. Each timed state change becomes one event named after both states, carrying the
 * raw duration and a bucketed one from roundDuration.
 */
package com.talvenor.quest;

import android.content.Context;

import com.talvenor.quest.trymph.Trymph;
import com.talmetec.Analytics;
import com.d.game.GameState;
import com.tracking.agent.TrackingAgent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker extends Analytics {

  private final String apiKey;
  private final Context context;

  public AnalyticsTracker(Context context, String apiKey) {
    this.context = context;
    this.apiKey = apiKey;
  }

  /**
   * Maps a duration in milliseconds to the smallest listed bound strictly above it: 25000 gives
   * 30000, 45000 gives 60000 and 10000 gives 30000. Anything under 10000, including zero and
   * negatives, gives 10000, and 604800000 or more gives 2592000000. DURATION_SCALE is a long, so
   * every product is computed in long; 259200 * 10000 would overflow an int.
   */
  public long roundDuration(long durationMillis) {
    long DURATION_SCALE = 10000; // 10s
    if (durationMillis >= DURATION_SCALE) {
      if (durationMillis < 3 * DURATION_SCALE) {
        return 3 * DURATION_SCALE;
      } else if (durationMillis < 6 * DURATION_SCALE) {
        return 6 * DURATION_SCALE;
      } else if (durationMillis < 30 * DURATION_SCALE) {
        return 30 * DURATION_SCALE;
      } else if (durationMillis < 180 * DURATION_SCALE) {
        return 180 * DURATION_SCALE;
      } else if (durationMillis < 360 * DURATION_SCALE) {
        return 360 * DURATION_SCALE;
      } else if (durationMillis < 1440 * DURATION_SCALE) {
        return 1440 * DURATION_SCALE;
      } else if (durationMillis < 8640 * DURATION_SCALE) {
        return 8640 * DURATION_SCALE;
      } else if (durationMillis < 60480 * DURATION_SCALE) {
        return 60480 * DURATION_SCALE;
      } else {
        return 259200 * DURATION_SCALE;
      }
    }
    return DURATION_SCALE;
  }

  @Override
  public void startSession() {
    TrackingAgent.setDevMode(Trymph.IS_DEV_MODE);
    TrackingAgent.setEnabled(true);
    TrackingAgent.startSession(context, apiKey);
  }

  @Override
  public void trackTimed(GameState startState, GameState endState, long durationMillis) {
    Map<String, String> properties = new HashMap<String, String>();
    properties.put("Duration", String.valueOf(durationMillis));
    properties.put("DurationRounded", String.valueOf(roundDuration(durationMillis)));
    String name = startState + ":" + endState + " transition";
    TrackingAgent.logEventWithParams(name, properties);
  }

  @Override
  public void trackByName(String name) {
    TrackingAgent.logEvent(name);
  }

  @Override
  public void trackByNameWithParams(String event, Map<String, String> details) {
    TrackingAgent.logEventWithParams(event, details);
  }

  @Override
  public void endSession() {
    // Ends the session started in startSession().
    TrackingAgent.endSession(context);
  }
}
