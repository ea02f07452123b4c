package unnamed;

/** Posted to select a screen of the session again (7: back to the rules game from its report screen). */
public final class SelectSessionEvent {
    public final int session;

    public SelectSessionEvent(int session) {
        this.session = session;
    }
}
