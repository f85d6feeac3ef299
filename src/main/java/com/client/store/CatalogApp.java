/*
 * Immutable description of one catalog app, set once in the constructor. It overrides neither
 * equals nor hashCode, so collections match apps only by identity.
 */
package com.client.store;

/**
 * One app of the catalog: its names, store package, server game id and analytics key.
 */
public final class CatalogApp {

    private final String name;
    private final String title;
    private final String packageName;
    private final String appId;
    private final String appKey;

    public CatalogApp(final String name, final String title, final String packageName,
            final String appId, final String appKey) {
        this.name = name;
        this.title = title;
        this.packageName = packageName;
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the same name field as getName.
     */
    public String getAppName() {
        return name;
    }

    /**
     * Package name that AppLinks and GameCatalog turn into store links.
     */
    public String getPackageName() {
        return packageName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
