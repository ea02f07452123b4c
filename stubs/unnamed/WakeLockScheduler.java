// Stand-in for the player's wake lock manager: the holder keeps the wake lock (secondary), and
// releasing it runs on its own thread.
package unnamed;

public final class WakeLockScheduler {
    public final ActionHolder2 holder;

    public WakeLockScheduler(ActionHolder2 holder) {
        this.holder = holder;
    }
}
