/*
 * Fixed set of app stores, each bundling a name, a display name and URL prefixes. getMarketUrl and
 * getWebUrl append a package name to the matching prefix. Instances come only from the constants
 * here or from subclasses such as NookStore. NookStore has no prefixes and refuses to build web
 * URLs.
 */
package com.client.store;

public class AppStore {

    public static final AppStore GOOGLE_PLAY = new AppStore("ANDROID_MARKET", "Google Play",
            "market://details?id=", "market://search?q=",
            "https://play.google.com/store/apps/details?id=");

    public static final AppStore AMAZON_APP_STORE = new AppStore("AMAZON_APP_STORE",
            "Amazon App Store", "http://www.amazon.com/gp/mas/dl/android?p=",
            "http://www.amazon.com/gp/mas/dl/android?showAll=1&p=",
            "http://www.amazon.com/gp/mas/dl/android?p=");

    public static final AppStore NOOK_STORE = new NookStore();

    /** The store whose links can't open a review page. */
    public static final AppStore NO_REVIEWS = NOOK_STORE;

    /**
     * Reuses the Google Play prefixes under a generic name.
     */
    public static final AppStore OTHER = new AppStore("OTHER", "App Store", "market://details?id=",
            "market://search?q=", "https://play.google.com/store/apps/details?id=");

    /**
     * Lists the four distinct instances; NO_REVIEWS is not repeated because it is NOOK_STORE.
     */
    private static final AppStore[] ALL_STORES = { GOOGLE_PLAY, AMAZON_APP_STORE, NOOK_STORE, OTHER };

    private final String name;
    private final String displayName;
    private final String marketUrlPrefix;
    private final String webUrlPrefix;
    private final String searchUrlPrefix;

    /** Restricted constructor. */
    private AppStore() {
        this(null, null, null, null, null);
    }

    /**
     * Argument order is market, search, web, unlike the field order, and every constant passes its
     * prefixes in that order.
     */
    protected AppStore(final String name, final String displayName, final String marketUrlPrefix,
            final String searchUrlPrefix, final String webUrlPrefix) {
        this.name = name;
        this.displayName = displayName;
        this.marketUrlPrefix = marketUrlPrefix;
        this.searchUrlPrefix = searchUrlPrefix;
        this.webUrlPrefix = webUrlPrefix;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getStoreName() {
        return name;
    }

    public String getMarketUrl(final String packageName) {
        return marketUrlPrefix + packageName;
    }

    public String getWebUrl(final String packageName) {
        return webUrlPrefix + packageName;
    }

}
