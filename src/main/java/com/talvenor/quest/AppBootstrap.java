/*
 * Static start-up wiring that fills ServiceRegistry with the app's shared services and applies
 * screen settings to each activity. initServices creates and registers the services in dependency
 * order and stores the screen orientation last. setUpActivity reads that orientation, so it
 * expects initServices to have run first. The screen size is measured from the first activity that
 * is set up and is then reused from the registry.
 */
package com.talvenor.quest;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.app.android.AndroidPlatform;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.core.services.catalog.GameCatalog;
import com.talvenor.util.misc.Language;
import com.talvenor.util.misc.LocalizedStrings;
import com.talvenor.locale.LanguageResolver;
import com.talvenor.quest.board.OverlayAssets;
import com.talvenor.quest.bootstrap.QuestEngine;
import com.talvenor.quest.learning.LearningEngine;
import com.talvenor.quest.questmap.Quests;
import com.talvenor.quest.audio.SoundPlayer;
import com.talvenor.quest.popup.ResourceFallbackStringSource;
import com.talvenor.quest.trymph.CoinBank;
import com.talvenor.quest.user.StatsKeeper;
import com.talvenor.quest.user.UserFacade;
import com.talvenor.quest.utils.ScreenLayout;
import com.talvenor.quest.vocab.VocabRepository;
import com.talvenor.quest.vocab.WordSource;
import com.talmetec.Analytics;
import com.client.store.CatalogApp;
import com.auth.Storage;
import com.client.user.AvatarUserRegistry;
import com.braletix.PreferenceCoinStore;
import com.app.core.platform.Notifier;
import com.core.pair.model.IntPair;
import com.obvara.EventBus;
import com.d.game.GameDatabase;
import com.melvirex.client.PushClient;

public class AppBootstrap {

  /**
   * One Storage instance is shared by the PushClient and the QuestEngine database built in
   * initServices.
   */
  private static final Storage storage = Storage.instance;

  public static void setUpActivity(Activity activity) {
    AndroidPlatform.setCurrentActivity(activity);

    // The size is measured only when none is registered yet, so the first activity's size stays in
    // use for every later activity.
    if (!ServiceRegistry.contains(ServiceRegistry.screenSize)) {
      IntPair screenSize = createScreenSize(activity);
      ServiceRegistry.set(ServiceRegistry.screenSize, screenSize);
    }
    OverlayAssets.load(activity.getResources(), ServiceRegistry.get(ServiceRegistry.screenSize));
    activity.setRequestedOrientation(ServiceRegistry.get(ServiceRegistry.screenOrientation));
  }

  /**
   * Order matters here. The UserFacade is built before VocabRepository, StatsKeeper and the game
   * database, which all take it, and the coin store is built before both the database and the
   * CoinBank. A CoinBank is registered here only for a logged-in user; otherwise
   * LaunchContinuation later calls grantInstallBonus to create one.
   */
  public static void initServices(
      Context context, CatalogApp catalogApp, Quests quests,
      WordSource wordSource) {
    ServiceRegistry.set(ServiceKeys.questsKey, quests);

    GameCatalog.setCurrent(catalogApp);
    ServiceRegistry.set(ServiceRegistry.currentApp, catalogApp);
    ServiceRegistry.set(ServiceRegistry.isWordGame, GameCatalog.isInPromoGroup(catalogApp));

    SoundPlayer soundPlayer = new SoundPlayer(context);
    ServiceRegistry.set(ServiceRegistry.sounds, soundPlayer);

    Resources resources = context.getResources();
    Language language = LanguageResolver.resolve(resources.getConfiguration().locale);
    // When LanguageResolver gives null for the device locale, US English is used.
    if (language == null) {
      language = Language.US_ENGLISH;
    }

    LocalizedStrings.setInstance(new ResourceFallbackStringSource(language, resources));

    Analytics tracker = new AnalyticsTracker(context, GameCatalog.getAppKey(catalogApp));
    // The tracker is made the global instance before startSession() starts its tracking session; the exit
    // listener below ends that session.
    Analytics.setInstance(tracker);
    tracker.startSession();
    ServiceRegistry.set(ServiceRegistry.statistics, tracker);

    Notifier.getInstance().addExitListener(new SystemExitListener(tracker));

    PreferenceCoinStore coinStore = new PreferenceCoinStore();
    ServiceRegistry.set(ServiceRegistry.shop, coinStore);

    // LauncherActivity.recordInstallMetrics reads the same "shared" preferences file for its
    // once-only flag.
    SharedPreferences preferences = context.getSharedPreferences("shared", Context.MODE_PRIVATE);
    UserFacade userFacade = new UserFacade(preferences, wordSource);
    ServiceRegistry.set(ServiceKeys.userFacadeKey, userFacade);
    LearningEngine learningEngine = new LearningEngine(context);
    ServiceRegistry.set(ServiceKeys.learningEngineKey, learningEngine);
    ServiceRegistry.set(ServiceKeys.wordsDbKey,
        new VocabRepository(wordSource, userFacade, learningEngine));

    ServiceRegistry.set(ServiceKeys.statsKeeperKey, new StatsKeeper(userFacade));

    ServiceRegistry.set(ServiceRegistry.topics, EventBus.instance);

    final String gameId = GameCatalog.getAppId(catalogApp);
    final PushClient pushClient = new PushClient(gameId, storage);

    GameDatabase gameDatabase = QuestEngine.create(
        context, storage, coinStore, pushClient, userFacade, new AvatarUserRegistry());
    ServiceRegistry.set(ServiceRegistry.gameLobby, gameDatabase);
    // start() gets a no-op completion task, and the login check below runs straight after that
    // call returns.
    gameDatabase.start(new NoOpRunnable());

    if (gameDatabase.isLoggedIn()) {
      CoinBank coinBank = new CoinBank(coinStore, gameDatabase.getCurrentUser().getId());
      ServiceRegistry.set(ServiceKeys.coinBankKey, coinBank);
    }

    // Small screens are locked to portrait and others to sensor landscape. The value is stored for
    // setUpActivity and for the install metrics, which report anything other than portrait as
    // landscape.
    int screenOrientation = ScreenLayout.isSmallScreen(context) ?
        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT :
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;

    ServiceRegistry.set(ServiceRegistry.screenOrientation, screenOrientation);
  }

  /**
   * Reads the default display's metrics in pixels and packs them as (width, height), so the pair
   * follows the orientation the activity has at that moment.
   */
  private static IntPair createScreenSize(Activity activity) {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    WindowManager wm = activity.getWindowManager();
    Display display = wm.getDefaultDisplay();
    display.getMetrics(displayMetrics);

    int screenWidth = displayMetrics.widthPixels;
    int screenHeight = displayMetrics.heightPixels;

    return new IntPair(screenWidth, screenHeight);
  }
}
