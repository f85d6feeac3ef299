/*
 * Level screen click handler that opens the quiz history dialog for the selected level or the
 * current tag.
 */
package com.talvenor.quest.view;

import android.view.View;

import com.talvenor.quest.popup.DialogFactory;
import com.talvenor.quest.questmap.QuestNode;

class QuizHistoryClickListener
	implements View.OnClickListener
{
	final QuestLevelScreenActivity activity;
	/**
	 * Shows the dialog for the current level when a level is selected, otherwise for the current
	 * tag.
	 */
	public void onClick(View view)
	{
		QuestNode node;
		// Both fields are read at click time, so the selection current at that moment decides.
		if(activity.levelSelected)
			node = activity.currentLevel;
		else
			node = activity.currentTag;
		DialogFactory.showQuizHistory(activity, node);
	}
	QuizHistoryClickListener(QuestLevelScreenActivity activity)
	{
		this.activity = activity;
	}
}
