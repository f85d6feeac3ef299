/*
 * Slides a menu out from the left. The first child is the menu, and the second is the content,
 * which is shifted right by scrollOffset. A four-state enum guards the panel: toggleMenu and
 * finger release start a 500 ms Scroller animation. advanceScroll then moves the content step by
 * step, reposting scrollRunnable every 16 ms until the caller reports it done, and settles HIDING
 * to HIDDEN or SHOWING to SHOWN. Finger drags move the content directly, clamped between 0 and
 * viewWidth minus menuWidth. menuWidth, set in onMeasure, is the strip of content left visible,
 * not the width of the menu.
 */
package com.talvenor.quest.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.talvenor.quest.utils.ScreenLayout;

public class QuestMapScreenLayout extends LinearLayout {
	private MapPanelState state = MapPanelState.HIDDEN;
	Scroller scroller = new Scroller(getContext(), new MapScreenEaseInterpolator(this));
	/**
	 * The current content shift in pixels. It is kept equal to the total applied by
	 * offsetLeftAndRight so that onLayout places the content at the same spot.
	 */
	private int scrollOffset;
	private int viewWidth;
	private int menuWidth;
	private View contentView;
	private View menuView;
	private Runnable scrollRunnable;
	private Handler handler = new Handler();
	private boolean dragging;
	private int touchStartX = 0;
	private int lastDelta = 0;

	public QuestMapScreenLayout(Context context) {
		super(context);
		dragging = false;
	}

	public QuestMapScreenLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		dragging = false;
	}

	/**
	 * Moves the content by the change since the last step. For example, with currX 120 and
	 * scrollOffset 100 it shifts 20 pixels, then stores 120.
	 */
	final void advanceScroll(boolean stillMoving) {
		int leftX = scroller.getCurrX();
		contentView.offsetLeftAndRight(leftX - scrollOffset);
		scrollOffset = leftX;
		invalidate();
		if (stillMoving) {
			handler.postDelayed(scrollRunnable, 16);
		} else {
			settleState();
		}
	}

	final boolean handleTouch(View v, MotionEvent event) {
		boolean result = false;
		// Touches are ignored while an animation runs, so a drag cannot fight the Scroller.
		if (state != MapPanelState.HIDING && state != MapPanelState.SHOWING) {
			int touchX = (int) event.getRawX();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				result = true;
				touchStartX = touchX;
				// A touch on the content while the menu is fully shown starts closing it.
				if (isMenuShown()) {
					toggleMenu();
				}
				break;
			case MotionEvent.ACTION_UP:
				// Finish the slide in the direction of the last drag
				if (lastDelta > 0) {
					state = MapPanelState.SHOWING;
					// Scrolls only the rest of the way: with a menu width of 356 and an offset of
					// 150, the span is 206.
					int span = menuView.getLayoutParams().width - scrollOffset;
					scroller.startScroll(scrollOffset, 0, span, 0, 500);
				} else if (lastDelta < 0) {
					state = MapPanelState.HIDING;
					scroller.startScroll(scrollOffset, 0, -scrollOffset, 0, 500);
				}
				handler.postDelayed(scrollRunnable, 16);
				invalidate();
				dragging = false;
				touchStartX = 0;
				lastDelta = 0;
				result = true;
				break;
			case MotionEvent.ACTION_MOVE:
				if (!dragging) {
					dragging = true;
					menuView.setVisibility(View.VISIBLE);
				}
				// Deltas are incremental, because touchStartX moves to each new position. With
				// viewWidth 800 and menuWidth 444 the maximum offset is 356, so at offset 340 a
				// delta of 30 is cut to 16.
				int delta = touchX - touchStartX;

				if (scrollOffset + delta <= 0)
					delta = -scrollOffset;
				else if (scrollOffset + delta > (viewWidth - menuWidth))
					delta = (viewWidth - menuWidth) - scrollOffset;

				contentView.offsetLeftAndRight(delta);
				scrollOffset += delta;
				invalidate();

				touchStartX = touchX;
				lastDelta = delta;
				result = true;
				break;
			}
		}
		return result;
	}

	private void settleState() {
		switch (state) {
		case HIDING:
			state = MapPanelState.HIDDEN;
			menuView.setVisibility(View.GONE);
			break;
		case SHOWING:
			state = MapPanelState.SHOWN;
			break;
		}
	}

	public void toggleMenu() {

		if (state == MapPanelState.HIDING || state == MapPanelState.SHOWING) {
			return;
		}

		switch (state) {
		case HIDDEN:
			state = MapPanelState.SHOWING;
			menuView.setVisibility(View.VISIBLE);
			// The target is the menu width that onLayout set, which is the view width minus
			// menuWidth.
			int x = menuView.getLayoutParams().width;
			scroller.startScroll(0, 0, x, 0, 500);
			break;
		case SHOWN:
			state = MapPanelState.HIDING;
			scroller.startScroll(scrollOffset, 0, -scrollOffset, 0, 500);
			break;
		}
		handler.postDelayed(scrollRunnable, 16);
		invalidate();
	}

	public boolean isMenuShown() {
		return state == MapPanelState.SHOWN;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Depends on child order: index 0 must be the menu and index 1 the content.
		menuView = getChildAt(0);
		contentView = getChildAt(1);
		scrollRunnable = new MapScreenScrollRunnable(this);
		contentView.setOnTouchListener(new LayoutTouchListener(this));
		menuView.setVisibility(View.GONE);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (changed) {
			LayoutParams lp1 = (LayoutParams) contentView.getLayoutParams();
			lp1.height = getHeight();
			lp1.width = getWidth();
			LayoutParams lp = (LayoutParams) menuView.getLayoutParams();
			lp.height = getHeight();
			lp.width = getWidth() - menuWidth;
		}
		menuView.layout(l, t, r - menuWidth, b);
		// Placing the content at scrollOffset keeps a slid-open menu open across relayouts.
		contentView.layout(scrollOffset + l, t, scrollOffset + r, b);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		// The cast requires the context to be a QuestMapScreenActivity. An 800 pixel width gives a
		// menuWidth of 200 on small screens (divisor 4.0) and 444 otherwise (divisor 1.8).
		double divisor = ScreenLayout.isSmallScreen((QuestMapScreenActivity)getContext()) ? 4.0 : 1.8;
		menuWidth = (int) (viewWidth / divisor);
	}
}
