/*
 * Runs one of two suspendable jobs against a shared CloseableSession, chosen by the variant byte
 * that the constructor sets. Variant 0 closes the session's resource, records the closed state in
 * its state machine, stops the shutdown coordinator and then suspends until that coordinator's
 * stop signal completes. Variant 1 copies its boolean into the resource's enabled setting, unless
 * the session's shutdown flag is set. invoke always runs a fresh copy made by create, so variant 0
 * starts each call with its resumed flag false.
 */
package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

class CacheCloseCoroutine : CompletionLambda, BinaryFunction {

    /**
     * 0 selects the close job and 1 the settings job; it is fixed by the constructor and copied by
     * create.
     */
    val variant: Byte
    val state: CloseableSession
    /**
     * In variant 0 this marks that the job has passed its suspension point, so a later
     * invokeSuspend only checks the result; in variant 1 it holds the value written to
     * settings.enabled.
     */
    var resumed: Boolean = false

    constructor(gb: Continuation2?, state: CloseableSession) : super(2, gb) {
        variant = 0
        this.state = state
    }

    constructor(gb: Continuation2?, state: CloseableSession, resumed: Boolean) : super(2, gb) {
        variant = 1
        this.state = state
        this.resumed = resumed
    }

    /**
     * Variant 0 copies start with resumed false, while variant 1 copies carry the flag over
     * because it is the value to write.
     */
    override fun create(value: Any?, gb: Continuation2): Continuation2 {
        return when (variant) {
            0.toByte() -> CacheCloseCoroutine(gb, state)
            else -> CacheCloseCoroutine(gb, state, resumed)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val a1 = Unit
        val mc = p1 as CoroutineScopeLike
        val gb = p2 as Continuation2
        return when (variant) {
            // Returns invokeSuspend's result directly, which is the suspension marker while the
            // stop signal is still pending.
            0.toByte() -> (create(mc, gb) as CacheCloseCoroutine).invokeSuspend(a1)
            else -> {
                (create(mc, gb) as CacheCloseCoroutine).invokeSuspend(a1)
                // Variant 1 never suspends, so Unit is returned whatever invokeSuspend gave.
                a1
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0.toByte() -> {
                val o1: Any? = SuspendState.COROUTINE_SUSPENDED
                if (!resumed) {
                    ResultChecks.throwOnFailure(result)

                    if (Logger.isLoggable(3, "CXCP")) {
                        state.toString()
                    }

                    val a = state.handle
                    val configuration = a
                    // The resource is closed and the state machine updated only when tryAcquire
                    // succeeds; either way the coordinator is stopped below.
                    if (configuration.closeGuard.tryAcquire()) {
                        val executor: SessionResource = configuration.resource()
                        if (executor is AutoCloseable) {
                            executor.close()
                        } else if ((executor as Any) !is ExecutorService) {
                            // A resource that is neither AutoCloseable nor an ExecutorService ends
                            // the job here, so the coordinator is not stopped.
                            CloseFailures.unsupportedResource()
                            return null
                        } else {
                            val exc: ExecutorService = (executor as Any) as ExecutorService
                            val commonPool = ForkJoinPool.commonPool()
                            // The common pool is never shut down; only other executors are waited
                            // for.
                            if (exc !== commonPool) {
                                // Wait for termination; the first interrupt forces shutdownNow and is restored afterwards.
                                var interrupted = false
                                if (!exc.isTerminated) {
                                    exc.shutdown()
                                    var terminated = false
                                    while (!terminated) {
                                        try {
                                            // Waits in one-day slices until termination; an
                                            // interrupt only ends the current wait, so the loop
                                            // keeps going.
                                            terminated = exc.awaitTermination(1L, TimeUnit.DAYS)
                                        } catch (e: InterruptedException) {
                                            if (!interrupted) {
                                                exc.shutdownNow()
                                                interrupted = true
                                            }
                                        }
                                    }
                                    if (interrupted) {
                                        Thread.currentThread().interrupt()
                                    }
                                }
                            }
                        }
                        val description = configuration.stateMachine
                        synchronized(description.lock) {
                            // The state machine changes only when the resource just closed is
                            // still the active one.
                            if (Equality.areEqual(description.activeResource, executor)) {
                                val runtime = description.state
                                val closedState = ResourceState.CLOSED
                                // If the state is already CLOSED, both references are dropped;
                                // otherwise the machine steps through CLOSING to CLOSED and keeps
                                // the closed resource.
                                if (runtime == closedState) {
                                    description.activeResource = null
                                    description.closedResource = null
                                } else {
                                    description.transition(ResourceState.CLOSING, null)
                                    description.transition(closedState, null)
                                    description.closedResource = executor
                                }
                                description.state = closedState
                            }
                        }
                    }
                    val value = state.coordinator.value
                    val trackerCoordinator = value as ShutdownCoordinator
                    var deferred: CompletionSignal?
                    synchronized(trackerCoordinator.lock) {
                        // An existing stop signal is reused, so a second run does not cancel,
                        // clear or notify again.
                        deferred = trackerCoordinator.stopSignal
                        if (deferred != null) {
                            Logger.isLoggable(5, "CXCP")
                        } else {
                            val liveData: CancellableJob? = trackerCoordinator.activeJob
                            liveData?.cancel(null)
                            trackerCoordinator.tracker.clear()
                            trackerCoordinator.pending = null
                            deferred = CompletionSignal()
                            trackerCoordinator.stopSignal = deferred
                            trackerCoordinator.notifyStopped()
                        }
                    }
                    // Set before awaiting, so the resumed call takes the else branch and only
                    // rethrows a failure.
                    resumed = true
                    val stopObservingTablesSync = deferred!!
                    val h = stopObservingTablesSync.await(this)
                    if (h == o1) {
                        return o1
                    }
                } else {
                    if (!resumed) {
                        ErrorThrower.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                }
                return Unit
            }
            else -> {
                ResultChecks.throwOnFailure(result)
                val h = state.shutdownFlag
                val sharedPreferences = h
                // When shutdown is flagged, the setting is left alone.
                if (sharedPreferences.isSet()) {
                    Logger.isLoggable(3, "CXCP")
                } else {
                    val executor: SessionResource = state.handle.resource()
                    val state = resumed
                    val e = executor.settings
                    synchronized(e.lock) {
                        e.enabled = state
                    }
                }
                return Unit
            }
        }
    }
}
