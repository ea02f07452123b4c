package unnamed;

/**
 * A callback that keeps the screen it reports to: the readers take target (an activity reference, a fragment host or
 * a filter fragment) and call that screen.
 */
public class CallbackRef {
    public Object target;
}
