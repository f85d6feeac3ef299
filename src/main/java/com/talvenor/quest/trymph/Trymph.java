/*
 * Holds the signed-in player, current opponent and message channel for trymph games, and keeps
 * them in shared preferences so they survive restarts. The constructor builds the auth client,
 * channel factory and match core over one shared Storage, then loads any saved state. Each setter
 * updates its field and then rewrites all three saved entries. getChannel lazily rebuilds a
 * channel operation from the saved channel id.
 */
package com.talvenor.quest.trymph;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.auth.AuthManager;
import com.auth.AuthService;
import com.auth.PublicUser;
import com.auth.Storage;
import com.auth.User;
import com.sdk.channel.ChannelFactory;
import com.sdk.channel.ChannelManager;
import com.sdk.channel.ChannelOperation;
import com.d.f.model.Environment;
import com.d.f.model.convert.Config;
import com.sdk.match.MatchRequestCore;
import com.sdk.match.MatchRequestHolder;

/**
 * The Trymph class is the data store for the trymph singlePlayer and online games.
 * <p>
 * It keeps the current player, opponent and channel in shared preferences so that they persist.
 */
public class Trymph {
    /**
     * The player key also names the preferences file opened in the constructor.
     */
    private static final String USER_PREFS_PLAYER_KEY = "player-key";
    private static final String USER_PREFS_OPPONENT_KEY = "opponent-key";
    private static final String USER_PREFS_CHANNEL_KEY = "channel-key";

    /**
     * Dev mode is on for any environment other than PROD.
     */
    public static boolean IS_DEV_MODE = Config.environment != Environment.PROD;
    public static boolean ANDROID_LOGGING_ENABLED = true;

    private final Storage authStore;
    private final AuthService users;
    private final ChannelFactory msgs;
    private final MatchRequestCore matches;
    private final SharedPreferences prefs;
    private ChannelOperation channel;
    private PublicUser opponent;
    private User player;
    private String channelId;

    public Trymph(Activity activity, String appId) {
        this.authStore = Storage.instance;
        this.users = new AuthManager(activity, appId, authStore).getClient();
        this.msgs = new ChannelManager(activity, appId, authStore).getFactory();
        // The match core needs the auth client and channel factory, so those are built first.
        this.matches = new MatchRequestHolder(appId, authStore, users, msgs).getCore();
        this.prefs = activity.getSharedPreferences(USER_PREFS_PLAYER_KEY, Context.MODE_PRIVATE);
        reloadState();
    }

    private void save(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null value removes the key instead of storing it, and commit writes the change
        // synchronously.
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value);
        }
        editor.commit();
    }

    /** Clear all game-related state. */
    public void clearGame() {
        // The player is kept; only the opponent and channel are cleared.
        channel = null;
        channelId = null;
        opponent = null;
        saveGameState();
    }

    /** Get the current channel operation. */
    public ChannelOperation getChannel() {
        // After a reload only the channel id is known, so the operation is rebuilt on first use;
        // this requires the player and the opponent to be loaded.
        if (channel == null && channelId != null) {
            channel = msgs.createOperation(channelId, player.getId(), opponent.getId());
        }
        return channel;
    }

    /** Get the current opponent player. */
    public PublicUser getOpponent() {
        return opponent;
    }

    /** Get the current player. */
    public PublicUser getPlayer() {
        // Returns a public view of the player, or null when none is saved.
        return player == null ? null : player.toPublicUser();
    }

    /** Get the matchup core. */
    public MatchRequestCore matches() {
        return matches;
    }

    /** Load stored data */
    public void reloadState() {
        Gson gson = new Gson();
        // A missing key yields a null string, which Gson turns into null, so absent entries load
        // as null; plain Gson is used here rather than GsonFactory.
        this.player = gson.fromJson(prefs.getString(USER_PREFS_PLAYER_KEY, null), User.class);
        this.opponent = gson.fromJson(prefs.getString(USER_PREFS_OPPONENT_KEY, null), PublicUser.class);
        this.channelId = prefs.getString(USER_PREFS_CHANNEL_KEY, null);
    }

    /** Save game state. */
    public void saveGameState() {
        Gson gson = new Gson();
        // All three entries are written on every save, so a field that is null in memory also
        // loses its saved entry.
        save(USER_PREFS_PLAYER_KEY, player == null ? null : gson.toJson(player));
        save(USER_PREFS_OPPONENT_KEY, opponent == null ? null : gson.toJson(opponent));
        save(USER_PREFS_CHANNEL_KEY, channelId);
    }

    /** Store the current channel operation. */
    public void setChannel(ChannelOperation _channel) {
        channel = _channel;
        // Only the channel id is persisted; getChannel recreates the operation from it after a
        // reload.
        channelId = _channel == null ? null : _channel.getChannelId();
        saveGameState();
    }

    /** Store the current opponent player. */
    public void setOpponent(PublicUser _opponent) {
        opponent = _opponent;
        saveGameState();
    }

    /** Store the current player. */
    public void setPlayer(User _player) {
        player = _player;
        saveGameState();
    }

    /** Get the current AuthService instance. */
    public AuthService users() {
        return users;
    }
}
