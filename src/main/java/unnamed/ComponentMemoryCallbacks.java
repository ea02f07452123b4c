/*
 * Memory and configuration callbacks whose behaviour depends on a kind byte. Configuration changes
 * and low-memory calls do nothing for any kind. Only onTrimMemory acts: kind 0 raises a shared
 * AtomicBoolean flag, and any other kind queues work on the target's executor.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ComponentMemoryCallbacks implements ComponentCallbacks2 {
    public final Object target;
    public final byte kind;

    public ComponentMemoryCallbacks(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void applyConfiguration(Configuration configuration) {}
    private final void reloadConfiguration(Configuration configuration) {}
    private final void releaseResources() {}
    private final void clearCaches() {}

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        byte kind = this.kind;
        switch (kind) {
            default: 
                return;
        }
    }

    @Override
    public final void onLowMemory() {
        byte kind = this.kind;
        switch (kind) {
            default: 
                return;
        }
    }

    @Override
    public final void onTrimMemory(int level) {
        byte kind = this.kind;
        Object target = this.target;
        
        switch (kind) {
            case 0: {
                AtomicBoolean data = (AtomicBoolean) target;
                // Reacts only to TRIM_MEMORY_UI_HIDDEN exactly; every other
                // trim level is ignored.
                if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    data.set(true);
                }
                return;
            }
            default: {
                // Any kind other than 0 expects an ExecutorOwner as its target. It does not act
                // inline: at the same trim level it queues a FinishRunnable of kind 16, built
                // around this callback, on that owner's executor.
                ExecutorOwner data = (ExecutorOwner) target;
                if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    data.executor.execute(new FinishRunnable(this, (byte) 16));
                }
            }
        }
    }
}
