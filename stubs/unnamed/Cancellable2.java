// Stand-in for the Kotlin runtime's function marker as the reflection interfaces extend it; another
// name of ListenerContract (kotlin.Function).
package unnamed;

public interface Cancellable2 extends ListenerContract {
}
