package com.talvenor.quest.view;

import android.view.View;

import com.talvenor.quest.popup.DialogFactory;
import com.talvenor.quest.questmap.QuestNode;

class QuizHistoryClickListener
	implements android.view.View.OnClickListener
{
	final QuestLevelScreenActivity activity;
	/**
	 * Shows the dialog for the current level when a level is selected, otherwise for the current
	 * tag.
	 */
	public void onClick(View view)
	{
		QuestLevelScreenActivity questlevelscreenactivity = activity;
		QuestNode i;
		if(activity.levelSelected)
			i = activity.currentLevel;
		else
			i = activity.currentTag;
		DialogFactory.showQuizHistory(questlevelscreenactivity, i);
	}
	QuizHistoryClickListener(QuestLevelScreenActivity questlevelscreenactivity1)
	{
		activity = questlevelscreenactivity1;
	}
}
