package com.d.f.model.convert;

import java.util.Comparator;

class PendingOrderComparator implements Comparator {
  final PendingQueue owner;

  PendingOrderComparator(PendingQueue owner) {
    this.owner = owner;
  }

  /**
   * Older enqueue times sort first; e.g. times 5 and 9 compare as -1.
   */
  public int compareByTime(QueuedMessage mm1, QueuedMessage mm2) {
    final long dt = mm1.enqueueTime - mm2.enqueueTime;
    return 0 < dt ? 1 : -1;
  }

  public int compare(Object mm1, Object mm2) {
    return compareByTime((QueuedMessage)mm1, (QueuedMessage)mm2);
  }
}
