// Stand-in for Kotlin's three-argument function type (Function3) under its shrunk name.
package unnamed;

public interface TriFunction {
    Object apply(Object first, Object second, Object third);
}
