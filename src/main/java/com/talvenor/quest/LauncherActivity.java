/*
 * Launcher screen whose start-up task, a LaunchContinuation from createLaunchTask, logs in when
 * needed. It then records install metrics, creates the CoinBank with its install bonus if none is
 * registered, and opens the quest map with request code 1. A RESULT_OK for that request finishes
 * the launcher. onDestroy releases the user facade and stats keeper, then signals exit through
 * Notifier.
 */
package com.talvenor.quest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;

import com.talvenor.analytics.AnalyticsEvent;
import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.core.services.catalog.GameCatalog;
import com.talvenor.quest.trymph.CoinBank;
import com.talvenor.quest.user.StatsKeeper;
import com.talvenor.quest.user.UserFacade;
import com.talmetec.Analytics;
import com.braletix.CoinStore;
import com.app.core.platform.Notifier;

import java.util.HashMap;
import java.util.Map;

public class LauncherActivity extends Activity {

  /**
   * Sends install metrics at most once per "shared" preferences file, where the boolean under this
   * key marks them as sent. The flag is written with a synchronous commit only after tracking, so
   * an interruption between the two sends the metrics again on the next launch.
   */
  final void recordInstallMetrics(Context context) {

    final String INSTALL_METRICS_KEY = "install_metrics.key";
    SharedPreferences preferences = context.getSharedPreferences("shared", Context.MODE_PRIVATE);
    if (!preferences.contains(INSTALL_METRICS_KEY)) {
      Analytics tracker = ServiceRegistry.get(ServiceRegistry.statistics);
      Map<String, String> metrics = new HashMap<String, String>();
      metrics.put("OS", Build.VERSION.RELEASE);
      metrics.put("DeviceModel", Build.MODEL);
      metrics.put("appName", ServiceRegistry.get(ServiceRegistry.currentApp).getName());
      metrics.put("AppStore", GameCatalog.buildType.getStoreName());
      
      int orientation = ServiceRegistry.get(ServiceRegistry.screenOrientation);
      metrics.put("Orientation", orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? 
          "landscape" : "portrait");
      
      tracker.trackEventWithParams(AnalyticsEvent.INSTALL_METRICS, metrics);
      preferences.edit().putBoolean(INSTALL_METRICS_KEY, true).commit();
    }
  }

  /**
   * Needs a logged-in lobby with a current user. The bank gets its install bonus before it is
   * registered, and registering it makes LaunchContinuation skip this call next time.
   */
  final void grantInstallBonus() {
    CoinStore coinStore = ServiceRegistry.get(ServiceRegistry.shop);
    
    CoinBank coinBank = new CoinBank(coinStore,
        ServiceRegistry.get(ServiceRegistry.gameLobby).getCurrentUser().getId());
    coinBank.onGameInstall();
    ServiceRegistry.set(ServiceKeys.coinBankKey, coinBank);
  }

  protected Runnable createLaunchTask() {
    return new LaunchContinuation(LauncherActivity.this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK && requestCode == 1) {
      finish();
    }
  }
  
  @Override
  protected void onDestroy() {
    final UserFacade userFacade = ServiceRegistry.get(ServiceKeys.userFacadeKey);
    final StatsKeeper statsKeeper = ServiceRegistry.get(ServiceKeys.statsKeeperKey);
    
    if (userFacade != null) {
      userFacade.destroy();
    }
    if (statsKeeper != null) {
      statsKeeper.destroy();
    }
    
    Notifier.getInstance().exit();
    super.onDestroy();
  }
}
