/*
 * When the word popup is cancelled, this reloads the fragment's word list through the click
 * listener's adapter, so changes made in the popup appear.
 */
package com.talvenor.quest.view;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
  final WordClickListener clickListener;

  DialogCancelListener(WordClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    clickListener.adapter.fragment.refreshWords();
  }
}
