/*
 * Drives the more-games flow end to end under Robolectric: it opens the quest map, clicks the
 * more-games button, clicks the first row of the newest dialog's list and checks that the started
 * intent targets VocabAppsScreenActivity. It then builds that activity from the captured intent,
 * clicks one app tile and checks for a view intent carrying that app's store URL. Finally it
 * checks that the exit button finishes the screen.
 */
package com.talvenor.quest.view;

import static com.talvenor.quest.view.QuestMapScreenActivityTest.openQuestMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.talvenor.core.services.catalog.GameCatalog;
import com.talvenor.quest.AppProcess;
import com.talvenor.quest.resources.IdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VocabAppsScreenActivityTest {

    @Test
    public void moreGamesHeaderOpensTheAppsWhichOpenTheirStorePages() {
        QuestMapScreenActivity map = openQuestMap(AppProcess.start()).get();
        map.findViewById(IdRes.more_games_button).performClick();
        Dialog moreGames = ShadowDialog.getLatestDialog();
        ListView list = (ListView) moreGames.findViewById(IdRes.content_list_view);
        // Row 0 is built straight from the adapter and clicked, so the test does not depend on the
        // list having laid out its children.
        list.getAdapter().getView(0, null, list).performClick();
        // Robolectric records started activities instead of launching them, and this call takes
        // the one the row click started.
        Intent intent = shadowOf(map).getNextStartedActivity();
        assertEquals(VocabAppsScreenActivity.class.getName(), intent.getComponent().getClassName());

        // Building the screen from the captured intent starts it the way the map started it.
        VocabAppsScreenActivity activity = Robolectric.buildActivity(VocabAppsScreenActivity.class, intent).setup().get();
        // Power Citizen is not one of the five vocabulary apps, so all five are offered.
        activity.findViewById(IdRes.app4).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected URL comes from the same catalog call, so this checks which package app4
        // maps to rather than the URL format.
        assertEquals(GameCatalog.buildType.getMarketUrl(GameCatalog.grade8Vocab.getPackageName()), store.getDataString());

        activity.findViewById(IdRes.exit_shopping).performClick();
        assertTrue(activity.isFinishing());
    }
}
