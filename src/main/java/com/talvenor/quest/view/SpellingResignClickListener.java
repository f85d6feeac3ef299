/*
 * Click listener that resigns the running spelling game by calling resign on the activity's
 * gameSession; the view that was clicked is ignored.
 */
package com.talvenor.quest.view;

import android.view.View;

class SpellingResignClickListener implements View.OnClickListener {

	final SpellingGameBoardScreenActivity activity;

	SpellingResignClickListener(SpellingGameBoardScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Unlike the quiz listeners, this click checks no answer lock.
		activity.gameSession.resign();
	}
}
