// Stand-in for the shrunk suspend function (eaa.g) that ResumeState re-enters; its body is in no file, so a resume
// ends the call as SuspendFunctions.collect does: a failure is rethrown, else Unit.
package unnamed;

public final class eaa {
    private eaa() {
    }

    public static Object g(Object owner, ResumeState continuation) {
        continuation.label &= Integer.MAX_VALUE;
        ResultKt.throwOnFailure(continuation.result);
        return KotlinUnit.INSTANCE;
    }
}
