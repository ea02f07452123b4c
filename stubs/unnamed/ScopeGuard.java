// Stand-in for Tag Manager's runtime check between statements: a script runs only in a live scope.
package unnamed;

public final class ScopeGuard {
    public static void check(Scope scope) {
        if (scope == null) {
            throw new IllegalStateException("The script runtime has no scope");
        }
    }
}
