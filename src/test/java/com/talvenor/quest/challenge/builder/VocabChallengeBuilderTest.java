/*
 * Builds a ten-question quiz for "Level 1" from the registered quests and word database and checks
 * each entry. A second test checks how a two-letter answer is scrambled on a spelling card.
 */
package com.talvenor.quest.challenge.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.challenge.score.RaceGradeScoringCriteria;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.trymph.BoardType;
import com.talvenor.quest.trymph.ChallengeEntry;
import com.talvenor.quest.trymph.QuestionType;
import com.talvenor.quest.trymph.QuizChallenge;
import com.talvenor.quest.trymph.QuizChallengeConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VocabChallengeBuilderTest {

	@Test
	public void levelOneQuizHasDistinctWordsEachWithItsRightAnswerAmongTheChoices() {
		QuestLevel level1 = ServiceRegistry.get(ServiceKeys.questsKey).getQuestLevelByName("Level 1");
		// As GameStateMachineQuest configures a multiple-choice race of 10 questions.
		QuizChallengeConfig config = new QuizChallengeConfig(level1,
				new BoardType(BoardType.ClockType.RACE, BoardType.BoardStyle.MULTIPLE_CHOICE, QuestionType.Q_AND_A, 40),
				10, 120, RaceGradeScoringCriteria.DEFAULT);

		QuizChallenge quiz = new VocabChallengeBuilder(config).build(null);

		assertEquals(10, quiz.size());
		assertEquals(10, quiz.getNumQuestions());
		assertEquals(level1, quiz.getChallengeConfig().getQuestNode());
		Set<String> words = new HashSet<>();
		for (ChallengeEntry entry : quiz.getEntries()) {
			// Set.add returns false on a repeat, so a word drawn twice fails with that word as the
			// message.
			assertTrue(entry.getQuestion(), words.add(entry.getQuestion()));
			assertTrue(ServiceRegistry.get(ServiceKeys.wordsDbKey).findWord(entry.getQuestion()).getAnswers().contains(entry.getAnswer()));
			List<String> choices = new ArrayList<>(entry.getBadAnswers());
			choices.add(entry.getAnswer());
			// Four wrong choices plus the right one make five.
			assertEquals(5, choices.size());
			// Exactly one copy of the right answer means no wrong choice equals it.
			assertEquals(entry.getQuestion(), 1, Collections.frequency(choices, entry.getAnswer()));
		}
	}

	@Test
	public void aTwoLetterAnswerIsScrambledForTheSpellingCard() {
		ScrambledWord card = new ScrambledWord("No", new String[] { "Starts with N" }, 1, VocabChallengeBuilder.difficulty.getLevel());
		// With two letters the only other order is the reverse, so "No" must come out as "oN".
		assertEquals("oN", card.scrambled());
	}
}
