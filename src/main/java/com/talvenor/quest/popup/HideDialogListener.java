/*
 * Cancels the held dialog each time the view this listener is attached to is clicked.
 */
package com.talvenor.quest.popup;

import android.app.Dialog;
import android.view.View;

class HideDialogListener implements View.OnClickListener
{
  private final Dialog dialog;

  HideDialogListener( final Dialog dialog )
  {
    this.dialog = dialog;
  }

  @Override
  public void onClick( View v )
  {
    dialog.cancel();
  }
}
