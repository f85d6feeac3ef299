/*
 * Sends analytics events for quest play. Each method packs its arguments into a fresh string map
 * under fixed keys and passes it, with a StatisticsEventsQuest event, to trackEventWithParams on
 * the statistics service looked up from ServiceRegistry.
 */
package com.talvenor.quest.utils;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.level.CellState;
import com.talvenor.quest.learning.WordGrade;
import com.talvenor.quest.trymph.StatisticsEventsQuest;

import java.util.HashMap;
import java.util.Map;

public class QuestAnalytics {

	public static void trackListenButtonPress(String textListened) {
		Map<String, String> properties = new HashMap<String, String>();
		// The text is stored as given, so a null value goes into the map as null.
		properties.put("textListened", textListened);
		ServiceRegistry.get(ServiceRegistry.statistics).trackEventWithParams(StatisticsEventsQuest.LISTEN_BUTTON_PRESS, properties);
	}

	public static void trackWordPlayed(String word, CellState wordResult) {
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("word", word);
		// wordResult must not be null, since toString is called on it.
		properties.put("wordResult", wordResult.toString());
		ServiceRegistry.get(ServiceRegistry.statistics).trackEventWithParams(StatisticsEventsQuest.WORD_PLAYED, properties);
	}

	public static void trackGradeChange(String word, WordGrade previousGrade, WordGrade newGrade) {
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("word", word);
		// Both grades must not be null. Each is recorded by its display grade, not by the enum or
		// object itself.
		properties.put("previousGrade", previousGrade.getDisplayGrade());
		properties.put("newGrade", newGrade.getDisplayGrade());
		ServiceRegistry.get(ServiceRegistry.statistics).trackEventWithParams(StatisticsEventsQuest.GRADE_CHANGE, properties);
	}

	public static void trackWordSeen(String word, String source) {
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("word", word);
		// source is a free-form string recorded as given.
		properties.put("source", source);
		ServiceRegistry.get(ServiceRegistry.statistics).trackEventWithParams(StatisticsEventsQuest.WORD_SEEN, properties);
	}
}
