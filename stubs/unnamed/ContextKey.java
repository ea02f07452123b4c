// Stand-in for a coroutine context key (CoroutineContext.Key) under one of its shrunk names.
package unnamed;

public interface ContextKey {
}
