/*
 * Finishes the owning level screen activity on any click, closing that screen.
 */
package com.talvenor.quest.view;

import android.view.View;

class BackClickListener
	implements View.OnClickListener
{
	final QuestLevelScreenActivity activity;
	public void onClick(View view)
	{
		activity.finish();
	}
	BackClickListener(QuestLevelScreenActivity activity)
	{
		this.activity = activity;
	}
}
