/*
 * Tests quiz scoring and level progress without any board screen: each test starts a fresh app
 * process and gets the user facade from the service registry. Quizzes are finished by driving the
 * game state machine directly. The finish helper is the path every test shares. It builds a game
 * with newGame, backdates the results tracker to fake the time played, feeds one answer per
 * question to the machine, and then completes the turn. The tests then read the learned
 * percentage, level grade, unlocked levels, coin balance and stored results that the completed
 * turn leaves behind.
 */
package com.talvenor.quest.user;

import static com.talvenor.quest.AppProcess.coins;
import static com.talvenor.quest.view.QuizGameBoardScreenActivityTest.newGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.d.game.Game;
import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.level.CellState;
import com.talvenor.quest.AppProcess;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.quest.learning.QuizGrade;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.questmap.QuestNode;
import com.talvenor.quest.questmap.QuestTag;
import com.talvenor.quest.trymph.GameDataQuest;
import com.talvenor.quest.trymph.GameStateMachineQuest;
import com.talvenor.quest.trymph.QuestionType;
import com.talvenor.quest.trymph.QuizChallenge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatsKeeperTest {
	/**
	 * Fetched from the registry in setUp after the process starts, so it belongs to that process;
	 * a later AppProcess.start needs a fresh lookup.
	 */
	private UserFacade user;
	private QuestLevel levelOne;
	private QuestLevel levelTwo;

	@Before
	public void setUp() {
		// Every test begins from the same fresh state, which is why the coin test can expect a
		// balance of exactly 50.
		AppProcess.start();
		user = ServiceRegistry.get(ServiceKeys.userFacadeKey);
		levelOne = user.getCurrentQuest().getLevels().get(0);
		levelTwo = user.getCurrentQuest().getLevels().get(1);
	}

	/**
	 * Finishes a question-and-answer quiz on the node as the board does (each answer to the state machine, then the
	 * completed turn), with the first {@code right} answers right and the quiz played for {@code playedMillis}.
	 */
	private void finish(QuestNode node, int questions, int right, long playedMillis) {
		Game game = newGame(node, QuestionType.Q_AND_A, questions);
		GameStateMachineQuest machine = (GameStateMachineQuest) game.getController();
		GameDataQuest data = (GameDataQuest) game.getGameData();
		QuizChallenge challenge = data.getCurrentRound().getChallenge();
		// Backdating the start makes the time played, measured at turn completion, equal
		// playedMillis; passing 0 means the quiz was answered at once.
		data.getResultsTracker().setStartTime(System.currentTimeMillis() - playedMillis);
		for (int q = 0; q < questions; q++) {
			// Answers below index right are CORRECT and the rest INCORRECT, so 20 questions with
			// 15 right score 75 %.
			machine.onLocalGameNextEntry(challenge.getEntry(q).getWord(QuestionType.Q_AND_A),
					q < right ? CellState.CORRECT : CellState.INCORRECT, 1000);
		}
		// The assertions that follow (grade, unlocking, coins, result count) are only checked
		// after the turn is completed here.
		machine.onLocalGameTurnCompleted();
	}

	@Test
	public void nextLevelUnlocksAtSixtyPercentLearnedAndALevelGradeOfB() {
		LearningEngine engine = ServiceRegistry.get(ServiceKeys.learningEngineKey);
		List<String> words = user.getLevelData(levelOne).getWords();
		// 29 words at the top score 12 and one at 10: 358 of 600 points, 59 % learned.
		for (int w = 0; w < 30; w++) {
			for (int i = 0; i < (w < 29 ? 7 : 6); i++) {
				engine.recordStatus(words.get(w), CellState.CORRECT);
			}
		}
		// 358 of 600 is 59.67 %, and the engine reports 59, so the percentage is cut down rather
		// than rounded.
		assertEquals(59, engine.getLearnedPercentage(levelOne));

		// 15 of 20 gives B on its own, yet Level 2 stays locked because only 59 % is learned.
		finish(levelOne, 20, 15, 1000);
		assertEquals(QuizGrade.B, engine.getLevelGrade(levelOne));
		assertFalse(user.getLevelData(levelTwo).isUnlocked());

		// A seventh CORRECT lifts the last word from 10 to 12, which gives 360 of 600 points,
		// exactly 60 %.
		engine.recordStatus(words.get(29), CellState.CORRECT);
		assertEquals(60, engine.getLearnedPercentage(levelOne));
		// The level grade averages the last results: 70 and 75 give B-.
		finish(levelOne, 20, 14, 1000);
		assertEquals(QuizGrade.B_MINUS, engine.getLevelGrade(levelOne));
		// Learning is now at 60 % but B- is below B, so both conditions must hold before the next
		// level unlocks.
		assertFalse(user.getLevelData(levelTwo).isUnlocked());

		// 80, 70 and 75 average to 75, a B.
		finish(levelOne, 20, 16, 1000);
		assertEquals(QuizGrade.B, engine.getLevelGrade(levelOne));
		assertTrue(user.getLevelData(levelTwo).isUnlocked());
		// Unlocking moves one level at a time: the third level stays locked.
		assertFalse(user.getLevelData(user.getCurrentQuest().getLevels().get(2)).isUnlocked());
		// Every finished quiz adds one result, so the three finishes give a size of 3.
		assertEquals(3, user.getResults(levelOne).size());
	}

	@Test
	public void finishingEarlyWithAGradeAboveBMinusPaysFiveCoinsPerFifthOfTheTimeLeft() {
		assertEquals(50, coins());
		// Ten questions are expected to take 60 s; 20 s leaves 66 %, three fifths.
		finish(levelOne, 10, 10, 20000);
		// 40 s of 60 s left is 66 %, which holds three whole fifths: 3 × 5 = 15 coins, so 50
		// becomes 65.
		assertEquals(65, coins());
		// 70 s is longer than the 60 s expected, so no time is left and nothing is paid even with
		// every answer right.
		finish(levelOne, 10, 10, 70000);
		assertEquals(65, coins());
		// B+ still earns, B- does not.
		finish(levelOne, 10, 8, 0);
		// 8 of 10 in no time keeps all five fifths: 25 coins, so 65 becomes 90.
		assertEquals(90, coins());
		// 7 of 10 is B-, which earns nothing even with the full time left.
		finish(levelOne, 10, 7, 0);
		assertEquals(90, coins());
	}

	@Test
	public void aTagQuizResultIsKeptAfterARestart() {
		List<String> words = user.getLevelData(levelOne).getWords();
		for (String word : words.subList(0, 3)) {
			// Tagging three level words creates a node that findByName returns, and finish can
			// play it like a level.
			user.addWordTag(word, "Mistakes");
		}

		finish(user.findByName("Mistakes"), 3, 3, 1000);

		// A second start stands in for a restart, so the facade is looked up again instead of
		// using the old user field.
		AppProcess.start();
		QuestTag mistakes = ServiceRegistry.get(ServiceKeys.userFacadeKey).findByName("Mistakes");
		assertEquals(1, mistakes.getResults().size());
		assertEquals(QuizGrade.A_PLUS, mistakes.getResults().get(0).getResultGrade());
		// The stored result keeps all three tagged words, not only the grade.
		assertEquals(3, mistakes.getResults().get(0).getWords().size());
	}
}
