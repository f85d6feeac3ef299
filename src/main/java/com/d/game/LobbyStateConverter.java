/*
 * Maps a GameSnapshot to and from a PlayN JSON object with five keys: user, playerTurnGames,
 * opponentTurnGames, completedGames and recentGames. The typed serialize and deserialize do the
 * work, and the Object overrides cast and delegate so JsonMapper can call them. A null input gives
 * null either way.
 */
package com.d.game;

import playn.core.Json;
import playn.core.PlayN;

import com.auth.User;
import com.client.core.json.JsonMapper;
import com.d.f.model.convert.Converters;

import java.util.List;

class LobbyStateConverter extends JsonMapper {
	public LobbyStateConverter() {
	}

	public Json.Object serialize(GameSnapshot lobbyState) {
		if (lobbyState == null) {
			return null;
		} else {
			Json.Object result = PlayN.json().createObject();
			
			// The user goes through Converters.PROFILE and each game list through
			// GameRecord.SERIALIZER, so their field formats are defined there.
			result.put("user", Converters.PROFILE.toJsonObject(lobbyState.getUserProfile()));
			result.put("playerTurnGames", GameRecord.SERIALIZER.toJsonArray(lobbyState.getPlayerTurnGames()));
			result.put("opponentTurnGames", GameRecord.SERIALIZER.toJsonArray(lobbyState.getOpponentTurnGames()));
			// Key names differ from the getter names: expired games go under completedGames and
			// completed games under recentGames; deserialize reads them back into the same
			// constructor slots, so a round trip keeps each list in place.
			result.put("completedGames", GameRecord.SERIALIZER.toJsonArray(lobbyState.getExpiredGames()));
			result.put("recentGames", GameRecord.SERIALIZER.toJsonArray(lobbyState.getCompletedGames()));
			
			return result;
		}
	}

	@Override
	public Json.Object toJsonObject(Object o) {
		return serialize((GameSnapshot) o);
	}

	public GameSnapshot deserialize(Json.Object root) {
		if (root == null) {
			return null;
		} else {
			User user = Converters.PROFILE.fromJsonObject(root.getObject("user"));
			List<GameRecord> playerTurnGames = GameRecord.SERIALIZER.fromJsonArray(root.getArray("playerTurnGames"));
			List<GameRecord> opponentTurnGames = GameRecord.SERIALIZER.fromJsonArray(root.getArray("opponentTurnGames"));
			List<GameRecord> completedGames = GameRecord.SERIALIZER.fromJsonArray(root.getArray("completedGames"));
			List<GameRecord> recentGames = GameRecord.SERIALIZER.fromJsonArray(root.getArray("recentGames"));

			// Argument order matches saveLobby's: user, player turn, opponent turn, expired, then
			// completed.
			return new GameSnapshot(
				user,
				playerTurnGames,
				opponentTurnGames,
				completedGames,
				recentGames
			);
		}
	}

	@Override
	public Object fromJsonObject(Json.Object root) {
		return deserialize(root);
	}
}
