/*
 * Holds one match against an opponent: its ChatGameState, the channel used to send moves, and a
 * GameStateHandler that owns the current GameState. Callers build the Game, then call
 * setController before any status, state or send method, because those methods delegate to the
 * controller. The opponent's profile is cached lazily through an asynchronous request, and its
 * callback writes opponentProfile.
 */
package com.d.game;

import com.sdk.channel.ChannelOperation;
import com.client.user.UserRegistry;
import com.auth.PublicUser;
import com.app.core.util.Preconditions;

import java.util.UUID;

public class Game {
	private final GameDatabase lobby;
	private final ChannelOperation connection;
	private final PublicUser opponent;
	/**
	 * Package-visible so OpponentProfileCallback can fill it in when the profile request answers;
	 * it stays null until then unless passed in.
	 */
	UserProfile opponentProfile;
	private final String gameId;
	private final ChatGameState gameData;
	/**
	 * Null until setController is called; getStatus, getCurrentState, sendStateMessage and
	 * reevaluate all dereference it.
	 */
	private GameStateHandler controller;
	private final GameListener listener;
	/**
	 * Only moves forward, through updateLastUpdateTime.
	 */
	private long lastUpdateTime;

	public Game(final GameDatabase lobby, final ChannelOperation connection, final PublicUser opponent, UserProfile opponentProfile, final ChatGameState gameData, final long lastUpdateTime, final GameListener listener) {
		Preconditions.checkNotNull(lobby);
		Preconditions.checkNotNull(gameData);
		// Online modes need a connection and an opponent. Offline games may pass null for
		// both.
		if (gameData.getGameMode().isOnlineMode()) {
			Preconditions.checkNotNull(connection);
			Preconditions.checkNotNull(opponent);
		}
		this.lobby = lobby;
		this.connection = connection;
		this.opponent = opponent;
		this.opponentProfile = opponentProfile;
		// Connected games reuse the channel id as the game id, so both players share it; without a
		// connection a random UUID is used.
		this.gameId = (connection == null ? generateId() : connection.getChannelId());
		this.gameData = gameData;
		this.listener = listener;
		// listener must not be null. init runs before lastUpdateTime is assigned, so
		// getLastUpdateTime returns 0 inside init.
		listener.init(this);
		this.lastUpdateTime = lastUpdateTime;
	}

	private String generateId() {
		return UUID.randomUUID().toString();
	}

	/**
	 * When no opponent profile is cached, this starts a load that fills it in later and returns a
	 * placeholder built from the opponent's id in the meantime.
	 */
	public UserProfile getOrLoadOpponentProfile(final UserRegistry registry) {
		final UserProfile friend;
		if (opponentProfile == null) {
			// Each call made while the profile is still null sends another request;
			// OpponentProfileCallback writes the reply into opponentProfile.
			lobby.getRemoteStore().send("userProfile", opponent, new OpponentProfileCallback(this));
			friend = UserProfile.create(registry, opponent.getId());
		} else {
			friend = opponentProfile;
		}
		return friend;
	}

	public String getGameId() {
		return gameId;
	}

	public void updateLastUpdateTime(final long otherUpdateTime) {
		// Keeps the larger value: with 100 stored, 90 is ignored and 120 replaces it.
		if (otherUpdateTime > lastUpdateTime) {
			lastUpdateTime = otherUpdateTime;
		}
	}

	public void setController(final GameStateHandler controller) {
		this.controller = controller;
		// Hooks the game's listener into the controller so its state changes reach onStateChange.
		controller.setStateChangeListener(listener);
	}

	public TurnStatus getStatus() {
		return controller.getCurrentState().getStatus();
	}

	public GameStateHandler getController() {
		return controller;
	}

	public GameState getCurrentState() {
		return controller.getCurrentState();
	}

	public PublicUser getOpponent() {
		return opponent;
	}

	public String getNameForSentence() {
		String label = this.getDisplayName();
		// Any display name equal to Opponent ignoring case becomes the phrase, a real name
		// included; for example, OPPONENT turns into "the opponent".
		if (label.equalsIgnoreCase("Opponent")) {
			label = "the opponent";
		}
		return label;
	}

	public String getDisplayName() {
		// Fallback order is identity name, then name, then username; opponent must be non-null,
		// which offline games do not guarantee.
		String label = "Opponent";
		if (opponent.hasIdentity()) {
			label = opponent.getIdentity().getName();
		} else if (opponent.hasName()) {
			label = opponent.getName();
		} else if (opponent.hasUsername()) {
			label = opponent.getUsername();
		}
		return label;
	}

	public ChatGameState getGameData() {
		return gameData;
	}

	public ChannelOperation getConnection() {
		return connection;
	}

	public long getLastUpdateTime() {
		return lastUpdateTime;
	}

	public int getTurnId() {
		return gameData.getTurnId();
	}

	public void sendStateMessage() {
		// Sends first and then lets the controller react, which may register a push notification;
		// a connection is required, so offline games cannot use this.
		connection.send(controller.getGameStateMsg());
		controller.onGameStateMsgSend();
	}

	public void reevaluate() {
		controller.reevaluateState();
	}
}
