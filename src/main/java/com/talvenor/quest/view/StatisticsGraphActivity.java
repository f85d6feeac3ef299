/*
 * Configures an androidplot XYPlot as a bare graph with two line series, latest scores and highest
 * scores, each holding a single null Y value. Colours come from resources, and the label size
 * depends on the screen size and is converted from sp to pixels. Both axes are fixed, the domain
 * at 0 to 0 and the range at 0 to 3, each stepping by 1. The close button gets a listener at the
 * end.
 */
package com.talvenor.quest.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.androidplot.Plot;
import com.androidplot.ui.SizeLayoutType;
import com.androidplot.ui.SizeMetrics;
import com.androidplot.xy.BoundaryMode;
import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYGraphWidget;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYStepMode;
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
     * Converts scaled pixels to device pixels with the display metrics and truncates the result;
     * for example, 30 sp at a scaled density of 2.0 gives 60 px.
     */
    private int spToPx(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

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
        latestScores.add(null);

        // Initialize our XYPlot reference:
        XYPlot plot = (XYPlot) findViewById(IdRes.stats_graph);
        // The graph widget holds the grid, label and origin-line paints that are styled below.
        XYGraphWidget graphWidget = plot.getGraphWidget();

        plot.setBorderStyle(Plot.BorderStyle.NONE, null, null);

        // remove padding
        plot.setPlotMargins(0, 0, 0, 0);
        plot.setPlotPadding(0, 0, 0, 0);
        plot.setGridPadding(0, 0, 0, 0);

        // fixed boundaries
        plot.setRangeBoundaries(0, 3, BoundaryMode.FIXED);
        // FIXED keeps these limits no matter what the series contain.
        plot.setDomainBoundaries(0, 0, BoundaryMode.FIXED);

        // step of 1 on both axes
        plot.setDomainStep(XYStepMode.INCREMENT_BY_VAL, 1);
        plot.setRangeStep(XYStepMode.INCREMENT_BY_VAL, 1);
        // The pattern "0" prints whole numbers without decimals, which matches the step of 1.
        plot.setRangeValueFormat(new DecimalFormat("0"));
        plot.setDomainValueFormat(new DecimalFormat("0"));

        plot.setBackgroundColor(graphBackground);

        // set background and border colors
        graphWidget.getGridBackgroundPaint().setColor(graphBackground);
        graphWidget.getBackgroundPaint().setColor(graphBackground);

        //font, color, size for labels
        graphWidget.getDomainLabelPaint().setColor(textColor);
        graphWidget.getRangeLabelPaint().setColor(textColor);
        graphWidget.getDomainLabelPaint().setTextSize(spToPx(textSize));
        graphWidget.getRangeLabelPaint().setTextSize(spToPx(textSize));
        graphWidget.getRangeLabelPaint().setTypeface(FontCache.loadRoboto(this, Typeface.BOLD));
        graphWidget.getDomainLabelPaint().setTypeface(FontCache.loadRoboto(this, Typeface.BOLD));

        graphWidget.getRangeOriginLabelPaint().setColor(textColor);
        // The domain origin label is painted transparent so no number appears under the x origin,
        // while the range origin keeps its label.
        graphWidget.getDomainOriginLabelPaint().setColor(transparentColor);
        graphWidget.getRangeOriginLabelPaint().setTextSize(spToPx(textSize));
        graphWidget.getRangeOriginLabelPaint().setTypeface(FontCache.loadRoboto(this, Typeface.BOLD));

        graphWidget.getDomainOriginLinePaint().setColor(seriesOutlineColor);
        graphWidget.getRangeOriginLinePaint().setColor(seriesOutlineColor);
        graphWidget.getDomainOriginLinePaint().setStrokeWidth(4);
        graphWidget.getRangeOriginLinePaint().setStrokeWidth(4);

        // hide labels for tick lines
        graphWidget.getRangeGridLinePaint().setColor(transparentColor);
        graphWidget.getRangeSubGridLinePaint().setColor(transparentColor);

        graphWidget.getDomainGridLinePaint().setColor(gridLineColor);
        graphWidget.getDomainSubGridLinePaint().setColor(gridLineColor);

        // Zero offsets with FILL on both axes make the graph widget take up the whole plot area.
        graphWidget.setSize(new SizeMetrics(0, SizeLayoutType.FILL, 0, SizeLayoutType.FILL));

        // Removing the legend from the layout manager keeps it from being drawn or taking up
        // space.
        plot.getLayoutManager().remove(plot.getLegendWidget());

        // Y_VALS_ONLY uses each list index as the x value, so the single null entry sits at x = 0,
        // the only domain value the fixed boundaries allow. The series title is null.
        SimpleXYSeries highestScoreSeries = new
                SimpleXYSeries(highestScores,
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY, null);

        SimpleXYSeries latestScoreSeries = new
                SimpleXYSeries(latestScores,
                SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,
                null);

        // latest scores are added first
        plot.addSeries(latestScoreSeries, new LineAndPointFormatter(latestScoreLineColor, null, null, null));
        plot.addSeries(highestScoreSeries, new LineAndPointFormatter(highestScoreLineColor, null, null, null));

        // With a range step of 1, only every third range tick gets a label.
        plot.setTicksPerRangeLabel(3);

        final View closeButton = findViewById(IdRes.exit_graph);
        closeButton.setOnClickListener(new StatisticsCloseClickListener(this));

    }
}
