package com.talvenor.quest.view;

import android.view.View;

class SpellingNextClickListener implements View.OnClickListener {

	final SpellingGameBoardScreenActivity activity;

	SpellingNextClickListener(SpellingGameBoardScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The next button opens the pause dialog rather than advancing directly.
		activity.showPauseDialog();
	}
}
