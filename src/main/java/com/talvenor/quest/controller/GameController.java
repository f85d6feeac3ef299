/*
 * Base class for the round screens. It takes the current round's challenge, the quest state
 * machine and the game data out of the session, and gets the learning engine from the service
 * registry. Subclasses record each entry against these shared objects, and then submit or resign
 * ends the round. Both endings set finished, notify the state machine and hand the game id and top
 * score back to the calling activity before finishing it. submit runs its ending only once, while
 * resign repeats it on every call.
 */
package com.talvenor.quest.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.challenge.builder.ChallengeValidator;
import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.quest.trymph.BoardType;
import com.talvenor.quest.trymph.ChallengeTimeTracker;
import com.talvenor.quest.trymph.GameDataQuest;
import com.talvenor.quest.trymph.GameStateMachineQuest;
import com.talvenor.quest.trymph.QuizChallenge;
import com.d.game.Game;

public abstract class GameController {
  /**
   * Set by submit or resign; submit checks it, so a second submit neither notifies the state
   * machine again nor finishes the activity twice.
   */
  private boolean finished;

  protected final QuizChallenge challenge;
  
  protected final GameStateMachineQuest stateMachine;
  
  protected final Activity activity;
  
  protected final int topScore;
  
  protected final Game session;
  
  protected final GameDataQuest gameData;
  
  protected final LearningEngine learningEngine;

  protected GameController(Activity activity, Game session, int topScore) {
    this.activity = activity;
    this.session = session;
    this.topScore = topScore;
    finished = false;
    // The session's game data must be a GameDataQuest and its controller a GameStateMachineQuest;
    // otherwise these casts throw ClassCastException.
    challenge = ((GameDataQuest) session.getGameData()).getCurrentRound().getChallenge();
    stateMachine = (GameStateMachineQuest) session.getController();
    gameData = (GameDataQuest) session.getGameData();
    learningEngine = ServiceRegistry.get(ServiceKeys.learningEngineKey);
    // This runs before any subclass constructor body, so a subclass builds its cards or rounds
    // only after the validator has seen the challenge.
    new ChallengeValidator().validate(challenge);
  }
  
  public void submit() {
    if (!finished) {
      finished = true;
      stateMachine.onLocalGameTurnCompleted();
      returnResult();
    }
  }
  
  public boolean isFinished() {
    return finished;
  }
  
  public BoardType.ClockType getClockType() {
    return challenge.getBoardType().getClockType();
  }
  
  public ChallengeTimeTracker getTimeTracker() {
    return gameData.getTimeTracker();
  }
  
  public BoardType getBoardType() {
    return challenge.getBoardType();
  }
  
  public int getCurrentPercentage() {
    return gameData.getResultsTracker().getCurrentPercentage(challenge);
  }
  
  public void resign() {
    finished = true;
    // Unlike submit there is no finished check here, so each call resigns and returns the result
    // again.
    stateMachine.resignGame();
    returnResult();
  }
  
  protected void returnResult() {
    // Reuses the intent that started the activity, so its existing extras travel back together
    // with the game id and top score.
    Intent intent = activity.getIntent();
    Bundle mBundle = new Bundle();
    mBundle.putString("game.id.key", session.getGameId());
    mBundle.putInt("top.score.key", topScore);
    intent.putExtras(mBundle);
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
