/*
 * Runs one of many small jobs, chosen in run by the type byte, each casting target to the class
 * that job needs. Whoever builds the task must pair a target with a matching type, or the cast in
 * run throws ClassCastException. Types 9 and 18 keep themselves going: each finished run enqueues
 * a new ActionTask2 with the same target and type, 60 000 ms or 300 000 ms later. Several jobs
 * take the target's lock or semaphore before touching state that other code shares. Any type
 * without its own case, from 29 up or negative, goes to the default branch.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.MediaContainerView;
import com.norvotix.widgets.textview.TextViewCustom;

import java.io.ByteArrayInputStream;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Semaphore;

public final class ActionTask2 implements Runnable {
    /**
     * Selects the branch of run; values 0 to 28 have cases and every other byte value reaches the
     * default branch.
     */
    public final byte type;
    /**
     * Object the chosen branch casts and acts on; its runtime class must match what that branch
     * expects.
     */
    public final Object target;

    public ActionTask2(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Takes at most one queued update and applies it under the holder's lock; nulling
     * pendingUpdate before apply means a later run does not apply the same update again.
     */
    private final void releasePendingUpdate() {
        PendingUpdateHolder holder = (PendingUpdateHolder) this.target;
        synchronized (holder.lock) {
            // Cleared inside the lock together with taking the pending update, so both fields
            // change as one step for any other code holding the same lock.
            holder.scheduledTask = null;
            PendingUpdate update = holder.pendingUpdate;
            if (update != null) {
                holder.pendingUpdate = null;
                holder.apply(update);
            }
        }
    }

    /**
     * Does nothing without a session; otherwise resets the controller and, under the tracker's
     * lock, reattaches the entry of each key in the controller's key set that the tracker still
     * maps, skipping keys it no longer holds.
     */
    private final void reattachListeners() {
        SessionController controller = (SessionController) this.target;
        if ((Session) controller.session != null) {
            controller.reset();
            ListenerTracker tracker = (ListenerTracker) controller.tracker;
            Set keys = (HashSet) controller.keys;
            synchronized (tracker.lock) {
                for (ListenerKey key : (Set<ListenerKey>) keys) {
                    if (tracker.listeners.containsKey(key)) {
                        tracker.reattach((ListenerEntry) tracker.listeners.get(key));
                    }
                }
            }
        }
    }

    /**
     * Nothing happens once the listener reference returns null; otherwise the current network type
     * is read and, if the meter accepts a change, its country, estimate, counters and percentile
     * window are refreshed.
     */
    private final void updateNetworkType() {
        NetworkTypeDispatch dispatch = (NetworkTypeDispatch) this.target;
        NetworkTypeListener listener = (NetworkTypeListener) dispatch.listenerRef.get();
        if (listener != null) {
            int networkType = dispatch.typeSource.getNetworkType();
            BandwidthEstimator meter = listener.meter;
            synchronized (meter) {
                int previousType = meter.networkType;
                // Proceeds only when no type has been recorded yet (0) or the meter is set to
                // reset on every type change.
                if (previousType == 0 || meter.resetOnNetworkTypeChange) {
                    // Same type and a known country bring nothing new, so the meter keeps its
                    // state; e.g. previous 0, new 0 and a set country code returns here.
                    if (previousType == networkType && meter.countryCode != null) {
                        return;
                    }
                    meter.networkType = networkType;
                    // types 0, 1 and 8 leave the current estimate unchanged
                    if (networkType != 1 && networkType != 0 && networkType != 8) {
                        // The country is resolved once and cached: the telephony network country
                        // is preferred, falling back to the default locale's country, both
                        // upper-cased.
                        if (meter.countryCode == null) {
                            Context context = meter.context;
                            String platform = PlatformInfo.id;
                            String country;
                            TelephonyManager telephony;
                            String networkCountryIso;
                            if (context != null && (telephony = (TelephonyManager) context.getSystemService("phone")) != null
                                    && !TextUtils.isEmpty(networkCountryIso = telephony.getNetworkCountryIso())) {
                                country = StringCase.toUpperInvariant(networkCountryIso);
                            } else {
                                country = StringCase.toUpperInvariant(Locale.getDefault().getCountry());
                            }
                            meter.countryCode = country;
                        }
                        // The estimate for the new type replaces the running one before it is
                        // reported below.
                        meter.bitrateEstimate = meter.initialEstimate(networkType);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // Elapsed time is reported only while a stream is active, otherwise 0;
                        // e.g. sample start 10 000 ms, now 12 500 ms and one stream report 2500 ms
                        // with the bytes counted so far.
                        meter.notifySample(meter.streamCount > 0 ? (int) (elapsedRealtime - meter.sampleStartTimeMs) : 0,
                                meter.sampleBytes, meter.bitrateEstimate);
                        // A new sample interval starts now and all byte and time totals restart,
                        // so traffic from the old network type does not weigh on the new estimate.
                        meter.sampleStartTimeMs = elapsedRealtime;
                        meter.sampleBytes = 0L;
                        meter.totalBytes = 0L;
                        meter.totalElapsedMs = 0L;
                        // The percentile window is emptied and its sort marker, next index and
                        // total weight go back to their starting values.
                        PercentileWindow percentile = meter.percentile;
                        ((ArrayList) percentile.samples).clear();
                        percentile.sortOrder = -1;
                        percentile.nextSampleIndex = 0;
                        percentile.totalWeight = 0;
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Loads emoji font metadata: fetches the font, builds a Typeface and a metadata
                // repo from a memory-mapped copy of the font file, and reports the repo or the
                // failure to the callback.
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                synchronized (loader.lock) {
                    // Checked under the lock; with no callback registered nothing is fetched.
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontResult fetchFonts = loader.fetchFont();
                    int resultCode = fetchFonts.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any code other than 0 becomes an exception, so the catch below reports it
                    // through onFailed; e.g. code 3 gives the message "fetchFonts result is not
                    // OK. (3)".
                    if (resultCode != 0) {
                        StringBuilder sb = new StringBuilder("fetchFonts result is not OK. (");
                        sb.append(resultCode);
                        sb.append(")");
                        throw new RuntimeException(sb.toString());
                    }
                    ObjectPair repo;
                    try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Typeface typeface = TypefaceFactory.createFromFonts(loader.context, new FontResult[]{fetchFonts}, 0);
                        MappedByteBuffer buffer = FileMapper.mapReadOnly(loader.context, fetchFonts.uri);
                        // Both the typeface and the mapped buffer are needed; either one being
                        // null fails the whole load.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        // The two trace sections close in reverse order through the nested finally
                        // blocks, even when reading the metadata throws.
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            repo = new ObjectPair(typeface, MetadataReader.read(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock because the lock was released
                    // during the fetch, so the earlier check no longer holds.
                    synchronized (loader.lock) {
                        EmojiLoadCallback indexChecks = loader.callback;
                        if (indexChecks != null) {
                            indexChecks.onLoaded(repo);
                        }
                    }
                    loader.cleanUp();
                } catch (Throwable th) {
                    synchronized (loader.lock) {
                        EmojiLoadCallback indexChecks2 = loader.callback;
                        if (indexChecks2 != null) {
                            indexChecks2.onFailed(th);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            }
            case 1:
                ((MoreMenuFragment3) this.target).handleAction(15);
                return;
            case 2: {
                xz2Flags flags = (xz2Flags) this.target;
                flags.b = flags.b && !flags.c;
                return;
            }
            case 3: {
                // The size is read once before the loop, so listeners added while it runs are not
                // called.
                ArrayList listeners = ((SupportFragmentManager) this.target).backStackListeners;
                int size = listeners.size();
                int i = 0;
                while (i < size) {
                    Object listener = listeners.get(i);
                    i++;
                    ((BackStackListener) listener).onBackStackChangeCancelled();
                }
                return;
            }
            case 4:
                ((GuestMenuFragment) this.target).handleAction(36);
                return;
            case 5: {
                TutorialOverlay overlay = (TutorialOverlay) this.target;
                TouchBlockerLayout tutorialContainer = overlay.overlay;
                ClickSettingsAction action = new ClickSettingsAction(overlay, (byte) 26);
                WeakHashMap viewMap = ViewCompatState.viewMap;
                // The overlay gets its window insets listener (kind 26), then insets are requested.
                ViewPoster.postOnAnimation(tutorialContainer, action);
                androidx.core.view.ViewCompat.requestApplyInsets(overlay.overlay);
                return;
            }
            case 6: {
                HandsFreeMainFragment fragment = (HandsFreeMainFragment) this.target;
                // Removes the first child of the top container, switches the hands-free filter to
                // 1, stores it for the current course and app id, rebuilds the groups and unchecks
                // the box with its label updated.
                fragment.topContainer.removeViewAt(0);
                fragment.filterType = 1;
                AppPreferences.setHandsFreeFilter((Context) fragment.activityRef.get(),
                        AppUtils.getCurrentCourseCode((Context) fragment.activityRef.get()), fragment.appId,
                        fragment.filterType);
                fragment.rebuildGroups();
                fragment.handsFreeCheckBox.setChecked(false);
                fragment.checkBoxText.setText(((Context) fragment.activityRef.get()).getString(R.string.h_f_s_a_s));
                return;
            }
            case 7:
                releasePendingUpdate();
                return;
            case 8: {
                BillingConnector connector = (BillingConnector) this.target;
                // The connection is tried only while no crash is recorded for BillingProxyBridge;
                // a failure is reported under that class rather than thrown.
                if (!CrashReporter.reportedObjects.contains(BillingProxyBridge.class)) {
                    try {
                        connector.connect(false);
                    } catch (Throwable th2) {
                        CrashReporter.report(BillingProxyBridge.class, th2);
                    }
                }
                return;
            }
            case 9: {
                // Runs the index backfill inside one transaction and logs how many documents were
                // written; each completed run then schedules the next one 60 000 ms later.
                TaskHolder persister = (TaskHolder) this.target;
                ObjectPair backfiller = (ObjectPair) persister.secondary;
                int written = (Integer) ((TransactionRunner) backfiller.second).runInTransaction("Backfill Indexes",
                        new PersistenceAction(backfiller, (byte) 1));
                DebugLog.log(1, "IndexBackfiller", "Documents written: %s", new Object[]{written});
                ((AsyncScheduler) persister.primary).enqueueAfterDelay(TimerKind.INDEX_BACKFILL, 60000L,
                        new ActionTask2(persister, (byte) 9));
                return;
            }
            case 10:
                ((LanguageMenuFragment) this.target).handleAction(8);
                return;
            case 11: {
                // The language menu is reached through the holder's value and its owner;
                // restartApp is skipped when the fragment has no context, as when it is not
                // attached.
                LanguageMenuFragment languageMenuFragment = (LanguageMenuFragment) ((AnimationCallback2) ((MultiTypeHolder) this.target).value).owner;
                if (languageMenuFragment.getContext() != null) {
                    languageMenuFragment.restartApp();
                }
                return;
            }
            case 12:
                ((MoreMenuFragment2) this.target).handleAction(4);
                return;
            case 13:
                reattachListeners();
                return;
            case 14:
                ((ListenAndWriteFragment) this.target).updateState(true);
                return;
            case 15:
                IoUtils.closeQuietly((ByteArrayInputStream) this.target);
                return;
            case 16: {
                AnimatedDrawable drawable = (AnimatedDrawable) this.target;
                // The progress is set while the semaphore is held, so it does not change at the
                // same time as other users of progressLock; if the acquire is interrupted, the
                // progress is not set.
                Semaphore semaphore = drawable.progressLock;
                RootLayer rootLayer = drawable.compositionLayer;
                if (rootLayer != null) {
                    try {
                        semaphore.acquire();
                        rootLayer.setProgress(drawable.animator.animatedValue());
                    } catch (InterruptedException unused) {
                    } finally {
                        semaphore.release();
                    }
                }
                return;
            }
            case 17:
                ((LottieTask) this.target).notifyListeners();
                return;
            case 18: {
                StateHolder3 stateHolder3 = (StateHolder3) this.target;
                // Collects garbage in one transaction, marks the holder enabled, then schedules
                // the next run of the same type 300 000 ms (five minutes) later.
                LocalStore store = (LocalStore) stateHolder3.third;
                GarbageCollector collector = (GarbageCollector) stateHolder3.second;
                GcResults results = (GcResults) ((TransactionRunner) store.persistence).runInTransaction("Collect garbage",
                        new StoreAction(store, collector, (byte) 6));
                stateHolder3.enabled = true;
                ((AsyncScheduler) stateHolder3.first).enqueueAfterDelay(TimerKind.GARBAGE_COLLECTION, 300000L,
                        new ActionTask2(stateHolder3, (byte) 18));
                return;
            }
            case 19: {
                // Refreshes the notification badge by counting unread messages for the current
                // course, then binds new press handlers to the notifications button and the search
                // icon.
                BaseActivity2 activity = (MainActivity) this.target;
                int flag = MainActivity.defaultFlag;
                RelativeLayout notificationsButton = activity.findViewById(R.id.notificationsBtn);
                View container = (RelativeLayout) activity.findViewById(R.id.container_notif_count);
                TextView countText = (TextViewCustom) activity.findViewById(R.id.notif_count_txt);
                // Nothing changes unless all three badge views are found.
                if (notificationsButton == null || container == null || countText == null) {
                    return;
                }
                int courseCode = AppUtils.getCurrentCourseCode(activity);
                ProgressDatabaseHelper helper = DatabaseProvider.getProgressDatabase(activity);
                int unreadCount = 0;
                // With no database helper or no notifications file the count stays 0 and the badge
                // is hidden.
                if (helper != null && InAppNotifier.getNotificationsFile(activity) != null) {
                    String notificationsUnreadQuery = InAppNotifier.buildUnreadQuery(activity);
                    Cursor unreadCursor = helper.rawQuery(notificationsUnreadQuery);
                    if (unreadCursor != null) {
                        if (unreadCursor.getCount() > 0) {
                            unreadCursor.moveToFirst();
                            while (!unreadCursor.isAfterLast()) {
                                // A row counts only if shouldShowNotification accepts it and a
                                // title exists; e.g. 5 unread rows, 2 of them without a title,
                                // give a badge of 3.
                                int messageId = unreadCursor.getInt(unreadCursor.getColumnIndex("id"));
                                int messageWhenShow = unreadCursor.getInt(unreadCursor.getColumnIndex("whenShow"));
                                if (InAppNotifier.shouldShowNotification(activity, messageId, courseCode, messageWhenShow) && InAppNotifier.getTitle(activity, messageId) != null) {
                                    unreadCount++;
                                }
                                unreadCursor.moveToNext();
                            }
                        }
                        unreadCursor.close();
                    }
                }
                if (unreadCount > 0) {
                    container.setVisibility(View.VISIBLE);
                    countText.setText(AppUtils.formatNumber(unreadCount, true));
                } else {
                    // INVISIBLE rather than GONE keeps the container's layout space.
                    container.setVisibility(View.INVISIBLE);
                }
                new PressFeedbackListener(notificationsButton, true).setReleaseHandler(new BatteryClickListener(activity, container, (byte) 0));
                ImageView searchIcon = activity.findViewById(R.id.search_icon);
                new PressFeedbackListener(searchIcon, true).setReleaseHandler(new ActionDispatcher4(activity, (byte) 22));
                return;
            }
            case 20:
                ((DragTouchListener3) this.target).fragment.checkMatch(false, false);
                return;
            case 21: {
                MaterialButton materialButton = (MaterialButton) this.target;
                int[] iArr = MaterialButton.V0;
                materialButton.q();
                return;
            }
            case 22: {
                MediaContainerView mediaContainerView = (MediaContainerView) this.target;
                int i13 = MediaContainerView.DEFAULT_STATE;
                // If a video callback is set, playback on its host is finished with true; clearing
                // both fields afterwards makes a second run do nothing.
                CallbackDispatcher cacheStore = mediaContainerView.videoCallback;
                if (cacheStore != null) {
                    ((ResultLayoutListener) cacheStore.target).host.finishPlayback(true);
                }
                mediaContainerView.pendingFrameTask = null;
                mediaContainerView.videoCallback = null;
                return;
            }
            case 23:
                updateNetworkType();
                return;
            case 24:
                ((NotificationSettingsFragment) this.target).handleAction(40);
                return;
            case 25:
                ((OnBoardingFragment) this.target).loadProducts();
                return;
            case 26:
                ((OnboardingFragment2) this.target).slideOut();
                return;
            case 27:
                ((OnBoardingFragment) ((ViewActionHandler2) this.target).target).pendingAnimation = false;
                return;
            case 28: {
                // Clears the stored timeout task, requires the tracker to still be in state 1 (the
                // check throws otherwise), logs the missing response and moves the tracker to
                // state 3.
                ConnectivityStateTracker tracker = (ConnectivityStateTracker) this.target;
                tracker.timeoutTask = null;
                ArgumentChecker.checkState(tracker.state == 1, "Timer should be canceled if we transitioned to a different state.");
                Locale locale = Locale.ENGLISH;
                tracker.logStateMessage("Backend didn't respond within 10 seconds\n");
                tracker.setState(3);
                return;
            }
            default: {
                PerformanceShowPhotoFragment fragment2 = (PerformanceShowPhotoFragment) this.target;
                FragmentHelper.registerCallback(fragment2, new DispatchTask4(fragment2, (byte) 18));
                return;
            }
        }
    }
}
