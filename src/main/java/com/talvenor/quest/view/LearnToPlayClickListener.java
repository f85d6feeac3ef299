/*
 * Shows the help dialog for the level screen's learn-to-play topic on any click, with the held
 * activity as the dialog's host.
 */
package com.talvenor.quest.view;

import android.view.View;

import com.talvenor.core.services.HelpTopic;
import com.talvenor.quest.popup.DialogFactory;

class LearnToPlayClickListener
	implements View.OnClickListener
{
	final QuestLevelScreenActivity activity;
	public void onClick(View view)
	{
		DialogFactory.showHelp(activity, HelpTopic.LEARN_TO_PLAY_LEVEL_SCREEN);
	}
	LearnToPlayClickListener(QuestLevelScreenActivity activity)
	{
		this.activity = activity;
	}
}
