/*
 * Orders chat messages by ascending creation time; compare casts both arguments to ChatMessage, so
 * any other type throws ClassCastException.
 */
package com.d.game;

import com.sdk.game.chat.ChatMessage;

import java.util.Comparator;

class ChatMessageComparator implements Comparator {
	final ChatGameState state;

	ChatMessageComparator(ChatGameState state) {
		this.state = state;
	}

	public int compareTime(ChatMessage o1, ChatMessage o2) {
		// Compares with explicit less-than and greater-than, so large long times cannot overflow
		// as a subtraction could.
		return o1.getCreationTime() < o2.getCreationTime() ? -1 : (o1.getCreationTime() > o2.getCreationTime() ? 1 : 0);
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareTime((ChatMessage) o1, (ChatMessage) o2);
	}
}
