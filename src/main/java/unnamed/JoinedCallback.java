/*
 * Lets two callbacks share one completion action. Each JoinedCallback passes the event to its
 * delegate, then increments a counter it may share with another instance. The one whose increment
 * reaches exactly 2 runs the action, so a pair sharing a counter fires it once after both have
 * handled an event.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class JoinedCallback
implements EventRegistration {
    public final EventRegistration delegate;
    public final AtomicInteger completedCount;
    public final CompletionAction onBothDone;
    public final byte mode;

    public JoinedCallback(EventRegistration eventRegistration, AtomicInteger atomicInteger, CompletionAction completionAction, byte mode) {
        this.mode = mode;
        this.delegate = eventRegistration;
        this.completedCount = atomicInteger;
        this.onBothDone = completionAction;
    }

    @Override
    public final void handle(EventData eventData) {
        // Mode 0 treats the delegate as HandlerA, and any other mode treats it as HandlerB. If the
        // delegate throws, the counter is not incremented. A third call reaches 3 and does not
        // rerun the action.
        switch (this.mode) {
            default: {
                ((HandlerB)this.delegate).handle(eventData);
                if (this.completedCount.incrementAndGet() != 2) break;
                this.onBothDone.run();
                break;
            }
            case 0: {
                ((HandlerA)this.delegate).handle(eventData);
                if (this.completedCount.incrementAndGet() != 2) break;
                this.onBothDone.run();
            }
        }
    }
}
