package com.talvenor.powercitizen;

import android.os.Bundle;

import com.talvenor.quest.AppBootstrap;
import com.talvenor.quest.LauncherActivity;

public final class PowerCitizenActivity extends LauncherActivity {
  @Override 
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate. The launch task runs only on the first creation: a launcher
    // recreated by the orientation lock keeps waiting for the map it already opened.
    AppBootstrap.setUpActivity(this);
    if (savedInstanceState == null) {
      createLaunchTask().run();
    }
  }
}
