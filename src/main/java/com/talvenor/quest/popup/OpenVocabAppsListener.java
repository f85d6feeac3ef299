/*
 * On click, starts the vocabulary apps screen from the given activity and then cancels the dialog
 * that holds the button.
 */
package com.talvenor.quest.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.talvenor.quest.view.VocabAppsScreenActivity;

class OpenVocabAppsListener implements View.OnClickListener
{
  private final Activity activity;
  private final Dialog dialog;

  OpenVocabAppsListener( final Activity activity, final Dialog dialog )
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick( View view )
  {
    activity.startActivity( new Intent( activity, VocabAppsScreenActivity.class ) );
    // Cancelling comes after startActivity, so the dialog stays open until the new screen has been
    // requested.
    dialog.cancel();
  }
}
