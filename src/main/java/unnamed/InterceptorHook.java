package unnamed;

/** The callbacks a DialogBuilder runs after it closes through its action. */
public final class InterceptorHook {
    public Object actionCallback;
    public Object secondaryActionCallback;
}
