/*
 * Opens the word popup for the tapped grid position, passing the adapter's context, its word list
 * and the constant "WORD_LIST_SCREEN". The fragment's list is reloaded when the popup is
 * cancelled.
 */
package com.talvenor.quest.view;

import android.app.Dialog;
import android.view.View;

import com.talvenor.quest.popup.DialogFactory;

class WordClickListener implements View.OnClickListener {
  final WordListFragmentAdapter adapter;
  private final int position;

  WordClickListener(WordListFragmentAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    final Dialog wordDialog = DialogFactory.createWordPopup(adapter.context, adapter.words, position,
            "WORD_LIST_SCREEN");
    wordDialog.setOnCancelListener(new DialogCancelListener(this));
    wordDialog.show();
  }
}
