/*
 * Runs one of two dispatches for a tag and payload, chosen by the mode byte. Each is guarded by
 * CrashReporter, so a class already reported is skipped and any Throwable is reported instead of
 * escaping the thread. Mode 0 hands the pair to EventTaskRunner's dispatcher. Other modes wrap the
 * payload with CollectionUtils4.wrapSingleton and send it through TypeTag.TAG0.sendToService with
 * code 2.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class DispatchRunnable4 implements Runnable {
    public final byte mode;
    public final String tag;
    public final EventPayload payload;

    public DispatchRunnable4(final String tag, final EventPayload payload, final byte mode) {
        this.mode = mode;
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Once a failure is recorded for EventTaskRunner, later runs do nothing, so the
                // dispatcher is not called again.
                if (!CrashReporter.reportedObjects.contains(EventTaskRunner.class)) {
                    try {
                        // A null tag throws here and is reported like any other dispatch failure.
                        Objects.requireNonNull(tag);
                        EventTaskRunner.dispatcher.dispatch(tag, payload);
                        return;
                    } catch (Throwable e) {
                        CrashReporter.report(EventTaskRunner.class, e);
                        return;
                    }
                }

                return;
            default:
                if (!CrashReporter.reportedObjects.contains(PurchaseEventFilter.class)) {
                    try {
                        Objects.requireNonNull(tag);
                        Object events = CollectionUtils4.wrapSingleton(payload);
                        final TypeTag typeTag = TypeTag.TAG0;
                        final String eventName = tag;
                        // A failure inside sendToService is reported against TypeTag rather than
                        // PurchaseEventFilter. That leaves the outer guard open, so later runs
                        // still build and try to send.
                        if (!CrashReporter.reportedObjects.contains(TypeTag.class)) {
                            try {
                                typeTag.sendToService(2, eventName, (List)events);
                                return;
                            } catch (Throwable e) {
                                CrashReporter.report(TypeTag.class, e);
                                return;
                            }
                        }

                        return;
                    } catch (Throwable e) {
                        CrashReporter.report(PurchaseEventFilter.class, e);
                        return;
                    }
                }

        }
    }
}
