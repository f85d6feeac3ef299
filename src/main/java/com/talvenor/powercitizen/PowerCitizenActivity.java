package com.talvenor.powercitizen;

import android.os.Bundle;

import com.app.android.AndroidNotifier;
import com.talvenor.quest.AppBootstrap;
import com.talvenor.quest.LauncherActivity;

public final class PowerCitizenActivity extends LauncherActivity {
  @Override 
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After an exit in this process (exit clears the flag) the app is set up again, as a new
    // process sets it up.
    if (!AndroidNotifier.isInitialized()) {
      ((PowerCitizenApplication) getApplication()).setUp();
    }
    // Runs after super.onCreate and even when state is restored, so the launch task starts on
    // every creation.
    AppBootstrap.setUpActivity(this);
    createLaunchTask().run();
  }
}
