package com.talvenor.quest.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;

import com.androidplot.b.o;
import com.androidplot.b.r;
import com.androidplot.c_2;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.ab;
import com.androidplot.xy.b_2;
import com.androidplot.xy.d;
import com.androidplot.xy.j;
import com.androidplot.xy.k;
import com.androidplot.xy.q;
import com.talvenor.fonts.FontCache;
import com.talvenor.quest.AppBootstrap;
import com.talvenor.quest.resources.ColorIds;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;
import com.talvenor.quest.utils.ScreenLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Statistics Graph page.
 */
public class StatisticsGraphActivity extends Activity {

    /**
     * Converts sp to pixels from the display density and the user's font scale; the cast
     * truncates. Example: density 2.0 and font scale 1.0 turn 30 sp into 60 px.
     */
    private int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * Builds an empty score graph styled from color resources. The close button is the only
     * listener set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppBootstrap.setUpActivity(this);

        setContentView(LayoutRes.statistics_graph);

        // use a smaller font size on small screens
        final int textSize = ScreenLayout.isSmallScreen(this) ? 24 : 30;

        final int graphBackground = getResources().getColor(ColorIds.stats_graph_backround_color);
        final int textColor = getResources().getColor(ColorIds.stats_graph_text_color);
        final int seriesOutlineColor = getResources().getColor(ColorIds.white);
        final int transparentColor = getResources().getColor(ColorIds.transparent);
        final int gridLineColor = getResources().getColor(ColorIds.stats_graph_grid_line_color);

        final int highestScoreLineColor = getResources().getColor(ColorIds.stats_graph_highest_score_line_color);
        final int latestScoreLineColor = getResources().getColor(ColorIds.stats_graph_latest_score_line_color);

        List<Number> highestScores = new ArrayList<Number>();
        List<Number> latestScores = new ArrayList<Number>();

        // a single empty point per series
        highestScores.add(null);
        // Nothing else is added, so both series hold only this null point.
        latestScores.add(null);

        // Initialize our XYPlot reference:
        XYPlot plot = (XYPlot) findViewById(IdRes.stats_graph);
        q graphWidget = plot.getGraphWidget();

        plot.a(c_2.NONE, null, null);

        // remove padding
        plot.a(0, 0, 0, 0);
        plot.b(0, 0, 0, 0);
        plot.c(0, 0, 0, 0);

        // fixed boundaries
        plot.b(0, 3, b_2.FIXED);
        plot.a(0, 0, b_2.FIXED);

        // step of 1 on both axes
        plot.a(ab.INCREMENT_BY_VAL, 1);
        plot.b(ab.INCREMENT_BY_VAL, 1);
        // Pattern "0" prints whole numbers only. DecimalFormat rounds half-even, so 2.6 shows as
        // "3" and 2.5 as "2".
        plot.setRangeValueFormat(new DecimalFormat("0"));
        plot.setDomainValueFormat(new DecimalFormat("0"));

        plot.setBackgroundColor(graphBackground);

        // set background and border colors
        graphWidget.h().setColor(graphBackground);
        graphWidget.e().setColor(graphBackground);

        //font, color, size for labels
        graphWidget.l().setColor(textColor);
        graphWidget.m().setColor(textColor);
        // textSize is in sp, so the labels follow the user's font-size setting. For example, 24 sp
        // at density 1.5 becomes 36 px.
        graphWidget.l().setTextSize(spToPx(textSize));
        graphWidget.m().setTextSize(spToPx(textSize));
        graphWidget.m().setTypeface(FontCache.loadRoboto(this, Typeface.BOLD));
        graphWidget.l().setTypeface(FontCache.loadRoboto(this, Typeface.BOLD));

        graphWidget.y().setColor(textColor);
        graphWidget.x().setColor(transparentColor);
        graphWidget.y().setTextSize(spToPx(textSize));
        graphWidget.y().setTypeface(FontCache.loadRoboto(this, Typeface.BOLD));

        graphWidget.v().setColor(seriesOutlineColor);
        graphWidget.w().setColor(seriesOutlineColor);
        graphWidget.v().setStrokeWidth(4);
        graphWidget.w().setStrokeWidth(4);

        // hide labels for tick lines
        graphWidget.o().setColor(transparentColor);
        graphWidget.q().setColor(transparentColor);

        graphWidget.n().setColor(gridLineColor);
        graphWidget.p().setColor(gridLineColor);

        graphWidget.a(new r(0, o.FILL, 0, o.FILL));

        plot.getLayoutManager().remove(plot.getLegendWidget());

        j highestScoreSeries = new
                j(highestScores,
                k.Y_VALS_ONLY, null);

        j latestScoreSeries = new
                j(latestScores,
                k.Y_VALS_ONLY,
                null);

        // latest scores are added first
        plot.a(latestScoreSeries, new d(latestScoreLineColor, null, null, null));
        plot.a(highestScoreSeries, new d(highestScoreLineColor, null, null, null));

        plot.setTicksPerRangeLabel(3);

        final ImageView closeButton = (ImageView) findViewById(IdRes.exit_graph);
        closeButton.setOnClickListener(new StatisticsCloseClickListener(this));

    }
}
