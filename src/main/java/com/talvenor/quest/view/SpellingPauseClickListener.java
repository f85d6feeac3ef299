/*
 * Click listener that passes every click, whichever view it came from, to showPauseDialog on the
 * spelling board activity.
 */
package com.talvenor.quest.view;

import android.view.View;

class SpellingPauseClickListener implements View.OnClickListener {

	final SpellingGameBoardScreenActivity activity;

	SpellingPauseClickListener(SpellingGameBoardScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showPauseDialog();
	}
}
