/*
 * Close button for the statistics graph screen; a click finishes its activity.
 */
package com.talvenor.quest.view;

import android.view.View;

class StatisticsCloseClickListener implements View.OnClickListener {

	final StatisticsGraphActivity activity;

	StatisticsCloseClickListener(StatisticsGraphActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
