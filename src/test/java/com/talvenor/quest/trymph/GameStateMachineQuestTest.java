/*
 * Starts games through QuizGameBoardScreenActivityTest.newGame. It checks the quiz built for a
 * tag, its JSON round trip, and the final result of a game that ends level.
 */
package com.talvenor.quest.trymph;

import static com.talvenor.quest.view.QuizGameBoardScreenActivityTest.newGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.AppProcess;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.questmap.Quest;
import com.talvenor.quest.questmap.QuestTag;
import com.talvenor.quest.user.UserFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStateMachineQuestTest {

	@Test
	public void aMistakesQuizHasAsManyQuestionsAsTheTagHasWordsAndItsGameIsReadBackFromJson() {
		AppProcess.start();
		UserFacade user = ServiceRegistry.get(ServiceKeys.userFacadeKey);
		Quest quest = user.getCurrentQuest();
		String word = user.getLevelData(quest.getLevels().get(0)).getWords().get(0);
		user.addWordTag(word, "Mistakes");
		// Mistakes now holds just the one word tagged above.
		QuestTag mistakes = user.findByName("Mistakes");

		GameDataQuest data = (GameDataQuest) newGame(mistakes, QuestionType.Q_AND_A, 5).getGameData();

		// Five questions were asked for, but the tag has one word, so the quiz has one question.
		assertEquals(1, data.getCurrentRound().getChallenge().getNumQuestions());
		// After the JSON round trip, assertSame shows that the quest, the tag and the quiz's node
		// are resolved to the same objects the user facade holds, not to new copies.
		GameDataQuest back = GsonFactory.GAME_DATA_CONVERTER.fromJson(GsonFactory.GAME_DATA_CONVERTER.toJson(data));
		assertSame(quest, back.getQuest());
		assertSame(mistakes, back.getQuestNode());
		QuizChallenge quiz = back.getCurrentRound().getChallenge();
		assertSame(mistakes, quiz.getChallengeConfig().getQuestNode());
		assertEquals(word, quiz.getEntry(0).getQuestion());
		// The wrong choices are written out with the game and not drawn again when it is read
		// back.
		assertEquals(data.getCurrentRound().getChallenge().getEntry(0).getBadAnswers(), quiz.getEntry(0).getBadAnswers());
	}

	@Test
	public void aGameEndingInATieHasNoWinner() {
		AppProcess.start();
		UserFacade user = ServiceRegistry.get(ServiceKeys.userFacadeKey);
		GameDataQuest data = (GameDataQuest) newGame(user.getCurrentQuest().getLevels().get(0), QuestionType.Q_AND_A, 2).getGameData();

		// No answers are given before the last round, and the outcome must be a tie with no
		// winner.
		data.onLastRound("player", "opponent");

		assertEquals(FinalResults.Outcome.TIE, data.getFinalResults().getOutcome());
		assertFalse(data.getFinalResults().isWinner("player"));
		assertFalse(data.getFinalResults().isWinner("opponent"));
	}
}
