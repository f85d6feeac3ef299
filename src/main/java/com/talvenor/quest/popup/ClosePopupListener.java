/*
 * Cancels the held dialog when the attached view is clicked, doing nothing else on that click.
 */
package com.talvenor.quest.popup;

import android.app.Dialog;
import android.view.View;

class ClosePopupListener implements View.OnClickListener
{
  private final Dialog dialog;

  ClosePopupListener( final Dialog dialog )
  {
    this.dialog = dialog;
  }

  @Override
  public void onClick( View v )
  {
    dialog.cancel();
  }
}
