// Stand-in for a renamed library internal (IteratorSupport); only the members the code calls.
package unnamed;

public class IteratorSupport {
    // The suspend function that IteratorContinuation re-enters; its body is in no file, so a resume ends the call as
    // SuspendFunctions.collect does: a failure is rethrown, else Unit.
    public static Object resume(Object owner, IteratorContinuation continuation) {
        continuation.label &= Integer.MAX_VALUE;
        ResultKt.throwOnFailure(continuation.result);
        return KotlinUnit.INSTANCE;
    }
}
