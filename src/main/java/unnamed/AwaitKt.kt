/*
 * Turns a callback-style Deferred2 into suspending calls. Each await function wraps the caller's
 * continuation in a cancellable continuation, registers a cancellation handler on the source and a
 * listener that resumes it, then returns whatever getResult gives. reportFailure is a two-state
 * machine: it first dispatches a ResumeTask on the default dispatcher and, once resumed, throws.
 */
package unnamed

abstract class AwaitKt {
    companion object {
        @JvmStatic
        fun awaitDeferred(ud: Deferred2, gb: Continuation2<*>): Any? {
            val lp = CancellableContinuationImpl(1, ContinuationIntercepts.intercepted(gb))
            lp.initCancellability()
            lp.invokeOnCancellation(CancelHandler(ud, 0.toByte()))
            ud.addListener(ContinuationCallback(lp, 19.toByte()))
            return lp.getResult()
        }

        @JvmStatic
        fun awaitJob(ud: Deferred2, gb: Continuation2<*>): Any? {
            val lp = CancellableContinuationImpl(1, ContinuationIntercepts.intercepted(gb))
            lp.initCancellability()
            lp.invokeOnCancellation(CancelHandler(ud, 1.toByte()))
            ud.addListener(ContinuationResumer(lp, 15.toByte()))
            return lp.getResult()
        }

        // Rethrows the failure after a dispatch through the default dispatcher.
        @JvmStatic
        fun reportFailure(e: Throwable, gb: Continuation2<*>) {
            val j: FailureContinuation
            // A set high bit marks a frame re-entering this function; clearing it reuses that
            // frame, otherwise a fresh FailureContinuation wraps the caller's continuation.
            if (gb is FailureContinuation && (gb.label and Int.MIN_VALUE) != 0) {
                gb.label -= Int.MIN_VALUE
                j = gb
            } else {
                j = FailureContinuation(gb)
            }
            val result = j.result
            val label = j.label
            if (label != 0) {
                // Label 1 is the resume after the dispatch: a failed result is rethrown, otherwise
                // RegexException is thrown, so this path never returns normally.
                if (label == 1) {
                    ResultKt.throwOnFailure(result)
                    throw RegexException(10.toByte())
                }
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return
            }
            ResultKt.throwOnFailure(result)
            j.label = 1
            DefaultDispatcher.INSTANCE.dispatch(j.context, ResumeTask(2.toByte(), j, e, false))
        }
    }
}
