package com.talvenor.vocab;

import com.b.a.al;

import java.io.IOException;

/**
 * Field names must match the ones write emits. read accepts the fields in any order.
 */
final class VocabWordAdapter extends al<VocabWord> {

	@Override
	public VocabWord read(com.b.a.d.a_2 reader) throws IOException {
		if (reader.f() != com.b.a.d.c.NULL) {
			String word = null;
			String[] answers = null;
			String[] examples = null;
			String[] choices = null;
			String pronunciation = null;
			String[] hints = null;
			reader.c();
			while (reader.f() != com.b.a.d.c.END_OBJECT) {
				String field = reader.g();
				if ("word".equals(field)) {
					word = reader.h();
				} else if ("answers".equals(field)) {
					answers = JsonHelpers.readStringArray(reader);
				} else if ("examples".equals(field)) {
					examples = JsonHelpers.readStringArray(reader);
				} else if ("choices".equals(field)) {
					choices = JsonHelpers.readStringArray(reader);
				} else if ("pronunciation".equals(field)) {
					pronunciation = reader.h();
				} else if ("hints".equals(field)) {
					hints = JsonHelpers.readStringArray(reader);
				} else if ("tags".equals(field)) {
					JsonHelpers.readStringListOrNull(reader);
				} else if ("difficulty".equals(field)) {
					reader.m();
				}
			}
			reader.d();
			// Any field absent from the input stays null, including word.
			return new VocabWord(word, answers, examples, choices, pronunciation, hints);
		} else {
			reader.j();
			return null;
		}
	}

	/**
	 * Writes all six fields, nulls included. tags and difficulty are never written.
	 */
	@Override
	public void write(com.b.a.d.d writer, VocabWord value) throws IOException {
		if (value == null) {
			writer.f();
		} else {
			writer.d();
			JsonHelpers.writeString(writer, "word", value.word);
			JsonHelpers.writeStringArray(writer, "answers", value.answers);
			JsonHelpers.writeStringArray(writer, "examples", value.examples);
			JsonHelpers.writeStringArray(writer, "choices", value.choices);
			JsonHelpers.writeString(writer, "pronunciation", value.pronunciation);
			JsonHelpers.writeStringArray(writer, "hints", value.hints);
			writer.e();
		}
	}

}
