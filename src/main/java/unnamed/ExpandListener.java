package unnamed;

/**
 * The video tutorials list's expand listener (MultiTypeAdapter2.listener): wrapper is the callback whose target is
 * the ExpandState that remembers which row is expanded (MultiHandler kind 10 sets it on each expand or collapse).
 */
public final class ExpandListener {
    public CallbackRef wrapper;
}
