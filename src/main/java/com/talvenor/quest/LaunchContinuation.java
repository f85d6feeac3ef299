package com.talvenor.quest;

import android.app.Activity;
import android.content.Intent;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.view.QuestMapScreenActivity;
import com.d.game.GameDatabase;

/**
 * Runs in two passes when the lobby is not ready. InitCallback calls run() again once
 * initialization succeeds.
 */
class LaunchContinuation implements Runnable {

  final LauncherActivity launcher;

  LaunchContinuation(LauncherActivity launcherActivity) {
    launcher = launcherActivity;
  }

  @Override
  public void run() {
    GameDatabase lobby = ServiceRegistry.get(ServiceRegistry.gameLobby);
    boolean isReady = lobby.isInitialized();
    if (!isReady) {
      // Initialize first; the callback runs this task again afterwards.
      lobby.initialize(new InitCallback(this, lobby));
    } else {
      launcher.recordInstallMetrics(launcher.getApplicationContext());
      
      final boolean isCoinBankReady = ServiceRegistry.contains(ServiceKeys.coinBankKey);
      // No coin bank means initServices found the lobby uninitialized, so the install bonus path
      // creates it.
      if (!isCoinBankReady) {
        launcher.grantInstallBonus();
      }
      Activity activity = launcher;
      activity.startActivityForResult(new Intent(activity, QuestMapScreenActivity.class), 1);
    }
  }
}
