/*
 * Lists the ways a game can be set up, each with a numeric code, a menu label and an icon path.
 */
package com.d.game;

public enum GameMode {
	SINGLE_PLAYER(1, "Single Player", "images/single_player_icon.png"),
	PLAY_WITH_FRIENDS(2, "Facebook Friends", "images/facebook_opponents_icon.png"),
	PLAY_WITH_RANDOM_OPPONENT(3, "Random Match", "images/random_match_icon.png"),
	PLAY_WITH_RECENT_OPPONENTS(4, "Recent Opponents", "images/recent_opponents_icon.png"),
	PLAY_WITH_USERNAME(5, "Play by Username", "images/play_by_username_icon.png");

	private final int code;
	private final String label;
	private final String iconPath;

	GameMode(int code, String label, String iconPath) {
		this.code = code;
		this.label = label;
		this.iconPath = iconPath;
	}

	public boolean isOnlineMode() {
		// Only the random, friends and recent-opponent modes count as online; SINGLE_PLAYER and
		// PLAY_WITH_USERNAME do not, so Game accepts a null connection and opponent for them.
		return (this == GameMode.PLAY_WITH_RANDOM_OPPONENT ||
			this == GameMode.PLAY_WITH_FRIENDS ||
			this == GameMode.PLAY_WITH_RECENT_OPPONENTS);
	}
}
