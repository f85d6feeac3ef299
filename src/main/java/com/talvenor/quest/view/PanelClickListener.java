package com.talvenor.quest.view;

import android.view.View;

class PanelClickListener
	implements View.OnClickListener
{
	final QuestLevelScreenActivity activity;
	/**
	 * Any click on the panel shows or hides the layout's top panel.
	 */
	public void onClick(View view)
	{
		activity.layout.togglePanel();
	}
	PanelClickListener(QuestLevelScreenActivity activity)
	{
		this.activity = activity;
	}
}
