/*
 * Click listener that resumes play by cancelling the activity's pauseDialog, so that field must
 * already hold a dialog when a click arrives.
 */
package com.talvenor.quest.view;

import android.view.View;

class SpellingResumeClickListener implements View.OnClickListener {

	final SpellingGameBoardScreenActivity activity;

	SpellingResumeClickListener(SpellingGameBoardScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Cancelling the dialog fires its cancel listener, if one is set.
		activity.pauseDialog.cancel();
	}
}
