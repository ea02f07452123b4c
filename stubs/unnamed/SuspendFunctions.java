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

    // The suspend function that InvokeSuspendContinuation re-enters (renamed SuspendFunctions.invoke); its body is in no
    // file, so a resume ends the call as collect does: a failure is rethrown, else Unit.
    public static Object invoke(Object owner, Object collector, boolean flag, InvokeSuspendContinuation continuation) {
        continuation.state &= Integer.MAX_VALUE;
        ResultKt.throwOnFailure(continuation.result);
        return KotlinUnit.INSTANCE;
    }
}
