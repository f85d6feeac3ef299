/*
 * Fills the coach statistics screen from the learning engine. It shows an overall learned-words
 * bar and an average grade over the unlocked levels. For each of four question types it adds a
 * grade bar and a learned-words bar, both computed from the unlocked level results. Every bar uses
 * a maximum of 100, so its progress reads as a percentage.
 */
package com.talvenor.quest.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.AppBootstrap;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.quest.learning.QuizGrade;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;
import com.talvenor.quest.trymph.GameResult;
import com.talvenor.quest.trymph.QuestionType;
import com.talvenor.quest.user.UserFacade;

import java.util.List;

public class StatsCoachScreenActivity extends Activity {
    /**
     * Looks up the bar and its label by id, and both must exist in the stats_coach layout. The
     * same percentage drives both: 42 gives a bar at 42 of 100 and the text "42%".
     */
    private void updateProgress(final int percentage, int progressBarId, int percentageTextId) {
        final ProgressBar progressBar = (ProgressBar) findViewById(progressBarId);
        final TextView percentageText = (TextView) findViewById(percentageTextId);
        progressBar.setMax(100);
        progressBar.setProgress(percentage);
        percentageText.setText(percentage + "%");        
    }
    
    /**
     * The bar takes the raw percentage, which ProgressBar clamps into 0..100, while the text
     * clamps negatives itself. For example, -1 gives an empty bar and "0%", and 75 gives "75%".
     */
    private void updateGradeProgress(final QuizGrade grade, int progressBarId) {
     final TextProgressBar progressBar = (TextProgressBar) findViewById(progressBarId);
     progressBar.setMax(100);
     progressBar.setProgress(grade.getPercentage());
     progressBar.setText((grade.getPercentage() < 0 ? String.valueOf(0) : String.valueOf(grade.getPercentage())) + "%");        
 }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppBootstrap.setUpActivity(this);
        setContentView(LayoutRes.stats_coach);

        // Uses the engine's overall learned-words percentage with no result list, unlike the
        // per-type rows below.
        final ProgressBar masterWordsProgress = (ProgressBar) findViewById(IdRes.master_words_progress);
        final TextView wordsPercentage = (TextView) findViewById(IdRes.words_percentage_text);
        final LearningEngine learningEngine = ServiceRegistry.get(ServiceKeys.learningEngineKey);
        final int learnedWordsPercentage = learningEngine.getLearnedWordsPercentage();
        masterWordsProgress.setMax(100);
        masterWordsProgress.setProgress(learnedWordsPercentage);
        wordsPercentage.setText(learnedWordsPercentage + "%");
        masterWordsProgress.invalidate();
        
        final UserFacade userFacade = ServiceRegistry.get(ServiceKeys.userFacadeKey);
        // A grade of U leaves the average text empty; any other grade shows its display form.
        final QuizGrade quizAverage = learningEngine.getAverageGrade(userFacade.getQuestUnlockedLevels());
        ((TextView) findViewById(IdRes.quiz_average_value)).setText(quizAverage == QuizGrade.U ? "" : quizAverage.getDisplayGrade());
        
        // One result list feeds all four question types, so each row's grade and learned-words
        // value come from the same unlocked levels.
        final List<GameResult> results = userFacade.getUnlockedLevelResults();
        final QuizGrade aAndQGrade = learningEngine.getAverageGradeFromResults(results, QuestionType.A_AND_Q);
        final QuizGrade qAndAGrade = learningEngine.getAverageGradeFromResults(results, QuestionType.Q_AND_A);
        final QuizGrade fillInGrade = learningEngine.getAverageGradeFromResults(results, QuestionType.FILL_IN_THE_BLANKS);
        final QuizGrade spellingGrade = learningEngine.getAverageGradeFromResults(results, QuestionType.SPELLING);
        // Question types map to screen sections as follows: Q_AND_A to definition recall,
        // FILL_IN_THE_BLANKS to context clue, SPELLING to spelling, and A_AND_Q to synonym
        // recognition.
        updateGradeProgress(qAndAGrade, IdRes.definition_recall_progress);
        updateProgress(learningEngine.getLearnedWordsPercentage(results, QuestionType.Q_AND_A),
               IdRes.definition_recall_learned_words_progress, IdRes.definition_recall_learned_words_percentage_text);
               
        updateGradeProgress(fillInGrade, IdRes.context_clue_progress);
        updateProgress(learningEngine.getLearnedWordsPercentage(results, QuestionType.FILL_IN_THE_BLANKS),
               IdRes.context_clue_learned_words_progress, IdRes.context_clue_learned_words_percentage_text);
               
        updateGradeProgress(spellingGrade, IdRes.spelling_progress);
        updateProgress(learningEngine.getLearnedWordsPercentage(results, QuestionType.SPELLING),
               IdRes.spelling_learned_words_progress, IdRes.spelling_learned_words_percentage_text);
               
        updateGradeProgress(aAndQGrade, IdRes.synonym_recognition_progress);
        updateProgress(learningEngine.getLearnedWordsPercentage(results, QuestionType.A_AND_Q),
               IdRes.synonym_recognition_learned_words_progress, IdRes.synonym_recognition_learned_words_percentage_text);

        final View backButton = findViewById(IdRes.back_button);
        backButton.setOnClickListener(new StatsCloseClickListener(this));

    }
}
