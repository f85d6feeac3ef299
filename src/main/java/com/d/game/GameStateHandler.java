/*
 * Base class for a mode-specific controller that owns a game's current GameState and turns channel
 * messages into state changes. Subclasses supply message handling, the outgoing state message and
 * the ChatGameState. The base class guards state changes and tells the GameListener of each one.
 * For online games it registers push notifications when a game starts or a state message is sent.
 */
package com.d.game;

import com.sdk.channel.ChannelMessage;
import com.melvirex.client.PushClient;

public abstract class GameStateHandler {
	/**
	 * Set by Game.setController; while null, state changes go unannounced.
	 */
	protected GameListener stateChangeListener;
	protected final Game game;
	private GameState currentState;
	protected final GameDatabase lobby;
	protected final PushClient pushService;

	public GameStateHandler(final GameDatabase lobby, final Game game, PushClient pushService, final GameState seedState) {
		this.game = game;
		currentState = seedState;
		this.lobby = lobby;
		this.pushService = pushService;
	}

	private void sendPushMessageIfNeeded(String label) {
		// Without a push client, or in SINGLE_PLAYER or PLAY_WITH_USERNAME mode, nothing is sent.
		if (pushService != null && getGameData().getGameMode().isOnlineMode()) {
			final String ownerName = lobby.getDisplayName();
			if (label == null) {
				// With no label given, the text depends on the game's status: OPPONENT_TURN gives
				// the challenge text and any other status gives the move text.
				if (game.getStatus() == TurnStatus.OPPONENT_TURN) {
					label = "New challenge from " + ownerName;
				} else {
					label = "New move by " + ownerName;
				}
			}
			// Registers from the current user to the opponent, so game.getOpponent() must be set,
			// as online modes ensure.
			pushService.register(lobby.getCurrentUser().getId(), ownerName, game.getOpponent().getId(), label);
		}
	}

	public abstract void process(final ChannelMessage message);

	public abstract String getGameStateMsg();

	public abstract void reevaluateState();

	public abstract ChatGameState getGameData();

	public void onGameStart() {
		// Only a random match that begins on the opponent's turn announces the new game; other
		// modes and statuses do nothing.
		if (getGameData().getGameMode() == GameMode.PLAY_WITH_RANDOM_OPPONENT) {
			final GameState currentState = this.getCurrentState();
			final TurnStatus status = currentState.getStatus();
			switch (status) {
				case OPPONENT_TURN:
					final String ownerName = lobby.getDisplayName();
					sendPushMessageIfNeeded(ownerName + " started a new game with you");
					break;
				case COMPLETED:
				case PLAYER_TURN:
				default:
					break;
			}
		}
	}

	public GameState getCurrentState() {
		return currentState;
	}

	public void onGameStateMsgSend() {
		sendPushMessageIfNeeded(null);
	}

	public boolean setCurrentState(final GameState newState) {
		final boolean changed;
		// Setting the same instance again, or leaving a terminal state, is refused and returns
		// false with no listener call.
		if ((currentState == newState) || currentState.isTerminal()) {
			changed = false;
		} else {
			final GameState oldState = currentState;
			// The game data is prepared while currentState still holds the old state; then the
			// field changes and the listener sees both old and new.
			getGameData().prepareToSwitchState(newState);
			currentState = newState;
			if (stateChangeListener != null) {
				stateChangeListener.onStateChange(oldState, newState);
			}
			changed = true;
		}
		return changed;
	}

	public void setStateChangeListener(final GameListener stateChangeListener) {
		this.stateChangeListener = stateChangeListener;
	}
}
