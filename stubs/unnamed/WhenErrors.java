// Stand-in for the Kotlin runtime's error for a when expression that matched no branch.
package unnamed;

public final class WhenErrors {
    private WhenErrors() {
    }

    public static void noBranchMatched() {
        throw new IllegalStateException("No branch matched");
    }
}
