/*
 * Runnable whose run() does nothing, used as gameDatabase.start's completion task.
 */
package com.talvenor.quest;

class NoOpRunnable implements Runnable {
  @Override public void run() { }
}
