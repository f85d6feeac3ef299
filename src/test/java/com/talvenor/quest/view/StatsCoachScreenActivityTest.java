/*
 * Seeds one recorded definition-recall (Q_AND_A) result with two correct words for the quest level
 * at index 1. It then opens the stats coach screen and checks the learned-word percentages, the
 * average grade and the two grade bars that the screen derives from that single result.
 */
package com.talvenor.quest.view;

import static com.talvenor.quest.view.QuizGameBoardScreenActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.level.CellState;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.quest.learning.QuizGrade;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.trymph.GameResult;
import com.talvenor.quest.trymph.QuestionType;
import com.talvenor.quest.user.UserFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StatsCoachScreenActivityTest {

    @Test
    public void showsPercentagesAndGradesOfOneRecordedQuizAndBackCloses() {
        // One definition-recall quiz on the first level: two words answered right, graded B.
        UserFacade facade = ServiceRegistry.get(ServiceKeys.userFacadeKey);
        LearningEngine engine = ServiceRegistry.get(ServiceKeys.learningEngineKey);
        QuestLevel level = facade.getCurrentQuest().findLevelByIndex(1);
        List<String> levelWords = facade.getLevelData(level).getWords();
        Map<String, String> played = new HashMap<String, String>();
        for (String word : levelWords.subList(0, 2)) {
            // Each word goes to the learning engine as CORRECT and into the played map under the
            // CellState's string form.
            engine.recordStatus(word, CellState.CORRECT);
            played.put(word, CellState.CORRECT.toString());
        }
        // The grade B recorded here is what quiz_average_value must show.
        facade.recordResult(level, new GameResult(30000, played, QuizGrade.B, QuestionType.Q_AND_A));
        // Integer division is used: with 80 quest words, 2 * 100 / 80 gives 2, while with more
        // than 200 words it would round down to 0, which the assertion below rules out.
        int learned = 2 * 100 / facade.getQuestWords().size();
        assertTrue(learned > 0);

        // StatsCoachClickListener starts the screen with this intent.
        StatsCoachScreenActivity activity = Robolectric.buildActivity(StatsCoachScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StatsCoachScreenActivity.class)).setup().get();
        assertEquals(learned + "%", text(activity, IdRes.words_percentage_text));
        assertEquals("B", text(activity, IdRes.quiz_average_value));
        // The definition-recall bar reads 75 for the single B grade recorded.
        assertEquals(75, ((TextProgressBar) activity.findViewById(IdRes.definition_recall_progress)).getProgress());
        assertEquals(learned + "%", text(activity, IdRes.definition_recall_learned_words_percentage_text));
        // No spelling quiz was played: an empty grade bar and no learned words.
        assertEquals(0, ((TextProgressBar) activity.findViewById(IdRes.spelling_progress)).getProgress());
        assertEquals("0%", text(activity, IdRes.spelling_learned_words_percentage_text));

        activity.findViewById(IdRes.back_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
