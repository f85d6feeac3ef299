/*
 * A value object holding the outcome of one finished quiz: elapsed time in milliseconds, the
 * grade, the question type and a string-to-string map of words. All fields are final, but the map
 * reference is stored as given, so later changes to it by the caller show through getWords.
 */
package com.talvenor.quest.trymph;

import com.talvenor.quest.learning.QuizGrade;

import java.util.Map;

public class GameResult {
    private final QuestionType questionType;
    private final QuizGrade resultGrade;
    private final long totalTimeInMills;
    private final Map<String, String> words;

    public GameResult(long totalTimeInMills,
                      Map<String, String> words,
                      QuizGrade resultGrade,
                      QuestionType questionType) {
        this.totalTimeInMills = totalTimeInMills;
        this.words = words;
        this.resultGrade = resultGrade;
        this.questionType = questionType;
    }

    public QuestionType getQuestionType() {
        return questionType;
    }

    public QuizGrade getResultGrade() {
        return resultGrade;
    }

    public long getTotalTimeInMillis() {
        return totalTimeInMills;
    }

    public Map<String, String> getWords() {
        return words;
    }
}
