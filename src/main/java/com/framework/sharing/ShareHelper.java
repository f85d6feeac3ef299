/*
 * Delegates to AppLinks, passing the Activity as the Context that starts the store view.
 */
package com.framework.sharing;

import android.app.Activity;

import com.client.store.AppStore;
import com.client.store.CatalogApp;
import com.promo.apps.AppLinks;

/** Opens an app's page in the given store, where the player can get it. */
public final class ShareHelper {

    public static void share(Activity activity, AppStore store, CatalogApp app) {
        AppLinks.open(activity, store, app);
    }
}
