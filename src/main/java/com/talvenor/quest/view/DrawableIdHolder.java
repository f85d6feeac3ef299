/*
 * Single final int, set once and read directly.
 */
package com.talvenor.quest.view;

/**
 * An immutable holder for one drawable id.
 */
final class DrawableIdHolder {
	final int value;

	public DrawableIdHolder(int value) {
		this.value = value;
	}
}
