/*
 * Opens the statistics graph screen directly and checks three things: its plot holds two series,
 * the plot can be laid out and drawn into an 800 by 400 bitmap, and the exit button finishes the
 * activity.
 */
package com.talvenor.quest.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.androidplot.xy.XYPlot;
import com.talvenor.quest.resources.IdRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatisticsGraphActivityTest {

    @Test
    public void opensWithBothScoreSeriesAndExitCloses() {
        // Nothing in the app starts this screen; it is started directly.
        StatisticsGraphActivity activity = Robolectric.buildActivity(StatisticsGraphActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StatisticsGraphActivity.class)).setup().get();
        XYPlot plot = (XYPlot) activity.findViewById(IdRes.stats_graph);
        assertEquals(2, plot.getSeriesSet().size());
        // Laying out the plot and drawing it onto an offscreen bitmap runs its drawing code, and
        // any exception thrown there fails the test.
        plot.layout(0, 0, 800, 400);
        plot.draw(new Canvas(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888)));

        activity.findViewById(IdRes.exit_graph).performClick();
        assertTrue(activity.isFinishing());
    }
}
