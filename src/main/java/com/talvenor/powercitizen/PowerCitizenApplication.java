package com.talvenor.powercitizen;

import android.app.Application;

import boot.app.AppStartup;

import com.talvenor.core.services.catalog.GameCatalog;
import com.talvenor.powercitizen.civics.PowerCitizenVocabSource;
import com.talvenor.quest.AppBootstrap;
import com.app.android.AndroidNotifier;

public final class PowerCitizenApplication extends Application {
  /**
   * Runs once per process before any activity is created, so the services below exist before
   * PowerCitizenActivity starts.
   */
  @Override public void onCreate() {
    super.onCreate();
    setUp();
  }

  /**
   * Sets the services up; PowerCitizenActivity calls it again for a launch after an exit in the
   * same process, since the exit tears them down.
   */
  void setUp() {
    AppStartup.init(this);
    AndroidNotifier.init(this);
    AndroidNotifier.setTheme(R.style.ProgressBarDialogStyle);
    PowerCitizenQuests quests = new PowerCitizenQuests();
    // One quest set and one vocab source per process, tied to the powerCitizen catalog entry.
    AppBootstrap.initServices(
        getApplicationContext(), GameCatalog.powerCitizen, quests, new PowerCitizenVocabSource());
  }
}
