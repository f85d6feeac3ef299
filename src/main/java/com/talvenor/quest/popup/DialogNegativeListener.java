/*
 * On click, cancels the held dialog and then reports the choice through the callback's onCancel,
 * so the callback runs after cancelling.
 */
package com.talvenor.quest.popup;

import android.app.Dialog;
import android.view.View;

import com.talvenor.game.callback.GameCallback;

class DialogNegativeListener implements View.OnClickListener
{
  private final Dialog dialog;
  private final GameCallback callback;

  DialogNegativeListener( final Dialog dialog, final GameCallback callback )
  {
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override
  public void onClick( final View v )
  {
    dialog.cancel();
    callback.onCancel();
  }
}
