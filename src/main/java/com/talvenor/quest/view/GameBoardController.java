/*
 * Drives the quest screen's board picker and the power-up dialog shown before a game. The
 * constructor picks a random board and highlights it through the parallel boardImages and
 * boardSelectionMarkers arrays. In those arrays, indexes 0 to 5 stand for Q_AND_A, TRUE_OR_FALSE,
 * FILL_IN_THE_BLANKS, A_AND_Q, MATCHING_Q_A and SPELLING. Picking a quest node starts a
 * single-player game and opens the power-up dialog, whose listeners share costCalculator,
 * selectedPowerUpCount and coinBalanceView with this controller. The dialog's start button calls
 * launchGame, which reads the toggled power-ups, logs statistics and opens the board activity that
 * questionType selects.
 */
package com.talvenor.quest.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.core.services.catalog.GameCatalog;
import com.talvenor.util.misc.LocalizedStrings;
import com.talvenor.quest.powerups.PowerUpState;
import com.talvenor.quest.powerups.PowerUpType;
import com.talvenor.quest.questmap.Quest;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.questmap.QuestNode;
import com.talvenor.quest.resources.DrawableIds;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;
import com.talvenor.quest.resources.StringResources;
import com.talvenor.quest.resources.StyleResources;
import com.talvenor.quest.trymph.BoardType;
import com.talvenor.quest.trymph.GameDataQuest;
import com.talvenor.quest.trymph.GameStateMachineQuest;
import com.talvenor.quest.trymph.LobbyGameFactoryQuest;
import com.talvenor.quest.trymph.QuestionType;
import com.talvenor.quest.trymph.QuizChallenge;
import com.talvenor.quest.trymph.StatisticsEventsQuest;
import com.talvenor.quest.user.UserFacade;
import com.d.game.Game;
import com.d.game.GameDatabase;
import com.app.core.platform.Notifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GameBoardController {
	/**
	 * Help string id for each power-up type, read by HelpButtonListener. It holds all four types
	 * that powerUpsForBoard can return, so every lookup finds an entry.
	 */
	static final Map<PowerUpType, Integer> powerUpHelpTextIds = new HashMap<>();
	final Activity activity;
	private final GameDatabase gameModel;
	private final UserFacade userFacade;
	/**
	 * Assigned each time showPowerUpDialog runs; PowerUpClickListener refreshes it after every
	 * toggle.
	 */
	TextView coinBalanceView;
	/**
	 * Replaced with a new calculator on each showPowerUpDialog. The slot and close listeners reach
	 * it through this field, so they always use the calculator of the dialog that is open.
	 */
	PowerUpCostCalculator costCalculator;
	/**
	 * Number of power-ups toggled on in the open dialog. It is reset to 0 when a dialog opens, and
	 * isPowerUpLimitReached stops it at 3.
	 */
	int selectedPowerUpCount;
	/**
	 * The board highlighted on screen. chooseRandomBoard assigns it before the constructor
	 * returns, which resetBoardSelection and getBoardIndex depend on, since both switch on it.
	 */
	private QuestionType questionType;
	/**
	 * Slots of the current dialog. launchGame reads it, so showPowerUpDialog must have run first.
	 */
	private List<PowerUpState> powerUps;
	final ImageView[] boardImages;
	private final ImageView[] boardSelectionMarkers;
	/**
	 * Four slot views reused by every dialog. createPowerUps indexes into it, which stays in range
	 * because powerUpsForBoard returns at most four types.
	 */
	private ImageView[] powerUpImages = new ImageView[4];
	final HorizontalScrollView scrollView;

	static {
		powerUpHelpTextIds.put(PowerUpType.CLOCK_FREEZE,
		                       StringResources.power_up_guide_clock_freeze_help);
		powerUpHelpTextIds.put(PowerUpType.CROSS_OUT,
		                       StringResources.power_up_guide_crossout_help);
		powerUpHelpTextIds.put(PowerUpType.SKIP,
		                       StringResources.power_up_guide_skip_help);
		powerUpHelpTextIds.put(PowerUpType.HINT,
		                       StringResources.power_up_guide_hint_help);
	}

	public GameBoardController(Activity activity, GameDatabase gameModel,
	                           UserFacade userFacade,
	                           HorizontalScrollView scrollView,
	                           ImageView[] boardImages,
	                           ImageView[] boardSelections) {
		this.activity = activity;
		this.gameModel = gameModel;
		this.userFacade = userFacade;
		this.scrollView = scrollView;

		this.boardImages = boardImages;
		this.boardSelectionMarkers = boardSelections;
		// scrollView and both arrays are assigned above because chooseRandomBoard writes into the
		// arrays and posts to scrollView.
		this.chooseRandomBoard();
		this.bindBoardClicks();
	}

	/**
	 * Builds the help dialog's objective sentence from the current round's challenge.
	 */
	private String buildObjectiveText(GameDataQuest dataModel) {
		QuizChallenge quizChallenge = dataModel.getCurrentRound().getChallenge();
		BoardType boardType = quizChallenge.getBoardType();

		StringBuilder sb = new StringBuilder();

		// Only MULTIPLE_CHOICE appends anything, so any other style gives an empty string. A timed
		// board of 60 seconds gives text1 + "60" + text2; a race board of 10 questions gives race
		// text1 + "10" + text2 + text3.
		switch (boardType.getBoardStyle()) {
			case MULTIPLE_CHOICE:
				if (boardType.getClockType() == BoardType.ClockType.TIMED) {
					sb.append(LocalizedStrings.get(StringResources.multiple_objective_timed_text1));
					sb.append(boardType.getDurationSecs());
					sb.append(LocalizedStrings.get(StringResources.multiple_objective_timed_text2));
				} else {
					sb.append(LocalizedStrings.get(StringResources.multiple_objective_race_text1));
					sb.append(quizChallenge.getNumQuestions());
					sb.append(LocalizedStrings.get(StringResources.multiple_objective_race_text2));
					sb.append(LocalizedStrings.get(StringResources.multiple_objective_race_text3));
				}
				break;
		}

		return sb.toString();
	}

	/**
	 * Builds the statistics value for the chosen combo: the names are sorted, then joined with
	 * ':'. For example {SKIP, CLOCK_FREEZE} gives "CLOCK_FREEZE:SKIP". An empty set gives "NONE".
	 */
	private static String joinPowerUpNames(Set<PowerUpType> powerUps) {

		if (powerUps.size() > 0) {
			List<String> puNames = new ArrayList<>();
			for (PowerUpType powerUp : powerUps) {
				puNames.add(powerUp.name());
			}

			Collections.sort(puNames);

			StringBuilder sb = new StringBuilder();
			for (String name : puNames) {
				sb.append(name).append(":");
			}

			// Remove the last :
			sb.deleteCharAt(sb.lastIndexOf(":"));

			return sb.toString();
		} else {
			return "NONE";
		}
	}

	/**
	 * Wraps each offered type in a PowerUpState bound to views[index], where index is its position
	 * in powerUpsForBoard's list. That position is the index PowerUpClickListener later uses to
	 * pick the slot's drawables.
	 */
	private List<PowerUpState> createPowerUps(BoardType.BoardStyle boardType,
	                                          QuestionType questionType, ImageView[] views) {
		List<PowerUpState> powerUps = new ArrayList<>();

		List<PowerUpType> types =
				powerUpsForBoard(boardType, questionType);
		int index = 0;
		for (PowerUpType powerUpType : types) {
			PowerUpState powerUp = new PowerUpState(powerUpType, views[index], index);
			powerUps.add(powerUp);
			bindPowerUpClick(powerUp, index);
			index++;
		}

		return powerUps;
	}

	/**
	 * Returns the types whose slots are toggled on. The result is a set, so its iteration order is
	 * not the order of the slots.
	 */
	private Set<PowerUpType> collectPowerUpTypes(List<PowerUpState> powerUps) {
		Set<PowerUpType> powerUpTypes = new HashSet<>();
		for (PowerUpState powerUp : powerUps) {
			if (powerUp.isUsed()) {
				powerUpTypes.add(powerUp.getType());
			}
		}

		return powerUpTypes;
	}

	/**
	 * Handles a tap on board i and applies the same index-to-type mapping as getBoardIndex.
	 * Tapping the board that is already selected does nothing. Any other board first clears the
	 * old highlight, while questionType still names the old board. An index above 5 throws.
	 */
	void selectBoardType(int i) {
		switch (i) {
			case 0:
				if (questionType != QuestionType.Q_AND_A) {
					resetBoardSelection();
					boardImages[i].setImageResource(DrawableIds.gameboard_fish_selected);
					boardSelectionMarkers[i].setVisibility(View.VISIBLE);
					questionType = QuestionType.Q_AND_A;
				}
				break;
			case 1:
				if (questionType != QuestionType.TRUE_OR_FALSE) {
					resetBoardSelection();
					boardImages[i].setImageResource(DrawableIds.gameboard_truefalse);
					boardSelectionMarkers[i].setVisibility(View.VISIBLE);
					questionType = QuestionType.TRUE_OR_FALSE;
				}
				break;
			case 2:
				if (questionType != QuestionType.FILL_IN_THE_BLANKS) {
					resetBoardSelection();
					boardImages[i].setImageResource(DrawableIds.gameboard_ice_selected);
					boardSelectionMarkers[i].setVisibility(View.VISIBLE);
					questionType = QuestionType.FILL_IN_THE_BLANKS;
				}
				break;
			case 3:
				if (questionType != QuestionType.A_AND_Q) {
					resetBoardSelection();
					boardImages[i].setImageResource(DrawableIds.gameboard_ball_selected);
					boardSelectionMarkers[i].setVisibility(View.VISIBLE);
					questionType = QuestionType.A_AND_Q;
				}
				break;
			case 4:
				if (questionType != QuestionType.MATCHING_Q_A) {
					resetBoardSelection();
					boardImages[i].setImageResource(DrawableIds.gameboard_match);
					boardSelectionMarkers[i].setVisibility(View.VISIBLE);
					questionType = QuestionType.MATCHING_Q_A;
				}
				break;
			case 5:
				if (questionType != QuestionType.SPELLING) {
					resetBoardSelection();
					boardImages[i].setImageResource(DrawableIds.gameboard_spell);
					boardSelectionMarkers[i].setVisibility(View.VISIBLE);
					questionType = QuestionType.SPELLING;
				}
				break;
			default:
				throw new UnsupportedOperationException();
		}
	}

	/**
	 * Reads the balance from the gameModel passed to the constructor, not from the lobby service
	 * that showPowerUpDialog fetches. It appends the number in bold to the localized prefix, for
	 * example prefix + "<b>250</b>".
	 */
	void showCoinBalance(TextView balance) {
		long coinAmount = gameModel.getStatsCount();
		balance.setText(Html.fromHtml(LocalizedStrings.get(StringResources.coins_you_have)
		                              + "<b>" + String.valueOf(coinAmount) + "</b>"));
	}

	/**
	 * Gives each slot view its own listener, which carries the slot's index.
	 */
	private void bindPowerUpClick(final PowerUpState powerUp,
	                              final int index) {
		powerUp.getView().setOnClickListener(
				new PowerUpClickListener(this, powerUp, index));

	}

	/**
	 * The list depends on questionType alone. CLOCK_FREEZE and SKIP are always offered. CROSS_OUT
	 * is added except for TRUE_OR_FALSE, MATCHING_Q_A and SPELLING, and HINT is added only for
	 * Q_AND_A. So Q_AND_A gets 4 types, A_AND_Q and FILL_IN_THE_BLANKS get 3, and the other three
	 * get 2. The order is fixed to match the drawable switch in PowerUpClickListener.
	 */
	static List<PowerUpType> powerUpsForBoard(BoardType.BoardStyle boardType,
	                                          QuestionType questionType) {
		List<PowerUpType> powerUps = new ArrayList<>();
		powerUps.add(PowerUpType.CLOCK_FREEZE);
		powerUps.add(PowerUpType.SKIP);

		if (questionType != QuestionType.TRUE_OR_FALSE
		    && questionType != QuestionType.MATCHING_Q_A
		    && questionType != QuestionType.SPELLING) {
			powerUps.add(PowerUpType.CROSS_OUT);
		}

		if (questionType == QuestionType.Q_AND_A) {
			powerUps.add(PowerUpType.HINT);
		}

		return powerUps;
	}

	/**
	 * Creates the game and starts its state machine with the current questionType and boardIndex.
	 * Only then does it open the power-up dialog, which gets the new game so it can launch it
	 * later.
	 */
	private void startGame(Quest quest, QuestNode node, int boardIndex) {
		LobbyGameFactoryQuest factory = (LobbyGameFactoryQuest) gameModel.getGameFactory();
		Game game = factory.createSinglePlayerGame(gameModel, quest, node);
		final GameStateMachineQuest stateMachine = (GameStateMachineQuest) game.getController();
		stateMachine.onGameStart();
		stateMachine.onStartLocalPlayByUser(questionType, boardIndex);

		showPowerUpDialog(game);
	}

	/**
	 * Called by StartGameListener while the dialog is still open, so powerUps still reflects this
	 * dialog's toggles.
	 */
	final void launchGame(Game game) {
		Set<PowerUpType> chosenPowerUps = collectPowerUpTypes(powerUps);

		Map<String, String> options = new HashMap<>();
		GameDataQuest dataModel = (GameDataQuest) game.getGameData();
		options.put("nodeName", dataModel.getQuestNode().getName());
		options.put("powerupComboChosen", joinPowerUpNames(chosenPowerUps));
		ServiceRegistry.get(ServiceRegistry.statistics)
		               .trackEventWithParams(StatisticsEventsQuest.PLAY_GAME_CHOSEN, options);

		// The game id goes both on the intent and into the bundle, under the same key and with the
		// same value.
		Intent i = new Intent(activity, getBoardActivityClass());
		i.putExtra("game.id.key", game.getGameId());

		Bundle bundle = new Bundle();
		List<String> powerUpNames = new ArrayList<>();
		for (PowerUpType type : chosenPowerUps) {
			// These extras use toString(), whereas the statistics string above uses name().
			powerUpNames.add(type.toString());
		}

		bundle.putStringArrayList("power.up.chosen.key",
		                          new ArrayList<>(powerUpNames));

		// The best score comes from the user's selected level, not from the node that was played.
		bundle.putInt("top.score.key",
		              userFacade.getLevelData(userFacade.getSelectedLevel())
		                        .getTopScore());
		bundle.putString("game.id.key", game.getGameId());

		i.putExtras(bundle);

		// Launch game
		activity.startActivityForResult(i, 1);
	}

	/**
	 * The check uses equality. It holds because PowerUpClickListener checks it before every
	 * increment, so the count never passes 3.
	 */
	final boolean isPowerUpLimitReached() {
		return selectedPowerUpCount == 3;
	}

	/**
	 * Picks the screen from the controller's questionType: MATCHING_Q_A and SPELLING have their
	 * own activities, and every other type uses the quiz board.
	 */
	private Class<?> getBoardActivityClass() {
		Class<?> activityClass;
		switch (questionType) {
			case MATCHING_Q_A:
				activityClass = MatchingGameBoardScreenActivity.class;
				break;
			case SPELLING:
				activityClass = SpellingGameBoardScreenActivity.class;
				break;
			default:
				activityClass = QuizGameBoardScreenActivity.class;
				break;
		}
		return activityClass;
	}

	/**
	 * Gives each board image a listener that carries its array position.
	 */
	private void bindBoardClicks() {
		for (int i = 0; i < boardImages.length; i++) {
			boardImages[i]
					.setOnClickListener(new BoardSelectClickListener(this, i));
		}

	}

	/**
	 * Restores the plain artwork for the current questionType and hides its marker. For
	 * TRUE_OR_FALSE, MATCHING_Q_A and SPELLING the plain state uses the semiselected drawables. It
	 * throws if questionType is null.
	 */
	private void resetBoardSelection() {
		switch (questionType) {
			case Q_AND_A:
				boardImages[0].setImageResource(DrawableIds.gameboard_fish);
				boardSelectionMarkers[0].setVisibility(View.INVISIBLE);
				break;
			case A_AND_Q:
				boardImages[3].setImageResource(DrawableIds.gameboard_ball);
				boardSelectionMarkers[3].setVisibility(View.INVISIBLE);
				break;
			case FILL_IN_THE_BLANKS:
				boardImages[2].setImageResource(DrawableIds.gameboard_ice);
				boardSelectionMarkers[2].setVisibility(View.INVISIBLE);
				break;
			case TRUE_OR_FALSE:
				boardImages[1]
						.setImageResource(DrawableIds.gameboard_truefalse_semiselected);
				boardSelectionMarkers[1].setVisibility(View.INVISIBLE);
				break;
			case MATCHING_Q_A:
				boardImages[4]
						.setImageResource(DrawableIds.gameboard_match_semiselected);
				boardSelectionMarkers[4].setVisibility(View.INVISIBLE);
				break;
			case SPELLING:
				boardImages[5]
						.setImageResource(DrawableIds.gameboard_spell_semiselected);
				boardSelectionMarkers[5].setVisibility(View.INVISIBLE);
				break;
			default:
				throw new UnsupportedOperationException();
		}
	}

	/**
	 * Picks a new board, different from the current one, and highlights it.
	 */
	public void chooseRandomBoard() {
		List<QuestionType> exclusions = new ArrayList<>();

		boolean promoMode =
				GameCatalog.isInPromoGroup(ServiceRegistry.get(ServiceRegistry.currentApp));

		// Outside the promo group only Q_AND_A and TRUE_OR_FALSE stay available.
		if (!promoMode) {
			exclusions.add(QuestionType.A_AND_Q);
			exclusions.add(QuestionType.FILL_IN_THE_BLANKS);
			exclusions.add(QuestionType.SPELLING);
			exclusions.add(QuestionType.MATCHING_Q_A);
		}

		// Excluding the current type makes a repeated call switch boards. For example, outside
		// promo with Q_AND_A selected, five types are excluded and TRUE_OR_FALSE is what remains.
		if (questionType != null) {
			resetBoardSelection();
			exclusions.add(questionType);
		}

		questionType = QuestionType.getRandomExclude(exclusions);

		switch (questionType) {
			case Q_AND_A:
				boardImages[0].setImageResource(DrawableIds.gameboard_fish_selected);
				boardSelectionMarkers[0].setVisibility(View.VISIBLE);
				break;
			case A_AND_Q:
				boardImages[3].setImageResource(DrawableIds.gameboard_ball_selected);
				boardSelectionMarkers[3].setVisibility(View.VISIBLE);
				break;
			case FILL_IN_THE_BLANKS:
				boardImages[2].setImageResource(DrawableIds.gameboard_ice_selected);
				boardSelectionMarkers[2].setVisibility(View.VISIBLE);
				break;
			case TRUE_OR_FALSE:
				boardImages[1].setImageResource(DrawableIds.gameboard_truefalse);
				boardSelectionMarkers[1].setVisibility(View.VISIBLE);
				break;
			case MATCHING_Q_A:
				boardImages[4].setImageResource(DrawableIds.gameboard_match);
				boardSelectionMarkers[4].setVisibility(View.VISIBLE);
				break;
			case SPELLING:
				boardImages[5].setImageResource(DrawableIds.gameboard_spell);
				boardSelectionMarkers[5].setVisibility(View.VISIBLE);
				break;
			default:
				throw new UnsupportedOperationException();
		}

		// The scroll is queued on scrollView rather than run inline, after the new highlight is
		// set.
		scrollView.post(new ScrollToPageRunnable(this));
	}

	/**
	 * A locked level only shows a notice. Nodes that are not a QuestLevel always start. index is
	 * passed on as the number of questions.
	 */
	public void onNodeSelected(Quest quest, QuestNode node, int index) {
		// index reaches startGame as the board index handed to onStartLocalPlayByUser. Only
		// QuestLevel nodes are checked for a lock; the notice is the level name between two
		// localized strings.
		if (node instanceof QuestLevel) {
			QuestLevel level = (QuestLevel) node;
			if (userFacade.getLevelData(level).isUnlocked()) {
				startGame(quest, node, index);
			} else {
				final String message =
						LocalizedStrings.get(StringResources.level)
						+ level.getName()
						+ LocalizedStrings.get(StringResources.locked);
				Notifier.getInstance().showShortToast(message);
			}
		} else {
			startGame(quest, node, index);
		}
	}

	/**
	 * Builds the power-up dialog for one game and shows it; the dialog owns the per-dialog state
	 * kept in this controller's fields.
	 */
	public void showPowerUpDialog(Game gameSession) {
		final Dialog dialog =
				new Dialog(activity, StyleResources.power_up_dialog_style);

		LayoutInflater inflater = LayoutInflater.from(activity);
		View dialogView = inflater.inflate(LayoutRes.power_up_pop_up, null);
		dialog.setContentView(dialogView);

		// The count starts over with each dialog, matching the fresh set of slots created below.
		selectedPowerUpCount = 0;

		// This local variable hides the field: the calculator uses the lobby service's database.
		GameDatabase gameModel = ServiceRegistry.get(ServiceRegistry.gameLobby);
		costCalculator = new PowerUpCostCalculator(gameModel);

		coinBalanceView = (TextView) dialogView.findViewById(IdRes.coin_balance);
		showCoinBalance(coinBalanceView);

		View startGameButton = dialogView.findViewById(IdRes.start_game);
		startGameButton.setOnClickListener(new StartGameListener(this, gameSession, dialog));

		GameDataQuest dataModel = (GameDataQuest) gameSession.getGameData();

		String objectiveDesc = buildObjectiveText(dataModel);

		// This questionType is the challenge's own value and hides the field. Help text and the
		// offered power-ups follow the game's challenge, not the board highlighted on screen.
		QuizChallenge quizChallenge = ((GameDataQuest) gameSession.getGameData()).getCurrentRound().getChallenge();
		BoardType.BoardStyle boardType = quizChallenge.getBoardType().getBoardStyle();
		QuestionType questionType = quizChallenge.getBoardType().getQuestionType();

		powerUpImages[0] = (ImageView) dialogView
				.findViewById(IdRes.first_power_up_image);
		powerUpImages[1] = (ImageView) dialogView
				.findViewById(IdRes.second_power_up_image);
		powerUpImages[2] = (ImageView) dialogView
				.findViewById(IdRes.third_power_up_image);
		powerUpImages[3] = (ImageView) dialogView
				.findViewById(IdRes.fourth_power_up_image);

		powerUps = createPowerUps(boardType, questionType, powerUpImages);
		// The calculator gets the same list that launchGame later reads, so its costs track the
		// slots' used flags.
		costCalculator.setPowerUps(powerUps);

		Map<String, String> options = new HashMap<>();
		options.put("nodeName", dataModel.getQuestNode().getName());
		ServiceRegistry.get(ServiceRegistry.statistics)
		               .trackEventWithParams(StatisticsEventsQuest.NODE_CHOSEN, options);

		// Reveals one slot container for each offered power-up, in order. Two power-ups reveal the
		// first two, four reveal all four.
		if (powerUps.size() > 0) {

			View layout = dialogView
					.findViewById(IdRes.first_power_up);
			layout.setVisibility(View.VISIBLE);
		}

		if (powerUps.size() > 1) {
			View layout = dialogView
					.findViewById(IdRes.second_power_up);
			layout.setVisibility(View.VISIBLE);
		}

		if (powerUps.size() > 2) {
			View layout = dialogView
					.findViewById(IdRes.third_power_up);
			layout.setVisibility(View.VISIBLE);

		}

		if (powerUps.size() > 3) {
			View layout = dialogView
					.findViewById(IdRes.fourth_power_up);
			layout.setVisibility(View.VISIBLE);
		}

		View closeButton = dialogView
				.findViewById(IdRes.close_button);
		// One instance serves both the close button and the dialog's cancel event, so the X and
		// Back both end in the same refund.
		CloseDialogListener closeListener = new CloseDialogListener(this, dialog);
		closeButton.setOnClickListener(closeListener);
		dialog.setOnCancelListener(closeListener);

		View helpButton = dialogView
				.findViewById(IdRes.help_button);
		// The help listener captures the objective text and types as they are now, not the
		// controller's later state.
		helpButton.setOnClickListener(new HelpButtonListener(this, objectiveDesc, boardType, questionType));

		dialog.show();
	}

	/**
	 * The inverse of selectBoardType's mapping from index to type; it throws if questionType is
	 * null.
	 */
	public int getBoardIndex() {
		int boardIndex;
		switch (questionType) {
			case Q_AND_A:
				boardIndex = 0;
				break;
			case A_AND_Q:
				boardIndex = 3;
				break;
			case FILL_IN_THE_BLANKS:
				boardIndex = 2;
				break;
			case TRUE_OR_FALSE:
				boardIndex = 1;
				break;
			case MATCHING_Q_A:
				boardIndex = 4;
				break;
			case SPELLING:
				boardIndex = 5;
				break;
			default:
				throw new UnsupportedOperationException();
		}
		return boardIndex;
	}

}
