/*
 * Fields are set once and never change, so running the task later passes exactly the values given
 * at construction.
 */
package unnamed;

import android.os.Bundle;

/**
 * Task that holds the arguments of a {@link ConsentController} call so it can be run later.
 */
public final class DeferredCallTask implements Runnable {
  public final String tag;
  public final String label;
  public final long startTime;
  public final long endTime;
  public final Bundle extras;
  public final boolean enabled;
  public final boolean visible;
  public final boolean forced;
  public final ConsentController listener;

  /**
   * Parameters map to fields in order: origin to tag, name to label, the two timestamps to
   * startTime and endTime, and the flags registered, viaDataEvent and unityEvent to enabled,
   * visible and forced.
   */
  public DeferredCallTask(
      ConsentController listener,
      String origin,
      String name,
      long creationTimestamp,
      long triggeredTimestamp,
      Bundle parameters,
      boolean registered,
      boolean viaDataEvent,
      boolean unityEvent) {
    this.tag = origin;
    this.label = name;
    this.startTime = creationTimestamp;
    this.endTime = triggeredTimestamp;
    this.extras = parameters;
    this.enabled = registered;
    this.visible = viaDataEvent;
    this.forced = unityEvent;
    this.listener = listener;
  }

  @Override
  public void run() {
    boolean visible = this.visible;
    boolean forced = this.forced;
    // Arguments go back to logEvent in the constructor's order, so each value reaches the
    // parameter it came from.
    this.listener.logEvent(this.tag, this.label, this.startTime, this.endTime, this.extras, this.enabled, visible, forced);
  }
}
