/*
 * Holds one vocabulary entry as the word, its answers, examples, choices, pronunciation and hints,
 * storing the arrays it is given without copying them. The @JsonAdapter annotation sends Gson
 * through VocabWordAdapter, which reads and writes the protected fields directly. Random picks
 * draw from RandomSource. getFillInTheBlanksExample chains the marker helpers with
 * TextUtils.blankWord to turn an example sentence into a prompt with blanks.
 */
package com.talvenor.vocab;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@JsonAdapter(VocabWordAdapter.class)
public class VocabWord {

	public static final TypeAdapter<VocabWord> GSON_TYPE_ADAPTER = new VocabWordAdapter();
	
	private static final String ANSWERS = "answers";
	private static final String CHOICES = "choices";
	private static final String EXAMPLES = "examples";
	private static final String MARKER = "####";
	private static final String[] MODIFIERS = { "v.", "adj.", "n.", "adv.", "prep." };
	private static final String PRONUNCIATION = "pronunciation";
	private static final String WORD = "word";
	private static final String HINTS = "hints";

	protected final String word;

	protected final String[] answers;

	protected final String[] examples;

	protected final String[] choices;

	protected final String pronunciation;

	protected final String[] hints;

	/**
	 * Takes the same array references as that, so both words see the same array contents.
	 */
	protected VocabWord(VocabWord that) {
		this(that.word, that.answers, that.examples, that.choices, that.pronunciation, that.hints);
	}

	public VocabWord(String word, List<String> answers, List<String> examples, List<String> choices, String pronunciation, List<String> hints) {
		this(word, TextUtils.toArray(answers), TextUtils.toArray(examples), TextUtils.toArray(choices), pronunciation, TextUtils.toArray(hints));
	}

	public VocabWord(String word, String[] answers, String[] examples, String[] choices, String pronunciation, String[] hints) {
		this.word = word;
		this.answers = answers;
		this.examples = examples;
		this.choices = choices;
		this.pronunciation = pronunciation;
		this.hints = hints;
	}

	/**
	 * word must be non-null, since the comparison calls word.equals.
	 */
	public static boolean contains(List<? extends VocabWord> vocabWords, String word) {
		for (VocabWord vocabWord : vocabWords) {
			if (word.equals(vocabWord.getWord())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * examples must be non-null and non-empty, because Random.nextInt throws
	 * IllegalArgumentException for a bound of 0.
	 */
	private String getRandomExample() {
		int randex = RandomSource.random.nextInt(examples.length);
		return examples[randex];
	}

	private String replaceMarkersWithBlanks(String example) {
		int index = example.indexOf(MARKER);
		while (index >= 0) {
			String before = example.substring(0, index);
			String after = example.substring(index + MARKER.length());
			example = before + "______" + after;
			index = example.indexOf(MARKER);
		}
		return example;
	}

	/**
	 * Replaces everything from the first underscore through the next one, inclusive, with MARKER,
	 * so "a _big_ dog" becomes "a #### dog". With fewer than two underscores it returns null,
	 * which is why the caller only calls it while two remain.
	 */
	private static String replaceUnderscoredSpanWithMarker(String word) {
		int beforeUnder = word.indexOf('_');
		if (beforeUnder != -1) {
			String before = word.substring(0, beforeUnder);
			String maybeBlank = word.substring(beforeUnder + 1);
			int afterUnder = maybeBlank.indexOf('_');
			if (afterUnder != -1) {
				String after = maybeBlank.substring(afterUnder + 1);
				return before + MARKER + after;
			}
		}
		return null;
	}

	public String getAandQChoice() {
		int randex = RandomSource.random.nextInt(choices.length);
		return choices[randex];
	}

	/**
	 * The returned list is backed by the answers array, so set() writes through to this word and
	 * add() throws.
	 */
	public List<String> getAnswers() {
		return Arrays.asList(answers);
	}

	public List<String> getChoices() {
		return hasChoices() ? Arrays.asList(choices) : null;
	}

	public List<String> getExamples() {
		return hasExamples() ? Arrays.asList(examples) : null;
	}
	
	/**
	 * Order matters. Underscore spans become MARKER first, so the loop ends; an unpaired last
	 * underscore stays as it is. Then blankWord inserts its own underscores, which the loop
	 * would otherwise rework. Only then does MARKER turn into underscores.
	 */
	public String getFillInTheBlanksExample() {
		String example = getRandomExample();

		while (example.indexOf('_') != example.lastIndexOf('_')) {
			example = replaceUnderscoredSpanWithMarker(example);
		}

		example = TextUtils.blankWord(example, word);
		example = replaceMarkersWithBlanks(example);

		return example;
	}

	public List<String> getHints() {
		return hints == null ? null : Arrays.asList(hints);
	}

	/**
	 * Matching is by substring, once per answer, in MODIFIERS order, so duplicates can appear:
	 * answers "adv. fast" and "v. run" give [v., v., adv.].
	 */
	public List<String> getModifiers() {
		List<String> modifiers = new ArrayList<String>();
		for (String modifier : MODIFIERS) {
			for (String answer : getAnswers()) {
				if (answer.indexOf(modifier) != -1) {
					modifiers.add(modifier);
				}
			}
		}
		return modifiers;
	}

	public String getPronunciation() {
		return pronunciation;
	}

	public String getRandomAnswer() {
		int index = RandomSource.random.nextInt(answers.length);
		return answers[index];
	}

	public String getRandomChoice() {
		int index = RandomSource.random.nextInt(choices.length);
		return choices[index];
	}

	public String getWord() {
		return word;
	}

	public boolean hasChoices() {
		return choices != null;
	}

	public boolean hasExamples() {
		return examples != null;
	}

	/**
	 * Unlike hasChoices and hasExamples, this treats an empty array as absent.
	 */
	public boolean hasHints() {
		return hints != null && hints.length > 0;
	}

	public boolean hasPronunciation() {
		return pronunciation != null;
	}

	@Override
	public String toString() {
		return word;
	}

}
