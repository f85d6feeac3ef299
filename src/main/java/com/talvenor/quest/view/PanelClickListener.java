package com.talvenor.quest.view;

import android.view.View;

class PanelClickListener
	implements android.view.View.OnClickListener
{
	final QuestLevelScreenActivity activity;
	/**
	 * Any click on the panel hides the activity's layout.
	 */
	public void onClick(View view)
	{
		activity.layout.togglePanel();
	}
	PanelClickListener(QuestLevelScreenActivity questlevelscreenactivity1)
	{
		activity = questlevelscreenactivity1;
	}
}
