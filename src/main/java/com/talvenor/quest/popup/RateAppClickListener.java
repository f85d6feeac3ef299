package com.talvenor.quest.popup;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.talvenor.analytics.AnalyticsEvent;
import com.talvenor.core.services.catalog.GameCatalog;
import com.talmetec.Analytics;
import com.promo.apps.AppLinks;
import com.client.store.CatalogApp;

/**
 * Records the rating event before opening the store link for this build type and app. It then
 * closes the dialog.
 */
class RateAppClickListener implements View.OnClickListener
{
  private final Analytics tracker;
  private final Context context;
  private final CatalogApp app;
  private final Dialog dialog;

  RateAppClickListener( final Analytics tracker, final Context context, final CatalogApp app, final Dialog dialog )
  {
    this.tracker = tracker;
    this.context = context;
    this.app = app;
    this.dialog = dialog;
  }

  @Override
  public void onClick( View v )
  {
    tracker.trackEvent( AnalyticsEvent.APP_STORE_RATING );
    AppLinks.open( context, GameCatalog.buildType, app );
    dialog.cancel();
  }
}
