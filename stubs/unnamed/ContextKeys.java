// Stand-in for the well-known coroutine context keys; INTERCEPTOR finds the continuation interceptor.
package unnamed;

public enum ContextKeys implements ContextKey {
    INTERCEPTOR
}
