package com.d.game;

import java.util.Comparator;

class LastTimeComparator implements Comparator {
	public int compareTime(Game o1, Game o2) {
		// Newest first; equal times compare as 0, so the stable sort keeps their order.
		return Long.compare(o2.getLastUpdateTime(), o1.getLastUpdateTime());
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareTime((Game) o1, (Game) o2);
	}
}
