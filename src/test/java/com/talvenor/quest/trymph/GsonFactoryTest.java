/*
 * Writes a one-entry quiz challenge to JSON with the factory's Gson and reads it back. It checks
 * every configuration field, the scoring criteria's concrete class and the entry's contents.
 */
package com.talvenor.quest.trymph;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.challenge.score.GradeScoringCriteriaType;
import com.talvenor.quest.challenge.score.RaceGradeScoringCriteria;
import com.talvenor.quest.questmap.QuestLevel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GsonFactoryTest {

	@Test
	public void quizChallengeIsWrittenAndReadBack() {
		QuestLevel level1 = ServiceRegistry.get(ServiceKeys.questsKey).getQuestLevelByName("Level 1");
		// The last argument is the hints flag, read back through hasHints.
		ChallengeEntry entry = new ChallengeEntry("veto", "rejection of a bill", Arrays.asList("a tax", "a court"),
				new String[] { "Starts with V" }, true);
		QuizChallenge quiz = new QuizChallenge(Arrays.asList(entry), level1,
				new BoardType(BoardType.ClockType.RACE, BoardType.BoardStyle.MULTIPLE_CHOICE, QuestionType.TRUE_OR_FALSE, 20),
				1, 120, RaceGradeScoringCriteria.DEFAULT);

		QuizChallenge back = GsonFactory.gson().fromJson(GsonFactory.gson().toJson(quiz), QuizChallenge.class);

		// The quest node comes back as the registered level object itself, not as an equal copy.
		assertSame(level1, back.getChallengeConfig().getQuestNode());
		// Comparing two lists checks all six values in one assertion; the 20 is the last BoardType
		// argument, read back as its duration.
		assertEquals(Arrays.asList(1, 120, 20, QuestionType.TRUE_OR_FALSE, BoardType.ClockType.RACE, BoardType.BoardStyle.MULTIPLE_CHOICE),
				Arrays.asList(back.getNumQuestions(), back.getDifficulty(), back.getBoardType().getDurationMillis(),
						back.getBoardType().getQuestionType(), back.getBoardType().getClockType(), back.getBoardType().getBoardStyle()));
		// The criteria must come back as the race subclass with its RACE type, not just as some
		// criteria object.
		assertEquals(RaceGradeScoringCriteria.class, back.getScoringCriteria().getClass());
		assertEquals(GradeScoringCriteriaType.RACE, back.getScoringCriteria().getScoringCriteriaType());
		ChallengeEntry read = back.getEntry(0);
		assertEquals(Arrays.asList("veto", "rejection of a bill", Arrays.asList("a tax", "a court"), true),
				Arrays.asList(read.getQuestion(), read.getAnswer(), read.getBadAnswers(), read.hasHints()));
		assertArrayEquals(new String[] { "Starts with V" }, read.getHints());
	}
}
