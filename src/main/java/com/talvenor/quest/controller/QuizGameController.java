/*
 * Runs a quiz in rounds of up to three challenge entries. Each round shows its questions and
 * offers the answers of those entries plus one decoy from the vocabulary repository, and it
 * collects the player's answers by question. finishRound grades the collected answers and reports
 * each one to the learning engine, analytics and the state machine; advance then loads the next
 * round unless the challenge is near its end. The answered flag makes submit and resign grade the
 * open round only if it has not been graded yet. index moves through the challenge across rounds,
 * while entries and answers hold only the current round.
 */
package com.talvenor.quest.controller;

import android.app.Activity;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.level.CellState;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.trymph.ChallengeEntry;
import com.talvenor.quest.utils.QuestAnalytics;
import com.talvenor.quest.vocab.VocabRepository;
import com.talvenor.vocab.VocabWord;
import com.d.game.Game;
import com.app.core.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class QuizGameController extends GameController {
  /**
   * Maps each question of the current round to the player's answer; loadNextEntries seeds every
   * question with an empty string, which grades as UNANSWERED.
   */
  private final Map<String, String> answers;
  
  private final List<ChallengeEntry> entries = new ArrayList<ChallengeEntry>();
  
  private int index = 0;
  
  /**
   * Cleared on each load and set after grading, so submit and resign report a round at most once.
   */
  private boolean answered;

  public QuizGameController(Activity activity, Game session, int topScore) {
    super(activity, session, topScore);
    answers = new HashMap<String, String>();
    loadNextEntries();
  }
  
  private boolean hasQuestion(String question) {
    for (ChallengeEntry e : entries) {
      if (e.getQuestion().equals(question))
        return true;
    }
    return false;
  }
  
  /**
   * Returns null only when the question is not in this round, for example one passed to
   * recordAnswer that no entry holds; an empty answer counts as UNANSWERED before any comparison.
   */
  private CellState evaluateAnswer(String question, String answer) {
    for (ChallengeEntry e : entries) {
      if (e.getQuestion().equals(question))
        return StringUtils.isEmpty(answer) ? CellState.UNANSWERED :
            e.getAnswer().equals(answer) ? CellState.CORRECT : CellState.INCORRECT;
    }
    return null;
  }
  
  // takes up to three entries of the challenge for the next round
  private void loadNextEntries() {
    entries.clear();
    answers.clear();
    answered = false;
    
    final int CHALLENGE_SIZE = challenge.getEntries().size();
    // index keeps advancing across calls while i counts within this round; with five entries the
    // first call takes entries 0 to 2 and the second takes 3 and 4.
    for (int i = 0; index < CHALLENGE_SIZE && i < 3; index++, i++) {
      ChallengeEntry entry = challenge.getEntry(index);
      entries.add(entry);
      answers.put(entry.getQuestion(), "");
    }
  }
  
  // random choice from a word that is not part of the current round
  private String pickDecoy() {
    VocabRepository wordsDb = ServiceRegistry.get(ServiceKeys.wordsDbKey);
    VocabWord word;
    String question;
    // Draws again while the drawn word is a question of this round, so the decoy choice never
    // comes from a word already on screen.
    do { 
      word = wordsDb.pickNextWord();
      question = word.getWord();
    } while (hasQuestion(question));
    return word.getRandomChoice();
  }
  
  private boolean recordAnswers() {
    boolean allCorrect = true;
    for (Map.Entry<String, String> answer : answers.entrySet()) {
      String question = answer.getKey();
      CellState state = evaluateAnswer(question, answer.getValue());
      // Covers answers stored under questions that belong to no entry of this round.
      if (state == null)
        state = CellState.UNANSWERED;
      
      learningEngine.recordStatus(question, state);
      for (ChallengeEntry entry : entries) {
        if (entry.getQuestion().equals(question)) {
          String word = entry.getWord(challenge.getBoardType().getQuestionType());
          QuestAnalytics.trackWordSeen(word, "GAME_SCREEN");
          QuestAnalytics.trackWordPlayed(word, state);
          if (allCorrect)
            allCorrect = state == CellState.CORRECT || state == CellState.UNANSWERED;
          break;
        }
      }
      // Reported for every stored answer, including questions that matched no entry of the round.
      stateMachine.onLocalGameNextEntry(question, state, gameData.getTimeTracker().getElapsedTime());
    }
    answered = true;
    return allCorrect;
  }
  
  @Override
  public void submit() {
    // Grades the open round first, so its answers reach the learning engine before the base class
    // ends the game.
    if (!answered)
      recordAnswers();
    super.submit();
  }
  
  @Override
  public void resign() {
    if (!answered)
      recordAnswers();
    super.resign();
  }
  
  public void recordAnswer(String question, String answer) {
    answers.put(question, answer);
  }
  
  public boolean isCorrect(String question, String answer) {
    for (ChallengeEntry e : entries) {
      if (e.getQuestion().equals(question))
        return e.getAnswer().equals(answer);
    }
    return false;
  }
  
  public boolean isNearEnd() {
    int size = challenge.getEntries().size();
    // With nine entries the threshold is 6: index is 3 and then 6 after the first two loads, so
    // advance loads again, and 9 after the third load, where advance stops loading.
    return index > size - 3; 
  }
  
  public List<String> getQuestions() {
    List<String> questions = new ArrayList<String>();
    for (ChallengeEntry e : entries)
      questions.add(e.getQuestion());
    
    return questions;
  }
  
  public List<String> getChoices() {
    List<String> choices = new ArrayList<String>();
    for (ChallengeEntry e : entries)
      choices.add(e.getAnswer());
    
    // Adds exactly one decoy, so a round of three entries offers four shuffled choices.
    choices.add(pickDecoy());
    Collections.shuffle(choices);
    
    return choices;
  }
  
  public boolean finishRound() {
    // Unlike submit and resign, this does not check answered before grading.
    return recordAnswers();
  }
  
  public void advance() {
    if (!isNearEnd())
      loadNextEntries();
  }
}
