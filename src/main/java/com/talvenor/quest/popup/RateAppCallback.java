/*
 * Handles the answer to a rate-app prompt. A positive answer shows the thanks dialog with the
 * analytics tracker and app, and a negative one shows the email feedback prompt for the app.
 */
package com.talvenor.quest.popup;

import android.content.Context;

import com.talvenor.game.callback.GameCallback;
import com.talmetec.Analytics;
import com.client.store.CatalogApp;

class RateAppCallback implements GameCallback
{
  private final Context context;
  private final Analytics analytics;
  private final CatalogApp app;

  RateAppCallback( final Context context, final Analytics analytics, final CatalogApp app )
  {
    this.context = context;
    this.analytics = analytics;
    this.app = app;
  }

  @Override
  public void onDone()
  {
    DialogFactory.showThanksDialog( context, analytics, app );
  }

  @Override
  public void onCancel()
  {
    DialogFactory.showEmailFeedbackPrompt( context, app );
  }
}
