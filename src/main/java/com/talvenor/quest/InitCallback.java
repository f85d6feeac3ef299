package com.talvenor.quest;

import com.client.common.Callback;
import com.auth.User;
import com.d.game.GameDatabase;

/**
 * Re-enters LaunchContinuation.run() after lobby initialization.
 */
class InitCallback extends Callback<User> {

  final LaunchContinuation parent;
  private final GameDatabase lobby;

  InitCallback(LaunchContinuation parent, GameDatabase lobby) {
    this.parent = parent;
    this.lobby = lobby;
  }
  
  @Override
  public void onSuccess(User user) {
    // A failed login gives a null user or leaves the lobby logged out; LaunchContinuation then
    // closes the launcher. Otherwise run() takes the ready branch instead of initializing again.
    if (user == null || !lobby.isLoggedIn()) {
      return;
    }
    parent.run();
  }
}
