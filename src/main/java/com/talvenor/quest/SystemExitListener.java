/*
 * Exit listener that ends the analytics session it was given when onSystemExit is called.
 */
package com.talvenor.quest;

import com.talmetec.Analytics;
import com.app.core.platform.ExitListener;

class SystemExitListener implements ExitListener {

  private final Analytics analytics;

  SystemExitListener(Analytics tracker) {
    analytics = tracker;
  }

  @Override
  public void onSystemExit() {
    analytics.endSession();
  }
}
