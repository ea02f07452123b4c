// Stand-in for the coroutine context (kotlin.coroutines.CoroutineContext) under another of its shrunk
// names; TaskContext is the one that carries the members.
package unnamed;

public interface CoroutineContextMap extends TaskContext {
}
