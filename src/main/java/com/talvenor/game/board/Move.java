package com.talvenor.game.board;

import com.client.core.json.JsonMapper;
import com.app.core.util.Preconditions;

/**
 * Describes a single player move.
 */
public class Move {
	/** Serializes moves. */
	public static final JsonMapper<Move> CONVERTER = new MoveSerializer();
	/** Move type. */
	private final MoveType type;
	/** Source slot index. */
	private final int fromIndex;
	/** Destination slot index. */
	private final int toIndex;
	/** Completion handler, not serialized. */
	protected transient Runnable onComplete;

	/**
	 * Only slot types are range-checked: indices 0-29, and a same-row move must change position.
	 * Other types carry -1.
	 */
	public Move(MoveType type, int fromIndex, int toIndex) {
		// Validate arguments
		if (type == MoveType.T2B || type == MoveType.B2T) {
			Preconditions.check(fromIndex >= 0 && toIndex >= 0);
			Preconditions.check(fromIndex < 30 && toIndex < 30);
		}
		else if (type == MoveType.T2T || type == MoveType.B2B) {
			Preconditions.check(fromIndex != toIndex);
			Preconditions.check(fromIndex >= 0 && toIndex >= 0);
			Preconditions.check(fromIndex < 30 && toIndex < 30);
		}
		this.type = type; this.fromIndex = fromIndex;
		this.toIndex = toIndex;
	}

	/** Creates a new hint move. */
	public static Move createHint() {
		return new Move(MoveType.HINT, -1, -1);
	}

	/** Creates a top-to-bottom move. */
	public static Move createTopToBottom(int from, int to) {
		return new Move(MoveType.T2B, from, to);
	}

	/** Creates a drop-all-top-to-bottom move. */
	public static Move createDropTopToBottom() {
		return new Move(MoveType.DROP_T2B, -1, -1);
	}

	/** Creates a bottom-to-top move. */
	public static Move createBottomToTop(int from, int to) {
		return new Move(MoveType.B2T, from, to);
	}

	/** Creates a recall-all-bottom-to-top move. */
	public static Move createRecall() {
		return new Move(MoveType.RECALL_B2T, -1, -1);
	}

	/** Creates a bottom-to-bottom reorder move. */
	public static Move createBottomToBottom(int from, int to) {
		return new Move(MoveType.B2B, from, to);
	}

	/** Creates a give-up auto-solve move. */
	public static Move createGiveUp() {
		return new Move(MoveType.GIVE_UP, -1, -1);
	}

	/**
	 * Stores a callback executed after the move is applied.
	 *
	 * @param callback the completion handler
	 */
	public void setOnComplete(Runnable callback) {
		// Transient and not written by CONVERTER, so the handler is lost through serialization.
		onComplete = callback;
	}

	/** Returns {@code true} for T2B/B2T/T2T/B2B moves. */
	public boolean isSlotMove() {
		// DropMove overrides this to false; MoveType.isSlotMove does not change.
		return (type == MoveType.T2B ||
			type == MoveType.B2T ||
			type == MoveType.T2T ||
			type == MoveType.B2B);
	}

	/** Returns the origin edge for this move. */
	public Zone getSourceEdge() {
		// Only slot types have edges; any other type throws AssertionError.
		Zone edge;
		switch (type) {
			case T2B:
			case T2T: edge = Zone.TOP; break;
			case B2T:
			case B2B: edge = Zone.BOTTOM; break;
			default: throw new AssertionError();
		}
		return edge;
	}

	/** Returns the destination edge for this move. */
	public Zone getTargetEdge() {
		Zone edge;
		switch (type) {
			case T2B:
			case B2B: edge = Zone.BOTTOM; break;
			case B2T:
			case T2T: edge = Zone.TOP; break;
			default: throw new AssertionError();
		}
		return edge;
	}

	/**
	 * Returns the source index for this move.
	 *
	 * @return the source index
	 */
	public int getFromIndex() {
		return fromIndex;
	}

	/**
	 * Returns the destination index for this move.
	 *
	 * @return the destination index
	 */
	public int getToIndex() {
		return toIndex;
	}

	/**
	 * Returns the move type.
	 *
	 * @return the move type
	 */
	public MoveType getType() {
		return type;
	}

	/** Returns {@code true} if applying this move is recorded. */
	public boolean isRecordable() {
		// Base moves ask to be recorded; applyMove can still skip them for hints and empty bulk
		// moves.
		return true;
	}

	/** Returns the completion callback, or {@code null} if none was set. */
	public Runnable getOnComplete() {
		return onComplete;
	}

	/** Returns {@code true} if a completion callback has been registered for this move. */
	public boolean hasOnComplete() {
		return (onComplete != null);
	}

	@Override
	public String toString() {
		// Example: a top-to-bottom move from 2 to 5 prints "T2B:2-5"; other types print only the
		// name.
		StringBuilder sb = new StringBuilder(type.toString());
		switch (type) {
			case T2B:
			case B2T:
			case T2T:
			case B2B: sb.append(":").append(fromIndex).append("-").append(toIndex); break;
			case DROP_T2B:
			case RECALL_B2T:
			case HINT:
			case GIVE_UP: break;
		}
		return sb.toString();
	}
}
