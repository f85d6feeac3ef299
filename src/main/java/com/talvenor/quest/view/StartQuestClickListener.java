/*
 * Starts a quest from the level screen once enough words are available, and otherwise shows a
 * toast naming the shortfall.
 */
package com.talvenor.quest.view;

import android.view.View;
import android.widget.ListView;

import com.app.core.platform.Notifier;
import com.talvenor.quest.questmap.Quest;
import com.talvenor.quest.questmap.QuestNode;
import com.talvenor.vocab.Plurals;

class StartQuestClickListener
	implements View.OnClickListener
{
	final QuestLevelScreenActivity activity;
	private final ListView listView;
	private final Quest quest;
	public void onClick(View view)
	{
		// Equal counts pass; for example, wordCount 8 against selectedWordCount 10 only shows the
		// toast, and nothing starts.
		if(activity.wordCount < activity.selectedWordCount)
		{
			Notifier notifier = Notifier.getInstance();
			notifier.showShortToast(activity.displayName + " has " + Plurals.formatCount(activity.wordCount, "word") + ". Need " + activity.selectedWordCount + " minimum to play.");
		} else
		{
			QuestNode node;
			// A selected level takes precedence over the current tag, as in
			// QuizHistoryClickListener.
			if(activity.levelSelected)
				node = activity.currentLevel;
			else
				node = activity.currentTag;
			// The board controller receives the chosen node with the selected word count, and the
			// list is collapsed afterwards only if it was open.
			activity.boardController.onNodeSelected(quest, node, activity.selectedWordCount);
			if(activity.isListVisible(listView))
				activity.toggleListVisibility(listView);
		}
	}
	StartQuestClickListener(QuestLevelScreenActivity activity, Quest quest, ListView listView)
	{
		this.activity = activity;
		this.quest = quest;
		this.listView = listView;
	}
}
