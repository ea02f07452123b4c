// Stand-in for kotlinx.coroutines' propagation of one deferred's outcome to another: when the first completes, the
// second completes the same way.
package unnamed;

public final class Signals {
    private Signals() {
    }

    public static void link(CompletableDeferred from, CompletableDeferred to) {
        from.value.whenComplete((result, error) -> {
            if (error != null) {
                to.completeExceptionally(error);
            } else {
                to.complete(result);
            }
        });
    }
}
