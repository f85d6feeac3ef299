package com.talvenor.game.board;

import com.client.core.json.JsonMapper;

import playn.core.Json;
import playn.core.PlayN;

/**
 * Mapper between moves and objects to serialize them.
 */
class MoveSerializer extends JsonMapper<Move> {
	@Override
	public Json.Object toJsonObject(Move move) {
		// No move to serialize
		if (move == null)
			return null;

		// Create a json object to write the JSON to
		Json.Object obj = PlayN.json().createObject();

		// Record the move type explicitly
		MoveType type = move.getType();
		// Stored by enum name; deserialize uses valueOf, so renaming a constant breaks stored
		// moves.
		obj.put("type", type.toString());

		// Write the positions explicitly only for paired slot moves
		obj.put("src", (type.isSlotMove() ? move.getFromIndex() : -1));
		obj.put("dst", (type.isSlotMove() ? move.getToIndex() : -1));
		return obj;
	}

	@Override
	public Move fromJsonObject(Json.Object obj) {
		// Abort if state not available
		if (obj == null)
			return null;

		// Create the move object
		MoveType type = MoveType.valueOf(obj.getString("type"));
		int from = (type.isSlotMove() ? obj.getInt("src") : -1);
		int to = (type.isSlotMove() ? obj.getInt("dst") : -1);
		// Always a plain Move: DropMove subclass and completion handler are not restored. Unknown
		// type names throw IllegalArgumentException.
		return new Move(type, from, to);
	}
}
