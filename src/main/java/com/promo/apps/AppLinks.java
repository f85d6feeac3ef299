/*
 * Builds view intents from the store's URLs for the app's package name.
 */
package com.promo.apps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.client.store.AppStore;
import com.client.store.CatalogApp;

/** Opens an app's page in the given store, or on the store's web site when no store app handles it. */
public final class AppLinks {

    public static void open(Context context, AppStore store, CatalogApp app) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(store.getMarketUrl(app.getPackageName()))));
        } catch (ActivityNotFoundException e) {
            // Runs only when no activity handles the market URL; if none handles the web URL
            // either, that second ActivityNotFoundException reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(store.getWebUrl(app.getPackageName()))));
        }
    }
}
