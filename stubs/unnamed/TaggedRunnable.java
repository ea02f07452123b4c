// Stand-in for a renamed library class that ActionHandler, ActionHandler4, AuthorityChannel use.
package unnamed;

import com.norvotix.widgets.circleProgress.CircleProgressView;

public class TaggedRunnable implements Runnable {
    public Object payload;

    public TaggedRunnable(OnDeviceTranslator p0, byte p1) {
    }

    public TaggedRunnable(byte p0) {
    }

    public Object target;

    public TaggedRunnable(AuthorityChannel p0, PendingStream p1, byte p2) {
    }

    // Kind 26: the worker's foreground info arrived (target the WorkForegroundRunnable, argument its future).
    public TaggedRunnable(WorkForegroundRunnable runnable, SettableFuture foregroundFuture, byte kind) {
        this.kind = kind;
        this.target = runnable;
        this.argument = foregroundFuture;
    }

    // Kind 28: posted on a small icon button of the statistics cards once it is laid out: its touch
    // area grows by 12 dp on each side (a TouchDelegate on its parent).
    public TaggedRunnable(PerformanceAdapter adapter, android.view.View button, byte kind) {
        this.kind = kind;
        this.target = adapter;
        this.argument = button;
    }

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

    // Kind 4: the challenge words' download failed (target the SqliteSchemaHelper of that download, argument the error
    // text): its progress dialog closes and the error is shown. Kind 25: the WebSocket connection failed (target the
    // connection's SqliteSchemaHelper, argument the HandshakeException): its session closes.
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
                if (kind == 29 && selector.firstValueView != null && !section.items.isEmpty()) {
                    ProgressItem first = (ProgressItem) section.items.get(0);
                    selector.firstValueView.setText(AppUtils.formatNumber(first.count, true) + "/" + AppUtils.formatNumber(first.total, true));
                    selector.firstLabelView.setText(first.title);
                }
                return;
            }
            case 15:
                ((CancellableContinuationImpl) argument).resume(KotlinUnit.INSTANCE, null);
                return;
            case 28: {
                android.view.View button = (android.view.View) argument;
                android.view.View parent = (android.view.View) button.getParent();
                if (parent == null) {
                    return;
                }
                android.graphics.Rect area = new android.graphics.Rect();
                button.getHitRect(area);
                int grow = AppUtils.dpToPx(12.0f);
                area.inset(-grow, -grow);
                parent.setTouchDelegate(new android.view.TouchDelegate(area, button));
                return;
            }
            case 26: {
                // WorkManager's WorkForegroundRunnable: the work runs in the foreground with the info the worker gave;
                // a worker that gave none fails the run.
                WorkForegroundRunnable runnable = (WorkForegroundRunnable) target;
                try {
                    Object info = ((SettableFuture) argument).get();
                    if (info == null) {
                        throw new IllegalStateException("Worker was marked important (" + runnable.workSpec.id
                                + ") but did not provide ForegroundInfo");
                    }
                    runnable.resultFuture.setFuture(runnable.foregroundInfo.setForegroundAsync(runnable.appContext, runnable.workSpec.id, info));
                } catch (Throwable error) {
                    runnable.resultFuture.setException(error);
                }
                return;
            }
            case 17:
                if (!((ChannelCore) ((TaggedHolder) target).secondary).isRunning()) {
                    ((Attempt) argument).closed = true;
                }
                return;
            case 4: {
                SqliteSchemaHelper host = (SqliteSchemaHelper) target;
                com.norvotix.activities.MainActivity activity = (com.norvotix.activities.MainActivity) host.secondary;
                if (host.primary instanceof StateHolder3) {
                    ((StateHolder3) host.primary).dismissDialog();
                }
                if (!activity.isFinishing()) {
                    new InfoDialog().show(activity, activity.getString(com.norvotix.languages.R.string.dialog_wrong_title), String.valueOf(argument));
                }
                return;
            }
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
