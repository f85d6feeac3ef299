package com.talvenor.game.message;

import com.talvenor.util.misc.Language;
import java.util.Map;

/**
 * Catalog of all available messages.
 */
public class MessageCatalog {
	/**
	 * Backs every MessageId constant; the pre-increment makes the first id 1.
	 */
	private static int idCounter = 0;

	/**
	 * Generates an id for an internationalized message.
	 *
	 * @return an id for an internationalized message.
	 */
	public static final int nextId() {
		// Not synchronized. Ids follow the order in which MessageId fields initialize, so
		// reordering those fields renumbers every message; numbers are not stable across builds.
		return ++idCounter;
	}

	/**
	 * Populates the messages for US English.
	 *
	 * @param messages the messages map
	 */
	private static void putUsEnglish(Map<Integer, String> messages) {
		// Login messages
		messages.put(MessageId.facebookError, "Error connecting with Facebook. Try again.");
		messages.put(MessageId.facebookAuthorize, "Authorize Facebook or choose another login option");
		messages.put(MessageId.usernameAgeLimit, "Login with username is allowed only if you are least 13 years old.");
		messages.put(MessageId.unexpectedError, "Unexpected error. Try again.");
		messages.put(MessageId.accountUpdated, "Account updated successfully");

		// Common messages
		messages.put(MessageId.gameStartError, "Unexpected error while starting game!");
		// Ends with a space so text appended after it stays separated.
		messages.put(MessageId.startingGameWith, "Starting game with ");
		messages.put(MessageId.networkError, "Network connection failed. Try again after ensuring that the network is available.");
		messages.put(MessageId.invalidUsername, "Invalid username. Try again.");

		// Game messages
		messages.put(MessageId.letsPlay, "Let's Play ");
		// The trailing newline puts the first numbered hint from buildHintText on its own line.
		messages.put(MessageId.hints, "Hints:\n");
		messages.put(MessageId.hint, "Hint");
		messages.put(MessageId.example, "Example");

		// Turn messages
		messages.put(MessageId.foundMatchWith, "Found match with ");
		messages.put(MessageId.startingYourTurnFirst, "Starting game with your turn first.");
		// Starts with the possessive so a name can be placed directly before it.
		messages.put(MessageId.turnToPlayFirst, "'s turn to play first.");
		messages.put(MessageId.foundOpponent, "Found Opponent");
	}

	/**
	 * Populates the messages for given language.
	 *
	 * @param messages the messages
	 * @param language the selected language
	 */
	public static void populate(Map<Integer, String> messages, Language language) {
		// A language without a case leaves the map untouched; a null language throws
		// NullPointerException from the enum switch.
		switch (language) {
			case US_ENGLISH:
				putUsEnglish(messages);
				break;
			case CHINESE:
				// putChinese fills the map with the same English strings as putUsEnglish, so every
				// id must be put in both methods.
				putChinese(messages);
				break;
		}
	}

	/**
	 * Populates the messages for Chinese.
	 *
	 * @param messages the messages map
	 */
	private static void putChinese(Map<Integer, String> messages) {
		// Login messages
		messages.put(MessageId.facebookError, "Error connecting with Facebook. Try again.");
		messages.put(MessageId.facebookAuthorize, "Authorize Facebook or choose another login option");
		messages.put(MessageId.usernameAgeLimit, "Login with username is allowed only if you are least 13 years old.");
		messages.put(MessageId.unexpectedError, "Unexpected error. Try again.");
		messages.put(MessageId.accountUpdated, "Account updated successfully");

		// Common messages
		messages.put(MessageId.gameStartError, "Unexpected error while starting game!");
		messages.put(MessageId.startingGameWith, "Starting game with ");
		messages.put(MessageId.networkError, "Network connection failed. Try again after ensuring that the network is available.");
		messages.put(MessageId.invalidUsername, "Invalid username. Try again.");

		// Game messages
		messages.put(MessageId.letsPlay, "Let's Play ");
		messages.put(MessageId.hints, "Hints:\n");
		messages.put(MessageId.hint, "Hint");
		messages.put(MessageId.example, "Example");

		// Turn messages
		messages.put(MessageId.foundMatchWith, "Found match with ");
		messages.put(MessageId.startingYourTurnFirst, "Starting game with your turn first.");
		messages.put(MessageId.turnToPlayFirst, "'s turn to play first.");
		messages.put(MessageId.foundOpponent, "Found Opponent");
	}
}
