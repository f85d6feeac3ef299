/*
 * Kinds of GameEvent; game invites are the only kind.
 */
package com.d.game;

public enum EventType {
	GAME_INVITE
}
