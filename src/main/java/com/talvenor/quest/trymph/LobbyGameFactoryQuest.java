/*
 * Builds quest Game objects in three ways: it restores one from a stored GameRecord, starts an
 * online match from MatchDetails, or starts a local single-player game. Each path gets a
 * GameDataQuest and wraps it in a Game with a StateChangeListenerQuest bound to the same
 * GameDatabase. It then builds a GameStateMachineQuest over that game and attaches it with
 * setController. Restored games resume from the recorded state. New games start at START and are
 * then moved to CREATE_CHALLENGE or WAIT_FOR_OPP_RESULTS. The listener times each state change for
 * analytics, advances the game's update time and passes status changes and saves back to the
 * database.
 */
package com.talvenor.quest.trymph;

import com.talvenor.util.misc.LocalizedStrings;
import com.talvenor.quest.questmap.Quest;
import com.talvenor.quest.questmap.QuestNode;
import com.talvenor.quest.resources.StringResources;
import com.talvenor.quest.user.UserFacade;
import com.talmetec.Analytics;
import com.auth.PublicUser;
import com.sdk.channel.ChannelOperation;
import com.app.core.platform.Notifier;
import com.app.core.util.Preconditions;
import com.d.game.Game;
import com.d.game.GameDatabase;
import com.d.game.GameFactory;
import com.d.game.GameListener;
import com.d.game.GameMode;
import com.d.game.GameRecord;
import com.d.game.GameState;
import com.sdk.match.MatchDetails;
import com.sdk.match.MatchPairing;
import com.sdk.match.MatchType;
import com.melvirex.client.PushClient;

/**
 * Implementation of {@link GameFactory} that supports creating a quest game handler, its data, and a state machine.
 */
public final class LobbyGameFactoryQuest implements GameFactory {
    /**
     * Handed to every GameStateMachineQuest this factory builds; userFacade is read only by
     * createMatchGame, for the current quest and selected level.
     */
    private final PushClient pushService;
    private final UserFacade userFacade;

    /**
     * Constructor.
     * <p>
     * 
     * @param pushService A {@link PushClient} passed to each created {@link GameStateMachineQuest}
     */
    public LobbyGameFactoryQuest(PushClient pushService, UserFacade userFacade) {
        this.pushService = pushService;
        this.userFacade = userFacade;
    }

    @Override
    public Game create(final GameDatabase lobby, final ChannelOperation channel, final PublicUser opponent,
            final GameRecord gameRecord) {
        // The stored JSON is parsed with the shared GsonFactory configuration, so quest and level
        // names resolve back to the loaded quest objects; a null result fails the check below.
        final GameDataQuest gameData = GsonFactory.GAME_DATA_CONVERTER.fromJson(gameRecord.getGameData());
        Preconditions.checkNotNull(gameData);

        // The restored game keeps the record's remote profile and last update time, so the
        // listener's timing continues from the stored moment.
        final Game game =
                new Game(lobby, channel, opponent, gameRecord.getRemoteProfile(), gameData,
                        gameRecord.getLastUpdateTime(), new StateChangeListenerQuest(lobby));
        // The controller resumes at the recorded game state instead of START.
        final GameStateMachineQuest controller =
                new GameStateMachineQuest(lobby, game, gameData, gameRecord.getGameState(), pushService);
        game.setController(controller);

        return game;
    }

    public Game createMatchGame(final GameDatabase lobby, final String userId, final MatchDetails matchDetails,
            boolean challengerGoesFirst) {
        // The match owner becomes the opponent of the new game.
        final PublicUser opponent = matchDetails.getOwner();
        final GameMode gameMode;
        switch (matchDetails.getMatchType()) {
            case CHOSEN_MATCH: {
                gameMode = GameMode.PLAY_WITH_FRIENDS;
            }
                break;

            case RANDOM_MATCH: {
                // For random matches the caller's challengerGoesFirst is overwritten by
                // MatchPairing's verdict; CHOSEN_MATCH and FRIEND_MATCH both map to
                // PLAY_WITH_FRIENDS and keep the caller's flag.
                challengerGoesFirst = MatchPairing.isEligible(userId, matchDetails);
                gameMode = GameMode.PLAY_WITH_RANDOM_OPPONENT;
            }
                break;

            case FRIEND_MATCH: {
                gameMode = GameMode.PLAY_WITH_FRIENDS;
            }
                break;

            // Any other match type is rejected with an AssertionError.
            default: {
                throw new AssertionError();
            }
        }

        final ChannelOperation channel = matchDetails.getChannelOperation();
        // The data takes the quest and level currently selected in userFacade, with userId as the
        // local player and the owner's id as the opponent.
        final GameDataQuest gameData =
                new GameDataQuest(userFacade.getCurrentQuest(), userFacade.getSelectedLevel(), challengerGoesFirst,
                        userId, opponent.getId());
        gameData.setGameMode(gameMode);
        // A new match has no remote profile yet, and the current clock time is its first update
        // time.
        final Game game =
                new Game(lobby, channel, opponent, null, gameData, System.currentTimeMillis(),
                        new StateChangeListenerQuest(lobby));

        // The controller starts at START and is attached to the game before the state is moved on
        // below.
        final GameStateMachineQuest controller =
                new GameStateMachineQuest(lobby, game, gameData, GameStatesQuest.START, pushService);
        game.setController(controller);

        // Whoever goes first creates the challenge and the other side waits; for example, a random
        // match where isEligible returns false lands in WAIT_FOR_OPP_RESULTS.
        controller.setCurrentState(challengerGoesFirst ? GameStatesQuest.CREATE_CHALLENGE
                : GameStatesQuest.WAIT_FOR_OPP_RESULTS);
        return game;
    }

    public Game createRandomMatchGame(final GameDatabase lobby, final String userId, final MatchDetails matchDetails) {
        // Only random matches are allowed here, and the false passed below has no effect because
        // the RANDOM_MATCH branch recomputes the flag.
        Preconditions.checkArgument(matchDetails.getMatchType() == MatchType.RANDOM_MATCH);

        return createMatchGame(lobby, userId, matchDetails, false);
    }

    public Game createSinglePlayerGame(final GameDatabase lobby, final Quest quest, final QuestNode questNode) {
        // Single-player data uses the current user's id for both players and always lets the
        // challenger go first.
        final GameDataQuest gameData =
                new GameDataQuest(quest, questNode, true, lobby.getCurrentUser().getId(), lobby.getCurrentUser()
                        .getId());
        gameData.setGameMode(GameMode.SINGLE_PLAYER);
        // There is no channel, opponent or remote profile, since nothing is exchanged with another
        // player.
        final Game game =
                new Game(lobby, null, null, null, gameData, System.currentTimeMillis(),
                        new StateChangeListenerQuest(lobby));

        final GameStateMachineQuest controller =
                new GameStateMachineQuest(lobby, game, gameData, GameStatesQuest.START, pushService);
        game.setController(controller);

        // This game goes straight to CREATE_CHALLENGE, and unlike the other two creators this
        // method also adds the game to the lobby itself.
        controller.setCurrentState(GameStatesQuest.CREATE_CHALLENGE);
        lobby.getLobby().addGame(game);
        return game;
    }

    /**
     * Simple implementation of {@link GameListener} that handles updates to game state changes and sends analytics
     * signal when appropriate.
     */
    static final class StateChangeListenerQuest implements GameListener {
        /**
         * The game stays null until init is called, and onStateChange dereferences it, so init
         * must run before any state change is reported.
         */
        private Game game;
        private final GameDatabase lobby;

        /**
         * Constructs an instance of this class with the {@link GameDatabase} of the game.
         */
        StateChangeListenerQuest(final GameDatabase lobby) {
            this.lobby = lobby;
        }

        @Override
        public void init(final Game game) {
            this.game = game;
        }

        @Override
        public void onCoinsEarned(final int coinsAwarded) {
            // Coins are recorded only for logged-in users, and a toast appears only when the award
            // is above zero; an award of 0 is still recorded.
            if (lobby.isLoggedIn()) {
                lobby.recordScore(coinsAwarded);
                if (coinsAwarded > 0) {
                    Notifier.getInstance().showShortToast(
                            LocalizedStrings.get(StringResources.you_earned) + coinsAwarded
                                    + LocalizedStrings.get(StringResources.coins));
                }
            }
        }

        @Override
        public void onStateChange(final GameState fromState, final GameState stateTo) {
            // Duration runs from the game's last update time; for example, a last update at 10000
            // and now at 13500 tracks 3500 ms.
            final long now = Notifier.getInstance().currentTimeMillis();
            final long duration = now - game.getLastUpdateTime();
            Analytics.getInstance().trackTimed(fromState, stateTo, duration);

            // The update time advances only when the from-state permits the transition, so after a
            // disallowed change the next duration still counts from the earlier time.
            if (fromState.canTransitionTo(stateTo)) {
                game.updateLastUpdateTime(now);
            }

            // an online game that completes without final results, or by the local player's resignation,
            // sends its state message here
            final GameDataQuest gameData = (GameDataQuest)game.getGameData();
            // The cast relies on this listener watching games whose data is a GameDataQuest, which
            // holds for every game this factory builds.
            if (stateTo == GameState.COMPLETE_STATE && gameData.getGameMode().isOnlineMode()) {
                final FinalResults finalResults = gameData.getFinalResults();
                if (finalResults == null || finalResults.isResignationBy(lobby.getCurrentUser().getId())) {
                    game.sendStateMessage();
                }
            }

            // The database receives both statuses on every change, whether or not the transition
            // was permitted.
            lobby.updateGame(game, fromState.getStatus(), stateTo.getStatus());
        }

        @Override
        public void onTurnIdUpdate(final int turnId) {
            // Any turn id change saves the whole database state; the id value itself is not used.
            lobby.saveState();
        }
    }
}
