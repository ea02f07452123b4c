/*
 * Runs one deferred operation, chosen by kind, on target with argument, and is built once with all
 * three fields fixed. Kinds 0 through 29 each cast target and argument to their own fixed pair of
 * types, and any other kind falls to the default branch. The branches cover GL surface setup,
 * completing futures and resolver results, reconciling playback updates, switching a sync engine's
 * user, showing dialogs, removing fragments and dispatching queued listeners. No state is shared
 * between branches beyond the three fields, and a kind that doesn't match the objects given fails
 * with ClassCastException at the first cast.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Deferred action: {@code kind} selects which operation runs on {@code target} with {@code argument}.
 */
public final class DispatchTask3 implements Runnable {

    /**
     * Picks the branch in run(); any value other than 0 through 29 reaches the default branch.
     */
    public final byte kind;
    public final Object target;
    /**
     * Only kinds 5 and 19 test this for null before use; every other branch expects a non-null
     * value.
     */
    public final Object argument;

    public DispatchTask3(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        FrameRenderer renderer;
        SourceProvider2 surfaceInput;
        final Map<SurfaceTexture, Surface> surfaceMap;
        Surface surface;
        SurfaceTexture surfaceTexture;
        int textureId;
        Size size;
        HostConfig hostConfig;
        ForwardedEvent event;
        switch (kind) {
            case 0:
                renderer = (FrameRenderer) target;
                final PendingSnapshot entry = (PendingSnapshot) argument;
                // Only queues the entry on the renderer's pending list; no GL work is done in this
                // branch.
                renderer.pending.add(entry);
                break;
            case 1:
                renderer = (FrameRenderer) target;
                surfaceInput = (SourceProvider2) argument;
                final RenderState state = renderer.renderState;
                // The renderer's GL context is made current first because the SurfaceTexture below
                // is bound to a texture name that belongs to that context.
                GlUtil.makeCurrent(state.glContext, true);
                GlUtil.checkGlError(state.glHandle);
                textureId = state.textureId;
                surfaceTexture = new SurfaceTexture(textureId);

                size = surfaceInput.size;
                // Buffers take the input's size, so a 1280x720 input gets 1280x720 buffers on the
                // new surface.
                surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());

                surface = new Surface(surfaceTexture);
                surfaceMap = renderer.surfaceMap.get();
                // A null map throws NullPointerException here, before the pair is recorded,
                // instead of losing track of the surface.
                Objects.requireNonNull(surfaceMap);
                surfaceMap.put(surfaceTexture, surface);

                final OutputConfig outputConfig = renderer.outputConfig;
                final SurfaceReadyCallback surfaceReadyCallback = new SurfaceReadyCallback(renderer, surfaceInput, surfaceTexture, surface);

                // The input receives its listener and then the surface; frame-available callbacks
                // are wired last, with the renderer as listener, and are delivered on
                // renderer.handler.
                surfaceInput.setListener(outputConfig, new TaggedCallback(renderer, surfaceInput, (byte) 13));
                surfaceInput.provideSurface(surface, outputConfig, surfaceReadyCallback);
                surfaceTexture.setOnFrameAvailableListener(renderer, renderer.handler);
                break;
            case 2:
                final EventForwarder forwarder = (EventForwarder) target;
                event = (ForwardedEvent) argument;
                // Passes the event unchanged to the source's observer.
                forwarder.source.observer.onEvent(event);
                break;
            case 3:
                final DeferrableSurface premium = (DeferrableSurface) target;
                final String message = (String) argument;
                try {
                    // Blocks until the termination future finishes; only after that is the shared
                    // use counter decremented and the surface released.
                    premium.terminationFuture.get();
                    DeferrableSurface.useCounter.decrementAndGet();
                    DeferrableSurface.surfaceCounter.get();
                    premium.release();
                } catch (Exception e) {
                    // Any Exception from the wait or from release lands here and is logged with
                    // the stack text that was passed in as argument.
                    AppLog.log("DeferrableSurface", "Unexpected surface termination for " + premium + "\nStack Trace:\n" + message);
                    // closed and useCount are read under the surface's lock so the message reports
                    // a consistent pair before rethrowing as IllegalArgumentException.
                    synchronized (premium.lock) {
                        final String errorMessage = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", premium, premium.closed, premium.useCount);
                        throw new IllegalArgumentException(errorMessage, e);
                    }
                }
                break;
            case 4:
                final Callable task = (Callable<Object>) target;
                final MultiTypeHandler attachment = (MultiTypeHandler) argument;
                final ConcurrentState impl = (FutureImpl) attachment.target;
                try {
                    // The callable's return value completes the future through x, and any
                    // Exception it throws completes it through y; Errors are not caught and
                    // propagate out of run().
                    impl.x(task.call());
                } catch (Exception e) {
                    impl.y(e);
                }
                break;
            case 5:
                final PerfConfig config = (PerfConfig) target;
                final Context context = (Context) argument;
                // Preferences are opened at most once, and only when a context is given; a null
                // context leaves config.preferences null.
                if (config.preferences == null && context != null) {
                    final String key = "";
                    final SharedPreferences preferences = context.getSharedPreferences("FirebasePerfSharedPrefs",Context.MODE_PRIVATE);
                    preferences.contains(key);
                    config.preferences = preferences;
                }
                break;
            case 6:
                final DispatchTask5 resolveTask = (DispatchTask5) target;
                final ResolveResult result = (ResolveResult) argument;
                ((ResumableBase) resolveTask.payload).resume(result);
                break;
            case 7:
                final DispatchTask5 failedResolve = (DispatchTask5) target;
                final IOException exception = (IOException) argument;
                final ResumableBase resumable = (ResumableBase) failedResolve.payload;
                // Builds a failed ResolveResult in place of a resolved address so the waiting
                // operation still resumes.
                final TypedHandler builder = ResolveResult.newBuilder();
                final OperationStatus unavailable = OperationStatus.UNAVAILABLE;
                hostConfig = ((HostConfig) failedResolve.target);
                // For host "api" the description reads "Unable to resolve host api", and the
                // IOException is attached as the cause.
                final OperationStatus withCause = unavailable.withDescription("Unable to resolve host " + hostConfig.host).withCause(exception);

                final ValueOrError errorValue = new ValueOrError(withCause, null);
                // Rejects an OK status, since an error value must carry a failure.
                Preconditions4.checkArgument(!withCause.isOk(), "cannot use OK status: %s", withCause);
                builder.primary = errorValue;
                // The other two parts are taken from the builder as they stand; only primary was
                // set here.
                final Metadata metadata = (Metadata) builder.secondary;
                final ConfigResult config1 = (ConfigResult) builder.tertiary;
                final ResolveResult resolveResult = new ResolveResult(errorValue, metadata, config1);
                resumable.resume(resolveResult);
                break;
            case 8:
                final CameraSurface cameraSurface = (CameraSurface) target;
                final SourceProvider2 provider = (SourceProvider2) argument;
                final DualRenderer cameraConfig = cameraSurface.renderer;
                // The provider's primary flag selects which of the renderer's two texture ids
                // backs the new surface.
                boolean primary = provider.primary;
                final Size bufferSize = provider.size;
                // As in kind 1, the context must be current before a SurfaceTexture is created on
                // one of its textures.
                GlUtil.makeCurrent(cameraConfig.glContext, true);
                GlUtil.checkGlError(cameraConfig.glHandle);
                int selectedTextureId = primary ? cameraConfig.primaryTextureId : cameraConfig.secondaryTextureId;
                final SurfaceTexture tex = new SurfaceTexture(selectedTextureId);
                tex.setDefaultBufferSize(bufferSize.getWidth(), bufferSize.getHeight());
                final Surface surfaceTex = new Surface(tex);
                final Map<SurfaceTexture, Surface> surfaceMap1 = CameraSurface.surfaceMap.get();
                Objects.requireNonNull(surfaceMap1);
                surfaceMap1.put(tex, surfaceTex);
                final CameraSurfaceCallback callback1 = new CameraSurfaceCallback(cameraSurface, tex, surfaceTex);
                provider.provideSurface(surfaceTex, cameraSurface.outputConfig, callback1);

                // Only the secondary texture gets a frame-available listener here; the primary
                // texture is just stored on the camera surface.
                if (primary) {
                    cameraSurface.primaryTexture = tex;
                    break;
                } else {
                    cameraSurface.secondaryTexture = tex;
                    tex.setOnFrameAvailableListener(cameraSurface, cameraSurface.handler);
                    break;
                }
            case 9:
                final CameraSurface capturedSession = (CameraSurface) target;
                final OutputHolder info = (OutputHolder) argument;
                // The surface is obtained, added to the renderer's outputs and then recorded
                // against info, so later lookups by info find it.
                surface = info.getSurface(capturedSession.outputConfig, new SurfaceSetCallback(capturedSession, info, (byte) 2));
                capturedSession.renderer.addOutputSurface(surface);
                capturedSession.surfaces.put(info, surface);
                break;
            case 10:
                final PlaybackController session = (PlaybackController) target;
                final CallCounter playbackUpdate = (CallCounter) argument;
                final int amount = playbackUpdate.predicate;
                // Reconciliation waits until every pending update is counted: from 3 pending, an
                // update of 1 leaves 2 and nothing is applied; a following update of 2 reaches 0
                // and runs the block below.
                session.pendingCount = session.pendingCount - amount;

                // A flagged update stores its hasResult value and keeps pendingUpdate set until
                // the count reaches zero, even if later updates are unflagged.
                if (playbackUpdate.signum) {
                    session.lastRequest = playbackUpdate.hasResult;
                    session.pendingUpdate = true;
                }

                if (session.pendingCount == 0) {
                    final Timeline timeline = playbackUpdate.owner.timeline;

                    // When the timeline goes from non-empty to empty, the current window index
                    // resets to -1 and the position to 0.
                    if (!session.currentState.timeline.isEmpty() && timeline.isEmpty()) {
                        session.currentWindowIndex = -1;
                        session.currentPositionUs = 0L;
                    }

                    if (!timeline.isEmpty()) {
                        final List<Timeline> timelines = Arrays.asList(((TimelineArray) timeline).timelines);
                        // Each sub-timeline is assigned to the period holder at the same index, so
                        // the two counts must match or checkState throws.
                        Preconditions4.checkState(timelines.size() == session.periods.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((TimelineHolder) session.periods.get(i)).owner = timelines.get(i);
                        }
                    }
                    boolean positionDiscontinuity = false;
                    // These defaults are what updatePlaybackState receives when no discontinuity
                    // is reported.
                    long discontinuityPositionUs = -9223372036854775807L;
                    int discontinuityWindowStartPositionUs = -1;
                    if (session.pendingUpdate) {
                        boolean isInitialTimeline = playbackUpdate.owner.timeline.isEmpty() && session.currentState.timeline.isEmpty();
                        boolean isSamePeriod = playbackUpdate.owner.periodId.matchesPeriod(session.currentState.periodId);
                        boolean periodPositionUs = playbackUpdate.owner.requestedContentPositionUs == session.currentState.positionUs;
                        // There is no discontinuity when both timelines are empty, or when the
                        // period matches and the requested position equals the current one; same
                        // period at 5_000_000 vs 5_000_000 gives none, while 5_000_000 vs
                        // 6_000_000 gives one.
                        positionDiscontinuity = !isInitialTimeline && !(isSamePeriod && periodPositionUs);

                        if (positionDiscontinuity) {
                            discontinuityWindowStartPositionUs = session.getCurrentWindowIndex();
                            // Ad periods and empty timelines use the requested position directly;
                            // otherwise the period's offset in its window is added, so 2_000_000
                            // plus an offset of 500_000 gives 2_500_000.
                            if (timeline.isEmpty() || playbackUpdate.owner.periodId.isAd()) {
                                discontinuityPositionUs = playbackUpdate.owner.requestedContentPositionUs;
                            } else {
                                PlaybackState newState = playbackUpdate.owner;
                                final MediaPeriodId periodId = newState.periodId;
                                final long positionUs = newState.requestedContentPositionUs;
                                final Object uid = periodId.periodUid;
                                final Period window = session.period;
                                timeline.getPeriodByUid(uid, window);
                                final long position = positionUs + window.positionInWindowUs;
                                discontinuityPositionUs = position;
                            }
                        }
                    }
                    // Cleared before the update so the next batch of pending updates starts
                    // without a stale request.
                    session.pendingUpdate = false;
                    session.updatePlaybackState(playbackUpdate.owner, 1, positionDiscontinuity, session.lastRequest, discontinuityPositionUs, discontinuityWindowStartPositionUs, false);
                }
                break;
            case 11:
                final TimeoutTracker tracker = (TimeoutTracker) target;
                final Runnable followUp = (Runnable) argument;
                // getClass() throws NullPointerException here if tracker is null, before any state
                // is touched.
                tracker.getClass();
                // The start time, in milliseconds, is stamped before followUp runs, so followUp
                // already sees the new value.
                tracker.startTime = new Date().getTime();
                followUp.run();
                break;
            case 12:
                final FavoritesSyncTask action = (FavoritesSyncTask) target;
                final String value = (String) argument;
                final InfoDialog dialog2 = new InfoDialog();
                final Context dialogContext = (Context) action.contextRef.get();
                final ClickSettingsAction dismissListener = new ClickSettingsAction(action, (byte) 10);
                // Shows the dialog with the title resource and the argument string as its body;
                // the dismiss listener is attached right after.
                dialog2.show(dialogContext, dialogContext.getString(R.string.fa_sh_di_ta), value);
                dialog2.setDismissListener(dismissListener);
                break;
            case 13:
                final FavoritesSyncTask syncTask = (FavoritesSyncTask) target;
                final StateHolder3 payload = (StateHolder3) argument;
                // The payload's open dialog is dismissed before the fixed-message dialog below is
                // shown, so the two are not stacked.
                payload.dismissDialog();
                final InfoDialog dialog = new InfoDialog();
                final Context shareContext = (Context) syncTask.contextRef.get();
                final ShareListener shareListener = new ShareListener((byte) 19);
                final String title = shareContext.getString(R.string.fa_sh_di_ta);
                dialog.show(shareContext, title, shareContext.getResources().getString(R.string.fa_sh_di_su));
                dialog.setDismissListener(shareListener);
                break;
            case 14:
                final FirebaseMessaging messaging = (FirebaseMessaging) target;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) argument;
                try {
                    // The call's value completes the task; any Exception it throws fails the task
                    // instead of escaping run().
                    taskCompletionSource.setResult(messaging.a());
                } catch (Exception exception1) {
                    taskCompletionSource.setException(exception1);
                }
                break;
            case 15:
                final FirestoreSyncClient client = (FirestoreSyncClient) target;
                final UserCredential user = (UserCredential) argument;

                // Throws when the sync engine has not been set yet, before anything is logged or
                // changed.
                ArgumentChecker.check(((SyncEngine) client.syncEngine) != null, "SyncEngine not yet initialized");

                final Object[] logArgs = {user.uid};
                LogManager.log(1, "FirestoreClient", "Credential changed. Current user: %s", logArgs);
                final SyncEngine engine = (SyncEngine) client.syncEngine;
                // The user comparison is made before currentUser is overwritten, because it needs
                // the previous value.
                final boolean sameUser = ((UserCredential) engine.currentUser).equals(user);
                engine.currentUser = user;
                // On a user change, every waiter on pending writes is failed with CANCELLED, and
                // the map is then cleared.
                if (!sameUser) {
                    final HashMap pendingWrites = (HashMap) engine.pendingWriteTasks;
                    final Iterator entries = pendingWrites.entrySet().iterator();
                    while (entries.hasNext()) {
                        final List sources = (List<TaskCompletionSource>) ((Map.Entry<?, ?>) entries.next()).getValue();
                        for (TaskCompletionSource source : (List<TaskCompletionSource>) sources) {
                            final FirestoreException cancelled = new FirestoreException("'waitForPendingWrites' task is cancelled due to User change.", ErrorCode.CANCELLED);
                            source.setException(cancelled);
                        }
                    }
                    pendingWrites.clear();

                    final LocalStore localStore = (LocalStore) engine.localStore;
                    final DatabaseHelper3 queue = (DatabaseHelper3) localStore.asyncQueue;
                    // Batches are read both before and after the local store is reinitialized for
                    // the new user, so keys touched by either user's queue are included.
                    final List<MutationBatch> allBatches = ((MutationQueue) localStore.remoteKeys).getAllBatches();
                    localStore.initialize2(user);
                    final StartTask startIndexTask = new StartTask(localStore, (byte) 0);
                    // The index manager starts first and the mutation queue second, each in its
                    // own transaction on the store's queue.
                    queue.runTransaction("Start IndexManager", startIndexTask);
                    final StartTask startMutationTask = new StartTask(localStore, (byte) 1);
                    queue.runTransaction("Start MutationQueue", startMutationTask);

                    final List<MutationBatch> allBatches2 = ((MutationQueue) localStore.remoteKeys).getAllBatches();

                    DocumentKeySet emptyKeySet = DocumentKeys.EMPTY;
                    // Every mutation key from both batch lists is folded into one key set,
                    // starting from the empty set.
                    for (final List<MutationBatch> batchList : Arrays.asList(allBatches, allBatches2)) {
                        for (final MutationBatch batch : batchList) {
                            for (final Mutation mutation : batch.mutations) {
                                final DocumentKeySet add = emptyKeySet.insert(mutation.key);
                                emptyKeySet = add;
                            }
                        }
                    }
                    // Looks up all affected documents and passes them to the engine with null as
                    // the second argument.
                    engine.processResult(((LocalRunner) localStore.queryEngine).lookupDocuments(emptyKeySet), null);
                }
                final RemoteStore remoteStore = (RemoteStore) engine.remoteStore;
                // Running streams are restarted on any credential change, even for the same user.
                if (remoteStore.streamsRunning) {
                    LogManager.log(1, "RemoteStore", "Restarting streams for new credential.");
                    remoteStore.restartStreams();
                }
                break;
            case 16:
                final ArrayList registrations = (ArrayList) target;
                final EventManager eventManager = (EventManager) argument;
                eventManager.getClass();
                final Iterator pairs = registrations.iterator();
                // Each pair's first element receives its own event; all pairs are dispatched
                // before any pending task runs.
                while (pairs.hasNext()) {
                    final Pair pair = (Pair) pairs.next();
                    ((QueuedEventSubscriber) pair.first).dispatch((DispatchedEvent) pair.second);
                }
                // Pending tasks run in the list's iteration order, and this branch does not remove
                // them from the list.
                final Iterator tasks = eventManager.pendingTasks.iterator();
                while (tasks.hasNext()) {
                    final QueuedTask wrapper = (QueuedTask) tasks.next();
                    wrapper.runnable.run();
                }
                break;
            case 17:
                final FragmentEventHandler eventHandler = (FragmentEventHandler) target;
                final FragmentEvent fragmentEvent = (FragmentEvent) argument;
                // Delegates the event to the handler unchanged.
                eventHandler.dispatchEvent(fragmentEvent);
                break;
            case 18:
                final ActionDispatcher4 dispatcher = (ActionDispatcher4) target;
                final HandsFreeSettingsFragment fragmentRef = (HandsFreeSettingsFragment) argument;
                final HandsFreeMainFragment hostFragment = (HandsFreeMainFragment) dispatcher.target;
                // When the host fragment has no activity, nothing is removed.
                if (hostFragment.getActivity() != null) {
                    final BackStackTransaction transaction = new BackStackTransaction(hostFragment.getActivity().getSupportFragmentManager());
                    transaction.remove(fragmentRef);
                    transaction.commit(true);
                    break;
                }
                break;
            case 19:
                final Releasable releasable = (Releasable) target;
                final Releasable other = (Releasable) argument;
                releasable.release();
                // The second object is optional; the first is always released.
                if (other != null) {
                    other.release();
                    break;
                } else {
                    break;
                }
            case 20:
                final TaskHolder3 taskHolder = (TaskHolder3) target;
                final TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) argument;
                try {
                    // Same pattern as kind 14: the holder's result or its Exception completes the
                    // task.
                    taskCompletionSource2.setResult(taskHolder.getResult());
                } catch (Exception error) {
                    taskCompletionSource2.setException(error);
                }
                break;
            case 21:
                final PurchaseListener2 purchaseListener = (PurchaseListener2) target;
                final ProductType productType = (ProductType) argument;
                final Class<BillingProxyBridge> bridgeClass = BillingProxyBridge.class;

                // Once the bridge class has been reported, the listener is skipped entirely.
                if (!CrashReporter.reportedObjects.contains(bridgeClass)) {
                    try {
                        final EmptyValue empty = EmptyValue.INSTANCE;
                        // The event carries the product type, a false flag and the shared empty
                        // value in both remaining slots.
                        final PurchasesUpdatedEvent purchaseEvent = new PurchasesUpdatedEvent(productType, false, empty, empty);
                        purchaseListener.onPurchaseEvent(purchaseEvent);
                    }
                    catch (Throwable e) {
                        // Any Throwable from the listener is reported against the bridge class
                        // instead of propagating.
                        CrashReporter.report(bridgeClass, e);
                    }
                }
                break;
            case 22:
                final JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) target;
                final JobParameters params = (JobParameters) argument;
                final int flag = JobInfoSchedulerService.a;
                // The second argument of jobFinished is false, so the job is not rescheduled.
                jobInfoSchedulerService.jobFinished(params, false);
                break;
            case 23:
                final AtomicBoolean timedOut = (AtomicBoolean) target;
                final TaggedDelegate2 offersDelegate = (TaggedDelegate2) argument;
                // compareAndSet lets only the first run flip the flag and reset the delegate;
                // later runs, or runs after the flag was set elsewhere, do nothing.
                if (timedOut.compareAndSet(false, true)) {
                    offersDelegate.reset("Subscription offers timed out");
                    break;
                } else {
                    break;
                }
            case 24:
                final CancelFlowFragment cancelFlowFragment = (CancelFlowFragment) target;
                final BaseActivity activity = (BaseActivity) argument;
                final ArrayList offers = CancelFlowFragment.subscriptionOffers;

                // The fragment must still be added, the activity not finishing, and gameLaunched
                // set; clearing that flag first makes a repeat run do nothing.
                if (cancelFlowFragment.isAdded() && !activity.isFinishing() && cancelFlowFragment.gameLaunched) {
                    cancelFlowFragment.gameLaunched = false;
                    cancelFlowFragment.removeSubscriptionsScreen();
                    cancelFlowFragment.addToActivity(activity, false);
                    EventBus.getInstance().post(new Event3(3, 1));
                }
                break;
            case 25:
                final FamilyOfferPresenter hintCallback = (FamilyOfferPresenter) target;
                final String hint = (String) argument;
                final CancelFlowFragment cancelFragment = (CancelFlowFragment) hintCallback.target;
                final TextView beeText = cancelFragment.beeText;
                cancelFragment.beeText.setHint(
                        AppUtils.wrapTextToLines(beeText, cancelFragment.beeTextContainer.getMeasuredWidth() - AppUtils.dpToPx(50.0F), hint));
                // setLines(1) sets both the minimum and maximum to one line, and setMaxLines(10)
                // then raises the maximum, leaving the view one to ten lines tall.
                cancelFragment.beeText.setLines(1);
                cancelFragment.beeText.setMaxLines(10);
                break;
            case 26:
                final TaggedDelegate3 listenerSet = (TaggedDelegate3) target;
                final ActivityState activityState = (ActivityState) argument;
                final Set listeners = new HashSet<>();
                if (listenerSet != null) {
                    listeners.addAll((LinkedHashSet) listenerSet.target);
                }
                ((Listener3) activityState.listener).getClass();
                break;
            case 27:
                final LimitedExecutor crashTaskHolder = (LimitedExecutor) target;
                final Runnable runnable = (Runnable) argument;
                final Semaphore semaphore = crashTaskHolder.semaphore;
                try {
                    runnable.run();
                } finally {
                    semaphore.release();
                    crashTaskHolder.cleanup();
                }
                break;
            case 28:
                final MultiTypeHolder4 multiTypeHolder4 = (MultiTypeHolder4) target;
                final ResultCallback13 resultCallback13 = (ResultCallback13) argument;
                final MainThreadLiveData liveData = (MainThreadLiveData) multiTypeHolder4.primary;

                final Result latest = (Result) liveData.getValue();
                // onSuccess is called only when the live data holds a result; a null value leaves
                // the callback uncalled.
                if (latest != null) {
                    resultCallback13.onSuccess(latest.value);
                    break;
                } else {
                    break;
                }
            case 29: {
                // The streak screen's club button scrolls its club section into view.
                final StreakCalendarFragment streakFragment = (StreakCalendarFragment) target;
                final View clubContainer = (View) argument;
                // Skipped when the scroll view is null; otherwise the view scrolls to the
                // container's top offset.
                if (streakFragment.scrollViewNst != null) {
                    streakFragment.scrollViewNst.smoothScrollTo(0, clubContainer.getTop());
                }
                break;
            }
            default:
                // Any kind not matched above arrives here, with target being a map entry whose key
                // is the callback.
                final Map.Entry callbackEntry = (Map.Entry) target;
                final Result entryResult = (Result) argument;
                final ResultCallback13 entryCallback = (ResultCallback13) callbackEntry.getKey();
                // getClass() throws NullPointerException on a null result before the callback is
                // reached.
                entryResult.getClass();
                entryCallback.onSuccess(entryResult.value);
                break;
        }
    }

}
