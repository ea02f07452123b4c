package unnamed;

/** A request to leave the app (reset false) or to reset it (reset true). */
public final class ExitEvent {
    public final boolean reset;

    public ExitEvent(boolean reset) {
        this.reset = reset;
    }
}
