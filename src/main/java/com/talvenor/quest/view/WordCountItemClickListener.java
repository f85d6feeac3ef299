/*
 * Applies a word count picked from the quest level screen's list, reading the count back from the
 * tapped row's label. Only a changed count updates the activity's selection, the shown text, the
 * adapter's highlighted row and the user's saved setting. After that, the list toggle is
 * scheduled.
 */
package com.talvenor.quest.view;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.user.UserFacade;

class WordCountItemClickListener implements AdapterView.OnItemClickListener {
  final QuestLevelScreenActivity activity;
  private final WordCountAdapter selector;
  private final TextView textView;
  private final UserFacade facade;
  private final ListView listView;

  WordCountItemClickListener(QuestLevelScreenActivity activity,
                             TextView textView, WordCountAdapter selector,
                             UserFacade facade, ListView listView) {
    this.activity = activity;
    this.textView = textView;
    this.selector = selector;
    this.facade = facade;
    this.listView = listView;
  }

  @Override
  public void onItemClick(AdapterView<?> parentView, View view, int position, long id) {
    final TextView wordCountView = (TextView)view.findViewById(IdRes.word_count_text);
    // The row label must hold a plain decimal integer such as "20", or Integer.valueOf throws
    // NumberFormatException.
    final int count = Integer.valueOf(String.valueOf(wordCountView.getText()));
    if (activity.selectedWordCount != count) {
      activity.selectedWordCount = count;
      textView.setText(wordCountView.getText());
      selector.setSelectedIndex(position);

      facade.updateUserSelectedWordCount(activity.selectedWordCount);

      // The Handler binds to the calling UI thread's looper, so ListToggleRunnable runs on that
      // thread about 100 ms later.
      final Handler handler = new Handler();
      handler.postDelayed(new ListToggleRunnable(this, listView), 100);
    }
  }
}
