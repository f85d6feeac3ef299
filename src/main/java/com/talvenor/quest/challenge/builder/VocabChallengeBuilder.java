/*
 * Turns vocabulary words into quiz entries. createEntries selects words from the VocabRepository
 * service for a quest level or quest tag. createEntry then builds each word's question, answer,
 * wrong answers and hints according to the board's question type. A word-game flag from
 * ServiceRegistry decides the source of answers and wrong answers: either random picks from other
 * repository words, or the word's own choice list.
 */
package com.talvenor.quest.challenge.builder;

import android.content.res.Configuration;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.level.Difficulty;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.questmap.QuestNode;
import com.talvenor.quest.questmap.QuestTag;
import com.talvenor.quest.trymph.ChallengeEntry;
import com.talvenor.quest.trymph.QuestionType;
import com.talvenor.quest.trymph.QuizChallengeConfig;
import com.talvenor.quest.vocab.VocabRepository;
import com.talvenor.vocab.VocabWord;

import java.util.ArrayList;
import java.util.List;

public class VocabChallengeBuilder extends QuizChallengeBuilder
{
    /**
     * buildHints reads this constant to decide how many letters its "Starts with" hint reveals.
     */
    public static final Difficulty difficulty = Difficulty.MEDIUM;

    public VocabChallengeBuilder(QuizChallengeConfig defaultConfig)
    {
        super(defaultConfig);
    }

    private ChallengeEntry createEntry(VocabRepository repository, QuizChallengeConfig config, VocabWord vocabWord)
    {
        String question, answer = "";
        List<String> badAnswers;
        String[] hints;
        // This flag is read once per entry and decides both the answer source and the wrong-answer
        // strategy below.
        boolean wordGame = ServiceRegistry.get(ServiceRegistry.isWordGame);

        // Each case sets its own count. The counts for Q_AND_A (4) and for A_AND_Q and
        // fill-in-the-blanks (3) match what ChallengeValidator requires.
        int numBadAnswers = 4;
        QuestionType questionType = config.getBoardType().getQuestionType();
        switch (questionType)
        {
            case SPELLING:
                numBadAnswers = 0;
                question = vocabWord.getWord();
                // Outside word game, the answer is the first one-word answer, which is null when
                // the word has none. createEntries filters spelling words so that one exists.
                answer = wordGame ? vocabWord.getWord() : oneWordAnswer(vocabWord);
                break;

            case Q_AND_A:
                numBadAnswers = 4;
                question = vocabWord.getWord();
                answer = wordGame ? vocabWord.getRandomChoice() : vocabWord.getRandomAnswer();
                break;

            case A_AND_Q:
                numBadAnswers = 3;
                question = vocabWord.getAandQChoice();
                answer = vocabWord.getWord();
                break;

            case FILL_IN_THE_BLANKS:
                numBadAnswers = 3;
                question = vocabWord.getFillInTheBlanksExample();
                answer = vocabWord.getWord();
                break;

            case TRUE_OR_FALSE:
                numBadAnswers = 1;
                question = vocabWord.getWord();
                answer = wordGame ? vocabWord.getRandomChoice() : vocabWord.getRandomAnswer();
                break;

            case MATCHING_Q_A:
                numBadAnswers = 0;
                question = vocabWord.getWord();
                answer = wordGame ? vocabWord.getRandomChoice() : vocabWord.getRandomAnswer();
                break;

            default:
                question = "";
        }

        if (wordGame)
        {
            // In word game, wrong answers are drawn from other words in the repository.
            badAnswers = pickDistractors(repository, vocabWord, answer, questionType, numBadAnswers);
        }
        else
        {
            // Otherwise, wrong answers are the first items of the word's own choice list, up to
            // the count.
            badAnswers = firstChoices(vocabWord, numBadAnswers);
        }

        boolean hasHints = vocabWord.hasHints();
        List<String> allHints = vocabWord.getHints();
        if (hasHints)
        {
            // Spelling boards get hints generated from the answer, and other types use the word's
            // stored hints.
            hints = questionType == QuestionType.SPELLING ?
                    buildHints(vocabWord, answer) :
                    allHints.toArray(new String[allHints.size()]);
        }
        else
        {
            hints = null;
        }

        return new ChallengeEntry(
                question,
                answer,
                badAnswers,
                hints,
                hasHints);
    }

    private List<String> pickDistractors(VocabRepository repository, VocabWord vocabWord, String answer, QuestionType questionType, int numBadAnswers)
    {
        List<String> badAnswers = new ArrayList<String>();
        // Each pass draws a word and keeps its choice only if that word differs from the target
        // and the choice is new and not the answer. A count of 0 returns an empty list at once.
        while (badAnswers.size() < numBadAnswers)
        {
            VocabWord anotherWord = repository.pickNextWord();
            if (!anotherWord.getWord().equals(vocabWord.getWord()))
            {
                String anotherChoice = pickAnswerChoice(anotherWord, questionType);
                if (!badAnswers.contains(anotherChoice) &&
                        !answer.equals(anotherChoice))
                {
                    badAnswers.add(anotherChoice);
                }
            }
        }
        return badAnswers;
    }

    /**
     * Questions are spelled by their answer, so only an answer of one word that fits the letter
     * tiles (12 letters, as in portrait mode) will do; null when the word has none.
     */
    private static String oneWordAnswer(VocabWord vocabWord)
    {
        for (String answer : vocabWord.getAnswers())
        {
            // The answer must be letters only, 1 to 12 of them. "sun" passes, "ice cream" fails on
            // the space, and a 13-letter word fails on length.
            if (answer.matches("[A-Za-z]{1,12}")) return answer;
        }
        return null;
    }

    private List<String> firstChoices(VocabWord vocabWord, int numBadAnswers)
    {
        List<String> result = new ArrayList<String>();
        List<String> choices = vocabWord.getChoices();
        // Takes the smaller of the two counts, so asking for 4 from a word with 2 choices yields
        // 2.
        int numChoices = numBadAnswers < choices.size() ? numBadAnswers : choices.size();
        for (int i = 0; i < numChoices; i++)
        {
            result.add(choices.get(i));
        }
        return result;
    }

    private String[] buildHints(VocabWord vocabWord, String answer)
    {
        // There are always two hints, the fill-in-the-blanks example and the starting letters. A
        // random choice is added and placed first when the word has choices.
        int numHints = 2;
        if (vocabWord.hasChoices()) { numHints++; }

        String[] result = new String[numHints];
        int pos = 0;
        if (vocabWord.hasChoices())
        {
            result[pos++] = vocabWord.getRandomChoice();
        }

        result[pos++] = vocabWord.getFillInTheBlanksExample();

        // At MEDIUM, "garden" (6 letters) gives "Starts with Ga" and "cat" gives "Starts with C".
        // Only the first letter is upper-cased.
        int numLetters = 2;
        if (difficulty == Difficulty.HARD || answer.length() < 6)
        {
            numLetters = 1;
        }
        String letter = String.valueOf(Character.toUpperCase(answer.charAt(0)));
        if (numLetters > 1)
        {
            letter = letter + answer.substring(1, numLetters);
        }

        result[pos++] = "Starts with " + letter;

        return result;
    }

    /**
     * Returns a wrong answer in the form the question type shows: the word itself for A_AND_Q and
     * fill-in-the-blanks, and a random choice for the other types.
     */
    public String pickAnswerChoice(VocabWord nextWord, QuestionType questionType)
    {
        String choice;
        switch (questionType)
        {
            case A_AND_Q:
                // word
                choice = nextWord.getWord();
                break;

            case Q_AND_A:
                // choice
                choice = nextWord.getRandomChoice();
                break;

            case FILL_IN_THE_BLANKS:
                // word
                choice = nextWord.getWord();
                break;

            case TRUE_OR_FALSE:
                choice = nextWord.getRandomChoice();
                break;

            case MATCHING_Q_A:
                choice = nextWord.getRandomChoice();
                break;

            case SPELLING:
                choice = nextWord.getRandomChoice();
                break;

            default:
                // Any question type not listed above throws here.
                throw new IllegalStateException();
        }
        return choice;
    }

    @Override
    protected List<ChallengeEntry> createEntries(QuizChallengeConfig config)
    {
        VocabRepository repository = ServiceRegistry.get(ServiceKeys.wordsDbKey);
        List<ChallengeEntry> entries = new ArrayList<ChallengeEntry>();

        QuestNode questNode = config.getQuestNode();
        QuestionType questionType = config.getBoardType().getQuestionType();
        int numQuestions = config.getNumQuestions();
        if (questionType == QuestionType.MATCHING_Q_A)
        {
            // Matching boards ask for three times as many words, so 5 questions request 15 words.
            numQuestions *= 3;
        }

        int orientation = ServiceRegistry.get(ServiceRegistry.screenOrientation);
        boolean portraitMode = orientation == Configuration.ORIENTATION_PORTRAIT;
        // only allow short words for spelling tiles in portrait mode
        int numLetters = isSpellingTile(questionType, portraitMode) ? 12 : -1;

        List<VocabWord> words;
        // For spelling outside word game, the pool is first filtered to words with a one-word
        // answer, so createEntry can find one. Its selectWords call passes -1 because the regex
        // already limits length to 12.
        if (questionType == QuestionType.SPELLING && !ServiceRegistry.get(ServiceRegistry.isWordGame))
        {
            // Only questions with a one-word answer can be spelled.
            List<String> questions = new ArrayList<String>();
            // A QuestLevel supplies its level's words. Any other node is cast to QuestTag, and a
            // node of another type fails that cast.
            for (String question : questNode instanceof QuestLevel
                    ? repository.getWordsForLevel(((QuestLevel) questNode).getIndex()) : ((QuestTag) questNode).getWords())
            {
                if (oneWordAnswer(repository.findWord(question)) != null) questions.add(question);
            }
            words = repository.selectWords(questions, numQuestions, -1);
        }
        else if (questNode instanceof QuestLevel)
        {
            words = repository.selectWords((QuestLevel) questNode, numQuestions, numLetters);
        }
        else
        {
            QuestTag questTag = (QuestTag) questNode;
            words = repository.selectWords(questTag.getWords(), numQuestions, numLetters);
        }
        // Entries follow the selection order. If fewer words come back than asked for, build later
        // caps the question count to the entry count.
        for (VocabWord word : words)
        {
            entries.add(createEntry(repository, config, word));
        }
        return entries;
    }

    private boolean isSpellingTile(QuestionType questionType, boolean portraitMode)
    {
        return questionType == QuestionType.SPELLING && portraitMode;
    }
}
