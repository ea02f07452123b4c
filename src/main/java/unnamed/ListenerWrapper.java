/*
 * Pairs a CrashSession with the executor it is called on, as a value type: two wrappers are equal
 * when they hold the very same listener object and executors that are equal by equals. hashCode
 * and equals dereference both fields, so both must be non-null.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class ListenerWrapper {

  public final CrashSession listener;
  public final ScheduledExecutorService executor;

  public ListenerWrapper(CrashSession listener, ScheduledExecutorService executor) {
    this.listener = listener;
    this.executor = executor;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ListenerWrapper) {
        ListenerWrapper wrapper = (ListenerWrapper) other;
        // The listener is compared by reference, not by equals, while the executor below uses
        // equals.
        if (this.listener != wrapper.listener) {
          return false;
        }
        if (this.executor.equals(wrapper.executor)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int i;
    i = this.listener.hashCode();

    // Combines the two hashes as listener hash times 31 plus executor hash, e.g. 2 and 5 give 67.
    return i = i * 31 + this.executor.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("ListenerWrapper(listener=");
    stringBuilder.append(this.listener);
    stringBuilder.append(", executor=");
    stringBuilder.append(this.executor);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }

}
