package com.d.f.model.convert;

import com.sdk.channel.ChannelMessage;
import java.util.Comparator;

// Orders the messages of a batch by sequence number.
class BatchMessageComparator implements Comparator {
  final MessageBatch batch;

  BatchMessageComparator(MessageBatch batch) {
    this.batch = batch;
  }

  /**
   * Ascending by sequence number: e.g. 7 sorts before 9.
   */
  public int compareBySequence(ChannelMessage m1, ChannelMessage m2) {
    return Long.compare(m1.getSeq(), m2.getSeq());
  }

  public int compare(Object m1, Object m2) {
    return compareBySequence((ChannelMessage)m1, (ChannelMessage)m2);
  }
}
