package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Kind 0: a second after the rules write-word game showed its chips with their grow-in
 * animation, the animation is over: later redraws of the chips show them at once.
 */
public final class DelayedShowRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public DelayedShowRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RulesWriteWordFragment fragment = (RulesWriteWordFragment) target;
        RecyclerView grid = fragment.gridList;
        if (grid != null && grid.getAdapter() instanceof ChipHolder) {
            ((ChipHolder) grid.getAdapter()).animate = false;
        }
    }
}
