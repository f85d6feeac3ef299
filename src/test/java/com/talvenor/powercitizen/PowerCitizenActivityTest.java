package com.talvenor.powercitizen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.app.android.ContextInitializer;
import com.app.core.platform.Notifier;
import com.d.game.GameDatabase;
import com.talmetec.Analytics;
import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.view.QuestMapScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PowerCitizenActivityTest {
  private Application application;

  @Before
  public void setUp() throws Exception {
    application = RuntimeEnvironment.getApplication();
    startProcess();
  }

  /**
   * Robolectric keeps static state from earlier tests, while a phone starts each process without any: drop the
   * registered services and the Notifier's exit listeners, then create the application again.
   */
  private void startProcess() throws Exception {
    Field services = ServiceRegistry.class.getDeclaredField("services");
    services.setAccessible(true);
    ((Map<?, ?>) services.get(null)).clear();
    Notifier.setInstance(new ContextInitializer(application));
    application.onCreate();
  }

  private ActivityController<PowerCitizenActivity> launch() {
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(application, PowerCitizenActivity.class);
    ActivityController<PowerCitizenActivity> launcher =
        Robolectric.buildActivity(PowerCitizenActivity.class, intent).setup();
    shadowOf(Looper.getMainLooper()).idle();
    return launcher;
  }

  private static void assertOpensQuestMap(ActivityController<PowerCitizenActivity> launcher) {
    IntentForResult started = shadowOf(launcher.get()).getNextStartedActivityForResult();
    assertEquals(QuestMapScreenActivity.class.getName(), started.intent.getComponent().getClassName());
    assertEquals(1, started.requestCode);
  }

  private static int localCoins() {
    return ServiceRegistry.get(ServiceRegistry.shop).getBalance("local_user_id");
  }

  @Test
  public void launcherLogsInGrantsInstallBonusAndOpensQuestMap() {
    ActivityController<PowerCitizenActivity> launcher = launch();

    GameDatabase lobby = ServiceRegistry.get(ServiceRegistry.gameLobby);
    assertTrue(lobby.isLoggedIn());
    assertEquals("local_user_id", lobby.getCurrentUser().getId());
    assertEquals(50, localCoins());
    assertTrue(application.getSharedPreferences("shared", 0).getBoolean("install_metrics.key", false));
    assertOpensQuestMap(launcher);
  }

  @Test
  public void nextStartReadsLobbyAndCoinsBackWithoutSecondBonus() throws Exception {
    launch().pause().stop().destroy();

    startProcess();
    GameDatabase lobby = ServiceRegistry.get(ServiceRegistry.gameLobby);
    assertTrue(lobby.isLoggedIn());
    assertEquals("local_user_id", lobby.getCurrentUser().getId());

    ActivityController<PowerCitizenActivity> launcher = launch();
    assertEquals(50, localCoins());
    assertOpensQuestMap(launcher);
  }

  @Test
  public void failedLoginShowsErrorAndClosesLauncher() {
    Analytics.setInstance(new Analytics() {
      @Override
      public void trackByName(String name) {
        throw new IllegalStateException("tracking failed");
      }
    });
    ActivityController<PowerCitizenActivity> launcher = launch();

    assertFalse(ServiceRegistry.get(ServiceRegistry.gameLobby).isLoggedIn());
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unexpected error 134"));
    assertTrue(launcher.get().isFinishing());
    assertNull(shadowOf(launcher.get()).getNextStartedActivity());
  }
}
