/*
 * Opens the word popup for a clicked results row, passing the adapter's whole word list, the row's
 * position and a results-screen source tag.
 */
package com.talvenor.quest.view;

import android.view.View;

import com.talvenor.quest.popup.DialogFactory;

class ResultEntryClickListener implements View.OnClickListener {

	final ChallengeResultsAdapter adapter;
	private final int position;

	ResultEntryClickListener(ChallengeResultsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		DialogFactory.createWordPopup(adapter.getContext(), adapter.words, position,
				"GAME_RESULTS_SCREEN").show();
	}
}
