/*
 * Checks that the word list screen shows one grid cell per word in the registered words database.
 * It also checks that tapping the word in the third cell opens a popup whose pager sits on that
 * same word, and that the exit button finishes the activity.
 */
package com.talvenor.quest.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.resources.IdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WordListScreenActivityTest {

    @Test
    public void showsEveryWordOpensItsPopupAndExitCloses() {
        // WordListClickListener starts the screen with this intent.
        WordListScreenActivity activity = Robolectric.buildActivity(WordListScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WordListScreenActivity.class)).setup().get();
        GridView grid = (GridView) activity.findViewById(IdRes.word_list_grid);
        // The expected count is read from the words database in the service registry.
        int size = ServiceRegistry.get(ServiceKeys.wordsDbKey).getVocabData().size();
        // Without this guard, an empty database and an empty grid would pass the equality check
        // below with nothing shown.
        assertTrue(size > 0);
        assertEquals(size, grid.getAdapter().getCount());

        // Cell 2 is built from the adapter and its word view is clicked. The pager check below
        // expects the popup to open at the same index, 2, so the position carries over from grid
        // to pager.
        grid.getAdapter().getView(2, null, grid).findViewById(IdRes.word).performClick();
        // This takes the most recent dialog Robolectric has seen, which is the popup just opened
        // by the click.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals(2, ((ViewPager) popup.findViewById(IdRes.pager)).getCurrentItem());

        activity.findViewById(IdRes.exit_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
