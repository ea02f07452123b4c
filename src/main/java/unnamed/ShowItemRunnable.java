package unnamed;

public class ShowItemRunnable {
    public ShowItemRunnable(DelayedSetupRunnable p0, long p1, byte p2) {
    }
}
