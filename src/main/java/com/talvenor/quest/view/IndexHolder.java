package com.talvenor.quest.view;

/**
 * An immutable holder for one int index.
 */
final class IndexHolder {
	final int value;

	public IndexHolder(int value) {
		this.value = value;
	}
}
