/*
 * Sends each published event to every sink in a list that starts with one ContextEventSink. The
 * size is read once, so sinks added during a publish are not reached.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** Forwards each event to all registered sinks. */
public final class CompositeListener implements EventSink {
  public final ArrayList listeners = new ArrayList<>();

  public CompositeListener(Context context, EventSinkOptions options) {
    listeners.add(new ContextEventSink(context, options));
  }

  @Override
  public void publish(CallbackWrapper iterable) {
    int len = listeners.size();
    for (int i = 0; i < len; i++) {
      ((EventSink) listeners.get(i)).publish(iterable);
    }
  }
}
