/*
 * Responds to a tap on a row of the more-games list. It looks up the game for that row, logs a
 * cross-promotion click with the game's app name, and opens that app's store link for the current
 * build type.
 */
package com.talvenor.quest.popup;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.talvenor.analytics.AnalyticsEvent;
import com.talvenor.core.services.ServiceRegistry;
import com.talvenor.core.services.catalog.GameCatalog;
import com.talvenor.util.misc.MapFactory;
import com.talvenor.quest.config.QuestInfo;
import com.promo.apps.AppLinks;
import com.client.store.CatalogApp;

import java.util.Map;

class MoreGamesItemListener implements AdapterView.OnItemClickListener
{
  private final Map games;
  private final Activity activity;

  MoreGamesItemListener( final Map games, final Activity activity )
  {
    this.games = games;
    this.activity = activity;
  }

  @Override
  public void onItemClick( AdapterView<?> adapter, View v, int pos, long id )
  {
    // Row positions are one ahead of the map keys: a tap on row 3 reads the entry keyed 2.
    CatalogApp app = ((QuestInfo)games.get( pos - 1 )).app;
    ServiceRegistry.get( ServiceRegistry.statistics )
        .trackEventWithParams( AnalyticsEvent.CROSS_PROMO_CLICKED_MORE_GAMES, MapFactory.mapOf( "appName", app.getAppName() ) );
    AppLinks.open( activity, GameCatalog.buildType, app );
  }
}
