/*
 * Click handler that asks DialogFactory to compose the feedback e-mail with the stored context and
 * app, then closes its dialog.
 */
package com.talvenor.quest.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.client.store.CatalogApp;

/**
 * Starts the feedback e-mail, then cancels the dialog that offered it.
 */
class FeedbackEmailClickListener implements View.OnClickListener
{
  private final Context context;
  private final CatalogApp app;
  private final Dialog dialog;

  FeedbackEmailClickListener( final Context context, final CatalogApp app, final Dialog dialog )
  {
    this.context = context;
    this.app = app;
    this.dialog = dialog;
  }

  @Override
  public void onClick( View v )
  {
    DialogFactory.sendFeedbackEmail( context, app );
    // Runs after the e-mail call, so if that call throws the dialog stays open; cancel also fires
    // any cancel listener.
    dialog.cancel();
  }
}
