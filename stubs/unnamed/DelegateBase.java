// Stand-in for the key of a coroutine context element (kotlin.coroutines.CoroutineContext.Key): a marker.
package unnamed;

public interface DelegateBase {
}
