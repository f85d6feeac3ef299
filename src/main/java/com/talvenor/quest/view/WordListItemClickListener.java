/*
 * Opens the word popup for a word-list row, passing the adapter's context, its full word list, the
 * row's position and a word-list screen source tag.
 */
package com.talvenor.quest.view;

import android.view.View;

import com.talvenor.quest.popup.DialogFactory;

class WordListItemClickListener implements View.OnClickListener {

	final WordListAdapter adapter;
	private final int position;

	WordListItemClickListener(WordListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		DialogFactory.createWordPopup(adapter.context, adapter.words, position, "WORD_LIST_SCREEN").show();
	}
}
