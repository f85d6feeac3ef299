package com.talvenor.quest;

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
    boolean isReady = lobby.isLoggedIn();
    if (!isReady) {
      // Initialize first; the callback runs this task again afterwards.
      lobby.loginLocal(new InitCallback(this, lobby));
      // A failed login has shown its message and left the lobby logged out; close the launcher
      // instead of leaving it blank.
      if (!lobby.isLoggedIn()) {
        launcher.finish();
      }
    } else {
      launcher.recordInstallMetrics(launcher.getApplicationContext());
      
      final boolean isCoinBankReady = ServiceRegistry.contains(ServiceKeys.coinBankKey);
      // No coin bank means initServices found the lobby uninitialized, so the install bonus path
      // creates it.
      if (!isCoinBankReady) {
        launcher.grantInstallBonus();
      }
      launcher.startActivityForResult(new Intent(launcher, QuestMapScreenActivity.class), 1);
    }
  }
}
