// Stand-in for the shrunk suspend function (ela.b) that SuspendStateMachine3 re-enters; its body is in no file, so a
// resume ends the call as SuspendFunctions.collect does: a failure is rethrown, else Unit.
package unnamed;

public final class ela {
    private ela() {
    }

    public static Object b(Object owner, SuspendStateMachine3 continuation) {
        continuation.label &= Integer.MAX_VALUE;
        ResultKt.throwOnFailure(continuation.result);
        return KotlinUnit.INSTANCE;
    }
}
