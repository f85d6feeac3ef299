/*
 * Immutable purchase record pairing an order id with its Purchase and a long value stored as
 * coins.
 */
package com.braletix;

public final class Order {
	// unique order/purchase id
	private final String id;
	// current purchase item
	private final Purchase purchase;
	private final long coins;
	
	public Order(String id, Purchase purchase, long coins) {
		super();
		this.id = id;
		this.purchase = purchase;
		this.coins = coins;
	}
}
