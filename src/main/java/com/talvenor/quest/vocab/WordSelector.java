/*
 * Picks up to a requested number of words from a candidate list, drawing at random with weights
 * that grow as a word's learning score falls below the highest score. The weights are kept as
 * running totals, so one random draw maps to one word. Picked and too-long words are excluded from
 * later draws. Slots left over, when weighted drawing stops or is skipped, are filled with a
 * random contiguous run of unused candidates.
 */
package com.talvenor.quest.vocab;

import com.talvenor.util.misc.RandomUtil;
import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.vocab.VocabWord;
import com.app.core.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Convenience class which selects words, weighted by how poorly they are learned
 */
public final class WordSelector {
    private final List<VocabWord> candidates;
    private final LearningEngine learning;

    public WordSelector(List<VocabWord> candidates, LearningEngine learning) {
        this.candidates = candidates;
        this.learning = learning;
    }

    /**
     * Example: a highest score of 10 and a word score of 3 give weight 14; a word at the highest
     * score gets weight 0 and is never drawn.
     */
    private int scoreOf(VocabWord word) {
        String spelling = word.getWord();
        int learningScore = learning.getLearningScore(spelling);
        if (learningScore < 0) learningScore = 0;

        int highestScore = learning.getHighestLearningScore();
        return (highestScore - learningScore) * 2;
    }

    /**
     * Redraws up to 20 times while the drawn word is excluded, and returns null if the last draw
     * is still excluded.
     */
    private VocabWord pickWeighted(int maxScore, int[] accumulation, List<VocabWord> exclude) {
        VocabWord r = null;
        boolean excluded;
        int attempts = 0;
        do {
            ++attempts;
            int score = RandomUtil.nextInt(maxScore);

            for(int i = 0; i < accumulation.length; ++i) {
                // Example: weights 4, 0, 2 give totals 4, 4, 6, so draws 0 to 3 take the first
                // word, 4 and 5 take the third, and the second is never chosen.
                if (score < accumulation[i]) {
                    r = candidates.get(i);
                    break;
                }
            }
            excluded = exclude.contains(r);
        }
        while(excluded && attempts < 20);
        return !excluded ? r : null;
    }

    /**
     * Fill with random test words if not enough
     */
    private void fillRemaining(int numToPick, List<VocabWord> r, List<VocabWord> exclude) {
        if (numToPick == 0) return;

        // Works on a copy, so removing excluded and chosen words leaves candidates unchanged.
        List<VocabWord> all = ListUtils.copyOf(candidates);
        all.removeAll(exclude);
        all.removeAll(r);
        int range = all.size() - numToPick;
        // When no more words remain than are needed, all of them are taken, which may be fewer
        // than numToPick.
        if (range <= 0) {
            r.addAll(all);
            return;
        }
        // start must be at most range for the run to stay in the list: with 10 words left and 3
        // needed, range is 7, and a start of 7 takes indices 7 to 9.
        int start = RandomUtil.nextInt(range + 1);
        for(int p = 0; p < numToPick; ++p) {
            r.add(all.get(start + p));
        }
    }

    private void selectInto(List<VocabWord> r, int numRequested, int limitLength, List<VocabWord> excluded) {
        int[] accumulation = new int[candidates.size()];
        int maxScore = 0;
        for(int i = 0; i < accumulation.length; ++i) {
            VocabWord word = candidates.get(i);
            int score = scoreOf(word);
            maxScore += score;
            accumulation[i] = maxScore;
        }

        // Words already in the result are kept out of both the weighted draws and the fill.
        excluded.addAll(r);
        int numToPick = Math.min(numRequested, candidates.size());
        // Weighted drawing runs only when the total weight is greater than the number to pick;
        // when every weight is 0, all slots are filled at random.
        if (maxScore > numToPick) {
            while (numToPick > 0) {
                VocabWord word = pickWeighted(maxScore, accumulation, excluded);
                // Null means 20 draws in a row hit excluded words, so the remaining slots are left
                // to fillRemaining.
                if (word == null) break;
                // A word that is too long is excluded, so it is not drawn again. A limit of -1
                // means no length limit.
                if (limitLength != -1 && word.getWord().length() > limitLength) { excluded.add(word); continue; }
                r.add(word);
                excluded.add(word);
                numToPick--;
            }
        }
        // Words added here are not checked against limitLength.
        fillRemaining(numToPick, r, excluded);
    }

    public List<VocabWord> select(int numRequested, int limitLength) {
        List<VocabWord> r = new ArrayList<VocabWord>(numRequested);
        selectInto(r, numRequested, limitLength, new ArrayList<VocabWord>());
        return r;
    }
}
