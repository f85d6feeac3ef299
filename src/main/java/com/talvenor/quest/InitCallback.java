package com.talvenor.quest;

import com.client.common.Callback;
import com.auth.User;
import com.app.core.util.Preconditions;
import com.d.game.GameDatabase;

/**
 * Re-enters LaunchContinuation.run() after lobby initialization.
 */
class InitCallback extends Callback<User> {

  final LaunchContinuation parent;
  private final GameDatabase initializer;

  InitCallback(LaunchContinuation parent, GameDatabase initializer) {
    this.parent = parent;
    this.initializer = initializer;
  }
  
  @Override
  public void onSuccess(User user) {
    Preconditions.checkNotNull(user);
    // Confirms the lobby is initialized so run() takes the ready branch instead of initializing
    // again.
    Preconditions.checkState(initializer.isInitialized());
    parent.run();
  }
}
