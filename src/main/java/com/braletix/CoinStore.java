/*
 * Abstract per-id coin wallet offering balance lookup, coin credit, and purchase returning an
 * Order.
 */
package com.braletix;

public abstract class CoinStore {
    public abstract int getBalance(String id);

    public abstract Order purchase(Purchase with);

    public abstract void addCoins(String id, int amount);
}
