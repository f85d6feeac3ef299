/*
 * Promo screen that lists the five catalog vocabulary apps other than the one currently running.
 * It builds the candidate list and binds up to five entries to image buttons, each with a per-app
 * selector drawable. Buttons for apps the catalog reports as unavailable are disabled, and the
 * fifth button is hidden when only four candidates remain.
 */
package com.talvenor.quest.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.talvenor.core.services.catalog.GameCatalog;
import com.talvenor.quest.AppBootstrap;
import com.talvenor.quest.resources.DrawableIds;
import com.talvenor.quest.resources.IdRes;
import com.talvenor.quest.resources.LayoutRes;
import com.client.store.CatalogApp;
import com.talvenor.core.services.ServiceRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Allows user to choose apps to download (i.e., the promo page.)
 */
public class VocabAppsScreenActivity extends Activity {

    /** map that holds the selectors by app. Used for both enabled and disabled purchase options. */
    private final Map<CatalogApp, DrawableIdHolder> selectorsByApp = createSelectors();

    /**
     * Covers the same five catalog apps that getAvailableApps can return, so the lookup in
     * bindAppButton finds a holder for each candidate.
     */
    private static Map<CatalogApp, DrawableIdHolder> createSelectors() {
        final Map<CatalogApp, DrawableIdHolder> selectors = new HashMap<CatalogApp, DrawableIdHolder>();
        selectors.put(GameCatalog.satVocab, new DrawableIdHolder(DrawableIds.vocab_quest_sat_selector));
        selectors.put(GameCatalog.grade5Vocab, new DrawableIdHolder(DrawableIds.vocab_quest_fifth_grade_selector));
        selectors.put(GameCatalog.grade6Vocab, new DrawableIdHolder(DrawableIds.vocab_quest_sixth_grade_selector));
        selectors.put(GameCatalog.grade7Vocab, new DrawableIdHolder(DrawableIds.vocab_quest_seventh_grade_selector));
        selectors.put(GameCatalog.grade8Vocab, new DrawableIdHolder(DrawableIds.vocab_quest_eighth_grade_selector));
        return selectors;
    }

    /**
     * Binds app button to an app in the apps store.
     * @param app the app to bind to the button.
     */
    private void bindAppButton(CatalogApp app, int buttonID) {

        final ImageView button = (ImageView) findViewById(buttonID);

        // A null app hides the button with GONE, so it takes no layout space.
        if (app == null) {
            button.setVisibility(View.GONE);
        } else {       

            // The selector image is set whether or not the app is available. An unavailable app
            // only loses the click listener and has its button disabled.
            button.setImageResource(selectorsByApp.get(app).value);

            if (GameCatalog.isAvailable(app)) {
                button.setOnClickListener(new VocabShareClickListener(this, app));
            } else {
                // disable purchase option
                button.setEnabled(false);
            }
        }
    }

    /**
     * Gets the apps that can be purchased.
     *
     * @return the apps that can be purchased.
     */
    private List<CatalogApp> getAvailableApps() {

        // Compares each of the five apps by reference against the current app in a fixed order,
        // and the result keeps that order.
        final List<CatalogApp> purchaseCandidates = new ArrayList<CatalogApp>();

        // If the current app is one of the five, the list has four entries. For example, with
        // grade6Vocab running it holds sat, grade5, grade7 and grade8, so the fifth button is
        // hidden.
        final CatalogApp currentApp = ServiceRegistry.get(ServiceRegistry.currentApp);

        if(currentApp != GameCatalog.satVocab) {
            purchaseCandidates.add(GameCatalog.satVocab);
        }

        if(currentApp != GameCatalog.grade5Vocab) {
            purchaseCandidates.add(GameCatalog.grade5Vocab);
        }

        if(currentApp != GameCatalog.grade6Vocab) {
            purchaseCandidates.add(GameCatalog.grade6Vocab);
        }

        if(currentApp != GameCatalog.grade7Vocab) {
            purchaseCandidates.add(GameCatalog.grade7Vocab);
        }

        if(currentApp != GameCatalog.grade8Vocab) {
            purchaseCandidates.add(GameCatalog.grade8Vocab);
        }

        return purchaseCandidates;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppBootstrap.setUpActivity(this);

        setContentView(LayoutRes.vocab_promo_screen);

        final List<CatalogApp> purchaseCandidates = getAvailableApps();

        // The first four entries are read without a size check; only index 4 is guarded, and a
        // null there hides its button.
        bindAppButton(purchaseCandidates.get(0), IdRes.app0);
        bindAppButton(purchaseCandidates.get(1), IdRes.app1);
        bindAppButton(purchaseCandidates.get(2), IdRes.app2);
        bindAppButton(purchaseCandidates.get(3), IdRes.app3);
        CatalogApp app4 = purchaseCandidates.size() < 5 ? null : purchaseCandidates.get(4);
        bindAppButton(app4, IdRes.app4);

        final View closeButton = findViewById(IdRes.exit_shopping);
        closeButton.setOnClickListener(new VocabCloseClickListener(this));
    }
}
