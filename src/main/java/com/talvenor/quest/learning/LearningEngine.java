/*
 * Turns each answer for a word into a stored learning score and result history, and derives word
 * grades, quiz grades and progress percentages from those scores and from saved game results. All
 * words are loaded from LearningDb once, when the engine is built, and word scores are then read
 * from that cache alone; each write method changes the cached LearnedWord and the database
 * together. Once a word has been answered its score stays between 0 and 12, matching the WordGrade
 * scores. A score of -1 marks a word stored only with tags, and getLearningScore also returns -1
 * for an unknown word. Level and quest data come from the UserFacade in the ServiceRegistry.
 */
package com.talvenor.quest.learning;

import android.content.Context;

import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.questmap.QuestTag;
import com.talvenor.quest.trymph.GameResult;
import com.talvenor.quest.trymph.QuestionType;
import com.talvenor.quest.user.UserFacade;
import com.talvenor.quest.utils.QuestAnalytics;
import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.level.CellState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LearningEngine {
	private static final String BONUS_CORRECT_SEQUENCE = "CCC";
	private static final int BONUS_SCORE_CORRECT = 1;
	private static final String BONUS_INCORRECT_SEQUENCE = "II";
	private static final int BONUS_SCORE_INCORRECT = -1;
	private static final String BONUS_SKIPPED_SEQUENCE = "SSSS";
	private static final int BONUS_SCORE_SKIPPED = -1;
	private static final int SCORE_CORRECT = 1;
	private static final int SCORE_INCORRECT = -1;
	private static final int SCORE_SKIPPED = 0;
	private static final int MAX_SCORE_LIMIT = 12;
	private static final int MAX_RESULTS_LIMIT = 25;

	private final LearningDb db;

	/**
	 * In-memory copy of every stored row, kept in step with the database by each write method.
	 */
	private final List<LearnedWord> cachedWords;

	public LearningEngine(Context context) {
		db = new LearningDb(context);
		cachedWords = db.getAllLearnedWords();
	}

	/**
	 * Averages the grade threshold percentages of the first limit results, or of all results when
	 * limit is -1; for example, grades B+ and C give (80 + 60) / 2 = 70.
	 */
	private int getAveragePercentage(List<GameResult> results, int limit) {
		int sum = 0;
		int counter = 0;

		if (results == null || results.size() == 0) {
			return 0;
		}

		for (GameResult result : results) {
			sum += result.getResultGrade().getPercentage();
			counter++;

			if (limit != -1 && counter >= limit) {
				break;
			}
		}

		return sum / counter;
	}

	/**
	 * Checks whether the newest entries of results, which already include the current answer, form
	 * a streak of this state: three correct give +1, two incorrect give -1, and four skipped give
	 * -1.
	 */
	private int getBonusScore(String results, CellState state) {
		// A shorter history is kept at its full length, so a history such as "CC" can never match
		// "CCC".
		String subSequence = results.substring(0,
				Math.min(results.length(), getBonusSequenceLength(state)));
		switch (state) {
		case UNANSWERED:
			return subSequence.equals(BONUS_SKIPPED_SEQUENCE) ? BONUS_SCORE_SKIPPED
					: 0;
		case CORRECT:
			return subSequence.equals(BONUS_CORRECT_SEQUENCE) ? BONUS_SCORE_CORRECT
					: 0;
		case INCORRECT:
			return subSequence.equals(BONUS_INCORRECT_SEQUENCE) ? BONUS_SCORE_INCORRECT
					: 0;
		}
		throw new UnsupportedOperationException();
	}

	private int getBonusSequenceLength(CellState state) {
		switch (state) {
		case UNANSWERED:
			return BONUS_SKIPPED_SEQUENCE.length();
		case CORRECT:
			return BONUS_CORRECT_SEQUENCE.length();
		case INCORRECT:
			return BONUS_INCORRECT_SEQUENCE.length();
		}

		throw new UnsupportedOperationException();
	}

	/**
	 * Only positive scores count toward the sum, against a maximum of 12 per word; for scores 12,
	 * 6 and -1 the result is 18 * 100 / 36 = 50.
	 */
	private int getLearnedPercentage(List<String> words) {
		int learnedScore = 0;

		if (words == null || words.isEmpty()) {
			return 0;
		}

		for (String word : words) {
			int score = getLearningScore(word);
			if (score > 0) {
				learnedScore += score;
			}
		}

		int maxScore = words.size() * getHighestLearningScore();

		return (learnedScore * 100 / maxScore);
	}

	private char getResult(CellState state) {
		switch (state) {
		case UNANSWERED:
			return 'S';
		case CORRECT:
			return 'C';
		case INCORRECT:
			return 'I';
		}

		throw new UnsupportedOperationException();
	}

	// Newest result goes first; the history is capped at MAX_RESULTS_LIMIT.
	private String getResults(LearnedWord learnedWord, CellState state) {
		String results = null;
		if (learnedWord != null) {
			StringBuilder builder = new StringBuilder(
					learnedWord.getResults());
			builder.insert(0, getResult(state));

			results = builder.substring(0,
					Math.min(builder.length(), MAX_RESULTS_LIMIT));
		} else {
			// A word with no record starts its history with just this letter.
			results = Character.toString(getResult(state));
		}
		return results;
	}

	private int getScore(CellState state) {
		switch (state) {
		case UNANSWERED:
			return SCORE_SKIPPED;
		case CORRECT:
			return SCORE_CORRECT;
		case INCORRECT:
			return SCORE_INCORRECT;
		}

		throw new UnsupportedOperationException();
	}

	/**
	 * For example, a word at score 5 whose history is now "CCC" after a correct answer gets 5 + 1
	 * + 1 = 7. A new word gets only the base score, so a first incorrect answer gives 0.
	 */
	private int getScore(LearnedWord learnedWord, String results,
			CellState state) {
		int score = (learnedWord != null) ? learnedWord.getScore()
				+ getScore(state) + getBonusScore(results, state)
				: getScore(state);

		// The result is clamped to 0..12, so a tag-only word at -1 that is answered correctly gets
		// -1 + 1 = 0 and stays at 0.
		return score > 0 ? Math.min(score, MAX_SCORE_LIMIT) : 0;
	}

	// A word only tagged (score -1) has not been played yet.
	private boolean isWordLearned(String word) {
		boolean contains = false;
		for (LearnedWord learnedWord : cachedWords) {
			if (learnedWord.getWord().equals(word) && learnedWord.getScore() >= 0) {
				contains = true;
				break;
			}
		}
		return contains;
	}

	/**
	 * Must run before the new score is stored, because getGrade reads the old score from the
	 * cache.
	 */
	private void recordGradeChangeStats(String word, int score) {
		WordGrade newGrade = WordGrade.get(score);
		WordGrade oldGrade = getGrade(word);

		if (newGrade != oldGrade) {
			QuestAnalytics.trackGradeChange(word, oldGrade, newGrade);
		}
	}

	private void updateDb(LearnedWord word) {
		db.updateLearnedWord(word);
	}

	/**
	 * A word not yet stored gets a new row with score -1 and an empty history, which isWordLearned
	 * treats as not played.
	 */
	public void addWordTag(String word, String tag) {
		LearnedWord learnedWord = get(word);

		if (learnedWord == null) {
			List<String> tags = new ArrayList<String>();
			tags.add(tag);
			learnedWord = new LearnedWord(word, -1, "", tags);
			db.addWord(learnedWord);
			cachedWords.add(learnedWord);
		} else {
			learnedWord.addTag(tag);
			updateDb(learnedWord);
		}
	}

	public boolean containsTag(String word, String tag) {
		LearnedWord learnedWord = get(word);
		return learnedWord == null ? false : learnedWord.contains(tag);
	}

	public LearnedWord get(String word) {
		for (LearnedWord learnedWord : cachedWords) {
			if (learnedWord.getWord().equals(word)) {
				return learnedWord;
			}
		}
		return null;
	}

	/**
	 * Each level adds at most its first five results to one shared average.
	 */
	public QuizGrade getAverageGrade(List<QuestLevel> levels) {
		UserFacade userFacade = ServiceRegistry.get(ServiceKeys.userFacadeKey);

		List<GameResult> results = new ArrayList<GameResult>();
		for (QuestLevel level : levels) {
			List<GameResult> levelResults = userFacade.getLevelData(level)
					.getResults();

			if (levelResults.size() > 5) {
				levelResults = levelResults.subList(0, 5);
			}

			results.addAll(levelResults);
		}

		return QuizGrade.get(getAveragePercentage(results, -1));
	}

	/**
	 * Averages only results of the given question type; it returns U when none match, which also
	 * avoids dividing by zero.
	 */
	public QuizGrade getAverageGradeFromResults(List<GameResult> results,
			QuestionType type) {
		int sum = 0;
		int counter = 0;

		for (GameResult result : results) {
			if (result.getQuestionType() == type) {
				sum += result.getResultGrade().getPercentage();
				counter++;
			}
		}

		return counter != 0 ? QuizGrade.get(sum / counter) : QuizGrade.U;
	}

	public WordGrade getGrade(String word) {
		int score = getLearningScore(word);
		return WordGrade.get(score);
	}

	/**
	 * Averages raw scores with integer division, so the -1 of an unseen word pulls the average
	 * down; scores 12 and -1 give 11 / 2 = 5, grade C.
	 */
	public WordGrade getGrade(List<String> words) {
		int scoreSum = 0;
		for (String word : words) {
			int score = getLearningScore(word);
			scoreSum += score;
		}

		int averageScore = words.size() != 0 ? scoreSum / words.size() : 0;
		return WordGrade.get(averageScore);
	}

	public int getHighestLearningScore() {
		return WordGrade.getHighestGrade().getScore();
	}

	public int getLearnedPercentage(QuestLevel level) {
		UserFacade userFacade = ServiceRegistry.get(ServiceKeys.userFacadeKey);

		return getLearnedPercentage(userFacade.getLevelData(level).getWords());
	}

	public int getLearnedPercentage(QuestTag tag) {
		return getLearnedPercentage(tag.getWords());
	}

	public int getLearnedWordsPercentage() {
		UserFacade userFacade = ServiceRegistry.get(ServiceKeys.userFacadeKey);

		// Each quest word counts once; 0 when the quest has no words.
		Set<String> questWords = new HashSet<String>(userFacade.getQuestWords());
		int learned = 0;
		for (String word : questWords) {
			if (isWordLearned(word)) {
				learned++;
			}
		}
		return questWords.isEmpty() ? 0 : learned * 100 / questWords.size();
	}

	/**
	 * A word counts when it appears in a result of the given type and has been answered at least
	 * once; the share is taken of all distinct quest words, not of the words in the results.
	 */
	public int getLearnedWordsPercentage(List<GameResult> results,
			QuestionType questionType) {
		UserFacade userFacade = ServiceRegistry.get(ServiceKeys.userFacadeKey);
		// A word played in several results counts once.
		Set<String> foundWords = new HashSet<String>();
		int questWordCount = new HashSet<String>(userFacade.getQuestWords()).size();

		for (GameResult result : results) {
			if (result.getQuestionType() != questionType) {
				continue;
			}
			for (String word : result.getWords().keySet()) {
				if (isWordLearned(word)) {
					foundWords.add(word);
				}
			}
		}

		return questWordCount == 0 ? 0 : foundWords.size() * 100 / questWordCount;
	}

	/**
	 * Returns -1 both for unknown words and for words stored only with tags.
	 */
	public int getLearningScore(String word) {
		if (cachedWords.isEmpty()) {
			return -1;
		}

		LearnedWord learnedWord = get(word);
		return learnedWord != null ? learnedWord.getScore() : -1;
	}

	public QuizGrade getLevelGrade(QuestLevel level) {
		return getLevelGrade(level, 5);
	}

	/**
	 * Uses the first limit saved results of the level, and returns U when there are none.
	 */
	public QuizGrade getLevelGrade(QuestLevel level, int limit) {
		UserFacade userFacade = ServiceRegistry.get(ServiceKeys.userFacadeKey);
		List<GameResult> results = userFacade.getLevelData(level).getResults();

		return results != null && results.size() != 0 ? QuizGrade.get(getAveragePercentage(results, limit)) : QuizGrade.U;
	}

	/**
	 * Counts distinct words of unlocked levels graded better than B+, that is A- or higher with a
	 * score of 10 or more, as a share of all distinct quest words.
	 */
	public int getMasteredWordsPercentage() {
		UserFacade userFacade = ServiceRegistry.get(ServiceKeys.userFacadeKey);
		List<QuestLevel> unlockedLevels = userFacade.getQuestUnlockedLevels();
		Set<String> masteredWords = new HashSet<String>();
		int questWordCount = new HashSet<String>(userFacade.getQuestWords()).size();

		for (QuestLevel level : unlockedLevels) {
			List<String> words = userFacade.getLevelData(level).getWords();

			for (String word : words) {
				WordGrade wordGrade = getGrade(word);
				if (wordGrade.isBetterThan(WordGrade.B_PLUS)) {
					masteredWords.add(word);
				}
			}
		}

		return questWordCount == 0 ? 0 : masteredWords.size() * 100 / questWordCount;
	}

	public QuizGrade getTagGrade(QuestTag tag) {
		return getTagGrade(tag, 5);
	}

	public QuizGrade getTagGrade(QuestTag tag, int limit) {
		List<GameResult> results = tag.getResults();

		return results != null && results.size() != 0 ? QuizGrade.get(getAveragePercentage(results, limit)) : QuizGrade.U;
	}

	/**
	 * Returns the cached word's own tag list, so changes to it alter the cache without reaching
	 * the database.
	 */
	public List<String> getTags(String word) {

		List<String> tags = new ArrayList<String>();
		if (cachedWords.isEmpty()) {
			return tags;
		}

		LearnedWord learnedWord = get(word);
		return learnedWord != null ? learnedWord.getWordTags() : tags;
	}

	/**
	 * Builds the new history first, because the streak bonus in getScore reads the current answer
	 * from it.
	 */
	public void recordStatus(String word, CellState state) {
		LearnedWord learnedWord = get(word);
		String results = getResults(learnedWord, state);
		int score = getScore(learnedWord, results, state);

		recordGradeChangeStats(word, score);
		// A new word is inserted; a known word, including a tag-only one, is updated in place.
		if (learnedWord == null) {
			learnedWord = new LearnedWord(word, score, results,
					new ArrayList<String>());
			db.addWord(learnedWord);
			cachedWords.add(learnedWord);
		} else {
			learnedWord.setScore(score);
			learnedWord.setResults(results);
			updateDb(learnedWord);
		}
	}

	public void removeWordTag(String word, String tag) {
		LearnedWord learnedWord = get(word);
		if (learnedWord != null) {
			learnedWord.removeTag(tag);
			updateDb(learnedWord);
		}
	}

	/**
	 * Each stored word is written back even when it lacks the old tag.
	 */
	public void renameWordsTag(List<String> words, String oldTag, String newTag) {
		for (String word : words) {
			LearnedWord learnedWord = get(word);
			if (learnedWord != null) {
				learnedWord.renameTag(oldTag, newTag);
				updateDb(learnedWord);
			}
		}
	}
}
