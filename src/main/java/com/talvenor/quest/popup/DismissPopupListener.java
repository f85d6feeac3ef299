/*
 * On click, cancels the held dialog, with no other effect on the screen or data.
 */
package com.talvenor.quest.popup;

import android.app.Dialog;
import android.view.View;

class DismissPopupListener implements View.OnClickListener
{
  private final Dialog dialog;

  DismissPopupListener( final Dialog dialog )
  {
    this.dialog = dialog;
  }

  @Override
  public void onClick( View view )
  {
    dialog.cancel();
  }
}
