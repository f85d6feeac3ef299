/*
 * Holds the signed-in user, the lobby of games and the user profile, and persists them. start
 * reads the lobby snapshot from PlayN storage, builds the GameRegistry, re-evaluates every game,
 * takes the current user from the snapshot, posts a pending callback if that user has an id, loads
 * the profile and asks the remote store for a fresh copy, then registers an exit handler.
 * saveState writes the lobby JSON, runs each active game's connection and sends the profile if it
 * is dirty. Most methods read lobby, profile or currentUser, so start must run before them.
 */
package com.d.game;

import playn.core.Platform;
import playn.core.PlayN;

import com.talmetec.AnalyticsEvent;
import com.auth.AuthError;
import com.auth.AuthService;
import com.auth.User;
import com.sdk.channel.ChannelFactory;
import com.braletix.CoinStore;
import com.braletix.Purchase;
import com.client.common.Callback;
import com.client.common.JsonConverter;
import com.app.core.platform.Notifier;
import com.app.core.util.Preconditions;
import com.sdk.match.MatchRequestCore;
import com.client.request.RequestSender;
import com.client.user.UserInfo;
import com.client.user.UserRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameDatabase {
	protected final AuthService authService;
	protected final ChannelFactory channelFactory;
	protected final MatchRequestCore matchRequestCore;
	protected final RequestSender remoteStore;
	protected final UserRegistry userRegistry;
	protected final CoinStore statsTracker;
	/**
	 * Turns a game's ChatGameState into the JSON string stored in each GameRecord.
	 */
	protected final JsonConverter<ChatGameState> jsonCodec;
	protected final GameFactory gameFactory;
	protected User currentUser;
	protected UserProfile profile;
	protected GameRegistry lobby;
	protected int count;
	protected final boolean htmlMode;
	/**
	 * Set by start; posted once a user with an id is present, then cleared.
	 */
	private Runnable pendingCallback;
	/**
	 * One shared callback for the replies to both the profile fetch in loadProfile and the profile
	 * send in saveProfile.
	 */
	protected final Callback<String> profileListener = new ProfileListener(this);

	public GameDatabase(
		AuthService authService, ChannelFactory channelFactory, MatchRequestCore matchRequestCore,
		RequestSender remoteStore, UserRegistry userRegistry, CoinStore statsTracker,
		JsonConverter codec, GameFactory gameFactory, GameState[] states,
		boolean htmlMode) {

		this.authService = authService;
		this.channelFactory = channelFactory;
		this.matchRequestCore = matchRequestCore;
		this.remoteStore = remoteStore;
		this.userRegistry = userRegistry;
		this.statsTracker = statsTracker;
		this.jsonCodec = codec;
		this.gameFactory = gameFactory;
		// Also true on the HTML platform; in htmlMode, every updateGame saves all state.
		this.htmlMode = htmlMode || PlayN.platformType() == Platform.Type.HTML;
		GameState.setAll(states);
	}

	/**
	 * Bundles the caller's callback, the user, the fallback message, the analytics event and the
	 * maturity level into a LoginCallback bound to this database.
	 */
	private Callback<User> createListener(Callback<User> callback, MaturityLevel maturityLevel, User user,
										  String fallbackMessage, AnalyticsEvent eventType) {

		return new LoginCallback(this, user, fallbackMessage, callback, eventType, maturityLevel);
	}

	private GameRecord toSavedGame(Game game) {
		ChatGameState data = game.getGameData();
		// Throws unless the game is in an online mode; toSavedGames filters first, so it never
		// passes an offline game.
		Preconditions.checkState(data.getGameMode().isOnlineMode());
		GameState state = game.getCurrentState();
		String gameData = this.jsonCodec.toJson(data);

		return new GameRecord(
			game.getGameId(),
			game.getOpponent(),
			game.getOrLoadOpponentProfile(this.userRegistry),
			game.getTurnId(),
			gameData, state,
			game.getLastUpdateTime()
		);
	}

	/**
	 * Keeps only online-mode games, so offline games are not written to the saved lobby.
	 */
	private List<GameRecord> toSavedGames(GameList gameList) {
		List<GameRecord> savedGames = new ArrayList<GameRecord>();

		for (Game game : gameList.getGames()) {
			GameMode mode = game.getGameData().getGameMode();
			if (mode.isOnlineMode()) {
				savedGames.add(this.toSavedGame(game));
			}
		}

		return savedGames;
	}

	final void runPendingCallback() {
		// If no user with an id is present, the callback is kept for a later call; once posted it
		// is cleared, so it runs at most once.
		if (this.isLoggedIn() && this.pendingCallback != null) {
			Notifier.getInstance().post(this.pendingCallback);
			this.pendingCallback = null;
		}
	}

	private void loadProfile() {
		// The local profile is loaded first, so profile is non-null while the remote reply is
		// pending; ProfileListener then merges the reply and saves it. currentUser must be
		// non-null here.
		this.profile = UserProfile.load(this.userRegistry);
		this.remoteStore.send("userProfile", this.currentUser.toPublicUser(), this.profileListener);
	}

	private void saveLobby() {
		try {
			// Completed games are saved as expiredGames and the history as completedGames;
			// LobbyStateConverter writes those under the keys completedGames and recentGames.
			List<GameRecord> playerTurnGames = this.toSavedGames(this.lobby.getPlayerTurnList());
			List<GameRecord> opponentTurnGames = this.toSavedGames(this.lobby.getOpponentTurnList());
			List<GameRecord> expiredGames = this.toSavedGames(this.lobby.getCompletedList());
			List<GameRecord> completedGames = this.toSavedGames(this.lobby.getHistory());

			GameSnapshot lobbyState = new GameSnapshot(
				this.currentUser, playerTurnGames, opponentTurnGames,
				expiredGames, completedGames
			);

			String json = GameSnapshot.SERIALIZER.toJsonString(lobbyState);
			// Overwrites the single lobbyState key that start reads back; if anything above
			// throws, the catch only logs, and the stored state stays as it was.
			PlayN.storage().setItem("lobbyState", json);

		} catch (Throwable ex) {
			PlayN.log().error("Couldn't save lobby state", ex);
		}
	}

	private void updateGames() {
		Iterator<Game> iterator = this.lobby.getAllGames().iterator();

		while (iterator.hasNext()) {
			Game game = iterator.next();
			game.reevaluate();
		}

	}

	protected UserInfo getDefaultAvatar() {
		return UserProfile.getDefaultAvatar();
	}

	/**
	 * Only a higher score is stored and sent, e.g. with a top of 120, a score of 90 does nothing,
	 * while 150 sets it, marks the profile dirty and sends it.
	 */
	public void updateTopScore(int topScore) {
		if (topScore > this.profile.getTopScore()) {
			this.profile.setTopScore(topScore);
			this.saveProfile();
		}
	}

	/**
	 * Must not already be logged in; the fixed local user goes straight to the success path, and
	 * errors are logged, toasted and passed to the callback's onFailure.
	 */
	public void loginLocal(Callback<User> callback) {
		try {
			// Throws if already logged in; the catch below turns that into a log entry, a toast
			// and an error callback.
			Preconditions.checkState(!this.isLoggedIn());

			// Passes the current user and the TEEN level to the listener, then feeds it a fixed
			// local user, so this path has no failure callback of its own.
			this.createListener(
				callback, MaturityLevel.TEEN,
				this.currentUser,  "Unexpected error",
				AnalyticsEvent.LOGIN_LOCAL
			).onSuccess(new User("local_user_id", "you", null, null, null, null, null));

		} catch (Exception e) {
			PlayN.log().error("Unexpected error 135", e);
			Notifier.getInstance().showLongToast("Unexpected error 134: If this problem persists, please restart or reinstall the game");
			// A null callback is allowed; the error is then only logged and shown.
			if (callback != null) callback.onError(AuthError.UNKNOWN, e);
		}
	}

	/**
	 * Synchronized on this database, so concurrent updateGame calls cannot interleave their moves;
	 * in htmlMode every move also saves all state.
	 */
	public synchronized void updateGame(Game game, TurnStatus from, TurnStatus to) {
		this.lobby.moveGame(game, from, to);
		if (this.htmlMode) {
			this.saveState();
		}
	}

	public void start(Runnable callback) {
		this.pendingCallback = callback;
		String json = PlayN.storage().getItem("lobbyState");
		// If nothing was stored or parsing yields null, an empty snapshot is used instead.
		GameSnapshot lobbyState = GameSnapshot.SERIALIZER.fromJsonString(json);

		if (lobbyState == null) {
			lobbyState = new GameSnapshot();
		}

		// The registry restores all games from the snapshot before currentUser is set from it.
		this.lobby = new GameRegistry(this, this.channelFactory, lobbyState);
		this.updateGames();
		this.currentUser = lobbyState.getUserProfile();

		// Runs now only if the restored user has an id; otherwise the callback waits in
		// pendingCallback.
		this.runPendingCallback();

		this.loadProfile();

		// Each start call adds another exit handler, so saveState runs once per start call at
		// exit.
		Notifier.getInstance().addExitListener(new ExitHandler(this));
	}

	public GameFactory getGameFactory() {
		return this.gameFactory;
	}

	public void recordScore(int score) {
		// Ignored when logged out; otherwise the score is added as coins to the user's balance.
		if (this.isLoggedIn()) {
			this.statsTracker.addCoins(this.currentUser.getId(), score);
		}
	}

	public void recordAsset(int id) {
		if (this.isLoggedIn()) {
			this.statsTracker.purchase(new Purchase(this.currentUser.getId(), "asset", id));
		}
	}

	public boolean isLoggedIn() {
		// Logged in means there is a current user and that user has an id; a restored user without
		// an id does not count.
		return this.currentUser != null && this.currentUser.hasId();
	}

	public RequestSender getRemoteStore() {
		return this.remoteStore;
	}

	public void saveState() {
		try {
			// Saves the lobby, then runs the connections, then sends the profile; an exception in
			// any step is logged and stops the steps after it.
			this.saveLobby();

			for (Iterator<Game> iterator = this.lobby.getPlayerTurnList()
				.getGames().iterator(); iterator.hasNext(); ) {

				Game game = iterator.next();
				// Only player-turn and opponent-turn games with a connection run it; completed and
				// history games are skipped.
				if (game.getConnection() != null) {
					game.getConnection().execute();
				}
			}

			for (Iterator<Game> iterator = this.lobby.getOpponentTurnList()
				.getGames().iterator(); iterator.hasNext(); ) {

				Game game = iterator.next();
				if (game.getConnection() != null) {
					game.getConnection().execute();
				}
			}

			this.saveProfile();
		} catch (Throwable ex) {
			PlayN.log().error("Couldn't save lobby state", ex);
		}
	}

	public User getCurrentUser() {
		return this.currentUser;
	}

	public String getDisplayName() {
		// The session's name wins when a session exists; currentUser must be non-null.
		String username = this.currentUser.getName();

		if (this.currentUser.hasSession()) {
			username = this.currentUser.getSession().getName();
		}

		return username;
	}

	public GameRegistry getLobby() {
		return this.lobby;
	}

	public void saveProfile() {
		// Sends only when dirty; copyFrom clears the flag when ProfileListener merges the reply,
		// so a failed parse leaves it set for the next save.
		if (this.profile.isDirty()) {
			String json = UserProfile.CONVERTER.toJsonString(this.profile);
			this.remoteStore.send("userProfile", json, this.currentUser.toPublicUser(), this.profileListener);
		}
	}

	public int getCount() {
		return this.count;
	}

	public long getStatsCount() {
		// Zero when logged out; otherwise the stats tracker's balance for the user's id.
		return this.isLoggedIn() ? this.statsTracker.getBalance(this.currentUser.getId()) : 0;
	}

	public boolean hasStatsTracker() {
		return this.statsTracker != null;
	}
}
