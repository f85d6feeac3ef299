package com.talvenor.quest.trymph;

import playn.core.PlayN;

import com.talvenor.quest.resources.StringResources;
import com.talvenor.util.misc.LocalizedStrings;
import com.app.core.platform.Notifier;
import com.app.core.platform.ExitListener;
import com.braletix.CoinStore;
import com.app.core.util.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Tracks events that can generate coins
 */
public class CoinBank {

  private static final String ACTIVE_PLAY_TIME_KEY = "active_play_time";
  private static final int COINS_PER_RATING = 5;
  private static final int FIFTY_COINS = 50;
  private static final int FIVE_COINS = 5;
  private static final int ONE_COIN = 1;
  /**
   * 600000 ms of combined play earns coins.
   */
  private static final long TEN_MINUTES = 10 * 60 * 1000;
  private static final long THIRTY_SECONDS = 30000;
  long activePlayTime;

  long gameStartTime;
  private Timer gameTimer;
  private final CoinStore shop;
  private final String userId;
  private boolean isTracking;

  long prevPlayTime;

  public CoinBank(CoinStore shop, final String userId) {
    this.shop = shop;
    this.userId = userId;

    isTracking = false;

    // Play time saved by an earlier session is carried over. A missing value gives 0.
    // Long.parseLong throws on text that is not a number.
    prevPlayTime = StringUtils.isEmpty(PlayN.storage().getItem(ACTIVE_PLAY_TIME_KEY)) ? 0
        : Long.parseLong(PlayN.storage().getItem(ACTIVE_PLAY_TIME_KEY));

    Notifier.getInstance().addExitListener(new ExitListener() {
      @Override
      public void onSystemExit() {
        // Saves the time carried over from earlier spans plus the span still being tracked.
        synchronized (CoinBank.this) {
          PlayN.storage().setItem(ACTIVE_PLAY_TIME_KEY, String.valueOf(prevPlayTime + (isTracking ? activePlayTime : 0)));
        }
      }
    });
  }

  public void earnCoins(int amount) {
    shop.addCoins(userId, amount);
  }

  public void earnCoinsForRatingsAchieved(int rating) {
    // A rating of 3 earns 15 coins. A rating of zero or below earns nothing and shows no message.
    int earned = rating * COINS_PER_RATING;
    if (earned > 0) {
      Notifier.getInstance().showShortToast(earned + " more coins earned");
      shop.addCoins(userId, earned);
    }
  }

  public void onActivityPause() {
    if (isTracking) {
      pauseTrackingGamePlay();
    }
  }

  public void onActivityResume() {
    if (!isTracking) {
      startTrackingGamePlay();
    }
  }

  /** Awards coins for ten minutes of active play and restarts the play time count. */
  public synchronized void onCoinTimerExpires() {
    shop.addCoins(userId, FIVE_COINS);
    // set previous play time to 0 to start new play time timer
    prevPlayTime = 0;
    // Without resetting the start, every later tick would still be past ten minutes and award
    // coins again.
    gameStartTime = System.currentTimeMillis();
    Notifier.getInstance().showShortToast(LocalizedStrings.get(StringResources.on_5_coins_earned));
  }

  public void onGameInstall() {
    shop.addCoins(userId, FIFTY_COINS);
  }

  public void onMultiplayerGameWin() {
    shop.addCoins(userId, ONE_COIN);
  }

  public void onMultiplayerLocalTurnComplete() {
    shop.addCoins(userId, ONE_COIN);
  }

  public void onSinglePlayerHighScore() {
    shop.addCoins(userId, ONE_COIN);
  }

  /** Pause tracking game play time. Invoked during app pause */
  public synchronized void pauseTrackingGamePlay() {
    isTracking = false;
    // Needs the timer created by startTrackingGamePlay. onActivityPause only calls this while
    // tracking.
    gameTimer.cancel();
    // save play time for next resume, counting the span up to now, not only up to the last tick
    activePlayTime = Notifier.getInstance().currentTimeMillis() - gameStartTime;
    prevPlayTime += activePlayTime;
    PlayN.storage().setItem(ACTIVE_PLAY_TIME_KEY, String.valueOf(prevPlayTime));
  }

  /** Start tracking game play time. Game is active */
  public synchronized void startTrackingGamePlay() {
    isTracking = true;
    gameStartTime = System.currentTimeMillis();

    gameTimer = new Timer();
    // The task runs at once and then every 30 seconds on the Timer's own thread, so an award can
    // come up to 30 seconds late.
    gameTimer.scheduleAtFixedRate(new TimerTask() {
      @Override
      public void run() {
        // The main thread reads and writes the same play-time fields in pause, start and exit.
        synchronized (CoinBank.this) {
          activePlayTime = Notifier.getInstance().currentTimeMillis() - gameStartTime;
          // Counts the previous sessions' time as well as the current span.
          if (activePlayTime + prevPlayTime >= TEN_MINUTES) {
            onCoinTimerExpires();
          }
        }
      }
    }, 0, THIRTY_SECONDS);
  }
}
