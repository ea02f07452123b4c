// Stand-in for the Kotlin runtime's ResultKt under its shrunk name (ResultFunctions): a failed Result as a value (a), and the
// check at a resume point that rethrows it (b).
package unnamed;

public final class ResultFunctions {
    private ResultFunctions() {
    }

    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
