// Stand-in for the Kotlin runtime's IntrinsicsKt.intercepted: a continuation wrapped for its context's dispatcher.
package unnamed;

public final class ContinuationHelper {
    public static Continuation2 wrap(Continuation2 continuation) {
        if (continuation instanceof CoroutineContinuation) {
            return ((CoroutineContinuation) continuation).intercepted();
        }
        return continuation;
    }
}
