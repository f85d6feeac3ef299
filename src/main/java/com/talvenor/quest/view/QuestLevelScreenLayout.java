package com.talvenor.quest.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.quest.resources.DrawableIds;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.StringResources;

/**
 * Custom layout that manages the display of two panes. The first child (called the top
 * panel) is laid out above the action bar, and the second child (called the bottom panel)
 * slides down to reveal the top panel or up to cover it.
 */
public class QuestLevelScreenLayout extends RelativeLayout {
	private boolean firstLayout = true;
    private int panelOffset;
    private View topPanel;
    private View bottomPanel;
    private ImageView dropDownButton;
    /**
     * This value is static, so every instance of this layout shares the last measured action bar
     * height.
     */
    private static int actionBarHeight;
    private TextView wordCountTitle;
    private RelativeLayout actionBar;

	private LevelPanelState panelState = LevelPanelState.SHOWN;
	
	/**
	 * The scroller drives the panel position with a custom ease interpolator.
	 */
	Scroller scroller = new Scroller(getContext(), new LevelScreenEaseInterpolator(this));
	private Runnable animationTick = new LevelScreenScrollRunnable(this);
	private Handler handler = new Handler();

	public QuestLevelScreenLayout(Context context) {
		super(context);
	}

	public QuestLevelScreenLayout(Context context, AttributeSet attribs) {
		super(context, attribs);
	}

    /**
     * Move the bottom panel to the scroller's current position.
     * @param stillMoving - true to schedule the next animation step, false to finish the transition
     */
	final void moveBottomPanel(boolean stillMoving) {
		// offsetTopAndBottom takes a delta, so panelOffset keeps the absolute position. For
		// example, currY 120 with offset 100 moves the panel 20 down.
		int currY = scroller.getCurrY();
		bottomPanel.offsetTopAndBottom(currY - panelOffset);
		panelOffset = currY;
		invalidate();
 
		// Reposting every 16 ms gives roughly 60 steps per second until the scroll ends.
		if (stillMoving)
			handler.postDelayed(animationTick, 16);
		else 
			finishTransition();
 	}

    /**
     * Wrap up the animation by resetting the pane state.
     */
	private void finishTransition() {
		// Only the moving states settle here. The top panel is hidden only once the bottom panel
		// fully covers it.
		switch (panelState) {
			case HIDING:
				panelState = LevelPanelState.HIDDEN;
				topPanel.setVisibility(View.GONE);
				break;
			case SHOWING:
				panelState = LevelPanelState.SHOWN;
				break;
		}
	}

    /**
     * Toggle the visibility of the top panel with a scroll animation. The bottom panel
     * slides down to reveal the top panel when shown, and slides back up to cover it
     * when hidden.
     */
	public void togglePanel() {
		// A toggle while a slide is in progress is ignored.
		if (panelState != LevelPanelState.HIDING
				&& panelState != LevelPanelState.SHOWING) {
			switch (panelState) {
				case HIDDEN:
					panelState = LevelPanelState.SHOWING;
					topPanel.setVisibility(View.VISIBLE);
					dropDownButton.setBackgroundResource(DrawableIds.drop_down_button_one);
					// Showing slides from 0 down to the top panel height. Hiding slides from the
					// current offset back to 0. Both take 500 ms.
					scroller.startScroll(0, 0, 0, topPanel.getLayoutParams().height, 500);
					break;
				case SHOWN:
					panelState = LevelPanelState.HIDING;
					dropDownButton.setBackgroundResource(DrawableIds.drop_down_button);
					scroller.startScroll(0, panelOffset, 0, -panelOffset, 500);
					break;
			}
			handler.postDelayed(animationTick, 16);
			invalidate();
		}
	}
	
	public boolean isPanelShown() {
		return panelState == LevelPanelState.SHOWN;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

        topPanel = getChildAt(0);
		bottomPanel = getChildAt(1);
		dropDownButton = (ImageView)findViewById(IdRes.word_list_button);
        wordCountTitle = (TextView) findViewById(IdRes.word_count_title);
        actionBar = (RelativeLayout)findViewById(IdRes.word_list_action_bar);
        actionBar.setPadding(8, 0, 8, 2);
		topPanel.setVisibility(View.VISIBLE);
	}

	@Override
    protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		if (changed) {
			RelativeLayout.LayoutParams bottomPanelParams = (RelativeLayout.LayoutParams)bottomPanel.getLayoutParams();
			bottomPanelParams.height = getHeight();
			bottomPanelParams.width = getWidth();
		
			RelativeLayout.LayoutParams topPanelParams = (RelativeLayout.LayoutParams)topPanel.getLayoutParams();
			// The panels are placed in this layout's own coordinates, so its top edge in the parent
			// does not count. For example, height 800 and a 60 px bar gives a top panel 740 high.
			topPanelParams.height = getHeight() - actionBarHeight;
			topPanelParams.width = getWidth(); 
			
			// The offset is seeded only on the first layout, so the panel starts shown and later
			// layouts keep the current slide position.
			if (firstLayout) 
				panelOffset = topPanelParams.height;
			
			firstLayout = false;
		}
		topPanel.layout(0, 0, right - left, bottom - top - actionBarHeight);
		// The bottom panel is drawn shifted down by panelOffset.
		bottomPanel.layout(0, panelOffset, right - left, panelOffset + bottom - top);
        wordCountTitle.setText(ServiceRegistry.get(ServiceRegistry.isWordGame) ? StringResources.word_count_title: StringResources.question_count_title);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The height is taken during measure because onLayout, which runs after it, needs it.
		actionBarHeight = actionBar.getMeasuredHeight();
	}
}
