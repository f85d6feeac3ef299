/*
 * Builds the quest game's database object. The static create method makes an auth client, a
 * channel factory, a match-request core and a request sender, all tied to one game id and the
 * given storage. It passes them, with a lobby match factory, a game-data JSON converter and the
 * quest game states, to the GameDatabase base class. The constructor only forwards, and the
 * default avatar comes from UserProfile.
 */
package com.talvenor.quest.bootstrap;

import android.content.Context;

import com.talvenor.core.services.catalog.GameCatalog;
import com.talvenor.quest.trymph.GameDataQuest;
import com.talvenor.quest.trymph.GameStatesQuest;
import com.talvenor.quest.trymph.GsonFactory;
import com.talvenor.quest.trymph.LobbyGameFactoryQuest;
import com.talvenor.quest.user.UserFacade;
import com.d.game.GameDatabase;
import com.d.game.GameFactory;
import com.d.game.GameState;
import com.d.game.UserProfile;
import com.sdk.match.MatchRequestCore;
import com.sdk.match.MatchRequestHolder;
import com.sdk.channel.ChannelFactory;
import com.sdk.channel.ChannelManager;
import com.auth.AuthManager;
import com.auth.AuthService;
import com.client.request.RequestSender;
import com.client.user.UserRegistry;
import com.client.user.UserInfo;
import com.braletix.CoinStore;
import com.client.common.JsonConverter;
import com.auth.Storage;
import com.melvirex.client.PushClient;

public final class QuestEngine extends GameDatabase
{
    public QuestEngine(AuthService authService,
                          ChannelFactory channelFactory,
                          MatchRequestCore matchRequestCore,
                          RequestSender requestSender,
                          UserRegistry userRegistry,
                          CoinStore coinStore,
                          JsonConverter<GameDataQuest> gameDataConverter,
                          GameFactory matchFactory,
                          GameState[] states)
    {
        // Every dependency goes unchanged to GameDatabase, and the final true argument is passed
        // as a fixed flag.
        super(authService, channelFactory, matchRequestCore, requestSender,
                userRegistry, coinStore, gameDataConverter, matchFactory, states, true);
    }

    public static GameDatabase create(Context context, Storage storage, CoinStore coinStore,
                                      PushClient pushClient, UserFacade userFacade,
                                      UserRegistry userRegistry)
    {
        // The app id of the mathSaga catalog entry serves as the game id for every service built
        // below, so they all address the same game.
        String gameId = GameCatalog.getAppId(GameCatalog.mathSaga);

        AuthService authService = new AuthManager(context, gameId, storage).getClient();

        ChannelFactory channelFactory = new ChannelManager(context, gameId, storage).getFactory();

        // The match-request core takes the auth client and channel factory built just above, so
        // those two must be created first.
        MatchRequestCore matchRequestCore = new MatchRequestHolder(gameId, storage, authService,
                channelFactory).getCore();

        RequestSender requestSender = new RequestSender(gameId, storage);

        // Matches are created by the lobby factory, which gets the push client and user facade
        // that the caller supplied.
        GameFactory matchFactory = new LobbyGameFactoryQuest(pushClient, userFacade);

        return new QuestEngine(authService, channelFactory, matchRequestCore, requestSender,
                userRegistry, coinStore, GsonFactory.GAME_DATA_CONVERTER, matchFactory,
                GameStatesQuest.all());
    }

	@Override
	protected UserInfo getDefaultAvatar()
	{
		// Gives the base class UserProfile's static default avatar.
		return UserProfile.getDefaultAvatar();
	}
}
