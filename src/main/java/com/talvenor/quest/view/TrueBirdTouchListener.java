/*
 * Handles touches on the true bird, index 0 of the activity's trueFalseViews: pressing shows a
 * semi-selected box, releasing submits the bound text as the answer at most once, and cancelling
 * restores the flying bird and restarts its animation.
 */
package com.talvenor.quest.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talvenor.quest.resources.DrawableIds;

class TrueBirdTouchListener implements View.OnTouchListener {

	final QuizGameBoardScreenActivity activity;
	private final TextView view;

	TrueBirdTouchListener(QuizGameBoardScreenActivity activity, TextView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent e) {
		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.trueFalseViews[0].setImageResource(DrawableIds.true_box_semiselected);
			break;
		case MotionEvent.ACTION_UP:
			// Only the first release while unlocked shows the answer. The lock is set before
			// checkTrueFalse, so later releases do nothing.
			if (activity.answered == false) {
				activity.trueFalseViews[0].setImageResource(DrawableIds.true_one);
				activity.stopAnimations();
				activity.answered = true;
				activity.checkTrueFalse(activity.trueFalseViews, 0,
						String.valueOf(view.getText()));
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			activity.trueFalseViews[0].setImageResource(DrawableIds.flying_true_bird);
			// The restart is posted so it runs after the flying-bird image is in place on the
			// view.
			activity.trueFalseViews[0].post(new TrueBirdPostRunnable(this));
			break;
		// Other actions, such as moves, are left unconsumed.
		default:
			return false;
		}
		return true;
	}
}
