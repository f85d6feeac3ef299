/*
 * Builds a three-question multiple-choice race from a tag holding three civics questions and
 * checks that no wrong choice the builder drew contains a phrase the civics test also accepts as
 * an answer. The word repository is then read to show that two of those phrases are listed
 * answers, so the pattern screens real alternatives and not strings that never occur.
 */
package com.talvenor.powercitizen.civics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.challenge.builder.VocabChallengeBuilder;
import com.talvenor.quest.challenge.score.RaceGradeScoringCriteria;
import com.talvenor.quest.questmap.QuestTag;
import com.talvenor.quest.trymph.BoardType;
import com.talvenor.quest.trymph.ChallengeEntry;
import com.talvenor.quest.trymph.GameResult;
import com.talvenor.quest.trymph.QuestionType;
import com.talvenor.quest.trymph.QuizChallenge;
import com.talvenor.quest.trymph.QuizChallengeConfig;
import com.talvenor.quest.vocab.VocabRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CivicsQuestionBankTest {

	private static final String CABINET = "Name any Cabinet-level position in the U.S.";
	private static final String ANTHONY = "What did Susan B. Anthony do?";
	private static final String LIBERTY = "Where is the Statue of Liberty?";

	@Test
	public void answersTheOfficialTestAcceptsAreNeverWrongChoices() {
		// The tag gets its three questions and an empty list of past results; with three questions
		// asked, every word in the tag is used.
		QuestTag tag = new QuestTag("Civics", Arrays.asList(CABINET, ANTHONY, LIBERTY), new ArrayList<GameResult>());
		QuizChallengeConfig config = new QuizChallengeConfig(tag,
				new BoardType(BoardType.ClockType.RACE, BoardType.BoardStyle.MULTIPLE_CHOICE, QuestionType.Q_AND_A, 40),
				3, 120, RaceGradeScoringCriteria.DEFAULT);

		QuizChallenge quiz = new VocabChallengeBuilder(config).build(null);

		assertEquals(3, quiz.size());
		for (ChallengeEntry entry : quiz.getEntries()) {
			for (String wrong : entry.getBadAnswers()) {
				// Lowercasing with the English locale keeps the match independent of the device's
				// default locale, and the assertion message is the offending choice.
				assertFalse(wrong, wrong.toLowerCase(Locale.ENGLISH).matches(".*(vice president|civil rights|new jersey).*"));
			}
		}
		VocabRepository repository = ServiceRegistry.get(ServiceKeys.wordsDbKey);
		assertTrue(repository.findWord(CABINET).getAnswers().contains("Vice President"));
		assertTrue(repository.findWord(ANTHONY).getAnswers().contains("Fought for civil rights"));
	}
}
