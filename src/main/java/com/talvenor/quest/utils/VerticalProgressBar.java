/*
 * Draws a standard ProgressBar turned on its side. Width and height are swapped at every point
 * where ProgressBar sees them: measuring, size changes and drawing.
 */
package com.talvenor.quest.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class VerticalProgressBar extends ProgressBar {
	public VerticalProgressBar(Context context) {
		super(context);
	}
	public VerticalProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public VerticalProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onDraw(Canvas c) {
		// Rotating by -90 degrees and then shifting by -height puts the horizontally drawn bar
		// inside the view's bounds, filling from bottom to top.
		c.rotate(-90);
		c.translate(-getHeight(), 0);
		
		super.onDraw(c);
	}
	
	@Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measures with the specs swapped, and the result is swapped back. A 40×200
        // slot is measured as 200×40, then reported as 40×200.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
	
	/**
	 * The last arguments to onSizeChanged are kept so setProgress can replay them. Before the
	 * first layout they are all 0.
	 */
	private int savedWidth;
	private int savedHeight;
	private int savedOldWidth;
	private int savedOldHeight;
	
	
	@Override
	protected void onSizeChanged(int w, int h, int ow, int oh) {
		// The superclass receives swapped sizes to match the rotated drawing.
		super.onSizeChanged(h, w, oh, ow);
		this.savedWidth = w;
		this.savedHeight = h;
		this.savedOldWidth = ow;
		this.savedOldHeight = oh;
	}

	@Override
	public synchronized void setProgress(int progress) {
		// Negative progress is clamped to 0.
		if(progress < 0) progress = 0;
		super.setProgress(progress);
		// After each progress update, the last size change is replayed with the saved values.
		this.onSizeChanged(this.savedWidth, this.savedHeight, this.savedOldWidth, this.savedOldHeight);
	}

}
