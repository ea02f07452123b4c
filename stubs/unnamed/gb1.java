// Stand-in for the coroutine continuation (kotlin.coroutines.Continuation) under another of its shrunk names;
// Continuation2 is the one that carries the members.
package unnamed;

public interface gb1 extends Continuation2 {
}
