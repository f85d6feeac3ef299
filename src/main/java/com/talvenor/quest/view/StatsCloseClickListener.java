/*
 * Close button for the stats coach screen; a click finishes its activity.
 */
package com.talvenor.quest.view;

import android.view.View;

class StatsCloseClickListener implements View.OnClickListener {

	final StatsCoachScreenActivity activity;

	StatsCloseClickListener(StatsCoachScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
