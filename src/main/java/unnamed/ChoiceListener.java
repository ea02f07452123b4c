package unnamed;

import androidx.core.widget.NestedScrollView;

// One of the shrinker's merged listeners: kind picks the behaviour, target (and extra) hold what
// that kind works on. Kinds 11 and 13 are the cancel flow's stats screens, told when the learning
// stats are loaded.
public final class ChoiceListener implements NestedScrollView.OnScrollChangeListener, DeferredConsumer {
    public final byte kind;
    public final Object target;
    public final Object extra;

    public ChoiceListener(Object target, byte kind) {
        this(target, null, kind);
    }

    public ChoiceListener(Object target, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    // Kind 24: the dashboard's scroll view; the controller keeps the position to scroll back to
    // once its rows are reloaded.
    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (kind == 24) {
            ((DashboardController) target).savedScrollY = scrollY;
        }
    }

    // Kind 4: a deferred component (MultiRoleHolder kind 6's token client) became available; the
    // holder keeps it in its reference for onResult.
    @Override
    public void onAvailable(LazyValue value) {
        if (kind == 4) {
            ((java.util.concurrent.atomic.AtomicReference) ((MultiRoleHolder) target).secondary).set(value.get());
        }
    }

    public final void onStatsLoaded(LearnedStats stats) {
        switch (kind) {
            case 11:
                ((CancelFlowFragment2) target).renderStats(stats);
                return;
            case 13:
                ((CancelFlowFragment3) target).updateLearnedCount(stats);
                return;
            default:
        }
    }
}
