/*
 * Keeps coin balances in PlayN storage as decimal strings under a per-id key. Purchases deduct the
 * cost and return an Order, and addCoins credits by reading and then writing the balance.
 */
package com.braletix;

import playn.core.PlayN;

import com.app.core.util.StringUtils;

public final class PreferenceCoinStore extends CoinStore {
    private void setBalance(String id, long newBalance) {
        PlayN.storage().setItem(balanceKey(id), String.valueOf(newBalance));
    }

    private static String balanceKey(String id) {
        // For id "u1" the key is "u1_coin_balance".
        return id + "_coin_balance";
    }

    /**
     * Returns current coins balance, or 0 if no balance is set, or it's unaccessible
     */
    @Override
    public int getBalance(String id) {
        // A missing, empty or unparsable stored value, or any storage exception, leaves the
        // balance at 0.
        int b = 0;
        try {
            String balanceString = PlayN.storage().getItem(balanceKey(id));
            if (StringUtils.isNotEmpty(balanceString)) {
                b = Integer.parseInt(balanceString);
            }
        } catch (Exception ex) {
        }
        return b;
    }

    @Override
    public Order purchase(Purchase with) {
        String soldTo = with.getId();
        long balance = getBalance(soldTo);
        long price = with.getCost();
        
        // buyer does not have enought money
        if (price > balance) {
        	return null;
        }
        
        setBalance(soldTo, balance - price);
        // The current time serves both as the order id suffix and as the value passed as coins.
        long orderNumber = (long) PlayN.currentTime();
        String id = "order-" + orderNumber;
        Order o = new Order(id, with, orderNumber);
        return o;
    }

    @Override
    public void addCoins(String id, int amount) {
        setBalance(id, getBalance(id) + amount);
    }
}
