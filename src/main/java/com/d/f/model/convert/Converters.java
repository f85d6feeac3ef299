/*
 * Gathers one JsonMapper instance per model type as static constants, and the converters look each
 * other up here. Composite converters nest through these fields. MATCH dispatches to RANDOM_MATCH,
 * FRIEND_MATCH or CHOSEN_MATCH. CREDENTIALS wraps USER_CREDENTIALS and FACEBOOK_CREDENTIALS.
 * MATCH_STATE uses MATCH and PUBLIC_USER. PROFILE and PUBLIC_USER embed a nested object under fb.
 * TYPED_MAP carries the header map used by SendTask-style senders.
 */
package com.d.f.model.convert;

import com.auth.EmailAddress;
import com.auth.PublicUser;
import com.auth.Identity;
import com.auth.Session;
import com.auth.User;
import com.client.auth.Credentials;
import com.client.auth.FacebookCredentials;
import com.client.auth.TokenCredentials;
import com.client.auth.UserCredentials;
import com.client.core.api.error.AppData;
import com.client.core.json.JsonMapper;
import com.d.f.model.TypedMap;
import com.d.game.GameEvent;
import com.d.game.GameInviteMessage;
import com.sdk.match.ChosenMatchRequest;
import com.sdk.match.FriendMatchRequest;
import com.sdk.match.Match;
import com.sdk.match.MatchRequest;
import com.sdk.match.RandomMatchRequest;
import com.sdk.channel.ChannelMessage;

public final class Converters {

    public static final JsonMapper<TokenCredentials> TOKEN = new TokenConverter();

    /**
     * Package-private, like FRIEND_MATCH and RANDOM_MATCH, so code outside this package reaches
     * the match subtypes only through MATCH.
     */
    static final JsonMapper<ChosenMatchRequest> CHOSEN_MATCH = new ChosenMatchConverter();
    public static final JsonMapper<Credentials> CREDENTIALS = new LoginCredentialsConverter();
    public static final JsonMapper<Session> FACEBOOK_PROFILE = new FacebookProfileConverter();
    public static final JsonMapper<FacebookCredentials> FACEBOOK_CREDENTIALS = new FacebookCredentialsConverter();
    public static final JsonMapper<Identity> FACEBOOK_PLAYER = new IdentityConverter();

    public static final JsonMapper<GameInviteMessage> GAME_INVITE = new GameInviteConverter();

    static final JsonMapper<FriendMatchRequest> FRIEND_MATCH = new FriendInviteConverter();

    public static final JsonMapper<GameEvent> GAME_EVENT = new GameEventConverter();

    public static final JsonMapper<MatchRequest> MATCH = new MatchConverter();

    public static final JsonMapper<ChannelMessage> CHANNEL_MESSAGE = new MessageConverter();

    static final JsonMapper<RandomMatchRequest> RANDOM_MATCH = new RandomMatchConverter();
    /**
     * MATCH_STATE nests MATCH for each request and PUBLIC_USER for the player list.
     */
    public static final JsonMapper<Match> MATCH_STATE = new MatchStateConverter();

    public static final JsonMapper<PublicUser> PUBLIC_USER = new PlayerConverter();

    public static final JsonMapper<User> PROFILE = new ProfileConverter();

    public static final JsonMapper<AppData> APP_DATA = new AppDataConverter();

    /**
     * USER_CREDENTIALS is the flat username and password form. CREDENTIALS nests this form under
     * the userCredentials key.
     */
    public static final JsonMapper<UserCredentials> USER_CREDENTIALS = new CredentialsConverter();
    public static final JsonMapper<EmailAddress> EMAIL = new EmailConverter();

    public static final JsonMapper<TypedMap> TYPED_MAP = new TypedMapConverter();

}
