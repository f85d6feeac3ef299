package com.talvenor.quest.challenge.builder;

import com.talvenor.game.board.Puzzle;
import com.talvenor.game.level.Difficulty;
import com.talvenor.util.misc.RandomUtil;

public class ScrambledWord implements Puzzle
{
    private final String scrambled;
    private final String original;
    private final String[] choices;

    public ScrambledWord(String original, String[] choices, int numFirstLetters, int level)
    {
        this.scrambled = scramble(original, level);
        this.original = original;
        this.choices = choices;
    }

    /**
     * Swaps letters of the first half of the word with letters of the second half,
     * retrying while the result still equals the original word.
     */
    private String scramble(String original, int level)
    {
        // determine scrambled word
        char[] scrambled = original.toCharArray();
        // Odd lengths round up, so a 7-letter word splits at 4: pos1 is 0..3, and pos2 is 4..7
        // with 7 wrapping to 0.
        int size = scrambled.length;

        // enforce even number of characters, so that we can split evenly the scrambled word.
        if (size % 2 == 1)
        {
            size++;
        }
        // first half, where letters would be extracted
        size /= 2;

        String result = original;
        // The swap count comes from the difficulty size and is capped at one less than the word
        // length, so a two-letter word is swapped once and not back again.
        int maxSwap = Difficulty.fromIndex(level).getSize();
        maxSwap = Math.min(scrambled.length - 1, maxSwap);

        // Swaps build up on the same array across retries. After 5 failed rounds the original
        // comes back unscrambled, as happens with one-letter or same-letter words.
        int numRetries = 5; // we retry up to X times
        int count = 0;
        while (count < numRetries && original.equals(result))
        {
            // scramble word
            for (int numSwap = 0; numSwap < maxSwap; numSwap++)
            {
                int pos1 = RandomUtil.nextInt(size);

                // use other half of word
                int pos2 = RandomUtil.nextInt(size) + size;
                pos2 %= scrambled.length;

                swapChars(scrambled, pos1, pos2);
            }

            result = new String(scrambled);
            count++;
        }

        return result;
    }

    private void swapChars(char[] chars, int pos1, int pos2)
    {
        char temp = chars[pos1];
        chars[pos1] = chars[pos2];
        chars[pos2] = temp;
    }

    @Override
    public int hintCount()
    {
        return choices.length;
    }

    @Override
    public String hintAt(int index)
    {
        return choices[index];
    }

    @Override
    public String scrambled()
    {
        return scrambled;
    }

    @Override
    public String answer()
    {
        return original;
    }
}
