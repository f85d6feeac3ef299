/*
 * Builds and shows the app's modal popups: word cards, help pages, the list of other games, quiz
 * history, yes/no prompts and the feedback steps. Each method inflates a layout into a borderless
 * Dialog, binds its views and wires click listeners that hold the dialog so they can close it.
 * Window size and position come from the screen size stored in ServiceRegistry and from whether
 * the activity counts as a small screen. The help maps are filled once, when the class loads, and
 * createHelpDialog copies them into its pager. Feedback runs from showFeedbackDialog either to a
 * yes/no rating prompt or straight to an e-mail chooser.
 */
package com.talvenor.quest.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvenor.core.services.HelpTopic;
import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.game.callback.GameCallback;
import com.talvenor.core.services.catalog.GameCatalog;
import com.talvenor.util.misc.LocalizedStrings;
import com.talvenor.fonts.FontCache;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.resources.DrawableIds;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;
import com.talvenor.quest.resources.StringResources;
import com.talvenor.quest.resources.StyleResources;
import com.talvenor.quest.config.QuestInfo;
import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.quest.questmap.QuestLevel;
import com.talvenor.quest.questmap.QuestNode;
import com.talvenor.quest.questmap.QuestTag;
import com.talvenor.quest.user.UserFacade;
import com.talvenor.quest.utils.QuestAnalytics;
import com.talvenor.quest.utils.ScreenLayout;
import com.talmetec.Analytics;
import com.core.pair.model.IntPair;
import com.client.store.AppStore;
import com.client.store.CatalogApp;
import com.app.core.util.Lists;
import com.app.core.util.Preconditions;
import com.app.core.platform.Notifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Suppresses the lint advice to use SparseArray for the Integer-keyed HashMaps below.
 */
@SuppressLint("UseSparseArrays")
public class DialogFactory {
    /**
     * Each help map pairs a title string resource id with its description string resource id. Only
     * this map is created in its declaration; the others are created in the static block.
     */
    private static final Map<Integer, Integer> lobbyScreenHelp = new HashMap<Integer, Integer>();
    private static final Map<Integer, Integer> levelScreenHelp;
    private static final Map<Integer, Integer> matchingGameHelp;
    private static final Map<Integer, Integer> qaBoardHelp;
    private static final Map<Integer, Integer> aqBoardHelp;
    private static final Map<Integer, Integer> fillInBlanksHelp;
    private static final Map<Integer, Integer> trueFalseHelp;
    private static final Map<Integer, Integer> spellingBoardHelp;
    
    static {
        // The isWordGame flag is read once, when the class is initialized, so the registry must
        // already hold it before DialogFactory is first touched. A later change to the flag does
        // not refresh these maps.
        if (ServiceRegistry.get(ServiceRegistry.isWordGame)) {
            lobbyScreenHelp.put(StringResources.help_tag, StringResources.help_tag_description);
            lobbyScreenHelp.put(StringResources.help_lobby_screen, StringResources.help_lobby_screen_word_description);
        }
        else {
            lobbyScreenHelp.put(StringResources.help_lobby_screen, StringResources.help_lobby_screen_question_description);
        }
    
        // The level screen always has a grade entry and a level entry, and has a word-list entry
        // only in word games.
        levelScreenHelp = new HashMap<Integer, Integer>();
        levelScreenHelp.put(StringResources.help_grade, StringResources.help_grade_description);
        if (ServiceRegistry.get(ServiceRegistry.isWordGame)) {
            levelScreenHelp.put(StringResources.help_word_list, StringResources.help_word_list_description);
            levelScreenHelp.put(StringResources.help_level, StringResources.help_level_word_description);
        }
        else {
            levelScreenHelp.put(StringResources.help_level, StringResources.help_level_questions_description);
        }

        matchingGameHelp = new HashMap<Integer, Integer>();
        matchingGameHelp.put(StringResources.help_how_to_play, StringResources.help_matching_game_description);

        qaBoardHelp = new HashMap<Integer, Integer>();
        if (ServiceRegistry.get(ServiceRegistry.isWordGame)) {
            qaBoardHelp.put(StringResources.help_how_to_play, StringResources.help_q_a_board_word_description);
        }
        else {
            qaBoardHelp.put(StringResources.help_how_to_play, StringResources.help_q_a_board_question_description);
        }

        aqBoardHelp = new HashMap<Integer, Integer>();
        aqBoardHelp.put(StringResources.help_how_to_play, StringResources.help_a_q_board_description);

        fillInBlanksHelp = new HashMap<Integer, Integer>();
        fillInBlanksHelp.put(StringResources.help_how_to_play, StringResources.help_fill_in_the_blanks_description);

        trueFalseHelp = new HashMap<Integer, Integer>();
        if (ServiceRegistry.get(ServiceRegistry.isWordGame)) {
            trueFalseHelp.put(StringResources.help_how_to_play, StringResources.help_true_false_word_description);
        }
        else {
            trueFalseHelp.put(StringResources.help_how_to_play, StringResources.help_true_false_question_description);
        }

        spellingBoardHelp = new HashMap<Integer, Integer>();
        spellingBoardHelp.put(StringResources.help_how_to_play, StringResources.help_spelling_board_description);
    }
    
    /**
     * Returns the dialog without showing it, so the caller must call show(). The context is cast
     * to Activity, and initial must be a valid index into words or words.get throws.
     */
    public static Dialog createWordPopup(final Context context, List<String> words, final int initial, String source) {
        // Creating the dialog
        Dialog dialog = new Dialog(context, StyleResources.Dialog_No_Border);
        LayoutInflater inflater = LayoutInflater.from(context);
        View popup = inflater.inflate(LayoutRes.word_popup, null);
        dialog.setContentView(popup);

        IntPair displaySize = ServiceRegistry.get(ServiceRegistry.screenSize);
        boolean small = ScreenLayout.isSmallScreen((Activity) context); 
        // Small screens size the pager from the second screen value, others from the first. With
        // (first, second) = (800, 1280), a small screen gets 1280 / 2.3 = 556 and any other gets
        // 800 / 2.7 = 296.
        int height = small ? (int) (displaySize.second / 2.3) : (int) (displaySize.first / 2.7);

        WordPagerAdapter adapter = new WordPagerAdapter(words, context, height);
        ViewPager pager = (ViewPager) popup.findViewById(IdRes.pager);
        pager.setAdapter(adapter);
        pager.setCurrentItem(initial);
        // The page listener only fires when the page changes, so the word shown first is tracked
        // here explicitly.
        QuestAnalytics.trackWordSeen(words.get(initial), source);
        pager.setOnPageChangeListener(new WordSeenPageListener(words, source));

        View closeButton = popup.findViewById(IdRes.word_popup_close_button);
        closeButton.setOnClickListener(new DismissPopupListener(dialog));

        // Same split as the pager height, but looser. With (800, 1280) this gives 1280 / 1.3 = 984
        // on a small screen and 800 / 1.6 = 500 otherwise.
        int dialogHeight = small ? (int) (displaySize.second / 1.3) : (int) (displaySize.first / 1.6);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = dialogHeight;

        // Touches outside the window are ignored, so the close button is the way out.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Only the six game-specific topics have a map here. Lobby, level screen, customer support and
     * any other topic reach the throw, which makes createHelpDialog fail for such a topic in its
     * final branch.
     */
    private static Map<Integer, Integer> getHelpMap(HelpTopic topic) {
        switch (topic) {
            case LEARN_TO_PLAY_MATCHING_GAME:
                return matchingGameHelp;
            case LEARN_TO_PLAY_Q_A:
                return qaBoardHelp;
            case LEARN_TO_PLAY_A_Q:
                return aqBoardHelp;
            case LEARN_TO_PLAY_SPELLING_GAME:
                return spellingBoardHelp;
            case LEARN_TO_PLAY_FILL_IN_THE_BLANKS:
                return fillInBlanksHelp;
            case LEARN_TO_PLAY_TRUE_FALSE:
                return trueFalseHelp;
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Builds and shows a list of the other catalog games under a fixed header row. Nothing is
     * returned; the dialog is shown at the end.
     */
    public static void showMoreGamesPopup(final Activity activity) {
        // Creating the dialog
        final Dialog dialog = new Dialog(activity, StyleResources.Dialog_No_Border);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View popup = inflater.inflate(LayoutRes.more_games_popup, null);
        dialog.setContentView(popup);

        // Binding data
        View close = popup.findViewById(IdRes.close_button);

        // Header row promoting Vocab Quests
        View header = inflater.inflate(LayoutRes.list_view_moregames_row, null);
        ((ImageView) header.findViewById(IdRes.icon)).setImageResource(DrawableIds.vocab_quest);
        ((TextView) header.findViewById(IdRes.title)).setText("Vocab Quests");
        ((TextView) header.findViewById(IdRes.description)).setText(activity.getResources().getString(StringResources.vocab_quest_description));
        // The header gets its own listener and is added with addHeaderView, so it sits above the
        // adapter rows.
        header.setOnClickListener(new OpenVocabAppsListener(activity, dialog));

        // These are the candidate apps, in display order. The running app is skipped in the loop
        // below.
        List<CatalogApp> items = Lists.listOf(GameCatalog.spellMeRight, GameCatalog.powerVocab, GameCatalog.unscrambleThis, GameCatalog.mathSaga);
        Map<CatalogApp, QuestInfo> questMap = QuestInfo.buildQuestMap();
        List<Integer> icons = new ArrayList<Integer>();
        List<String> strTitles = new ArrayList<String>();
        
        // Map that associates an array index with its quest info
        Map<Integer, QuestInfo> quests = new HashMap<Integer, QuestInfo>();
        
        for (int index = 0; index < items.size(); index++) {
            CatalogApp item = items.get(index);
            
            // Apps are compared by identity. Keys in quests are the row index in the filtered
            // list, matching strTitles. For example, if powerVocab is running, the keys are 0, 1
            // and 2 while strTitles holds three entries.
            if (item != ServiceRegistry.<CatalogApp>get(ServiceRegistry.currentApp)) {
                // Every listed app other than the current one needs an entry in questMap, or
                // quest.iconRes throws.
                QuestInfo quest = questMap.get(item);
                // Reading strTitles.size() before the add gives the index the new title is about
                // to take, so each key in quests lines up with its title.
                quests.put(strTitles.size(), quest);
                strTitles.add(item.getTitle());
                icons.add(quest.iconRes);
            }
        }
        
        // The listener and the adapter receive the same quests map to turn a row index into its
        // QuestInfo.
        MoreGamesItemListener listener = new MoreGamesItemListener(quests, activity);
        TextView heading = (TextView) popup.findViewById(IdRes.heading);
        heading.setText(StringResources.other_game_title);
        ListView listView = (ListView) popup.findViewById(IdRes.content_list_view);
        listView.addHeaderView(header);
        PromoListAdapter adapter = new PromoListAdapter(activity, LayoutRes.list_view_moregames_row, listView, strTitles.toArray(new String[strTitles.size()]), listener, quests);
        listView.setAdapter(adapter);
                                
        // Close dialog listener
        close.setOnClickListener(new ClosePopupListener(dialog));

        IntPair displaySize = ServiceRegistry.get(ServiceRegistry.screenSize);
        boolean small = ScreenLayout.isSmallScreen(activity); 

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        // The top offset is one twelfth of the second screen value on small screens and of the
        // first otherwise. With (800, 1280) this gives 106 or 66.
        params.y = small ? displaySize.second / 12 : displaySize.first / 12;
        
        // Small screens use the full width. Other screens get 1280 / 1.7 = 752 with the same
        // example size.
        int width = small ? WindowManager.LayoutParams.MATCH_PARENT : (int) (displaySize.second / 1.7);
        
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    
    /**
     * Pins a dialog to the top of the screen with a fixed width and wrapped height, without
     * showing it. With (800, 1280), small screens get y = 1280 / 10 = 128 and full width, others
     * get y = 800 / 20 = 40 and width 1280 / 1.7 = 752.
     */
    public static void applyPopupLayout(Activity activity, Dialog dialog) {
        IntPair displaySize = ServiceRegistry.get(ServiceRegistry.screenSize);
        boolean small = ScreenLayout.isSmallScreen(activity); 

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        
        final int yDivisor = small ? 10 : 20;
        params.y = small ? displaySize.second / yDivisor : displaySize.first / yDivisor;
        
        final int width = small ? WindowManager.LayoutParams.MATCH_PARENT : (int) (displaySize.second / 1.7);
        
        dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
    }

	/**
	 * Builds of type AppStore.OTHER get a toast and no dialog. Otherwise CUSTOMER_SUPPORT opens
	 * the support dialog, and every other topic goes to createHelpDialog, which throws for topics
	 * that getHelpMap rejects unless they are the lobby or level screen.
	 */
	public static void showHelp(Activity activity, HelpTopic topic) {
		if (GameCatalog.buildType == AppStore.OTHER) {
    		Toast.makeText(activity, "Email support@helpdesk.example for assistance.", Toast.LENGTH_LONG).show();
    		return;
		}
	    
	    Dialog dialog = topic == HelpTopic.CUSTOMER_SUPPORT ? createCustomerSupportDialog(activity, topic) : createHelpDialog(activity, topic);
        dialog.show();
	}
	
	/**
	 * The node must be a QuestLevel or a QuestTag, or the cast throws ClassCastException. Level
	 * results come from UserFacade, while tag results come from the tag itself.
	 */
	public static void showQuizHistory(Context context, QuestNode node) {
	    LearningEngine learningEngine = ServiceRegistry.get(ServiceKeys.learningEngineKey);
	    UserFacade userFacade = ServiceRegistry.get(ServiceKeys.userFacadeKey);

	    List results = node instanceof QuestLevel ? userFacade.getResults((QuestLevel) node) : ((QuestTag) node).getResults();
	    
	    // With no results there is only a toast and no dialog is built.
	    if (results.isEmpty()) {
	        Notifier.getInstance().showLongToast("No games played yet");
	        return;
	    }
	    
	    // Creating the dialog
        Dialog dialog = new Dialog(context, StyleResources.Dialog_No_Border);
	    LayoutInflater inflater = LayoutInflater.from(context);
		View popup = inflater.inflate(LayoutRes.quiz_history_popup, null);
		dialog.setContentView(popup);

        final int maxHistoryCount = 5;
        // Keeps at most the first five results; subList returns a view on the original list. With
        // seven results the pager gets five pages and the title reads "Last 5 Quizzes".
        results = results.size() > maxHistoryCount ? results.subList(0, maxHistoryCount) : results;
		QuizHistoryPagerAdapter pagerAdapter = new QuizHistoryPagerAdapter(context, results);
		
		ViewPager pager = (ViewPager) popup.findViewById(IdRes.quiz_history_pager);
		pager.setAdapter(pagerAdapter);

		View exitButton = popup.findViewById(IdRes.quiz_history_exit_button);
		
		TextView title = (TextView) popup.findViewById(IdRes.overall_grade_title);
		TextView grade = (TextView) popup.findViewById(IdRes.grade);
		
		// The singular "Quiz" is used only when exactly one result remains.
		title.setText("Overall Grade For The Last " + results.size() + (results.size() == 1 ? " Quiz" : " Quizzes"));
		// The grade comes from LearningEngine for the whole node. It is not given the trimmed
		// list, so it may cover more quizzes than the pager shows.
		grade.setText(node instanceof QuestLevel ? learningEngine.getLevelGrade((QuestLevel) node).toString()
		        : learningEngine.getTagGrade((QuestTag) node).toString());
		
		exitButton.setOnClickListener(new CancelDialogListener(dialog));
		dialog.show();
	}

	/**
	 * Shows a yes/no rating prompt only when feedback is enabled and the build type is not
	 * NO_REVIEWS. In every other case it opens the feedback e-mail chooser directly.
	 */
	public static void showFeedbackDialog(final Context context, Analytics analytics, final CatalogApp currentApp) {
		if (GameCatalog.feedbackEnabled && GameCatalog.buildType != AppStore.NO_REVIEWS) {
			String text = LocalizedStrings.get(StringResources.feedback_dialog_title);
			RateAppCallback answerListener = new RateAppCallback(context, analytics, currentApp);
			showYesNoDialog(context, text, answerListener);
		}
		else {
			sendFeedbackEmail(context, currentApp);
		}
	}
	
	/**
	 * Null labels leave the layout's own button texts in place.
	 */
	public static void showYesNoDialog(Context context, String text, GameCallback answerListener) {
	    showYesNoDialogWithLabels(context, text, null, null, answerListener);
	}
	
	public static void showYesNoDialogWithLabels(Context context, String text, String yesLabel, String noLabel, GameCallback answerListener) {
		// Both checks run before anything is inflated, so bad arguments fail with no dialog built.
		Preconditions.checkArgument(answerListener != null);
		Preconditions.checkArgument(text != null);

	    // Creating the dialog
		Dialog dialog = new Dialog(context, StyleResources.Dialog_No_Border);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(LayoutRes.yes_no_dialog, null);
		dialog.setContentView(view);
		
		// Binding data
		TextView textView = (TextView) view.findViewById(IdRes.message);
		textView.setText(text);
		
		// Setting up listeners
		Button no = (Button) view.findViewById(IdRes.no_button);
		if (noLabel != null) {
		    no.setText(noLabel);
		}
		Button yes = (Button) view.findViewById(IdRes.yes_button);
		if (yesLabel != null) {
		    yes.setText(yesLabel);
		}
		// Both buttons receive the dialog and the same callback; the positive and negative
		// listeners tell the two answers apart.
		yes.setOnClickListener(new DialogPositiveListener(dialog, answerListener));
		no.setOnClickListener(new DialogNegativeListener(dialog, answerListener));

		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	/**
	 * Builds a paged help dialog with up to three page indicators and returns it unshown. The
	 * number of entries left in indicators must match the number of pages the titles produce,
	 * because IndicatorPageListener works through that list.
	 */
	public static Dialog createHelpDialog(Activity activity, HelpTopic topic) {
	    IntPair displaySize = ServiceRegistry.get(ServiceRegistry.screenSize);
	    boolean small = ScreenLayout.isSmallScreen(activity); 	    
	    boolean large = ScreenLayout.isLargeScreen(activity);
        Dialog dialog = new Dialog(activity, StyleResources.Dialog_No_Border);
        View content = LayoutInflater.from(activity).inflate(LayoutRes.help_pager, null);
        dialog.setContentView(content);

        // Promo-group membership decides whether the optional extra page and the third indicator
        // are used.
        final boolean inPromoGroup = GameCatalog.isInPromoGroup(ServiceRegistry.<CatalogApp>get(ServiceRegistry.currentApp));
        List<Integer> titles = new ArrayList<Integer>();
        Map<Integer, Integer> messages = new HashMap<Integer, Integer>();
        
        ImageView one = (ImageView) content.findViewById(IdRes.indicator_one);
        ImageView two = (ImageView) content.findViewById(IdRes.indicator_two);
        ImageView three = (ImageView) content.findViewById(IdRes.indicator_three);
        
        final List<ImageView> indicators = new ArrayList<ImageView>();
        indicators.add(one);
        indicators.add(two);
        if (inPromoGroup) {
            indicators.add(three);
        }
        three.setVisibility(inPromoGroup ? View.VISIBLE : View.GONE);
        // The first indicator starts in the selected look, matching page zero.
        one.setImageResource(DrawableIds.page_selector_indicator);
        
        final int height;
        // The lobby has one page, or two in the promo group, so the third indicator is always
        // hidden here. With second = 1280, the pager height is 711 on small screens, 512 on large
        // ones and 800 otherwise.
        if (topic == HelpTopic.LEARN_TO_PLAY_LOBBY_SCREEN) {
            titles.add(StringResources.help_lobby_screen);            
            if (inPromoGroup) {
                titles.add(StringResources.help_tag);
            }
            else {
                // Without the promo group only one page remains, so the second indicator is
                // dropped from the list and from view.
                indicators.remove(two);
                two.setVisibility(View.GONE);
            }
            
            messages.putAll(lobbyScreenHelp);
            three.setVisibility(View.GONE);

            height = small
                 ? (int) (displaySize.second / 1.8)
                 : large ? (int) (displaySize.second / 2.5) : (int) (displaySize.second / 1.6);
        }
        else if (topic == HelpTopic.LEARN_TO_PLAY_LEVEL_SCREEN) {
            // The level screen always has two pages and gets a third in the promo group, which
            // matches the two or three indicators set up above. With second = 1280, heights are
            // 800, 512 and 853.
            titles.add(StringResources.help_level);
            titles.add(StringResources.help_grade);
            if (inPromoGroup) {
                titles.add(StringResources.help_word_list);
            }
            messages.putAll(levelScreenHelp);

            height = small ? (int) (displaySize.second / 1.6)
                : large ? (int) (displaySize.second / 2.5) : (int) (displaySize.second / 1.5);
        }
        else {
            // Game topics show a single page, so every indicator is cleared from the list and
            // hidden. getHelpMap throws here for any topic without a game map.
            titles.add(StringResources.help_how_to_play);            
            messages.putAll(getHelpMap(topic));
            indicators.removeAll(indicators);
            one.setVisibility(View.GONE);
            two.setVisibility(View.GONE);
            three.setVisibility(View.GONE);

            // Same heights as the lobby branch: 711, 512 or 800 for second = 1280.
            height = small ? (int) (displaySize.second / 1.8)
                : large ? (int) (displaySize.second / 2.5) : (int) (displaySize.second / 1.6);
        }
        
        ViewPager pager = (ViewPager) content.findViewById(IdRes.help_popup_pager);
        ViewGroup.LayoutParams params = pager.getLayoutParams();
        // The height is written to the pager's layout params before the adapter is attached.
        params.height = height;
        HelpPagerAdapter pagerAdapter = new HelpPagerAdapter(activity, titles, messages);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(new IndicatorPageListener(indicators));

        // Close dialog
        View close = content.findViewById(IdRes.close_button);
        close.setOnClickListener(new HideDialogListener(dialog));
        // Positions the window at the top; the dialog is still unshown and showHelp is the caller
        // that shows it.
        applyPopupLayout(activity, dialog);

        return dialog;
	}
	
	/**
	 * Only CUSTOMER_SUPPORT fills the heading and body. Any other topic leaves the heading as an
	 * empty string and the body as inflated.
	 */
	private static Dialog createCustomerSupportDialog(Activity activity, HelpTopic topic) {
	    Dialog dialog = new Dialog(activity, StyleResources.Dialog_No_Border);
	    View content = LayoutInflater.from(activity).inflate(LayoutRes.help_popup, null);
	    dialog.setContentView(content);

	    View close = content.findViewById(IdRes.close_button);
	    TextView description = (TextView) content.findViewById(IdRes.content_view);
	    TextView heading = (TextView) content.findViewById(IdRes.heading);

	    String headStr = "";

	    if (topic.equals(HelpTopic.CUSTOMER_SUPPORT)) {
	        headStr = LocalizedStrings.get(StringResources.customer_support_title);
	        String supportText = LocalizedStrings.get(StringResources.customer_support_content);
	        description.setTypeface(FontCache.loadRobotoSlabBold(activity));
	        // Html.fromHtml turns the localized markup into styled spans, and LinkMovementMethod
	        // makes the links in it respond to taps.
	        description.setText(Html.fromHtml(supportText));
	        description.setMovementMethod(LinkMovementMethod.getInstance());
	    }
	    
	    // headStr is null only if LocalizedStrings returns null, in which case the layout's
	    // heading text is kept.
	    if (headStr != null) {
	        heading.setText(headStr);
	    }
	    close.setOnClickListener(new DialogCloseListener(dialog));
	    applyPopupLayout(activity, dialog);

	    return dialog;
	}
	
	/**
	 * Reuses the yes/no layout with its default button labels and shows the dialog directly;
	 * outside touches are ignored.
	 */
	static void showEmailFeedbackPrompt(final Context context, final CatalogApp currentApp) {	    
	    Dialog dialog = new Dialog(context, StyleResources.Dialog_No_Border);
	    LayoutInflater inflater = LayoutInflater.from(context);
	    View view = inflater.inflate(LayoutRes.yes_no_dialog, null);
	    dialog.setContentView(view);

	    TextView textView = (TextView) view.findViewById(IdRes.message);
	    textView.setText(LocalizedStrings.get(StringResources.email_feedback));

	    Button no = (Button) view.findViewById(IdRes.no_button);
	    Button yes = (Button) view.findViewById(IdRes.yes_button);
	    
	    // This reuses the yes/no layout, with yes opening the feedback e-mail and no closing the prompt.
	    yes.setOnClickListener(new FeedbackEmailClickListener(context, currentApp, dialog));
	    no.setOnClickListener(new CloseDialogListener(dialog));

	    dialog.setCanceledOnTouchOutside(false);
	    dialog.show();
	}
	
	/**
	 * The rate button hands the analytics, app and dialog to RateAppClickListener, and the cancel
	 * button only dismisses.
	 */
	static void showThanksDialog(Context context, Analytics analytics, CatalogApp currentApp) {
		final Dialog dialog = new Dialog(context, StyleResources.Dialog_No_Border);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(LayoutRes.feedback_thanking_dialog, null);
		dialog.setContentView(view);

		View launchPlaystore = view.findViewById(IdRes.to_playstore_button);
		View cancel = view.findViewById(IdRes.cancel_button);

		launchPlaystore.setOnClickListener(new RateAppClickListener(analytics, context, currentApp, dialog));
		cancel.setOnClickListener(new DismissDialogListener(dialog));

		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	/**
	 * Sends a plain-text ACTION_SEND intent with one fixed recipient and the current app's title
	 * as subject. The chooser lets the user pick an e-mail client instead of using a default.
	 */
	static void sendFeedbackEmail(Context context, CatalogApp current) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		String[] to = {"support@helpdesk.example"};
		intent.putExtra(Intent.EXTRA_EMAIL, to);
		intent.putExtra(Intent.EXTRA_SUBJECT, current.getTitle());
		context.startActivity(Intent.createChooser(intent, "Choose an Email client:"));
	}
}
