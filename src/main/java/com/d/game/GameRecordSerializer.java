/*
 * Converts a GameRecord to and from a PlayN JSON object for storage. Nested users and profiles go
 * through their own converters. The state is saved by name and resolved back with
 * GameState.findByName. The update time is written as text but read from either a number or text,
 * and a null record maps to null JSON and back.
 */
package com.d.game;

import com.auth.PublicUser;
import com.d.f.model.convert.Converters;
import com.client.core.json.JsonMapper;
import playn.core.Json;
import playn.core.PlayN;

class GameRecordSerializer extends JsonMapper<GameRecord> {
	@Override
	public Json.Object toJsonObject(final GameRecord gameRecord) {
		final Json.Object serialized;
		if (gameRecord == null) {
			serialized = null;
		} else {
			serialized = PlayN.json().createObject();
			serialized.put("gameId", gameRecord.getGameId());
			serialized.put("remoteUser", Converters.PUBLIC_USER.toJsonObject(gameRecord.getRemoteUser()));
			serialized.put("remoteUserProfile", UserProfile.CONVERTER.toJsonObject(gameRecord.getRemoteProfile()));
			serialized.put("turnId", gameRecord.getTurnId());
			serialized.put("gameData", gameRecord.getGameData());
			// The state is stored by name; a null state (an unknown name when read) is stored as null.
			serialized.put("gameState", gameRecord.getGameState() == null ? null : gameRecord.getGameState().toString());
			// Written as a decimal string, which fromJsonObject parses back with Long.parseLong.
			serialized.put("lastUpdateTime", String.valueOf(gameRecord.getLastUpdateTime()));
		}
		return serialized;
	}

	@Override
	public GameRecord fromJsonObject(final Json.Object json) {
		final GameRecord gameRecord;
		if (json == null) {
			gameRecord = null;
		} else {
			final String gameId = json.getString("gameId");
			final PublicUser remoteUser = Converters.PUBLIC_USER.fromJsonObject(json.getObject("remoteUser"));
			final UserProfile remoteProfile = UserProfile.CONVERTER.fromJsonObject(json.getObject("remoteUserProfile"));
			final int turnId = json.getInt("turnId");
			final String gameData = json.getString("gameData");
			// GameState.setAll must have run; a name not registered there gives a null state.
			final GameState gameState = GameState.findByName(json.getString("gameState"));

			// The update time may be stored as a number or as text; unreadable or negative values become 0.
			long result;
			try {
				if (json.isNumber("lastUpdateTime")) {
					result = json.getLong("lastUpdateTime");
				} else if (json.isString("lastUpdateTime")) {
					final String lastUpdateText = json.getString("lastUpdateTime");
					// For example, "1700" becomes 1700; text that is not a whole number throws and
					// is caught below, leaving 0.
					result = Long.parseLong(lastUpdateText);
				} else {
					result = 0;
				}
			} catch (Exception e) {
				result = 0;
			}

			// A stored -5 comes out as 0.
			if (result < 0) {
				result = 0;
			}

			final long lastUpdateTime = result;
			gameRecord = new GameRecord(gameId, remoteUser, remoteProfile, turnId, gameData, gameState, lastUpdateTime);
		}
		return gameRecord;
	}
}
