/*
 * Immutable record of a coin purchase: an id and its cost, fixed at construction.
 */
package com.braletix;

/**
 * A buyer's request to spend coins on one item.
 */
public final class Purchase {
	private final String id;
	private final long cost;

	public Purchase(String id, String item, long cost) {
		this.id = id;
		this.cost = cost;
	}

	public String getId() {
		return id;
	}

	public long getCost() {
		return cost;
	}
}
