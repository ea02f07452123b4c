package unnamed;

// Kind 2: the review time screen's back action (ReviewCountFragment.handleBackPress: an open review popup closes
// first, else the screen closes).
public final class FinishRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public FinishRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ReviewCountFragment) target).handleBackPress();
    }
}
