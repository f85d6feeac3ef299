package com.talvenor.powercitizen;

import android.os.Bundle;

import com.talvenor.quest.AppBootstrap;
import com.talvenor.quest.LauncherActivity;

public final class PowerCitizenActivity extends LauncherActivity {
  @Override 
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate and even when state is restored, so the launch task starts on
    // every creation.
    AppBootstrap.setUpActivity(this);
    createLaunchTask().run();
  }
}
