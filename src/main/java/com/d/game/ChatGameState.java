/*
 * Base chat state for a game: a list of chat messages, an unread counter, a game mode and a turn
 * id. Received messages are merged without duplicates, each new one adds to the unread count, and
 * the list is re-sorted by creation time. Messages added locally through addChatMsg neither count
 * as unread nor trigger a sort. The string constants name the fields for subclasses and
 * converters.
 */
package com.d.game;

import com.sdk.game.chat.ChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class ChatGameState {
	protected static final String CHAT_MSGS = "chatMsgs";
	protected static final String UNREAD_CHAT_MSG_COUNT = "unreadChatMsgCount";
	protected static final String GAME_MODE = "gameMode";
	protected static final String TURN_ID = "turnId";

	protected final List<ChatMessage> chatMsgs;
	protected int unreadChatMsgCount;

	protected GameMode gameMode;
	protected int turnId;

	public ChatGameState(int turnId) {
		// Starts with no game mode, an empty list and no unread messages; getGameMode returns null
		// until setGameMode is called.
		this(null, turnId, new ArrayList(), 0);
	}

	public ChatGameState(GameMode gameMode, int turnId, List<ChatMessage> chatMsgs, int unreadChatMsgCount) {
		this.gameMode = gameMode;
		this.turnId = turnId;
		// The given list is kept, not copied, so the caller's list and this state share changes.
		this.chatMsgs = chatMsgs;
		this.unreadChatMsgCount = unreadChatMsgCount;
	}

	/**
	 * Appended at the end without sorting or touching the unread count; the next
	 * handleReceivedChatMsgs call puts it in time order.
	 */
	public void addChatMsg(ChatMessage chatMsg) {
		this.chatMsgs.add(chatMsg);
	}

	public void clearUnreadChatMsgCount() {
		this.unreadChatMsgCount = 0;
	}

	/**
	 * Returns the live list, so changes made through this state show up in it.
	 */
	public Iterable<ChatMessage> getChatMsgs() {
		return this.chatMsgs;
	}

	public GameMode getGameMode() {
		return this.gameMode;
	}

	public int getTurnId() {
		return this.turnId;
	}

	public int getUnreadChatMsgCount() {
		return this.unreadChatMsgCount;
	}

	public void handleReceivedChatMsgs(Iterable<ChatMessage> updateMessages) {
		// A null batch is ignored and leaves both the list and the count unchanged.
		if (updateMessages == null) return;

		Iterator<ChatMessage> iterator = updateMessages.iterator();

		while (iterator.hasNext()) {
			ChatMessage newMsg = iterator.next();
			// Duplicates are found with ChatMessage.equals, so a message already held, or repeated
			// within the batch, is added and counted once; e.g. a batch of 3 holding 1 known
			// message raises the count by 2.
			if (!this.chatMsgs.contains(newMsg)) {
				this.chatMsgs.add(newMsg);
				++this.unreadChatMsgCount;
			}
		}

		// Runs after every merge, even when nothing was added; Collections.sort is stable, so
		// messages with equal times keep their order.
		Collections.sort(this.chatMsgs, new ChatMessageComparator(this));
	}

	public boolean hasUnreadChatMsgs() {
		return this.unreadChatMsgCount > 0;
	}

	/**
	 * Increments before notifying, so the listener gets the new value, e.g. 4 becomes 5 and
	 * onTurnIdUpdate(5) is called; a null listener skips the call.
	 */
	public void nextTurnId(GameListener listener) {
		++this.turnId;

		if (listener != null) {
			listener.onTurnIdUpdate(this.turnId);
		}
	}

	public abstract void prepareToSwitchState(GameState state);

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}
}
