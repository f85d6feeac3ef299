/*
 * Receives the asynchronous profile reply requested by Game.getOrLoadOpponentProfile and stores
 * the parsed profile on that game.
 */
package com.d.game;

import com.client.common.Callback;
import playn.core.PlayN;
import playn.core.json.JsonParserException;

class OpponentProfileCallback extends Callback<String> {
	final Game game;

	OpponentProfileCallback(Game game) {
		this.game = game;
	}

	@Override
	public void onSuccess(String profileJsonText) {
		// A null reply or unparsable JSON leaves the profile null, so the next lookup asks again.
		if (profileJsonText != null) {
			try {
				game.opponentProfile = UserProfile.CONVERTER.fromJsonString(profileJsonText);
			} catch (JsonParserException e) {
				PlayN.log().error("Error retrieving opponent profile", e);
			}
		}
	}
}
