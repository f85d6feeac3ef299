/*
 * Quit button of the spelling pause dialog: closes the dialog first, then resigns the running game
 * session.
 */
package com.talvenor.quest.view;

import android.view.View;

class SpellingQuitClickListener implements View.OnClickListener {

	final SpellingGameBoardScreenActivity activity;

	SpellingQuitClickListener(SpellingGameBoardScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.pauseDialog.cancel();
		activity.gameSession.resign();
	}
}
