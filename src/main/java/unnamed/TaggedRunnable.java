// Runnables merged under one shrunk name (TaggedRunnable), chosen by kind: the app's statistics progress card rows
// (1, 29); and library steps: a delay's end resuming a coroutine (15), a retried call's hedge (16) and new attempt
// (17), a failed WebSocket connection (25). DelayedSetupRunnable is another name of it.
package unnamed;

import com.norvotix.widgets.circleProgress.CircleProgressView;

public class TaggedRunnable implements Runnable {

    public TaggedRunnable(OnDeviceTranslator p0, byte p1) {
    }

    public TaggedRunnable(byte p0) {
    }

    public Object target;

    // Kind 17: a retried call's new attempt starts (target: the listener of the attempt it replaces).
    // There is no transport here, so an attempt of a call that has ended is closed at once.
    public TaggedRunnable(TaggedHolder listener, Attempt attempt, byte kind) {
        this.kind = kind;
        this.target = listener;
        this.argument = attempt;
    }

    // Kinds 1 and 29: the statistics progress card's rows are shown in its circle selector (29 with the
    // loaded counts, 1 under the lock cover, where no counts are shown).
    public TaggedRunnable(byte kind, ProgressViewHolder holder, StatsSection section, boolean animate) {
        this.kind = kind;
        this.target = holder;
        this.argument = section;
    }

    // Kind 15: a delay's end resumes the continuation with Unit (target is the dispatcher that scheduled it).
    public TaggedRunnable(byte kind, Object dispatcher, CancellableContinuationImpl continuation, boolean unused) {
        this.kind = kind;
        this.target = dispatcher;
        this.argument = continuation;
    }

    // Kind 25: the WebSocket connection failed (target the connection's SqliteSchemaHelper, argument the
    // HandshakeException): its session closes.
    public TaggedRunnable(SqliteSchemaHelper host, Object argument, byte kind) {
        this.kind = kind;
        this.target = host;
        this.argument = argument;
    }

    // Kind 16: a scheduled hedge of a retriable call is due (target the call, argument its canceller): unless it was
    // cancelled meanwhile it is no longer scheduled.
    public TaggedRunnable(RetryManager call, ImageSource canceller, byte kind) {
        this.kind = kind;
        this.target = call;
        this.argument = canceller;
    }

    public byte kind = -1;

    public Object argument;

    @Override
    public void run() {
        switch (kind) {
            case 1:
            case 29: {
                ProgressViewHolder holder = (ProgressViewHolder) target;
                StatsSection section = (StatsSection) argument;
                CircleProgressView selector = holder.selector;
                if (selector == null) {
                    return;
                }
                selector.items.clear();
                selector.items.addAll(section.items);
                selector.buildLayout();
                // The counts are in: the circle shows the part of the card's first page (words, PerformanceAdapter's
                // setCurrentItem).
                if (kind == 29) {
                    selector.setCurrentSelected(2);
                }
                return;
            }
            case 15:
                ((CancellableContinuationImpl) argument).resume(KotlinUnit.INSTANCE, null);
                return;
            case 17:
                if (!((ChannelCore) ((TaggedHolder) target).secondary).isRunning()) {
                    ((Attempt) argument).closed = true;
                }
                return;
            case 16: {
                RetryManager call = (RetryManager) target;
                synchronized (call.lock) {
                    if (!((ImageSource) argument).enabled && call.scheduledHedging == argument) {
                        call.scheduledHedging = null;
                    }
                }
                return;
            }
            case 25:
                ((ConnectionSession) ((SqliteSchemaHelper) target).secondary).close();
                return;
            default:
                return;
        }
    }
}
