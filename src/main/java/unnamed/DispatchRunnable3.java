/*
 * Performs one of many unrelated deferred actions, chosen by the kind byte given at construction,
 * on a target that each case casts to the type it expects, so kind and target must be paired
 * correctly or run() throws ClassCastException. Cases cover side-sheet settling, surface release,
 * scrolling, view animations, thread and executor shutdown, language change, report writing, vsync
 * posting, on-screen text logging and camera session rebuilding. Any kind without its own case
 * falls to the default, which scales a text view back to full size.
 */
package unnamed;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.activities.SplashActivity;
import com.norvotix.fragments.streak.utils.StreakGoalSelectorView;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Selects the case in run(); values outside 0 to 27 all reach the default branch.
     */
    public final byte kind;
    public final Object target;

    public DispatchRunnable3(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object withLock;
        boolean z;
        switch (this.kind) {
            case 0:
                ActionHolder ActionHolder = (ActionHolder) this.target;
                // Reset first, before any early return below.
                ActionHolder.runnablePosted = false;
                SideSheetBehavior SideSheetBehavior = (SideSheetBehavior) ActionHolder.behavior;
                ListenerHolder3 ListenerHolder3 = SideSheetBehavior.i;
                // When the behavior's field i is null or not settling, f(targetState) is called
                // only if h equals 2; while i is still settling, the holder's settleTo is called
                // with the same target instead.
                if (ListenerHolder3 == null || !ListenerHolder3.isSettling()) {
                    if (SideSheetBehavior.h == 2) {
                        int i = ActionHolder.targetState;
                        SideSheetBehavior.f(i);
                        return;
                    }
                    return;
                }
                ActionHolder.settleTo(ActionHolder.targetState);
                return;
            case 1:
                SurfaceRecord SurfaceRecord = (SurfaceRecord) this.target;
                int i2 = SurfaceRecord.DEFAULT_MODE;
                Surface surface = SurfaceRecord.surface;
                // Listeners stop sending video output to the surface before it and its texture are
                // released.
                if (surface != null) {
                    Iterator it = SurfaceRecord.listeners.iterator();
                    while (it.hasNext()) {
                        ((SurfaceListener) it.next()).controller.setVideoOutput(null);
                    }
                }
                SurfaceTexture surfaceTexture = SurfaceRecord.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Both fields are nulled, so running this case again releases nothing twice.
                SurfaceRecord.surfaceTexture = null;
                SurfaceRecord.surface = null;
                return;
            case 2:
                ReleasableTask ReleasableTask = (ReleasableTask) this.target;
                try {
                    ReleasableTask.execute();
                    return;
                } finally {
                    // release() runs whether execute() returns or throws.
                    ReleasableTask.release();
                }
            case 3:
                NestedScrollView NestedScrollView = ((StreakCalendarFragment) this.target).scrollViewNst;
                // Scrolls by the offset from the current position to x 0 and y getBottom(): with
                // scrollX 0, scrollY 300 and bottom 1200 the call is smoothScrollBy(0, 900).
                NestedScrollView.smoothScrollBy(0 - NestedScrollView.getScrollX(), NestedScrollView.getBottom() - NestedScrollView.getScrollY());
                return;
            case 4:
                StreakGoalSelectorView StreakGoalSelectorView = (StreakGoalSelectorView) this.target;
                int defaultIndex = StreakGoalSelectorView.defaultIndex;
                // Marked laid out even when there are no goals; items are built and progress
                // animated only when hasGoals is set.
                StreakGoalSelectorView.isLaidOut = true;
                if (StreakGoalSelectorView.hasGoals) {
                    StreakGoalSelectorView.buildItems();
                    StreakGoalSelectorView.animateProgress(StreakGoalSelectorView.isRtl);
                    return;
                }
                return;
            case 5:
                ((SurfaceFrameSource) this.target).update();
                return;
            case 6:
                ((PostedCallback) this.target).b();
                return;
            case 7:
                MultiTypeHolder4 MultiTypeHolder4 = (MultiTypeHolder4) this.target;
                ValueMap ValueMap = (ValueMap) MultiTypeHolder4.tertiary;
                // A null map leaves no use-case states to reset.
                if (ValueMap != null) {
                    Iterator it2 = ValueMap.values().iterator();
                    while (it2.hasNext()) {
                        ((UseCaseState) it2.next()).reset();
                    }
                }
                return;
            case 8:
                ((SurfaceCallback) this.target).dispose();
                return;
            case 9:
                ScreenOverlay overlay = (ScreenOverlay) this.target;
                ViewParent parent = overlay.overlayView.getParent();
                // A detached view, or one whose parent is not a ViewGroup, is left alone.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(overlay.overlayView);
                    return;
                }
                return;
            case 10:
                TextInputLayout TextInputLayout = (TextInputLayout) this.target;
                int[][] states = TextInputLayout.N1;
                TextInputLayout.getEditText().requestLayout();
                return;
            case 11:
                ((AppearanceFragment) this.target).handleAction(37);
                return;
            case 12:
                HandlerThread HandlerThread = (HandlerThread) this.target;
                // quit() asks the looper to stop, then the thread is given at most 1000 ms to end;
                // an interrupt while waiting escapes run() unchecked through sneakyThrow.
                HandlerThread.quit();
                try {
                    HandlerThread.join(1000L);
                    return;
                } catch (InterruptedException e) {
                    throw sneakyThrow(e);
                }
            case 13:
                ExecutorService ExecutorService = (ExecutorService) this.target;
                // Interrupts running tasks, then waits up to one second; the case returns after
                // that whether or not every task has stopped.
                ExecutorService.shutdownNow();
                try {
                    ExecutorService.awaitTermination(1L, TimeUnit.SECONDS);
                    return;
                } catch (InterruptedException e) {
                    throw sneakyThrow(e);
                }
            case 14:
                ((TransferProgressFragment) this.target).handleAction(24);
                return;
            case 15:
                NativeLanguageAdapter ChipHolder = (NativeLanguageAdapter) this.target;
                // Order matters: the selection is cleared and the chosen language code stored
                // before the activity's configuration is rebuilt from the app language, then the
                // list redraws and the listener receives changed, which is true at that point.
                ChipHolder.clearSelection();
                BaseAuthActivity BaseActivity = ChipHolder.activity;
                AppPreferences.setNativeLanguageCodeAndSync(BaseActivity, (Integer) ChipHolder.selectedLanguage);
                ExceptionFactory.logEvent(988, EventBus.getDefault());
                ((SplashActivity) BaseActivity).onConfigurationChanged(AppUtils.buildConfiguration(BaseActivity, AppUtils.getAppLanguage(BaseActivity)));
                ChipHolder.changed = true;
                ChipHolder.notifyDataSetChanged();
                TaggedHolder TaggedHolder = (TaggedHolder) ChipHolder.listener;
                if (TaggedHolder != null) {
                    TaggedHolder.onChanged(ChipHolder.changed);
                    return;
                }
                return;
            case 16:
                ((ProgressHostFragment) this.target).handleAction(32);
                return;
            case 17:
                ReportTask2 ReportTask2 = (ReportTask2) this.target;
                // Reading the mark, taking the string and clearing the mark happen under one lock,
                // so two runs of this case cannot both see the same pending value; the write is
                // done after the lock is released.
                synchronized (((AtomicMarkableReference) ReportTask2.pendingValue)) {
                    z = ((AtomicMarkableReference) ReportTask2.pendingValue).isMarked();
                    if (z) {
                        String str = (String) ((AtomicMarkableReference) ReportTask2.pendingValue).getReference();
                        withLock = str;
                        ((AtomicMarkableReference) ReportTask2.pendingValue).set(str, false);
                    } else {
                        withLock = null;
                    }
                }
                // Nothing is written unless a value was marked pending.
                if (!z) {
                    return;
                }
                ((ReportSink) ReportTask2.sink).writeValue((String) ReportTask2.key, (String) withLock);
                return;
            case 18:
                // The holder's second reference is cleared before its lock is taken.
                StateHolder3 StateHolder3 = (StateHolder3) this.target;
                ((AtomicReference) StateHolder3.second).set(null);
                synchronized (StateHolder3) {
                    if (((AtomicMarkableReference) StateHolder3.first).isMarked()) {
                        KeyValueMap CacheEntry = (KeyValueMap) ((AtomicMarkableReference) StateHolder3.first).getReference();
                        synchronized (CacheEntry) {
                            // The keys are copied under the entry's own lock into an unmodifiable
                            // snapshot, so the map written later cannot change under the sink.
                            withLock = Collections.unmodifiableMap(new HashMap(CacheEntry.keys));
                        }
                        ((AtomicMarkableReference) StateHolder3.first).set((KeyValueMap) ((AtomicMarkableReference) StateHolder3.first).getReference(), false);
                    } else {
                        withLock = null;
                    }
                }
                if (withLock == null) {
                    return;
                }
                // The write happens outside both locks and passes enabled along with the snapshot.
                ReportTask2 ReportTask22 = (ReportTask2) StateHolder3.third;
                ((ReportSink) ReportTask22.sink).writeMap((String) ReportTask22.key, (Map) withLock, StateHolder3.enabled);
                return;
            case 19:
                VsyncApi33Source VsyncApi33Source = (VsyncApi33Source) this.target;
                // Registers the source itself as the next vsync callback.
                VsyncApi33Source.choreographer.postVsyncCallback(VsyncApi33Source);
                return;
            // Fades the view to full opacity over 120 ms.
            case 20:
                ((AlphaMovieView) this.target).animate().alpha(1.0f).setDuration(120L).start();
                return;
            case 21:
                ((Resetter4) this.target).dispatchEvent(34);
                return;
            case 22:
                GlobalLayoutGuard GlobalLayoutGuard = (GlobalLayoutGuard) this.target;
                // Does nothing once this class appears in CrashReporter.reportedObjects.
                if (!CrashReporter.reportedObjects.contains(GlobalLayoutGuard.class)) {
                    try {
                        Reference activityRef = GlobalLayoutGuard.activityRef;
                        View d = ViewFinder.findRootView((Activity) activityRef.get());
                        Activity activity = (Activity) activityRef.get();
                        // The root view and the activity must both still be reachable;
                        // activityRef.get() is read twice and either read may return null.
                        if (d != null && activity != null) {
                            Iterator it3 = ViewCollector.collectViews(d).iterator();
                            while (it3.hasNext()) {
                                View view = (View) it3.next();
                                // Views flagged by isSensitiveField are skipped; text is logged
                                // only when it is 1 to 300 characters long, so an empty string or
                                // a 301-character one is dropped.
                                if (!TaggedValue.isSensitiveField(view)) {
                                    String d2 = ViewCollector.getViewText(view);
                                    if (d2.length() > 0 && d2.length() <= 300) {
                                        HashSet hashSet = ViewRegistry.tracked;
                                        String localClassName = activity.getLocalClassName();
                                        localClassName.getClass();
                                        ViewEventLogger.logView(view, d, localClassName);
                                    }
                                }
                            }
                        }
                        return;
                    } catch (Exception unused3) {
                        // Ordinary exceptions end the scan silently; other Throwables, such as
                        // Errors, go to CrashReporter.report together with this class.
                        return;
                    } catch (Throwable th) {
                        CrashReporter.report(GlobalLayoutGuard.class, th);
                        return;
                    }
                }
                return;
            case 23:
                VirtualCameraAdapter adapter = (VirtualCameraAdapter) this.target;
                // The flag is cleared before the work, so several posted runs collapse into one
                // rebuild, and a missing camera still uses up the flag.
                if (adapter.updatePending) {
                    adapter.updatePending = false;
                    SessionHolder3 SessionHolder3 = adapter.timeProvider;
                    SessionHolder3.getClass();
                    SessionState2 SessionState2 = (SessionState2) SessionHolder3.state;
                    // Must run on the main thread, checked here and again before the use cases are
                    // walked.
                    CameraTrace.checkMainThread();
                    if (SessionState2.getCamera() == null) {
                        return;
                    }
                    AppLog.isLoggable(3, "StreamSharing");
                    String f = SessionState2.getCameraId();
                    String configId;
                    // A session without a config is rebuilt with a null config id.
                    if (SessionState2.getConfig() == null) {
                        configId = null;
                    } else {
                        configId = SessionState2.getConfig().getInfo().getId();
                    }
                    CaptureOptions captureOptions = SessionState2.options;
                    StreamSpec captureConfig = SessionState2.captureConfig;
                    captureConfig.getClass();
                    SessionState2.rebuild(f, configId, captureOptions, captureConfig, SessionState2.extras);
                    SessionState2.notifyReset();
                    VirtualCameraAdapter w = SessionState2.adapter;
                    w.getClass();
                    CameraTrace.checkMainThread();
                    // After the reset, every use case of the session's adapter is reported as
                    // changed.
                    Iterator it4 = w.useCases.iterator();
                    while (it4.hasNext()) {
                        w.onUseCaseChanged((FeatureCombo) it4.next());
                    }
                    return;
                }
                return;
            case 24:
                ViewPager2 ViewPager2 = ((VocabularyFragmentBase) this.target).pager;
                if (ViewPager2 != null) {
                    try {
                        // Detaches the adapter; any exception from this is swallowed, and a null
                        // pager is skipped.
                        ViewPager2.setAdapter(null);
                        return;
                    } catch (Exception unused4) {
                        return;
                    }
                }
                return;
            case 25:
                TaskResult TaskResult = (TaskResult) this.target;
                TaskResult.intent.getAction();
                // Completes the task with a null result.
                TaskResult.completion.trySetResult(null);
                return;
            case 26:
                // Defers the work by queueing a TaggedListener of kind 26 for the coordinator on
                // its event store.
                SyncCoordinator SyncCoordinator = (SyncCoordinator) this.target;
                ((EventStore) SyncCoordinator.holder).enqueue(new TaggedListener(SyncCoordinator, (byte) 26));
                return;
            case 27:
                // Posts the flow's current value to the live data returned by liveData.getValue().
                FlowHolder FlowHolder = (FlowHolder) this.target;
                ((MainThreadLiveData) FlowHolder.liveData.getValue()).postValue(FlowHolder.current.get());
                return;
            // Reached by every unmatched kind: scales the text view back to 1.0 on both axes over
            // 260 ms.
            default:
                ((TextViewCustom) this.target).animate().scaleX(1.0f).scaleY(1.0f).setDuration(260L).start();
                return;
        }
    }

    // Rethrows a checked exception from run() without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original exception object is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
