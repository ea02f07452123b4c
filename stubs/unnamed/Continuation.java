// Stand-in for Kotlin's coroutine Continuation as the shrinker renamed it: it is Kotlin's own.
package unnamed;

public interface Continuation extends kotlin.coroutines.Continuation {
}
