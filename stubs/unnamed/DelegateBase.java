// Stand-in for the key of a coroutine context element (kotlin.coroutines.CoroutineContext.Key) under another of its
// shrunk names; ContextKey is the one the code uses.
package unnamed;

public interface DelegateBase extends ContextKey {
}
