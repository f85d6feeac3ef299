/*
 * Checks that the option list's adapter resets row visibility when Android hands a recycled row
 * back to it.
 */
package com.talvenor.quest.popup;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvenor.quest.resources.DrawableIds;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;
import com.talvenor.quest.resources.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IconTextListAdapterTest {

    @Test
    public void recycledRowShowsTheIconAndDescriptionThatTheFirstItemHid() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView listView = new ListView(activity);
        // Minus one for both the icon and the description marks an item that has neither.
        new OptionList(activity)
                .addItem("Plain", -1, -1)
                .addItem("Feedback", DrawableIds.feedback_icon, StringResources.feedback_description)
                .attachTo(activity, listView, LayoutRes.list_view_settings_row);

        View row = listView.getAdapter().getView(0, null, listView);
        assertEquals(View.GONE, row.findViewById(IdRes.icon).getVisibility());
        assertEquals(View.GONE, row.findViewById(IdRes.description).getVisibility());
        // The row built for the plain item, with icon and description hidden, is passed back as
        // the convert view. The adapter must make both visible again and fill in the description
        // text for the second item.
        row = listView.getAdapter().getView(1, row, listView);
        assertEquals(View.VISIBLE, row.findViewById(IdRes.icon).getVisibility());
        TextView description = (TextView) row.findViewById(IdRes.description);
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals(activity.getString(StringResources.feedback_description), description.getText().toString());
    }
}
