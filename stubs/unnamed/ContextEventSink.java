// Stand-in for the analytics library's upload sink (it sends event batches to the logging service, which can't be had here): it takes the batches and sends nothing.
package unnamed;

import android.content.Context;

public final class ContextEventSink implements EventSink {
    public final Context context;
    public final EventSinkOptions options;

    public ContextEventSink(Context context, EventSinkOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public void publish(CallbackWrapper iterable) {
    }
}
