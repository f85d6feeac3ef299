/*
 * Close button for the vocab apps screen; a click finishes its activity.
 */
package com.talvenor.quest.view;

import android.view.View;

class VocabCloseClickListener implements View.OnClickListener {

	final VocabAppsScreenActivity activity;

	VocabCloseClickListener(VocabAppsScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
