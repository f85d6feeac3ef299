package com.talvenor.quest;

import com.talmetec.Analytics;
import com.framework.core.lifecycle.OnSystemExitListener;

/**
 * Ends the analytics tracking session when the system exits.
 */
class SystemExitListener implements OnSystemExitListener {

  private final Analytics analytics;

  SystemExitListener(Analytics tracker) {
    analytics = tracker;
  }

  @Override
  public void onSystemExit() {
    analytics.reset();
  }
}
