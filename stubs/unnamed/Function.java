// Stand-in for the one-argument function type of the Kotlin runtime (Function1), as the renamed code calls it.
package unnamed;

public interface Function {
    Object invoke(Object obj);
}
