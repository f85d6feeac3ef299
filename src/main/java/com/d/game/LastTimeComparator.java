package com.d.game;

import java.util.Comparator;

class LastTimeComparator implements Comparator {
	public int compareTime(Game o1, Game o2) {
		// Newest first; this never returns 0, so equal times are ordered by argument position.
		return o2.getLastUpdateTime() - o1.getLastUpdateTime() > 0L ? 1 : -1;
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareTime((Game) o1, (Game) o2);
	}
}
