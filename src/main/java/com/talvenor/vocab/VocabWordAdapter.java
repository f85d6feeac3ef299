/*
 * Converts a VocabWord to and from a JSON object whose keys match the field names. Reading
 * collects each known key into a local, so an absent key leaves that field null and key order does
 * not matter. "tags" and "difficulty" are consumed and discarded, and any other key is skipped.
 * Writing emits all six fields, writing null ones as JSON null.
 */
package com.talvenor.vocab;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class VocabWordAdapter extends TypeAdapter<VocabWord> {

	@Override
	public VocabWord read(JsonReader reader) throws IOException {
		if (reader.peek() != JsonToken.NULL) {
			String word = null;
			String[] answers = null;
			String[] examples = null;
			String[] choices = null;
			String pronunciation = null;
			String[] hints = null;
			reader.beginObject();
			while (reader.peek() != JsonToken.END_OBJECT) {
				String field = reader.nextName();
				// "word" and "pronunciation" are read with nextString, so in the input each must
				// be a string or a number.
				if ("word".equals(field)) {
					word = reader.nextString();
				} else if ("answers".equals(field)) {
					answers = JsonHelpers.readStringArray(reader);
				} else if ("examples".equals(field)) {
					examples = JsonHelpers.readStringArray(reader);
				} else if ("choices".equals(field)) {
					choices = JsonHelpers.readStringArray(reader);
				} else if ("pronunciation".equals(field)) {
					pronunciation = reader.nextString();
				} else if ("hints".equals(field)) {
					hints = JsonHelpers.readStringArray(reader);
				} else if ("tags".equals(field)) {
					JsonHelpers.readStringListOrNull(reader);
				} else if ("difficulty".equals(field)) {
					// difficulty is parsed with nextInt and then dropped, so a value that is not
					// an integer throws instead of being skipped.
					reader.nextInt();
				} else {
					reader.skipValue();
				}
			}
			reader.endObject();
			return new VocabWord(word, answers, examples, choices, pronunciation, hints);
		} else {
			reader.nextNull();
			return null;
		}
	}

	@Override
	public void write(JsonWriter writer, VocabWord value) throws IOException {
		if (value == null) {
			writer.nullValue();
		} else {
			writer.beginObject();
			JsonHelpers.writeString(writer, "word", value.word);
			JsonHelpers.writeStringArray(writer, "answers", value.answers);
			JsonHelpers.writeStringArray(writer, "examples", value.examples);
			JsonHelpers.writeStringArray(writer, "choices", value.choices);
			JsonHelpers.writeString(writer, "pronunciation", value.pronunciation);
			JsonHelpers.writeStringArray(writer, "hints", value.hints);
			writer.endObject();
		}
	}

}
