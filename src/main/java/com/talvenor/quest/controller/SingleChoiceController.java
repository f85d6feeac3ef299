/*
 * Presents a challenge one entry at a time for single-answer questions, with index pointing at the
 * current entry. checkAnswer and checkAnswerFlag grade a choice and tag the current word under
 * "Mistakes" through the user facade when it is wrong. recordStatus reports the result to
 * analytics, the learning engine and the state machine, and then moves to the next entry. Every
 * getter reads the entry at index, so callers should check isLastEntry before reading again after
 * a recordStatus.
 */
package com.talvenor.quest.controller;

import android.app.Activity;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.level.CellState;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.user.UserFacade;
import com.talvenor.quest.utils.QuestAnalytics;
import com.d.game.Game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SingleChoiceController extends GameController {
  private int index = 0;
  private final UserFacade userFacade = ServiceRegistry.get(ServiceKeys.userFacadeKey);
  
  public SingleChoiceController(Activity activity, Game session, int topScore) {
    super(activity, session, topScore);
  }
  
  private String currentWord() {
    // The word that is reported and tagged depends on the board type's question type, and it can
    // differ from the text returned by getCurrentQuestion.
    return challenge.getEntry(index).getWord(challenge.getBoardType().getQuestionType());
  }
  
  public CellState checkAnswer(String choice) {
    CellState result = getCurrentAnswer().equals(choice) ?
        CellState.CORRECT : CellState.INCORRECT;
    if (result == CellState.INCORRECT) {
      String word = currentWord();
      userFacade.addWordTag(word, "Mistakes");
    }
    return result;
  }
  
  /**
   * Grades a yes/no judgement in which answer says whether the player thinks choice is correct;
   * for example, with the answer "dog", choice "cat" and answer false, false == false gives
   * CORRECT.
   */
  public CellState checkAnswerFlag(String choice, boolean answer) {
    CellState result = getCurrentAnswer().equals(choice) == answer ?
        CellState.CORRECT : CellState.INCORRECT;
    if (result == CellState.INCORRECT) {
      String word = currentWord();
      userFacade.addWordTag(word, "Mistakes");
    }
    return result;
  }
  
  public boolean recordStatus(CellState state) {
    String word = currentWord();
    QuestAnalytics.trackWordSeen(word, "GAME_SCREEN");
    QuestAnalytics.trackWordPlayed(word, state);
    learningEngine.recordStatus(word, state);
    stateMachine.onLocalGameNextEntry(word, state,
        gameData.getTimeTracker().getElapsedTime());
    
    index++;
    // Returns true right after the final entry is recorded, since index then equals the entry
    // count.
    return isLastEntry();
  }
  
  public boolean isCorrect(String choice) {
    return getCurrentAnswer().equals(choice);
  }
  
  public boolean isLastEntry() {
    return index == challenge.getEntries().size();
  }
  
  public String getCurrentQuestion() {
    return challenge.getEntry(index).getQuestion();
  }
  
  public boolean hasHints() {
    return challenge.getEntry(index).hasHints();
  }
  
  public String getAllHints() {
    return challenge.getEntry(index).getAllHints();
  }
  
  public String getCurrentAnswer() {
    return challenge.getEntry(index).getAnswer();
  }
  
  public List<String> getChoices() {
    List<String> options = new ArrayList<String>();
    options.add(challenge.getEntry(index).getAnswer());
    // The options are the correct answer plus the entry's bad answers, shuffled so the correct
    // answer does not always come first.
    options.addAll(challenge.getEntry(index).getBadAnswers());
    Collections.shuffle(options);
    return options;
  }
  
  @Override
  public String toString() {
    return "current: " + index;
  }
}
