/*
 * A typed, timestamped game event; subclasses can read timestamp directly.
 */
package com.d.game;

public class GameEvent {
	private final EventType type;
	protected final long timestamp;

	public GameEvent(final EventType type, final long timestamp) {
		this.type = type;
		this.timestamp = timestamp;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public EventType getType() {
		return type;
	}
}
