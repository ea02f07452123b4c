// Stand-in for the coroutine library's emitAll(collector, flow) state machine (renamed SuspendFunctions.collect): a
// resume comes after the flow's collect had suspended, so the call ends there: the result is checked for a failure
// (rethrown) and the call returns Unit.
package unnamed;

public final class SuspendFunctions {
    private SuspendFunctions() {
    }

    public static Object collect(Object collector, Object flow, SuspendState continuation) {
        continuation.label &= Integer.MAX_VALUE;
        ResultKt.throwOnFailure(continuation.result);
        return KotlinUnit.INSTANCE;
    }
}
