/*
 * Stores learned words in one SQLite table, one row per word keyed by the word, with the tag list
 * saved as a JSON array through the shared Gson instance. addWord inserts a new row,
 * updateLearnedWord rewrites an existing row, and getAllLearnedWords reads every row back into
 * LearnedWord objects, turning the JSON back into a list.
 */
package com.talvenor.quest.learning;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talvenor.quest.trymph.GsonFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LearningDb extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "learningDb";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_LEARNING = "learning";
	private static final String WORD = "word";
	private static final String SCORE = "score";
	private static final String RESULTS = "results";
	private static final String TAGS = "tags";

	public LearningDb(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * A null column or a JSON null gives an empty ArrayList rather than null, so every loaded word
	 * has a list that addTag can extend.
	 */
	private List<String> fromJson(String json) {
		Type type = new TypeToken<List<String>>() {
		}.getType();
		List<String> list = GsonFactory.gson().fromJson(json, type);
		if (list == null) {
			list = new ArrayList<String>();
		}
		return list;
	}

	public void addWord(LearnedWord learnedWord) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(WORD, learnedWord.getWord());
		values.put(SCORE, learnedWord.getScore());
		values.put(RESULTS, learnedWord.getResults());
		values.put(TAGS, GsonFactory.gson().toJson(learnedWord.getWordTags()));

		// The word is the primary key, so inserting a word that already has a row fails; Android's
		// insert then returns -1 instead of throwing.
		db.insert(TABLE_LEARNING, null, values);
		db.close();
	}

	public List<LearnedWord> getAllLearnedWords() {
		List<LearnedWord> words = new ArrayList<LearnedWord>();
		String selectQuery = "SELECT  * FROM " + TABLE_LEARNING;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				// Columns are read by position, which matches their order in onCreate: word,
				// score, results, tags.
				LearnedWord learnedWord = new LearnedWord(cursor.getString(0),
						Integer.parseInt(cursor.getString(1)),
						cursor.getString(2), fromJson(cursor.getString(3)));
				words.add(learnedWord);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return words;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		String createTable = "CREATE TABLE IF NOT EXISTS "
				+ TABLE_LEARNING + "(" + WORD + " VARCHAR(50) PRIMARY KEY,"
				+ SCORE + " INTEGER NOT NULL," + RESULTS + " VARCHAR(50),"
				+ TAGS + " VARCHAR(50)" + ")";
		db.execSQL(createTable);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

	public int updateLearnedWord(LearnedWord learnedWord) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(WORD, learnedWord.getWord());
		values.put(SCORE, learnedWord.getScore());
		values.put(RESULTS, learnedWord.getResults());
		values.put(TAGS, GsonFactory.gson().toJson(learnedWord.getWordTags()));

		// Returns the number of rows changed, which is 0 when the word has no row yet.
		return db.update(TABLE_LEARNING, values, WORD + " = ?",
				new String[] { learnedWord.getWord() });
	}
}
