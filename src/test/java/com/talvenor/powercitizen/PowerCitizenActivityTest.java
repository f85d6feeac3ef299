/*
 * AppProcess drives the process: start does a first launch, restart is followed by lobby reads
 * before any launch, and launch opens the launcher again. Assertions read the lobby from
 * ServiceRegistry, the coin count from AppProcess.coins and started activities from the
 * Robolectric shadow.
 */
package com.talvenor.powercitizen;

import static com.talvenor.quest.AppProcess.coins;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.d.game.GameDatabase;
import com.talmetec.Analytics;
import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.AppProcess;
import com.talvenor.quest.view.QuestMapScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PowerCitizenActivityTest {
  private static void assertOpensQuestMap(ActivityController<PowerCitizenActivity> launcher) {
    IntentForResult started = shadowOf(launcher.get()).getNextStartedActivityForResult();
    assertEquals(QuestMapScreenActivity.class.getName(), started.intent.getComponent().getClassName());
    // The quest map is started for result with request code 1.
    assertEquals(1, started.requestCode);
  }

  @Test
  public void launcherLogsInGrantsInstallBonusAndOpensQuestMap() {
    ActivityController<PowerCitizenActivity> launcher = AppProcess.start();

    GameDatabase lobby = ServiceRegistry.get(ServiceRegistry.gameLobby);
    assertTrue(lobby.isLoggedIn());
    assertEquals("local_user_id", lobby.getCurrentUser().getId());
    // The 50 coins are the install bonus; the next test sees the same 50 after a restart, so the
    // bonus is not paid twice.
    assertEquals(50, coins());
    assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("shared", 0).getBoolean("install_metrics.key", false));
    assertOpensQuestMap(launcher);
  }

  @Test
  public void nextStartReadsLobbyAndCoinsBackWithoutSecondBonus() {
    // The first launch is taken all the way through destroy, so the restart begins from stored
    // state.
    AppProcess.start().pause().stop().destroy();

    AppProcess.restart();
    GameDatabase lobby = ServiceRegistry.get(ServiceRegistry.gameLobby);
    assertTrue(lobby.isLoggedIn());
    assertEquals("local_user_id", lobby.getCurrentUser().getId());

    ActivityController<PowerCitizenActivity> launcher = AppProcess.launch();
    assertEquals(50, coins());
    assertOpensQuestMap(launcher);
  }

  @Test
  public void failedLoginShowsErrorAndClosesLauncher() {
    AppProcess.restart();
    // Tracking now throws, and the launch must end as a failed login: not logged in, an error
    // toast, the launcher finishing and no activity started.
    Analytics.setInstance(new Analytics() {
      @Override
      public void trackByName(String name) {
        throw new IllegalStateException("tracking failed");
      }
    });
    ActivityController<PowerCitizenActivity> launcher = AppProcess.launch();

    assertFalse(ServiceRegistry.get(ServiceRegistry.gameLobby).isLoggedIn());
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unexpected error 134"));
    assertTrue(launcher.get().isFinishing());
    assertNull(shadowOf(launcher.get()).getNextStartedActivity());
  }
}
