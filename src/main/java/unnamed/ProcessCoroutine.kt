/*
 * A one-argument suspend lambda with three behaviours chosen by kind. Kind 0 runs a session
 * request, either directly or through the controller's queue, and delivers the TaskResult. Kind 1
 * chains a PlaybackPositionHolder into the context and runs Body with it. Kind 2 opens a session,
 * waits until it is ready, awaits the resulting PendingResult, then acquires a session again to
 * send default metering regions. A cancellation in kind 2 yields a shared fallback result.
 */
package unnamed

import android.hardware.camera2.params.MeteringRectangle

import java.util.Arrays
import java.util.concurrent.CancellationException

class ProcessCoroutine : CompletionLambda, Invocable1 {
    /**
     * Resume point within the active branch; each branch sets it before a call that may suspend,
     * so the next invokeSuspend continues after that call.
     */
    var label: Byte = 0
    /**
     * Set by the constructor: 0 for AppInfo, 1 for ProxyManager, 2 for CacheHolder4. It selects
     * both the copy made by create and the branch run by invokeSuspend.
     */
    val kind: Byte
    val first: Any
    /**
     * Holds the AppInfo or ProxyManager; in kind 2 it briefly holds the open session across the
     * readiness wait.
     */
    var second: Any? = null

    constructor(jo: SessionController, s: ProxyManager, gb: Continuation2<*>?): super(1, gb) {
        this.kind = 1
        first = jo
        second = s
    }

    constructor(en: CacheHolder4, c: Continuation2<*>?): super(1, c) {
        this.kind = 2
        first = en
    }

    constructor(en: AppInfo, p1: SessionController, c: Continuation2<*>?): super(1, c) {
        this.kind = 0
        this.second = en
        first = p1
    }

    override fun create(gb: Continuation2<*>?): Continuation2<*> {
        val first = this.first
        // Rebuilds the same kind from the captured values, so each invocation gets its own label
        // and state.
        return when (kind.toInt()) {
            0 -> ProcessCoroutine(second as AppInfo, first as SessionController, gb)
            1 -> ProcessCoroutine(first as SessionController, second as ProxyManager, gb)
            else -> ProcessCoroutine(first as CacheHolder4, gb)
        }
    }

    override fun invoke(o: Any?): Any? {
        val gb = o as Continuation2<*>?
        return (create(gb) as ProcessCoroutine).invokeSuspend(KotlinUnit.INSTANCE)
    }

    override fun invokeSuspend(o: Any?): Any? {
        return when (kind.toInt()) {
            0 -> run(o)
            1 -> runSecond(o)
            else -> runThird(o)
        }
    }

    private fun run(o: Any?): Any? {
        val s = this.second as AppInfo
        val jo = this.first as SessionController
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label.toInt()
        val bm: TaskResult
        if (label != 0) {
            if (label == 1) {
                ResultKt.throwOnFailure(o)
                bm = o as TaskResult
            } else {
                if (label != 2) {
                    Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultKt.throwOnFailure(o)
                bm = o as TaskResult
            }
        } else {
            ResultKt.throwOnFailure(o)
            val en = Context2(jo, null, (0).toByte())
            val e2 = s.items as List<*>?
            if (e2 == null || e2.isEmpty()) {
                this.label = 1
                val performed = jo.perform(false, en, this)
                if (performed === suspended) {
                    return suspended
                }
                bm = performed as TaskResult
            } else {
                val pv = jo.queue()
                val hn = QueuedRequest(jo, en, s, null)
                this.label = 2
                val submitted = pv.submit(hn, this)
                if (submitted === suspended) {
                    return suspended
                }
                bm = submitted as TaskResult
            }
        }
        return jo.results.deliver(bm)
    }

    private fun runSecond(o: Any?): Any? {
        val jo = this.first as SessionController
        val label = this.label.toInt()
        val o2: Any?
        if (label != 0) {
            if (label != 1) {
                // Label 2 means Body has finished, and its value is the coroutine's result.
                if (label == 2) {
                    ResultKt.throwOnFailure(o)
                    return o
                }
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(o)
            o2 = o
        } else {
            ResultKt.throwOnFailure(o)
            // Label 1 is set without suspending, so a first run continues straight on with a null
            // value.
            this.label = 1
            o2 = null
        }
        val fq = o2 as Value2?
        val np2 = context.get(PlaybackKeys.KEY) as PlaybackPositionHolder?
        if (np2 != null) {
            np2.verify(jo)
        }
        val namingThreads = PlaybackPositionHolder(np2, jo)
        val bf = Body(jo, this.second as ProxyManager, fq, null)
        this.label = 2
        return ContextRunner.run(namingThreads, bf, this)
    }

    private fun runThird(o: Any?): Any? {
        val c1 = (this.first as CacheHolder4).sessionProvider
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (this.label.toInt()) {
            // Labels 0 to 2 belong to openFirst, which does its own failure checks and resumes
            // there.
            0, 1, 2 -> {
                val pending = openFirst(c1, o)
                if (pending === suspended) {
                    return suspended
                }
                // The session opened by openFirst is already closed, so the reference is dropped
                // before the wait on its pending result under label 3.
                this.second = null
                this.label = 3
                if ((pending as PendingResult).await(this) === suspended) {
                    return suspended
                }
            }
            3 -> ResultKt.throwOnFailure(o)
            // Label 4 resumes with the second acquired session; a cancelled acquisition yields the
            // fallback result instead of throwing.
            4 -> {
                val opened = try {
                    ResultKt.throwOnFailure(o)
                    o
                } catch (e: CancellationException) {
                    return fallback()
                }
                return applyMetering(opened)
            }
            else -> {
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val opened = try {
            val wj = c1.current()
            this.label = 4
            val acquired = wj.acquire(this)
            if (acquired === suspended) {
                return suspended
            }
            acquired
        } catch (e: CancellationException) {
            return fallback()
        }
        return applyMetering(opened)
    }

    // Opens a session, waits until it is ready and returns its pending result; the session is closed afterwards.
    private fun openFirst(c1: SessionProvider, o: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label.toInt()
        // Label 0 is the first entry; labels 1 and 2 resume after the acquisition and after the
        // readiness wait.
        if (label == 0) {
            ResultKt.throwOnFailure(o)
            LogLevels.isLoggable(3, "CXCP")
        }
        try {
            val d: AutoCloseable
            val requested: Any?
            if (label == 2) {
                // On a label-2 resume the session comes back from second, where it was stored
                // before the wait suspended.
                d = this.second as AutoCloseable
                requested = try {
                    ResultKt.throwOnFailure(o)
                    o
                } catch (e1: Throwable) {
                    // Any failure closes the session with the throwable as its cause and rethrows
                    // it; a CancellationException then becomes the fallback result below.
                    Closeables.closeFinally(d, e1)
                    throw e1
                }
            } else {
                val opened: Any?
                if (label == 1) {
                    ResultKt.throwOnFailure(o)
                    opened = o
                } else {
                    val wj = c1.current()
                    this.label = 1
                    opened = wj.acquire(this)
                    if (opened === suspended) {
                        return suspended
                    }
                }
                d = opened as AutoCloseable
                requested = try {
                    val zj = d as GraphSession
                    // The session and label 2 are stored before the wait, so a resume can still
                    // find the session to close.
                    this.second = d
                    this.label = 2
                    val ready = GraphSession.awaitReadyDefault(zj, 0L, 56)
                    if (ready === suspended) {
                        return suspended
                    }
                    ready
                } catch (e1: Throwable) {
                    Closeables.closeFinally(d, e1)
                    throw e1
                }
            }
            val ju2 = try {
                // A ready value that is not a PendingResult still closes the session before the
                // cast failure propagates.
                requested as PendingResult
            } catch (e1: Throwable) {
                Closeables.closeFinally(d, e1)
                throw e1
            }
            Closeables.closeFinally(d, null)
            return ju2
        } catch (e: CancellationException) {
            return fallback()
        }
    }

    // Sends the default metering regions on the opened session, then closes it.
    private fun applyMetering(opened: Any?): Any? {
        try {
            val closeable = opened as AutoCloseable
            val ju: PendingResult
            try {
                val zj = closeable as GraphSession
                // All three region lists come from the same REGIONS array: one through
                // ArrayConversions.toList and two through Arrays.asList.
                val regions: Array<MeteringRectangle> = MeteringDefaults.REGIONS
                val list = ArrayConversions.toList(regions)
                val list1 = Arrays.asList(*regions)
                val list2 = Arrays.asList(*regions)
                ju = MeteringRequests.update(zj, null, null, null, list, list1, list2, 287)
            } catch (e1: Throwable) {
                Closeables.closeFinally(closeable, e1)
                throw e1
            }
            // The session is closed on success and on failure, and the PendingResult from update
            // is returned without waiting on it.
            Closeables.closeFinally(closeable, null)
            return ju
        } catch (e: CancellationException) {
            return fallback()
        }
    }

    // Result used when the session work is cancelled.
    private fun fallback(): PendingResult {
        LogLevels.isLoggable(3, "CXCP")
        return CacheHolder4.fallbackResult
    }
}
