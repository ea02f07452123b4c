/*
 * Runs one of two clean-up actions when it is deselected, chosen by kind. Kind 0 resets a
 * ClickHolder and detaches this listener from that holder's target. Any other kind starts the
 * payload transition's animators and detaches from the transition that fired.
 */
package unnamed;

public final class DeferredDispatch extends NoOpListener {
    public final byte kind;
    public final Object payload;

    /**
     * The payload must fit kind, or onDeselected fails its cast with ClassCastException.
     */
    public DeferredDispatch(Object payload, byte kind) {
        super();
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onDeselected(Transition2 transition) {
        byte type = this.kind;
        Object argument = this.payload;
        switch (type) {
            case 0 -> {
                ClickHolder clickHolder = (ClickHolder) argument;
                clickHolder.reset();

                GuardedRunnable runnable = (GuardedRunnable) clickHolder.target;
                runnable.removeListener(this);
            }
            default -> {
                ((Transition2) argument).startAnimators();
                transition.removeListener(this);
            }
        }
    }
}
