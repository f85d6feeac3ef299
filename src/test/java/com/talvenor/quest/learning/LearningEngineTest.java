/*
 * Checks the learning engine's per-word scores, result history, grades and tags, and that they
 * survive a new engine reading the same store. It also checks the learned and mastered percentages
 * worked out from the user's quest words, including a quest with no words at all.
 */
package com.talvenor.quest.learning;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.level.CellState;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.trymph.GameResult;
import com.talvenor.quest.trymph.QuestionType;
import com.talvenor.quest.user.UserFacade;
import com.talvenor.quest.vocab.WordSource;
import com.talvenor.vocab.WordLookup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LearningEngineTest {

	@Test
	public void answersAreScoredAndKeptInTheStore() {
		LearningEngine engine = new LearningEngine(RuntimeEnvironment.getApplication());
		engine.recordStatus("congress", CellState.CORRECT);
		engine.recordStatus("congress", CellState.CORRECT);
		engine.recordStatus("congress", CellState.INCORRECT);
		engine.recordStatus("congress", CellState.UNANSWERED);
		engine.recordStatus("veto", CellState.INCORRECT);
		// A tagged word starts unseen at -1, so its first right answer gives 0.
		engine.addWordTag("senate", "civics");
		engine.recordStatus("senate", CellState.CORRECT);

		// A second engine on the same application sees only what the first one stored.
		LearningEngine reloaded = new LearningEngine(RuntimeEnvironment.getApplication());
		LearnedWord congress = reloaded.get("congress");
		assertEquals(1, congress.getScore());
		assertEquals("SICC", congress.getResults());
		assertEquals(WordGrade.D_MINUS, reloaded.getGrade("congress"));
		// A miss on a new word cannot push the score below zero.
		assertEquals(0, reloaded.getLearningScore("veto"));
		assertEquals("I", reloaded.get("veto").getResults());
		assertEquals(0, reloaded.getLearningScore("senate"));
		assertEquals(Collections.singletonList("civics"), reloaded.getTags("senate"));
		assertEquals(-1, reloaded.getLearningScore("unseen"));
		// Grade across several words: veto and senate, both at 0, give F.
		assertEquals(WordGrade.F, reloaded.getGrade(Arrays.asList("veto", "senate")));
	}

	@Test
	public void streaksAddABonusAndScoresStayWithinZeroToTwelve() {
		LearningEngine engine = new LearningEngine(RuntimeEnvironment.getApplication());
		// Expected scores traced: right answers give 1, 2 and then 4 with the streak bonus. The
		// first miss takes one (3) and the second takes two (1). Three unanswered leave 1, the
		// fourth drops it to 0, and a miss at 0 stays 0.
		int[] afterEach = { 1, 2, 4, 3, 1, 1, 1, 1, 0, 0 };
		CellState[] answers = { CellState.CORRECT, CellState.CORRECT, CellState.CORRECT, CellState.INCORRECT,
				CellState.INCORRECT, CellState.UNANSWERED, CellState.UNANSWERED, CellState.UNANSWERED,
				CellState.UNANSWERED, CellState.INCORRECT };
		for (int i = 0; i < answers.length; i++) {
			engine.recordStatus("veto", answers[i]);
			assertEquals("answer " + i, afterEach[i], engine.getLearningScore("veto"));
		}
		// 26 right answers run past the cap: the score stops at 12 and the history keeps only the
		// latest 25 results.
		for (int i = 0; i < 26; i++) {
			engine.recordStatus("senate", CellState.CORRECT);
		}
		assertEquals(12, engine.getLearningScore("senate"));
		assertEquals(25, engine.get("senate").getResults().length());
	}

	@Test
	public void learnedWordsPercentagesCountEachQuestWordOnce() {
		LearningEngine engine = ServiceRegistry.get(ServiceKeys.learningEngineKey);
		UserFacade user = ServiceRegistry.get(ServiceKeys.userFacadeKey);
		List<String> levelWords = user.getLevelData(user.getCurrentQuest().getLevels().get(0)).getWords();
		Map<String, String> played = new HashMap<String, String>();
		for (String word : levelWords.subList(0, 15)) {
			engine.recordStatus(word, CellState.CORRECT);
			played.put(word, "CORRECT");
		}
		// Neither a word that is only tagged nor one outside the quest counts as learned.
		engine.addWordTag(levelWords.get(20), "civics");
		engine.recordStatus("not a quest word", CellState.CORRECT);
		GameResult quiz = new GameResult(1000, played, QuizGrade.A_PLUS, QuestionType.Q_AND_A);
		// Integer percentage of the quest's words; with 15 learned out of 200, this is 1500 / 200
		// = 7.
		int learned = 15 * 100 / user.getQuestWords().size();

		// The same quiz given three times must still count its 15 words once.
		assertEquals(learned, engine.getLearnedWordsPercentage());
		assertEquals(learned, engine.getLearnedWordsPercentage(Arrays.asList(quiz, quiz, quiz), QuestionType.Q_AND_A));

		// A quest whose levels have no words yet.
		SharedPreferences empty = RuntimeEnvironment.getApplication().getSharedPreferences("empty", 0);
		// A quest whose word source returns an empty list for every level, so the percentage base
		// is zero and all three percentages must come out 0.
		ServiceRegistry.set(ServiceKeys.userFacadeKey, new UserFacade(empty, new WordSource() {
			public com.talvenor.vocab.WordSource getVocabData() {
				return null;
			}

			public WordLookup getDictionary() {
				return null;
			}

			public List<String> getWordsForLevel(int level) {
				return new ArrayList<String>();
			}
		}));
		assertEquals(0, engine.getLearnedWordsPercentage());
		assertEquals(0, engine.getLearnedWordsPercentage(Arrays.asList(quiz), QuestionType.Q_AND_A));
		assertEquals(0, engine.getMasteredWordsPercentage());
	}
}
