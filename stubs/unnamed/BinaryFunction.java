// Stand-in for the two-argument function type of the Kotlin runtime (Function2), as the coroutine
// context's fold and the tagged functions use it.
package unnamed;

public interface BinaryFunction {
    Object invoke(Object first, Object second);
}
