/*
 * Tests how GameSnapshot.SERIALIZER writes a lobby state to JSON and reads it back, and how the
 * lobby sorts games. A helper builds one-game lists whose opponent, profile and game data are all
 * filled, so every field read back can be compared. One round trip must keep each game in the list
 * it was saved in, another feeds in edited stored text, and the last starts the app process to
 * sort live games.
 */
package com.d.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.auth.Identity;
import com.auth.PublicUser;
import com.auth.Session;
import com.auth.User;
import com.app.core.util.ListUtils;
import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.AppProcess;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.questmap.Quest;
import com.talvenor.quest.trymph.GameStatesQuest;
import com.talvenor.quest.trymph.LobbyGameFactoryQuest;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LobbyStateConverterTest {

	/**
	 * The id is built into the opponent, identity and avatar ids, so id "theirs" gives opponent
	 * p-theirs and identity fb-theirs, and a game that comes back in the wrong list shows up as
	 * the wrong id.
	 */
	private static List<GameRecord> record(String id, GameState state) {
		PublicUser opponent = new PublicUser("p-" + id, "Pat", "pat", "pat.png", new Identity("fb-" + id, "Pat F"));
		UserProfile profile = new UserProfile(7, "avatar-" + id, MaturityLevel.EVERYONE, new HashSet<>(Arrays.asList("a1", "a2")));
		return Collections.singletonList(new GameRecord(id, opponent, profile, 3, "{\"turn\":3}", state, 1700000000123L));
	}

	@Test
	public void lobbyStateWrittenAsGameDatabaseSavesItIsReadBackInPlace() {
		User user = new User("u1", "Sam", "sam", "secret", "sam@example.com", null, new Session("token", "fb1", "Sam F"));
		// Each of the four lists holds a game in a different state, and the loaded snapshot must
		// return each id from the matching getter: player turn, opponent turn, expired and
		// completed.
		GameSnapshot saved = new GameSnapshot(user, record("mine", GameStatesQuest.SOLVE_FIRST_CHALLENGE),
				record("theirs", GameStatesQuest.WAIT_FOR_OPP_RESULTS), record("expired", GameState.COMPLETE_STATE),
				record("history", GameStatesQuest.DECLARE_WINNER));

		GameSnapshot loaded = GameSnapshot.SERIALIZER.fromJsonString(GameSnapshot.SERIALIZER.toJsonString(saved));

		User back = loaded.getUserProfile();
		// Every user field, the password and the null picture included, must come back unchanged.
		assertEquals(Arrays.asList("u1", "Sam", "sam", "secret", "sam@example.com", null),
				Arrays.asList(back.getId(), back.getName(), back.getUsername(), back.getPassword(), back.getEmail(), back.getPicture()));
		assertEquals("token fb1 Sam F", back.getSession().getAccessToken() + " " + back.getSession().getId() + " " + back.getSession().getName());
		assertEquals("mine", loaded.getPlayerTurnGames().get(0).getGameId());
		assertEquals("theirs", loaded.getOpponentTurnGames().get(0).getGameId());
		assertEquals("expired", loaded.getExpiredGames().get(0).getGameId());
		assertEquals("history", loaded.getCompletedGames().get(0).getGameId());

		GameRecord game = loaded.getOpponentTurnGames().get(0);
		assertEquals(GameStatesQuest.WAIT_FOR_OPP_RESULTS, game.getGameState());
		assertEquals(1700000000123L, game.getLastUpdateTime());
		assertEquals(3, game.getTurnId());
		assertEquals("{\"turn\":3}", game.getGameData());
		assertEquals(Arrays.asList("p-theirs", "Pat", "pat", "pat.png", "fb-theirs", "Pat F"),
				Arrays.asList(game.getRemoteUser().getId(), game.getRemoteUser().getName(), game.getRemoteUser().getUsername(),
						game.getRemoteUser().getPicture(), game.getRemoteUser().getIdentity().getId(), game.getRemoteUser().getIdentity().getName()));
		UserProfile profile = game.getRemoteProfile();
		assertEquals(Arrays.asList(7, "avatar-theirs", MaturityLevel.EVERYONE, new HashSet<>(Arrays.asList("a1", "a2"))),
				Arrays.asList(profile.topScore, profile.avatarId, profile.gameMaturityLevel, profile.avatars));

		// GameDatabase.start falls back to an empty snapshot when nothing was stored.
		assertNull(GameSnapshot.SERIALIZER.fromJsonString(null));
	}

	@Test
	public void storedNumericUpdateTimeAndUnknownStateAreReadAndSavedAgain() {
		User user = new User("u1", "Sam", "sam", "secret", "sam@example.com", null, new Session("token", "fb1", "Sam F"));
		// The first replace rewrites the update time from a quoted string to a bare number, and
		// the second swaps in a state name the test treats as unknown; only the opponent-turn list
		// is given, and the others are null.
		String json = GameSnapshot.SERIALIZER.toJsonString(new GameSnapshot(user, null, record("theirs", GameStatesQuest.WAIT_FOR_OPP_RESULTS), null, null))
				.replace("\"1700000000123\"", "1700000000123").replace("\"WAIT_FOR_OPP_RESULTS\"", "\"RETIRED_STATE\"");

		GameSnapshot loaded = GameSnapshot.SERIALIZER.fromJsonString(json);
		// The loaded snapshot is saved and read once more, so the bare time and the unknown state
		// must survive a second save, with the state coming back null.
		GameRecord game = GameSnapshot.SERIALIZER.fromJsonString(GameSnapshot.SERIALIZER.toJsonString(loaded)).getOpponentTurnGames().get(0);

		assertEquals(1700000000123L, game.getLastUpdateTime());
		assertNull(game.getGameState());
		assertEquals("theirs {\"turn\":3}", game.getGameId() + " " + game.getGameData());
	}

	@Test
	public void gamesUpdatedAtTheSameTimeKeepTheirOrderWhenSorted() {
		// Starting the app process fills ServiceRegistry with the game lobby and the user facade;
		// both games are single-player games on the current quest's first level.
		AppProcess.start();
		GameDatabase lobby = ServiceRegistry.get(ServiceRegistry.gameLobby);
		Quest quest = ServiceRegistry.get(ServiceKeys.userFacadeKey).getCurrentQuest();
		LobbyGameFactoryQuest factory = (LobbyGameFactoryQuest) lobby.getGameFactory();
		Game first = factory.createSinglePlayerGame(lobby, quest, quest.getLevels().get(0));
		Game second = factory.createSinglePlayerGame(lobby, quest, quest.getLevels().get(0));
		// Both games get the same update time, 1000 past the later of their own times, so the sort
		// sees a tie and must leave first ahead of second.
		long later = Math.max(first.getLastUpdateTime(), second.getLastUpdateTime()) + 1000;
		first.updateLastUpdateTime(later);
		second.updateLastUpdateTime(later);

		GameList games = lobby.getLobby().getPlayerTurnList();
		games.sortGames();

		assertEquals(Arrays.asList(first, second), ListUtils.copyOf(games.getGames()));
	}
}
