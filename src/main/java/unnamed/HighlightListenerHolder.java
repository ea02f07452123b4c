package unnamed;

/** Holds the listener that highlights the item an options panel was opened for. */
public final class HighlightListenerHolder {
    public Object listener;
}
