/*
 * Share button on the vocab apps screen that starts sharing from the activity;
 * GameCatalog.buildType is read at click time rather than stored, so a later change to it applies.
 */
package com.talvenor.quest.view;

import android.view.View;

import com.talvenor.core.services.catalog.GameCatalog;
import com.client.store.CatalogApp;
import com.framework.sharing.ShareHelper;

final class VocabShareClickListener implements View.OnClickListener {

	final VocabAppsScreenActivity activity;
	private final CatalogApp shareData;

	VocabShareClickListener(VocabAppsScreenActivity activity, CatalogApp shareData) {
		this.activity = activity;
		this.shareData = shareData;
	}

	@Override
	public void onClick(View view) {
		// Shares the app given at construction, along with the catalog's build type.
		ShareHelper.share(activity, GameCatalog.buildType, shareData);
	}
}
