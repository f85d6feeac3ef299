/*
 * Holds the fixed table of catalog apps, plus process-wide settings: the store this build targets,
 * two feature flags, and the running app. apps lists every catalog entry and promoGroup a subset;
 * both match by identity because CatalogApp does not override equals, so only these constant
 * instances are found. Store links are built from buildType, which is public and may be reassigned
 * or set to null.
 */
package com.talvenor.core.services.catalog;

import com.client.store.AppStore;
import com.client.store.CatalogApp;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The vendor's apps, the store this build is published in, and the app that is running.
 */
public final class GameCatalog {

    public static final CatalogApp powerCitizen = new CatalogApp("Power Citizen",
            "Power Citizen: U.S. Citizenship Test", "com.talvenor.powercitizen", "powercitizen", "powercitizen-key");
    public static final CatalogApp satVocab = new CatalogApp("SAT Vocab Quest",
            "SAT Vocab Quest", "com.talvenor.satvocab", "satvocab", "satvocab-key");
    public static final CatalogApp powerVocab = new CatalogApp("Power Vocab",
            "Power Vocab", "com.talvenor.powervocab", "powervocab", "powervocab-key");
    public static final CatalogApp spellMeRight = new CatalogApp("Spell Me Right",
            "Spell Me Right", "com.talvenor.spellmeright", "spellmeright", "spellmeright-key");
    public static final CatalogApp unscrambleThis = new CatalogApp("Unscramble This",
            "Unscramble This", "com.talvenor.unscramblethis", "unscramblethis", "unscramblethis-key");
    public static final CatalogApp mathSaga = new CatalogApp("Math Saga",
            "Math Saga", "com.talvenor.mathsaga", "mathsaga", "mathsaga-key");
    public static final CatalogApp grade5Vocab = new CatalogApp("5th Grade Vocab Quest",
            "5th Grade Vocab Quest", "com.talvenor.grade5vocab", "grade5vocab", "grade5vocab-key");
    public static final CatalogApp grade6Vocab = new CatalogApp("6th Grade Vocab Quest",
            "6th Grade Vocab Quest", "com.talvenor.grade6vocab", "grade6vocab", "grade6vocab-key");
    public static final CatalogApp grade7Vocab = new CatalogApp("7th Grade Vocab Quest",
            "7th Grade Vocab Quest", "com.talvenor.grade7vocab", "grade7vocab", "grade7vocab-key");
    public static final CatalogApp grade8Vocab = new CatalogApp("8th Grade Vocab Quest",
            "8th Grade Vocab Quest", "com.talvenor.grade8vocab", "grade8vocab", "grade8vocab-key");

    /**
     * getStoreLink reads this on every call, so a reassignment takes effect at once.
     */
    public static AppStore buildType = AppStore.GOOGLE_PLAY;
    public static boolean feedbackEnabled = true;
    public static boolean usesBuildType = true;

    private static final List<CatalogApp> apps = Arrays.asList(powerCitizen, satVocab, powerVocab,
            spellMeRight, unscrambleThis, mathSaga, grade5Vocab, grade6Vocab, grade7Vocab, grade8Vocab);

    /**
     * Eight of the ten apps; powerCitizen and mathSaga are left out.
     */
    private static final Set<CatalogApp> promoGroup = new HashSet<CatalogApp>(Arrays.asList(satVocab,
            powerVocab, spellMeRight, unscrambleThis, grade5Vocab, grade6Vocab, grade7Vocab, grade8Vocab));

    /**
     * Null until setCurrent runs.
     */
    private static CatalogApp current;

    private GameCatalog() {
    }

    public static void setCurrent(CatalogApp app) {
        current = app;
    }

    public static CatalogApp getCurrent() {
        return current;
    }

    public static boolean isInPromoGroup(CatalogApp app) {
        // Example: isInPromoGroup(satVocab) is true, while a new CatalogApp built with satVocab's
        // same five strings gives false, because the set compares identity.
        return promoGroup.contains(app);
    }

    public static String getAppKey(CatalogApp app) {
        return app.getAppKey();
    }

    public static String getAppId(CatalogApp app) {
        return app.getAppId();
    }

    public static boolean isAvailable(CatalogApp app) {
        // Same identity rule as the promo group: true only for the ten constants.
        return apps.contains(app);
    }

    public static String getStoreLink(CatalogApp app) {
        // Always the web URL, never the market URL, built from the package name; a null buildType
        // throws NullPointerException here, and isBuildTypeSet lets callers check first.
        return buildType.getWebUrl(app.getPackageName());
    }

    public static boolean isBuildTypeSet() {
        return buildType != null;
    }
}
