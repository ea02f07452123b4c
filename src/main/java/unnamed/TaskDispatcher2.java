/*
 * Runnable that carries out one of many unrelated deferred actions on its target, selected by the
 * opcode fixed at construction. Each case casts the target to the type it expects, so opcode and
 * target must be paired correctly or run throws ClassCastException. The two PlayerCallback
 * constructors fix the opcode at 25 and 26. Every other value comes from the caller, and any value
 * not matched by cases 0 to 28 runs the final fragment case.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.work.CoroutineWorker;

import com.norvotix.languages.R;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Objects;

public final class TaskDispatcher2 implements Runnable {
    public final Object target;
    public final byte opcode;

    /**
     * General form: code chooses the case in run, and target must have the type that case casts
     * to.
     */
    public TaskDispatcher2(Object target, byte code) {
        this.opcode = code;
        this.target = target;
    }

    /**
     * The int argument is not stored. This form sends the analytics event of case 25 for the
     * callback.
     */
    public TaskDispatcher2(PlayerCallback playerArg, int ignored) {
        this.opcode = 25;
        this.target = playerArg;
    }

    /**
     * Only the message is kept, because case 26 delivers the message itself; the listener argument
     * is not stored.
     */
    public TaskDispatcher2(PlayerCallback listener, PlaybackMessage message) {
        this.opcode = 26;
        this.target = message;
    }

    @Override
    public final void run() {

        // builtClassName is set only in case 2. qualityEnabled is cleared only in case 24.
        String builtClassName = null;
        boolean qualityEnabled = true;
        Object subject = this.target;
        switch (opcode) {

            // Cases 0, 1, 4 to 8, 13, 15, 17 to 19 and 27 each forward to a single call on their
            // target.
            case 0: {
                ScheduledUpdate.runUpdate((ScheduledUpdate) subject);
                return;
            }

            case 1: {
                ((ConsentSettingsFragment) subject).handleAction(55);
                return;
            }

            case 2: {
                ConstraintTrackingWorker cryptoWorker = (ConstraintTrackingWorker) subject;
                // Nothing happens when the worker's result future already holds a
                // CancellationMarker.
                if (!(cryptoWorker.d.value instanceof CancellationMarker)) {
                    Object blob = cryptoWorker.getInputData().arg0.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    if (blob instanceof String) {
                        builtClassName = (String) blob;
                    }

                    WorkLogger logger = WorkLogger.get();
                    logger.getClass();
                    // A missing, non-string or empty class name fails the work instead of creating
                    // a delegate.
                    if (builtClassName == null || builtClassName.length() == 0) {
                        logger.log(ConstraintTrackingWorker2.TAG, "No worker to delegate to.");
                        WorkResultFuture futureRef = cryptoWorker.d;
                        futureRef.getClass();
                        // The failure result carries empty output data, as it does on every
                        // failure path of this case.
                        futureRef.set(new FailureResult(WorkInputs.EMPTY));
                        return;
                    }

                    // The delegate is built through the worker factory from the class name, and a
                    // null result also fails the work.
                    cryptoWorker.e = cryptoWorker.getWorkerFactory().a(cryptoWorker.getApplicationContext(), builtClassName, cryptoWorker.a);
                    DelegateWorker delegate = cryptoWorker.e;
                    if (delegate == null) {
                        String tag1 = ConstraintTrackingWorker2.TAG;
                        WorkResultFuture futureRef = cryptoWorker.d;
                        futureRef.getClass();
                        futureRef.set(new FailureResult(WorkInputs.EMPTY));
                        return;
                    }

                    WorkRuntime runner = WorkRuntime.getInstance(cryptoWorker.getApplicationContext());
                    TabAnimator dao = runner.database.workSpecs();
                    String str = cryptoWorker.getId().toString();
                    str.getClass();
                    // Looks up this worker's own spec by its id. A missing spec fails the work.
                    WorkSpecRecord workSpec = dao.getSpec(str);
                    if (workSpec == null) {
                        WorkResultFuture futureRef = cryptoWorker.d;
                        futureRef.getClass();
                        String label = ConstraintTrackingWorker2.TAG;
                        futureRef.set(new FailureResult(WorkInputs.EMPTY));
                        return;
                    }

                    DispatchHolder scheduler = new DispatchHolder(Objects.requireNonNull(runner.trackers), cryptoWorker);
                    scheduler.setSpecs(CollectionUtils4.listOf(workSpec));
                    String str2 = cryptoWorker.getId().toString();
                    str2.getClass();
                    // Constraints are checked for that single spec. If they are not all met, the
                    // future gets a RetryToken rather than a failure.
                    if (!scheduler.allConstraintsMet(str2)) {
                        String infoTag = ConstraintTrackingWorker2.TAG;
                        WorkResultFuture future = cryptoWorker.d;
                        future.getClass();
                        future.set(new RetryToken());
                        return;
                    }

                    String completeTag = ConstraintTrackingWorker2.TAG;
                    try {
                        DelegateWorker finisher = cryptoWorker.e;
                        finisher.getClass();
                        LessonResult startFuture = finisher.startWork();
                        startFuture.getClass();
                        // The delegate's future is forwarded through a listener on the background
                        // executor. run returns without setting the result here.
                        startFuture.addListener(new ClickEventTask(cryptoWorker, startFuture, (byte) 5), cryptoWorker.getBackgroundExecutor());
                        return;
                    } catch (Throwable th) {
                        String errTag = ConstraintTrackingWorker2.TAG;
                        // When startWork throws, flag c, read under lock b, decides the outcome:
                        // set gives a retry, unset gives a failure.
                        synchronized (cryptoWorker.b) {
                            if (cryptoWorker.c) {
                                WorkResultFuture retryFuture = cryptoWorker.d;
                                retryFuture.getClass();
                                retryFuture.set(new RetryToken());
                                return;
                            }

                            WorkResultFuture failFuture = cryptoWorker.d;
                            failFuture.getClass();
                            failFuture.set(new FailureResult(WorkInputs.EMPTY));
                            return;
                        }
                    }
                }

                return;
            }

            case 3: {
                CoroutineWorker coWorker = (CoroutineWorker) subject;
                // Cancels the coroutine job once the worker's future has been cancelled, so the
                // two stay in step.
                if (coWorker.getFuture$work_runtime_ktx_release().isCancelled()) {
                    coWorker.getJob$work_runtime_ktx_release().cancel(null);
                }
                return;
            }

            case 4: {
                CreateDigitalCredentialController.$r8$lambda$vkKC_qUqVF9_wOBsyy__S1A6Hoo((CreateDigitalCredentialController) subject);
                return;
            }

            case 5: {
                CredentialProviderBeginSignInController.$r8$lambda$XT5K_AZvAW1ghUnM_MzUj7fBAsk((CredentialProviderBeginSignInController) subject);
                return;
            }

            case 6: {
                CredentialProviderCreatePasswordController.$r8$lambda$vcaMDUUzv8I9b2oK0q8enPFn_gQ((CredentialProviderCreatePasswordController) subject);
                return;
            }

            case 7: {
                CredentialProviderGetSignInIntentController.$r8$lambda$jARvyOoIjsftj6YUKJyjuXIVkpY((CredentialProviderGetSignInIntentController) subject);
                return;
            }

            case 8: {
                ((StreakGoalFragment) subject).handleAction(9);
                return;
            }

            case 9: {
                PlaybackAnalytics notifiers = (PlaybackAnalytics) subject;
                // Sends event 1028 stamped with the current event time, then flushes the listener
                // set.
                notifiers.sendEvent(notifiers.currentEventTime(), 1028, new AnalyticsEvent((byte) 24));
                notifiers.listeners.flush();
                return;
            }

            case 10: {
                PlaybackStatsTracker stepCounter = (PlaybackStatsTracker) subject;
                // At 300000 or more, the owner's session is marked for refresh and the counter
                // restarts at zero. Below that nothing changes.
                if (stepCounter.elapsedMs >= 300000) {
                    ((SessionState) stepCounter.owner.state).needsRefresh = true;
                    stepCounter.elapsedMs = 0;
                    return;
                }

                return;
            }

            case 11: {
                Completion wrapper = (Completion) subject;
                ByteSource hand = (ByteSource) wrapper.callback;
                // A null callback is skipped.
                if (hand != null) {
                    hand.invoke();
                }

                return;
            }

            case 12: {
                FutureCompleter fut = (FutureCompleter) subject;
                Exception problem = new Exception("Failed to snapshot: OpenGLRenderer not ready.");
                // Completes the pending snapshot future exceptionally instead of leaving it
                // unfinished.
                fut.completeExceptionally(problem);
                return;
            }

            case 13: {
                ((OutputHolder) subject).close();
                return;
            }

            case 14: {
                FrameRenderer rend = (FrameRenderer) subject;
                // This case and case 22 both set the dirty flag first and only then call refresh.
                rend.dirty = true;
                rend.refresh();
                return;
            }

            case 15: {
                TrackController trackSel = (TrackController) subject;
                trackSel.setActive(false);
                return;
            }

            case 16: {
                AudioOffloadSink formatHolder = (AudioOffloadSink) subject;
                // Acts only when offload is enabled in settings, the platform is API 32 (S_V2) or
                // later, and an offload state exists and is active. Then message 10 is sent to the
                // player's handler.
                if (formatHolder.settings.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                    OffloadState driveManip = formatHolder.offloadState;
                    if (driveManip != null && driveManip.active) {
                        PlayerCallback callback = formatHolder.player;
                        if (callback != null) {
                            callback.messenger.obtainMessage(10, null).sendToTarget();
                        }
                    }
                }

                return;
            }

            case 17: {
                ((ServiceHost) subject).task.execute();
                return;
            }

            case 18: {
                ((MoreMenuFragment) subject).handleAction(21);
                return;
            }

            case 19: {
                ((UiUpdater) subject).update();
                return;
            }

            case 20: {
                SwipeDismissTouchListener swipe = (SwipeDismissTouchListener) subject;
                Dialog dialog = swipe.panel.dialog;
                if (dialog != null) {
                    // Any exception from dismiss is swallowed, so run still returns normally.
                    try {
                        dialog.dismiss();
                    } catch (Exception err) {
                        // ignored
                    }
                }

                return;
            }

            case 21: {
                DropdownController sugar = (DropdownController) subject;
                // The showing state is read once, so the update callback and the cached
                // popupShowing field get the same value.
                boolean hardKey = sugar.inputView.isPopupShowing();
                sugar.updatePopupState(hardKey);
                sugar.popupShowing = hardKey;
                return;
            }

            case 22: {
                CameraSurface camSurf = (CameraSurface) subject;
                camSurf.dirty = true;
                camSurf.refresh();
                return;
            }

            case 23: {
                AbstractMap link = (UseCaseMap) ((UseCaseAttachState) subject).useCases;
                if (link != null) {
                    // Releases every attached use case; a null map is skipped.
                    for (UseCaseState bond : (Collection<UseCaseState>) link.values()) {
                        bond.release();
                    }
                }

                return;
            }

            case 24: {
                PlaybackController controller = (PlaybackController) subject;
                MutationQueue queue = controller.sessionQueue;
                Context c = controller.context;
                String ts = Constants.TAG;
                // A result of -1 from the audio manager is replaced with 0 before the comparison.
                int sess = AudioServices.getAudioManager(c).generateAudioSessionId();
                if (sess == -1) {
                    sess = 0;
                }

                queue.getClass();
                // The cached id is read from the field of the current thread: appValue on the app
                // looper and playbackValue on the playback looper. checkState rejects a call from
                // any other thread.
                Looper looper = Looper.myLooper();
                boolean sameMain = looper == ((HandlerMessenger) queue.appMessenger).handler.getLooper();
                Object mark;
                if (sameMain) {
                    mark = queue.appValue;
                } else {
                    if (looper != ((HandlerMessenger) queue.playbackMessenger).handler.getLooper()) {
                        qualityEnabled = false;
                    }

                    Preconditions4.checkState(qualityEnabled);
                    mark = queue.playbackValue;
                }

                // Only a changed id is published. It is stored in playbackValue, posted to the app
                // thread if that thread is alive, and sent to the internal player as message 40 at
                // the front of its queue, ahead of pending messages.
                if (((Integer) mark).intValue() != sess) {
                    // playbackValue is written even when running on the app thread, where the
                    // comparison used appValue.
                    Integer capture = (Integer) (queue.playbackValue = sess);
                    ValueUpdateTask reporter = new ValueUpdateTask(queue, capture, (byte) 0);
                    HandlerMessenger target = (HandlerMessenger) queue.appMessenger;
                    if (target.handler.getLooper().getThread().isAlive()) {
                        target.post(reporter);
                    }

                    HandlerMessenger calls = controller.internalPlayer.messenger;
                    PooledMessage2 pm = calls.obtainWithArgs(40, sess, 0);
                    Handler h2 = calls.handler;
                    Message msg = pm.message;
                    msg.getClass();
                    h2.sendMessageAtFrontOfQueue(msg);
                    // Returns the pooled wrapper after its message has been sent.
                    pm.recycle();
                }

                return;
            }

            case 25: {
                PlayerCallback owner = (PlayerCallback) subject;
                PlaybackAnalytics analytics = owner.analytics;
                analytics.sendEvent(analytics.currentEventTime(), 1034, new AnalyticsEvent((byte) 16));
                return;
            }

            case 26: {
                PlaybackMessage envelope = (PlaybackMessage) subject;
                try {
                    RendererException bad = null;
                    if (bad != null) {
                        throw bad;
                    }

                    // Entering the empty synchronized block waits for any thread currently holding
                    // the message's lock.
                    synchronized (envelope) {
                    }

                    try {
                        // The message is marked processed even if its handler throws.
                        envelope.target.handleMessage(envelope.type, envelope.payload);
                    } finally {
                        envelope.markAsProcessed(true);
                    }

                } catch (RendererException bugChecker) {
                    // Logged under a fixed player tag, then handed to ExceptionHelper.propagate.
                    Logger5.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", bugChecker);
                    ExceptionHelper.propagate(bugChecker);
                }
                return;
            }

            case 27:
                PendingUpdate.apply((PendingUpdate) subject);
                return;

            case 28: {
                FeatureRequest builder = (FeatureRequest) subject;
                // Runs the feature check on the request's input and passes the outcome to its
                // listener on this thread.
                builder.listener.onResult(FeatureCheck.check(builder.input));
                return;
            }

            default: {
                FindPairsFragment pairsUi = (FindPairsFragment) subject;
                // The transition is skipped when the fragment has no activity or its activity is
                // finishing.
                if (pairsUi.getActivity() != null && !pairsUi.getActivity().isFinishing()) {
                    EndGameFragment summary = new EndGameFragment();
                    FragmentManager fm = pairsUi.getActivity().getSupportFragmentManager();
                    fm.getClass();
                    FragmentTransaction tx = new FragmentTransaction(fm);
                    // Enter and exit animations come from AppUtils for this context. The two pop
                    // animations are left at 0.
                    tx.setAnimations(AppUtils.getBackAnimation(pairsUi.getContext()), AppUtils.getCloseAnimation(pairsUi.getContext()), 0, 0);
                    // Adds the end-game summary to the content container under the tag
                    // FindPairsEndGame, and hides the game fragment.
                    tx.addFragment(R.id.CoursesContentContainer, summary, "FindPairsEndGame", 1);
                    tx.hide(pairsUi);
                    tx.commit(true);
                }

                return;
            }
        }
    }
}
