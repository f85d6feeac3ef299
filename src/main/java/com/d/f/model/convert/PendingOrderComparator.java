package com.d.f.model.convert;

import java.util.Comparator;

class PendingOrderComparator implements Comparator {
  final PendingQueue owner;

  PendingOrderComparator(PendingQueue owner) {
    this.owner = owner;
  }

  /**
   * Older enqueue times sort first; e.g. times 5 and 9 compare as -1. Equal times compare as 0,
   * so the stable sort keeps their enqueue order.
   */
  public int compareByTime(QueuedMessage mm1, QueuedMessage mm2) {
    return Long.compare(mm1.enqueueTime, mm2.enqueueTime);
  }

  public int compare(Object mm1, Object mm2) {
    return compareByTime((QueuedMessage)mm1, (QueuedMessage)mm2);
  }
}
