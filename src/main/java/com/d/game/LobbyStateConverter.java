package com.d.game;

import b.b.h;
import b.b.r;

import com.auth.User;
import com.client.core.json.JsonMapper;
import com.d.f.model.convert.Converters;

import java.util.List;

/**
 * Maps GameSnapshot to and from a JSON object with five keys; null maps to null in both
 * directions.
 */
class LobbyStateConverter extends JsonMapper {
	public LobbyStateConverter() {
	}

	public h serialize(GameSnapshot o) {
		if (o == null) {
			return null;
		} else {
			h result = r.d().b();
			
			result.a("user", Converters.PROFILE.toJson(o.getUserProfile()));
			result.a("playerTurnGames", GameRecord.SERIALIZER.toJsonArray(o.getPlayerTurnGames()));
			result.a("opponentTurnGames", GameRecord.SERIALIZER.toJsonArray(o.getOpponentTurnGames()));
			// Keys and getters are crossed: completedGames holds getExpiredGames and recentGames
			// holds getCompletedGames.
			result.a("completedGames", GameRecord.SERIALIZER.toJsonArray(o.getExpiredGames()));
			result.a("recentGames", GameRecord.SERIALIZER.toJsonArray(o.getCompletedGames()));
			
			return result;
		}
	}

	@Override
	public h toJson(Object o) {
		return serialize((GameSnapshot) o);
	}

	public GameSnapshot deserialize(h root) {
		if (root == null) {
			return null;
		} else {
			User user = Converters.PROFILE.fromJson(root.d("user"));
			List<GameRecord> playerTurnGames = GameRecord.SERIALIZER.fromJsonArray(root.e("playerTurnGames"));
			List<GameRecord> opponentTurnGames = GameRecord.SERIALIZER.fromJsonArray(root.e("opponentTurnGames"));
			// deserialize passes completedGames fourth and recentGames fifth, so renaming a key
			// means changing both sides.
			List<GameRecord> completedGames = GameRecord.SERIALIZER.fromJsonArray(root.e("completedGames"));
			List<GameRecord> recentGames = GameRecord.SERIALIZER.fromJsonArray(root.e("recentGames"));

			GameSnapshot result = new GameSnapshot(
				user,
				playerTurnGames,
				opponentTurnGames,
				completedGames,
				recentGames
			);

			return result;
		}
	}

	@Override
	public Object fromJson(h root) {
		return deserialize(root);
	}
}
