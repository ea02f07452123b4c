/*
 * Helpers linking pending results, timeouts and atomic fields: a timed wait mapped to a Boolean,
 * copying one result's outcome into another, and a retrying compare-and-set.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class DelayKt {
    companion object {
        // Waits for the result with a timeout; true when it arrived in time.
        @JvmStatic
        fun awaitDelay(y: DeferredResult, l: Long, hb: ContinuationBase): Any? {
            val bc: DelayContinuation
            // A set high bit marks a frame re-entering this function; clearing it reuses that
            // frame instead of wrapping the caller again.
            if (hb is DelayContinuation && (hb.label and Int.MIN_VALUE) != 0) {
                hb.label -= Int.MIN_VALUE
                bc = hb
            } else {
                bc = DelayContinuation(hb)
            }
            var result = bc.result
            val label = bc.label
            if (label != 0) {
                if (label != 1) {
                    Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(result)
            } else {
                ResultKt.throwOnFailure(result)
                val ra1 = AwaitBlock(y, null, (5).toByte())
                bc.label = 1
                // Label 1 is set first, so a resume after suspension re-enters at the label-1
                // branch; either way, a null result becomes false and any other value becomes
                // true.
                result = Timeouts.runWithTimeout(l, ra1, bc)
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                if (result === suspended) {
                    return suspended
                }
            }
            return result != null
        }

        @JvmStatic
        fun completeFrom(ju: PendingResult, x: ConnectableSource, e: Throwable?) {
            if (e != null) {
                // A CancellationException cancels the target instead of failing it; any other
                // throwable completes it exceptionally, and only a null throwable reads the
                // completed value.
                if (e is CancellationException) {
                    (x as JobBase).cancel(e)
                    return
                }
                (x as DeferredResult).completeExceptionally(e)
                return
            }
            val completed = ju.getCompleted()
            (x as DeferredResult).complete(completed)
        }

        @JvmStatic
        fun bindCompletion(ju: PendingResult, x: ConnectableSource) {
            ju.invokeOnCompletion(CompletionBridge(ju, x, 0.toByte()))
        }

        @JvmStatic
        fun <U: AtomicReferenceFieldUpdater<*, *>, V: AtomicHelper> compareAndSetField(updater: U, p: V, u: Any?, v: Any?): Boolean {
            val fieldUpdater = updater as AtomicReferenceFieldUpdater<in V, Any?>
            // The swap is retried while the field still holds u; as soon as it holds another value
            // the method gives up and returns false.
            do {
                if (fieldUpdater.compareAndSet(p, u, v)) {
                    return true
                }
            } while (fieldUpdater.get(p) === u || fieldUpdater.get(p) === u)
            return false
        }
    }
}
