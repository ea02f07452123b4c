// Stand-in for Kotlin's when-expression failure (NoWhenBranchMatchedException): b() is reached only when
// no branch of an exhaustive when matched.
package unnamed;

public final class NoWhenBranchMatched {
    public static void b() {
        throw new IllegalStateException("No when branch matched");
    }
}
