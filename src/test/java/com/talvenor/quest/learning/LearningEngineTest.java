package com.talvenor.quest.learning;

import static org.junit.Assert.assertEquals;

import com.talvenor.game.level.CellState;

import java.util.Arrays;
import java.util.Collections;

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

		LearningEngine reloaded = new LearningEngine(RuntimeEnvironment.getApplication());
		LearnedWord congress = reloaded.get("congress");
		assertEquals(1, congress.getScore());
		assertEquals("SICC", congress.getResults());
		assertEquals(WordGrade.D_MINUS, reloaded.getGrade("congress"));
		assertEquals(0, reloaded.getLearningScore("veto"));
		assertEquals("I", reloaded.get("veto").getResults());
		assertEquals(0, reloaded.getLearningScore("senate"));
		assertEquals(Collections.singletonList("civics"), reloaded.getTags("senate"));
		assertEquals(-1, reloaded.getLearningScore("unseen"));
		assertEquals(WordGrade.F, reloaded.getGrade(Arrays.asList("veto", "senate")));
	}
}
