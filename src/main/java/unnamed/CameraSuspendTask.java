/*
 * Runs one of eight small camera-related suspendable actions, chosen by the kind byte and applied
 * to the single target object stored with it. create builds a fresh copy with the same kind and
 * target, bound to a new continuation. invoke calls create and then runs invokeSuspend on that
 * copy with Unit, and invokeSuspend does the real work for the chosen kind. The actions include
 * marking the camera lifecycle stopped, releasing or closing resources and forwarding an error.
 * The longest one resets a session, starts its camera graph and sets up output surfaces at most
 * once.
 */
package unnamed;

import android.os.Trace;
import android.util.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CameraSuspendTask extends CompletionLambda implements Function2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend; values 0 to 6 each have their own
     * case, and any other value is handled as kind 7.
     */
    public final byte kind;
    /**
     * Single subject of the action. Its real type depends on kind (0 CameraLifecycle, 1
     * ImageController, 2 CaptureHolder, 3 CameraAdapter, 4 CameraResult, 5 StateSnapshot, 6
     * SessionHolder, any other ActionHolder), and each branch casts it back to that type.
     */
    public final Object target;

    public CameraSuspendTask(Object obj, Continuation continuation, byte kind) {
        // The arity passed up is 2, matching the two-argument invoke.
        super(2, continuation);
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Sets the same fields as the other constructor with the parameters in a different order;
     * create uses this form for kinds 2 and 6.
     */
    public CameraSuspendTask(Continuation continuation, Object obj, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                return new CameraSuspendTask((CameraLifecycle) this.target, continuation, (byte) 0);
            }
            case 1: {
                return new CameraSuspendTask((ImageController) this.target, continuation, (byte) 1);
            }
            case 2: {
                return new CameraSuspendTask(continuation, (Object) ((CaptureHolder) this.target), (byte) 2);
            }
            case 3: {
                return new CameraSuspendTask((CameraAdapter) this.target, continuation, (byte) 3);
            }
            case 4: {
                return new CameraSuspendTask((CameraResult) this.target, continuation, (byte) 4);
            }
            case 5: {
                return new CameraSuspendTask((StateSnapshot) this.target, continuation, (byte) 5);
            }
            case 6: {
                return new CameraSuspendTask(continuation, (Object) ((SessionHolder) this.target), (byte) 6);
            }
            // Any kind outside 0 to 6 is rebuilt as kind 7, so the copy always lands in the
            // default branch of invokeSuspend.
            default: {
                return new CameraSuspendTask((ActionHolder) this.target, continuation, (byte) 7);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Continuation continuation = (Continuation) obj2;
                ((CameraSuspendTask) create((TaskScope) obj, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                Continuation continuation2 = (Continuation) obj2;
                ((CameraSuspendTask) create((TaskScope) obj, continuation2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                Continuation continuation3 = (Continuation) obj2;
                ((CameraSuspendTask) create((TaskScope) obj, continuation3)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                Continuation continuation4 = (Continuation) obj2;
                ((CameraSuspendTask) create((TaskScope) obj, continuation4)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                Continuation continuation5 = (Continuation) obj2;
                ((CameraSuspendTask) create((TaskScope) obj, continuation5)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                Continuation continuation6 = (Continuation) obj2;
                // Unlike the other kinds, this returns whatever invokeSuspend produced, which for
                // kind 5 is the target snapshot itself.
                return ((CameraSuspendTask) create((StateSnapshot) obj, continuation6)).invokeSuspend(Unit.INSTANCE);
            }
            case 6: {
                Continuation continuation7 = (Continuation) obj2;
                ((CameraSuspendTask) create((TaskScope) obj, continuation7)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                Continuation continuation8 = (Continuation) obj2;
                ((CameraSuspendTask) create((TaskScope) obj, continuation8)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // Each branch first calls throwOnFailure, so a failed resume result is rethrown before any
        // camera work.
        switch (this.kind) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                CameraLifecycle cameraLifecycle = (CameraLifecycle) this.target;
                // The emptiness check and the state write happen under the same lock, so the
                // lifecycle is marked STOPPED only if no start or stop request is queued at that
                // moment.
                synchronized (cameraLifecycle.lock) {
                    if (cameraLifecycle.pendingStop.isEmpty() && cameraLifecycle.pendingStart.isEmpty()) {
                        cameraLifecycle.state = CameraState.STOPPED;
                        try {
                            // The trace section is opened and closed with nothing in between,
                            // leaving only a named marker in the system trace.
                            Trace.beginSection("onCameraSystemStopped");
                        } finally {
                            Trace.endSection();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                ImageController imageController = (ImageController) this.target;
                imageController.release(true);
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                CloseableHandle handle = ((CaptureHolder) this.target).handle;
                // A holder with no handle is left untouched.
                if (handle != null) {
                    handle.close();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                ImageReaderSet imageReaderSet = ((CameraAdapter) this.target).imageReaders;
                if (imageReaderSet != null) {
                    // Clearing is skipped when no reader set exists.
                    imageReaderSet.clear();
                }
                AppLog.isLoggable(3, "CXCP");
                return Unit.INSTANCE;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                CameraResult result = (CameraResult) this.target;
                // A null result, or one without a listener, produces no callback.
                if (result != null) {
                    ErrorListener listener = result.listener;
                    if (listener != null) {
                        listener.onError(result);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ResultKt.throwOnFailure(obj);
                // Returns the target unchanged, and invoke passes it straight back to its caller.
                return (StateSnapshot) this.target;
            }
            case 6: {
                ResultKt.throwOnFailure(obj);
                // Once the session holder is marked closed, the whole start sequence is skipped.
                if (((SessionHolder) this.target).closedFlag.get()) {
                    AppLog.isLoggable(3, "CXCP");
                } else {
                    CameraGraph graph = ((SessionHolder) this.target).holder.getGraph();
                    {
                        Holder session = ((SessionHolder) this.target).holder;
                        // Points the holder's graph reference at the current graph before the
                        // session core is reset.
                        session.graphRef.graph = session.getGraph();
                        SessionCore sessionCore = session.sessionCore;
                        CameraGraph cameraGraph = session.getGraph();
                        synchronized (sessionCore.lock) {
                            AppLog.isLoggable(3, "CXCP");
                            // A core not yet CLOSED is walked through CLOSING and then CLOSED, so
                            // both transitions happen. An already closed core skips them but still
                            // gets its fields reset.
                            if (sessionCore.state != SessionState.CLOSED) {
                                sessionCore.transitionTo(SessionState.CLOSING, null);
                                sessionCore.transitionTo(SessionState.CLOSED, null);
                            }
                            // After the reset, the core refers to the current graph and holds no
                            // session or session result.
                            sessionCore.graph = cameraGraph;
                            sessionCore.session = null;
                            sessionCore.state = SessionState.CLOSED;
                            sessionCore.sessionResult = null;
                        }
                    }
                    // A graph that was already closed is reported and not started; this path
                    // returns null rather than Unit.
                    if (graph.closedFlag.get()) {
                        ByteStringChecks.report(graph, " after calling close()", "Cannot start ");
                        return null;
                    }
                    Trace.beginSection(graph + "#start");
                    Scheduler scheduler = graph.scheduler;
                    scheduler.toString();
                    // The scheduler's own state is set to START first; then each registered
                    // listener receives START for its source, in list order.
                    scheduler.state.update(EventType.START);
                    for (CameraGraphHolder next : (List<CameraGraphHolder>) scheduler.listeners) {
                        next.listener.dispatch(next.getSource(), EventType.START);
                    }
                    CaptureRequestBuilder captureSequencer = graph.captureSequencer;
                    // The capture sequencer is started while its own lock is held.
                    synchronized (captureSequencer.lock) {
                        captureSequencer.start();
                    }
                    Trace.endSection();
                    // The surface map read here is later handed to the asynchronous surface setup
                    // task.
                    Map map = (Map) ((SessionHolder) this.target).holder.surfaceMap.getValue();
                    SessionHolder sessionHolder = (SessionHolder) this.target;
                    ConfigState configState = (ConfigState) sessionHolder.configState.getValue();
                    CameraResult cameraResult;
                    // A session result is built only when the configuration result is valid;
                    // otherwise the missing-surface search below is skipped.
                    if (((ConfigResult) configState.result.getValue()).isValid()) {
                        cameraResult = configState.build();
                    } else {
                        cameraResult = null;
                    }
                    if (cameraResult != null) {
                        List knownSurfaces = Collections.unmodifiableList(cameraResult.repeating.surfaces);
                        knownSurfaces.getClass();
                        Iterable deferrableSurfaces = cameraResult.getAllSurfaces();
                        deferrableSurfaces.getClass();
                        Iterator iterator = deferrableSurfaces.iterator();
                        Object candidate;
                        // Find the first surface that is not part of the repeating surfaces.
                        do {
                            // Running out of surfaces leaves candidate null. For example,
                            // repeating surfaces [A] and all surfaces [A, B, C] give B, while [A]
                            // and [A] give null.
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (knownSurfaces.contains((DeferrableSurface) candidate));
                        DeferrableSurface missingSurface = (DeferrableSurface) candidate;
                        if (missingSurface != null) {
                            // The missing surface is resolved through the holder as a one-element
                            // list, and the first resolved entry is taken.
                            CompletedSurface completedSurface = (CompletedSurface) IterableExtensions.first(sessionHolder.holder.resolveSurfaces(ListBuilders.listOf(missingSurface)));
                        }
                    }
                    AppLog.isLoggable(3, "CXCP");
                    // Validity is checked again on the current config state. A valid config leads
                    // to surface setup; an invalid one only logs an error.
                    if (((ConfigResult) ((ConfigState) ((SessionHolder) this.target).configState.getValue()).result.getValue()).isValid()) {
                        SurfaceSetup surfaceSetup = (SurfaceSetup) ((SessionHolder) this.target).surfaceSetup.getValue();
                        surfaceSetup.getClass();
                        ConfigState configState2 = (ConfigState) ((SessionHolder) this.target).configState.getValue();
                        configState2.getClass();
                        map.getClass();
                        JobHandle job;
                        // Under the setup lock, setup is refused if a job already ran, a stop was
                        // requested or active surfaces already exist, so surfaces are set up at
                        // most once per setup object.
                        synchronized (surfaceSetup.lock) {
                            if (surfaceSetup.setupJob != null) {
                                throw new IllegalStateException("Surfaces should only be set up once!");
                            }
                            if (surfaceSetup.stopSignal != null) {
                                throw new IllegalStateException("Surfaces being setup after stopped!");
                            }
                            if (surfaceSetup.activeSurfaces != null) {
                                throw new IllegalStateException("Check failed.");
                            }
                            Object outputs = configState2.outputSurfaces.getValue();
                            outputs.getClass();
                            List outputList = (List) outputs;
                            setup: {
                                try {
                                    // All output surfaces are acquired up front; if any is already
                                    // closed, setup takes the failure path.
                                    SurfaceRefs.acquireAll(outputList);
                                } catch (SurfaceClosedException exception) {
                                    AppLog.isLoggable(5, "CXCP");
                                    // On failure, a separate task is launched with the config
                                    // state and the exception, and job becomes an already
                                    // completed false result. setupJob stays unset on this path.
                                    CoroutineBuilders.launch(surfaceSetup.threads.scope, null, null, new ScopedTask(configState2, exception, null, (byte) 12), 3);
                                    job = Deferreds.completed(Boolean.FALSE);
                                    break setup;
                                }
                                // On success, setup runs asynchronously in the setup scope with
                                // the config, the outputs, the surface map and the started graph.
                                DeferredJob deferred = CoroutineBuilders.async(surfaceSetup.threads.scope, null, new SurfaceSetupTask(configState2, surfaceSetup, outputList, map, graph, null), 3);
                                job = deferred;
                                // The completion callback gets the same output list that was
                                // acquired above.
                                job.invokeOnCompletion(new CompletionCallback(outputList, (byte) 14));
                                // Recording the job is what makes any later setup attempt hit the
                                // first check and throw.
                                surfaceSetup.setupJob = deferred;
                            }
                        }
                        // Both the failed job and the started job get the shared completion
                        // handler, attached after the lock is released.
                        job.invokeOnCompletion(TypeCode.COMPLETION_HANDLER);
                    } else if (AppLog.isLoggable(6, "CXCP")) {
                        Log.e("CXCP", "Unable to create capture session due to conflicting configurations");
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                ((ActionHolder) this.target).action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
