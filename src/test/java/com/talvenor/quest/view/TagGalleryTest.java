/*
 * Exercises word tags across three screens. A word is tagged from the word popup opened on the
 * word list, tags are picked in the quest map's gallery, and a tag is renamed on the level screen.
 * page finds the popup's pager page for a word, toggleLabel opens a page's label menu and clicks a
 * tag by its adapter position, and clickTag clicks a gallery item. All item clicks go through
 * performItemClick on views built straight from the adapters.
 */
package com.talvenor.quest.view;

import static com.talvenor.quest.AppProcess.idle;
import static com.talvenor.quest.view.QuestMapScreenActivityTest.openQuestMap;
import static com.talvenor.quest.view.QuizGameBoardScreenActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.powercitizen.PowerCitizenActivity;
import com.talvenor.quest.AppProcess;
import com.talvenor.quest.ServiceKeys;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.StringResources;
import com.talvenor.quest.user.UserFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TagGalleryTest {

    @Test
    public void wordTaggedInThePopupOpensItsTagOnTheLevelScreen() {
        ActivityController<PowerCitizenActivity> launcher = AppProcess.start();
        // The label menu and the tag gallery belong to the word games; Power Citizen hides them.
        ServiceRegistry.set(ServiceRegistry.isWordGame, true);
        UserFacade facade = ServiceRegistry.get(ServiceKeys.userFacadeKey);

        WordListScreenActivity wordList = Robolectric.buildActivity(WordListScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WordListScreenActivity.class)).setup().get();
        GridView grid = (GridView) wordList.findViewById(IdRes.word_list_grid);
        // The popup opens on the first item of the grid.
        String word = (String) grid.getAdapter().getItem(0);
        // The item view is built from the adapter and its word view is clicked, which opens the
        // word popup dialog.
        grid.getAdapter().getView(0, null, grid).findViewById(IdRes.word).performClick();
        View page = page(word);
        toggleLabel(page, "Favorites");
        ((EditText) page.findViewById(IdRes.create_new_label)).setText("Rights");
        page.findViewById(IdRes.add_new_label).performClick();
        // Both tags must now hold exactly that one word.
        assertEquals(Arrays.asList(word), facade.findByName("Favorites").getWords());
        assertEquals(Arrays.asList(word), facade.findByName("Rights").getWords());

        QuestMapScreenActivity map = openQuestMap(launcher).get();
        Gallery tags = (Gallery) map.findViewById(IdRes.tags_gallery);
        // Four tags are shown, with Unlocked Words at position 0; the toast and the extra below
        // show that position 1 is Mistakes and position 3 is Rights.
        assertEquals(4, tags.getAdapter().getCount());
        assertEquals("Unlocked Words", ((TextView) tags.getAdapter().getView(0, null, tags).findViewById(IdRes.tag)).getText());
        clickTag(tags, 1);
        // Clicking an empty tag only shows a toast and starts no activity.
        assertEquals("Mistakes contains 0 words", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(map).getNextStartedActivity());
        clickTag(tags, 3);
        // Clicking a tag that holds words starts the level screen with the tag's name under
        // quest.tag.key, and that intent is then built directly.
        Intent intent = shadowOf(map).getNextStartedActivity();
        assertEquals("Rights", intent.getStringExtra("quest.tag.key"));

        QuestLevelScreenActivity level = Robolectric.buildActivity(QuestLevelScreenActivity.class, intent).setup().get();
        assertEquals("Rights", text(level, IdRes.title));
        GridView words = (GridView) level.findViewById(IdRes.word_list_grid);
        assertEquals(1, words.getAdapter().getCount());
        // Untagging the only word leaves the tag empty once the popup closes.
        words.getAdapter().getView(0, null, words).findViewById(IdRes.word).performClick();
        toggleLabel(page(word), "Rights");
        ShadowDialog.getLatestDialog().findViewById(IdRes.word_popup_close_button).performClick();
        // idle(0) lets the popup's close take effect before the empty text is checked.
        idle(0);
        assertEquals(View.VISIBLE, level.findViewById(IdRes.empty_text).getVisibility());
        assertEquals(level.getString(StringResources.empty_list), text(level, IdRes.empty_text));
    }

    @Test
    public void enterInTheTagFieldRenamesTheTagAndClosesTheField() {
        AppProcess.start();
        UserFacade facade = ServiceRegistry.get(ServiceKeys.userFacadeKey);
        // Tags the first word of level index 1, so that Rights exists and holds one word.
        facade.addWordTag(facade.getLevelData(facade.getCurrentQuest().findLevelByIndex(1)).getWords().get(0), "Rights");
        QuestLevelScreenActivity level = Robolectric.buildActivity(QuestLevelScreenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestLevelScreenActivity.class)
                        .putExtra("quest.tag.key", "Rights")).setup().get();
        level.findViewById(IdRes.edit_icon).performClick();
        EditText field = (EditText) level.findViewById(IdRes.edit_tag);
        field.setText("Duties");
        // Pressing Enter as a DOWN then UP pair on the field commits the new name.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(View.INVISIBLE, field.getVisibility());
        assertEquals(View.VISIBLE, level.findViewById(IdRes.title).getVisibility());
        assertEquals("Duties", text(level, IdRes.title));
        // The rename must reach the user facade's selected tag as well as the title.
        assertEquals("Duties", facade.getSelectedTag().getName());
    }

    private static View page(String word) {
        idle(0);
        ViewPager pager = (ViewPager) ShadowDialog.getLatestDialog().findViewById(IdRes.pager);
        // The loop has no bound, and only pages the pager has made its children are searched; if
        // no page shows the word, getChildAt returns null and the loop ends by throwing.
        for (int i = 0; ; i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(IdRes.word)).getText().toString().equals(word)) {
                return page;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static void toggleLabel(View page, String tag) {
        page.findViewById(IdRes.label_menu_button).performClick();
        ListView menu = (ListView) page.findViewById(IdRes.label_menu_list);
        // getPosition finds the tag by equals in the adapter's list and gives -1 for an absent
        // tag.
        int position = ((ArrayAdapter<String>) menu.getAdapter()).getPosition(tag);
        // performItemClick receives the row view, its position, and an id equal to that position.
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
    }

    private static void clickTag(Gallery tags, int position) {
        tags.performItemClick(tags.getAdapter().getView(position, null, tags), position, position);
    }
}
