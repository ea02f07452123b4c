package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class TimestampTracker extends EventSinkBase {

  public static final int INITIAL_STATE;

  static {
    INITIAL_STATE = 0;
    new SinkProvider((byte) 3);
  }

  /**
   * Starts at -1, so the first onReset stores 1.
   */
  public final AtomicLong value = new AtomicLong(-1);

  /** Stores the negated value, or 0 when the negated value is negative. */
  @Override
  public void onReset() {
    // Example: 5 becomes 0, and -3 becomes 3.
    long currentValue = -this.value.get();
    this.value.set(Math.max(currentValue, 0));
  }
}
