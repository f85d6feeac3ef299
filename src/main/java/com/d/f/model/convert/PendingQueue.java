/*
 * List of queued outgoing messages kept in enqueue-time order: every add re-sorts, so dequeue
 * always hands out the oldest entry. Every public method is synchronized on the instance.
 */
package com.d.f.model.convert;

import playn.core.Json;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class PendingQueue {
  private final List<QueuedMessage> pending;

  PendingQueue() {
    pending = new LinkedList<QueuedMessage>();
  }

  private void sortPending() {
    Collections.sort(pending, new PendingOrderComparator(this));
  }

  public synchronized void addFromJson(Json.Array jsonPending) {
    enqueueAll(QueuedMessage.CODEC.fromJsonArray(jsonPending));
  }

  public synchronized void enqueue(QueuedMessage mm) {
    pending.add(mm);
    sortPending();
  }

  public synchronized void enqueueAll(List<QueuedMessage> mms) {
    // Null or empty input does nothing and skips the sort.
    if (!(null == mms || mms.isEmpty())) {
      pending.addAll(mms);
      sortPending();
    }
  }

  public synchronized boolean isEmpty() {
    return pending.isEmpty();
  }

  public synchronized QueuedMessage dequeue() {
    // Returns null instead of throwing when nothing is pending.
    return pending.isEmpty() ? null : pending.remove(0);
  }

  public synchronized Json.Array toJson() {
    return QueuedMessage.CODEC.toJsonArray(pending);
  }
}
