// Stand-in for the Kotlin runtime's marker interface that every function type extends (kotlin.Function).
package unnamed;

public interface ListenerContract {
}
