/*
 * Packs many unrelated deferred jobs into one Runnable. The constructor stores a target, a payload
 * and a kind byte, and run() switches on the kind. Each branch casts target and payload to the
 * types it needs and acts on them, so pairing a kind with the wrong objects fails with
 * ClassCastException when the action runs, not when it is built. Kinds 0 to 28 have their own
 * branches, and any other value takes the default branch, which forwards a foreground-info future.
 * Kind 27 chains into kind 28 by starting a new thread that runs a second DeferredAction.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.os.PowerManager;
import android.text.Spanned;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DeferredAction implements Runnable {
    public final Object payload;
    public final Object target;
    public final byte kind;

    public DeferredAction(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Differs from the other constructor only in argument order. It fits the kinds that cast their
     * payload to String, such as 0, 1, 3, 25 and 26.
     */
    public DeferredAction(byte kind, Object target, String payload) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                OnboardingType3Fragment3 owner;
                owner = (OnboardingType3Fragment3) this.target;
                String text = (String) this.payload;
                // A TextColorFader of kind 6 fades the payload string into the owner's beeText.
                new TextColorFader((byte) 6).fadeInText(owner.beeText, text);
                return;
            }
            case 1: {
                BirthYearFragment owner;
                owner = (BirthYearFragment) this.target;
                String buttonText = (String) this.payload;
                // Hides the footer, then passes 1 to both visibility setters on the callback and
                // shows the payload as the button text.
                owner.footerView.setVisibility(View.GONE);
                owner.callback.setCardVisibility(1);
                owner.callback.setSecondaryVisibility(1);
                owner.callback.setButtonText(buttonText);
                return;
            }
            case 2: {
                BirthYearFragment owner;
                owner = (BirthYearFragment) this.target;
                ArrayList years = (ArrayList) this.payload;
                // Selects the last year: a list of 5 years selects position 4. An empty list
                // passes -1.
                owner.yearPicker.setSelectedItemPosition(years.size() - 1);
                return;
            }
            case 3: {
                OnboardingOfferFragment3 owner;
                owner = (OnboardingOfferFragment3) this.target;
                String str = (String) this.payload;
                int lineCount = 1;
                // The overflow test measures a check-mark-prefixed sample line built from
                // R.string.n_on_s117 with "60%", not the payload. If that sample overflows, one
                // line is used; if it fits, two are used.
                if (!OnboardingOfferFragment3.doesTextOverflow(owner.topTextThree, "\u2714\ufe0e " + owner.getString(R.string.n_on_s117, "60%"))) {
                    lineCount = 2;
                }
                // Lines and max lines are set to the same count before the text, so the view is
                // sized before the payload string is shown.
                owner.topTextThree.setLines(lineCount);
                owner.topTextThree.setMaxLines(lineCount);
                owner.topTextThree.setText(str);
                return;
            }
            case 4: {
                TaggedHolder holder;
                LinearLayoutManager linearLayoutManager;
                holder = (TaggedHolder) this.target;
                linearLayoutManager = (LinearLayoutManager) this.payload;
                // getClass() is called only to throw NullPointerException early when holder is
                // null.
                holder.getClass();
                // Half the visible span, divided in float so that halves round up. For example,
                // first visible 3 and last visible 10 give |7| / 2.0 = 3.5, which rounds to 4.
                int i = Math.round(Math.abs(linearLayoutManager.findLastVisibleItemPosition() - linearLayoutManager.findFirstVisibleItemPosition()) / 2.0F);
                NativeLanguageFragment nativeLanguageFragment = (NativeLanguageFragment) holder.secondary;
                // The scroll target is that many rows past the adapter's selected position, not
                // the selected row itself.
                nativeLanguageFragment.languageList.smoothScrollToPosition(nativeLanguageFragment.languageAdapter.getSelectedPosition() + i);
                return;
            }
            case 5: {
                DailyGoalReplyFragment fragment;
                Spanned spanned;
                fragment = (DailyGoalReplyFragment) this.target;
                spanned = (Spanned) this.payload;
                // Same kind-6 fade as kind 0, but for a Spanned into the fragment's beeTextView.
                new TextColorFader((byte) 6).fadeInSpanned(fragment.beeTextView, spanned);
                return;
            }
            case 6: {
                TextViewCustom textViewCustom;
                Spanned spanned;
                textViewCustom = (TextViewCustom) this.target;
                spanned = (Spanned) this.payload;
                // Staggered variant of the fade, applied straight to a TextViewCustom with 0 as
                // its last argument.
                new TextColorFader((byte) 6).fadeInSpannedStaggered(textViewCustom, spanned, 0);
                return;
            }
            case 7: {
                ResultCallback9 callback;
                StateResponse result;
                callback = (ResultCallback9) this.target;
                result = (StateResponse) this.payload;
                // Forwards the StateResponse payload unchanged to the callback.
                callback.onResult(result);
                return;
            }
            case 8: {
                SurfaceTexture surfaceTexture;
                SurfaceRecord record;
                SurfaceTexture surfaceTexture2;
                Surface surface2;
                Object obj = this.target;
                surfaceTexture = (SurfaceTexture) this.payload;
                int i = SurfaceRecord.DEFAULT_MODE;
                record = (SurfaceRecord) obj;
                // The old texture and surface are saved first so they can be released after the
                // swap.
                surfaceTexture2 = record.surfaceTexture;
                surface2 = record.surface;
                Surface surface3 = new Surface(surfaceTexture);
                record.surfaceTexture = surfaceTexture;
                record.surface = surface3;
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop do not disturb it. Every listener's controller is pointed at the
                // new surface.
                Iterator it = ((CopyOnWriteArrayList) record.listeners).iterator();
                while (it.hasNext()) {
                    ((SurfaceListener) it.next()).controller.setVideoOutput(surface3);
                }
                // The old objects are released only after every controller has moved to the new
                // surface, so none is still writing to a released one. On the first swap both old
                // values are null and nothing is released.
                if (surfaceTexture2 != null) {
                    surfaceTexture2.release();
                }
                if (surface2 != null) {
                    surface2.release();
                }
                return;
            }
            case 9: {
                StreakCalendarFragment streakCalendarFragment;
                RecyclerView streakCalendarList;
                streakCalendarFragment = (StreakCalendarFragment) this.target;
                streakCalendarList = (RecyclerView) this.payload;
                // The list is hidden and its alpha and translation are reset while it is gone, so
                // a later show starts at full opacity and no offset. Clearing loadRequested allows
                // a new load.
                streakCalendarList.setVisibility(View.GONE);
                streakCalendarList.setAlpha(1f);
                streakCalendarList.setTranslationX(0f);
                streakCalendarFragment.loadRequested = false;
                return;
            }
            case 10: {
                OutputHolder holder;
                AtomicReference ref;
                holder = (OutputHolder) this.target;
                ref = (AtomicReference) this.payload;
                ((ResultConsumer) ref.get()).accept(new OutputResult(holder));
                return;
            }
            case 11: {
                TaskHost host;
                QueuedTask task;
                host = (TaskHost) this.target;
                task = (QueuedTask) this.payload;
                // Drops the given task from the host's task collection.
                host.tasks.remove(task);
                return;
            }
            case 12: {
                CaptureCallback source;
                AppRatingHelper helper;
                TaggedHolder holder;
                Bitmap bitmap;
                Bitmap bitmap2;
                source = (CaptureCallback) this.target;
                helper = (AppRatingHelper) this.payload;
                holder = source.holder;
                // Throws NullPointerException at once when the payload is null.
                Objects.requireNonNull(helper);
                PhotoSourceFragment activator = (PhotoSourceFragment) holder.secondary;
                // The work happens only while the fragment is still attached to an activity;
                // otherwise the action does nothing.
                if (activator.getActivity() != null) {
                    File imageFile = (File) holder.primary;
                    try {
                        ExifInterface exifInterface = new ExifInterface(imageFile.getAbsolutePath());
                        int orientation = exifInterface.d(1, "Orientation");
                        int rotationInDegrees = 0;
                        // Maps EXIF orientation codes to the clockwise rotation that makes the
                        // image upright: 6 gives 90, 3 gives 180, 8 gives 270. Any other value
                        // leaves the rotation at 0, and the file is left untouched.
                        if (orientation == 6) {
                            rotationInDegrees = 90;
                        } else if (orientation == 3) {
                            rotationInDegrees = 180;
                        } else if (orientation == 8) {
                            rotationInDegrees = 270;
                        }
                        if (rotationInDegrees != 0) {
                            // The whole file is decoded, rotated with a Matrix, and written back
                            // over the same file as JPEG at quality 100. The stream is closed in
                            // finally even if compression throws.
                            bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                            Matrix matrix = new Matrix();
                            matrix.postRotate((float) rotationInDegrees);
                            bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            FileOutputStream out = new FileOutputStream(imageFile);
                            try {
                                bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            } finally {
                                out.close();
                            }
                            // The pixels are now upright, so the tag is set to 1 (normal).
                            // Otherwise a viewer that honours EXIF would rotate the image a second
                            // time.
                            exifInterface.setAttribute("Orientation", String.valueOf(1));
                            exifInterface.B();
                        }
                    } catch (Exception e) {
                    }
                    // Any exception during the rotation is caught above, so the photo screen still
                    // opens and shows the file as it was.
                    FragmentManager fragmentManager = activator.getActivity().getSupportFragmentManager();
                    fragmentManager.getClass();
                    // Adds a PerformanceShowPhotoFragment in photo mode 1 to FirstFrameContainer
                    // with no animations, under a fixed tag. After committing, the current screen
                    // is closed.
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    PerformanceShowPhotoFragment fragment = new PerformanceShowPhotoFragment();
                    fragment.photoMode = 1;
                    transaction.setCustomAnimations(0, 0, 0, 0);
                    transaction.doAddOp(R.id.FirstFrameContainer, fragment, "performance_show_photo_fragment_tag", 1);
                    transaction.commitInternal(false);
                    activator.closeScreen();
                }
                return;
            }
            case 13: {
                SessionBuilder sessionBuilder;
                Object object;
                sessionBuilder = (SessionBuilder) this.target;
                object = this.payload;
                // Rejects a null key before taking the lock.
                Preconditions3.checkNotNull(object);
                // All three steps run under the releasable's lock. Other code that takes the same
                // lock therefore never sees the object gone from the map but still queued, or
                // still registered.
                synchronized (((ReleasableTask) sessionBuilder.releasable).lock) {
                    ((HashMap) sessionBuilder.sessions).remove(object);
                    ((ConcurrentLinkedQueue) sessionBuilder.pending).remove(object);
                    ObjectRegistry.INSTANCE.release(object);
                }
                return;
            }
            case 14: {
                TextureViewImpl viewImpl;
                SourceProvider2 provider;
                ChangeCallback callback;
                viewImpl = (TextureViewImpl) this.target;
                provider = (SourceProvider2) this.payload;
                SourceProvider2 surfaceRequest = viewImpl.surfaceRequest;
                // Clears the stored request only when it is the same object as the payload. A late
                // callback for an older request then cannot wipe out a newer one.
                if (surfaceRequest != null && surfaceRequest == provider) {
                    viewImpl.surfaceRequest = null;
                    viewImpl.surfaceFuture = null;
                }
                callback = viewImpl.surfaceCallback;
                // The surface callback is notified and cleared whether or not the request matched,
                // and only once, since the field is nulled afterwards.
                if (callback != null) {
                    callback.notifySurfaceUnused();
                    viewImpl.surfaceCallback = null;
                }
                return;
            }
            case 15: {
                CancellableScope first;
                CancellableScope second;
                first = (CancellableScope) this.target;
                second = (CancellableScope) this.payload;
                // Cancels both scopes, each with a null cause.
                ScopeCancellation.cancel(first, null);
                ScopeCancellation.cancel(second, null);
                return;
            }
            case 16: {
                ActionTask2 task;
                CountDownLatch latch;
                task = (ActionTask2) this.target;
                latch = (CountDownLatch) this.payload;
                try {
                    // The latch is counted down in finally, so a thread waiting on it is released
                    // even when the task throws.
                    task.run();
                } finally {
                    latch.countDown();
                }
                return;
            }
            case 17: {
                ObjectWrapper wrapper;
                Runnable runnable;
                wrapper = (ObjectWrapper) this.target;
                runnable = (Runnable) this.payload;
                // One permit is released on the wrapper's semaphore after the runnable returns.
                runnable.run();
                ((Semaphore) wrapper.permits).release();
                return;
            }
            case 18: {
                PairHandler pair;
                FieldPair fieldPair;
                pair = (PairHandler) this.target;
                fieldPair = (FieldPair) this.payload;
                // Unpacks the pair's two values into the handler's two arguments.
                pair.handle(fieldPair.first, fieldPair.second);
                return;
            }
            case 19: {
                ExecutorScope scope;
                Runnable runnable;
                scope = (ExecutorScope) this.target;
                runnable = (Runnable) this.payload;
                // The thread-local flag is true only while the runnable runs. It is removed in
                // finally so a reused thread does not keep it after a throw.
                ThreadLocal flag = scope.handlerDispatch;
                flag.set(Boolean.TRUE);
                try {
                    runnable.run();
                } finally {
                    flag.remove();
                }
                return;
            }
            case 20: {
                ReportTask2 otask;
                List list;
                otask = (ReportTask2) this.target;
                list = (List) this.payload;
                ((ReportSink) otask.sink).send((String) otask.key, list);
                return;
            }
            case 21: {
                PlayerEventRelay exoListener;
                ServiceEvent command;
                exoListener = (PlayerEventRelay) this.target;
                command = (ServiceEvent) this.payload;
                SurfaceListener listener = exoListener.listener;
                String tag = Constants.TAG;
                PlaybackController controller = listener.controller;
                // The controller stores the event before notifying listeners, so listeners reading
                // currentEvent see the new one. Event code 25 carries it.
                controller.currentEvent = command;
                controller.listeners.sendEvent(25, new ServiceEventDispatch(command));
                return;
            }
            case 22: {
                PlayerEventRelay exoListener;
                EventCounters counters;
                exoListener = (PlayerEventRelay) this.target;
                counters = (EventCounters) this.payload;
                // Synchronizes on the counters before they are handed on.
                synchronized (counters) {
                }
                SurfaceListener listener = exoListener.listener;
                String tag = Constants.TAG;
                AnalyticsDispatcher dispatcher = listener.controller.analytics;
                // The event time is built from the period the tracker holds at this moment. It is
                // dispatched under code 1020 with a kind-26 ChoiceListener carrying the counters.
                LayoutSnapshot snapshot = dispatcher.createEventTime((MediaPeriodId) dispatcher.periodTracker.currentPeriod);
                dispatcher.dispatch(snapshot, 1020, new ChoiceListener(snapshot, counters, (byte) 26));
                return;
            }
            case 23: {
                PlayerEventRelay exoListener;
                ImmutableMapWrapper mapWrapper;
                exoListener = (PlayerEventRelay) this.target;
                mapWrapper = (ImmutableMapWrapper) this.payload;
                SurfaceListener listener = exoListener.listener;
                String tag = Constants.TAG;
                // Hands the map wrapper to the controller's map sink.
                listener.controller.mapSink.update(mapWrapper);
                return;
            }
            case 24: {
                IndexingScheduler di;
                IndexingTask indexer;
                Timer timer;
                di = (IndexingScheduler) this.target;
                indexer = (IndexingTask) this.payload;
                // The branch does nothing once CrashReporter has recorded a failure for
                // IndexingScheduler. Other throwables are reported, and that report then stops
                // this branch and kind 25.
                if (!CrashReporter.reportedObjects.contains(IndexingScheduler.class)) {
                    try {
                        try {
                            Timer timer2 = di.indexTimer;
                            if (timer2 != null) {
                                // Any earlier timer is cancelled so only one indexing timer runs.
                                timer2.cancel();
                            }
                            // Clearing the stored hash makes the next kind-25 payload count as
                            // new, even if it matches the last one sent.
                            di.hash = null;
                            timer = new Timer();
                            // The indexer runs at once and then every 1000 ms on the new Timer's
                            // thread.
                            timer.scheduleAtFixedRate(indexer, 0L, 1000L);
                            di.indexTimer = timer;
                        } catch (Exception e) {
                            Log.e(IndexingScheduler.TAG, "Error scheduling indexing job", e);
                        }
                    } catch (Throwable th) {
                        CrashReporter.report(IndexingScheduler.class, th);
                    }
                }
                return;
            }
            case 25: {
                IndexingScheduler di;
                String jsonString;
                if (!CrashReporter.reportedObjects.contains(IndexingScheduler.class)) {
                    try {
                        jsonString = (String) this.payload;
                        di = (IndexingScheduler) this.target;
                        byte[] stream = jsonString.getBytes(Charsets.UTF_8);
                        stream.getClass();
                        String hashCode = null;
                        try {
                            MessageDigest digest = MessageDigest.getInstance("MD5");
                            digest.getClass();
                            digest.update(stream);
                            byte[] digestBytes = digest.digest();
                            StringBuilder sb = new StringBuilder();
                            digestBytes.getClass();
                            // Each digest byte becomes two hex digits, high nibble first. Masking
                            // with 15 keeps negative bytes right: byte -1 gives (-1 >> 4) & 15 =
                            // 15 and -1 & 15 = 15, so "ff". A 16-byte MD5 digest yields 32
                            // characters.
                            for (byte value : digestBytes) {
                                sb.append(Integer.toHexString((value >> 4) & 15));
                                sb.append(Integer.toHexString(value & 15));
                            }
                            // If MD5 is unavailable, hashCode stays null and the request below is
                            // always processed.
                            hashCode = sb.toString();
                        } catch (NoSuchAlgorithmException e) {
                        }
                        Date date = AccessToken.DEFAULT_DATE;
                        AccessToken accessToken = AccessTokenProvider.getCurrentToken();
                        // Skips the request only when the payload's hash equals the last one
                        // stored on the scheduler. The new hash is passed along with the request
                        // built from the payload, the current access token and the application id.
                        if (!(hashCode != null && hashCode.equals(di.hash))) {
                            String tag = IndexingScheduler.TAG;
                            di.processRequest(IndexingRequestFactory.build(jsonString, accessToken, AppConfig.getApplicationId()), hashCode);
                        }
                    } catch (Throwable th) {
                        CrashReporter.report(IndexingScheduler.class, th);
                    }
                }
                return;
            }
            case 26: {
                String name;
                String value;
                HashSet set;
                value = (String) this.target;
                name = (String) this.payload;
                set = TrackedEvents.NAMES;
                // The target holds the value and the payload holds the name, reversed from the
                // order of track's arguments. No numeric values are sent.
                EventTracker.track(name, value, new float[0]);
                return;
            }
            case 27: {
                WakeLockScheduler manager;
                ActionHolder2 actionHolder;
                AtomicBoolean isWakeLockRequired;
                manager = (WakeLockScheduler) this.target;
                isWakeLockRequired = (AtomicBoolean) this.payload;
                actionHolder = (ActionHolder2) manager.holder;
                // A thread is started only if the flag is set at this moment. The named thread
                // runs a kind-28 action on the holder with the same flag.
                if (isWakeLockRequired.get()) {
                    new Thread(new DeferredAction(actionHolder, isWakeLockRequired, (byte) 28), "ExoPlayer:WakeLockManager").start();
                }
                return;
            }
            case 28: {
                ActionHolder2 actionHolder;
                AtomicBoolean isWakeLockRequired;
                actionHolder = (ActionHolder2) this.target;
                isWakeLockRequired = (AtomicBoolean) this.payload;
                // The flag is checked again inside the holder's lock, since it may have changed
                // between scheduling and running. The wake lock is released only if it is still
                // required and one exists.
                synchronized (actionHolder) {
                    if (isWakeLockRequired.get()) {
                        PowerManager.WakeLock wakeLock = (PowerManager.WakeLock) actionHolder.secondary;
                        if (wakeLock != null) {
                            wakeLock.release();
                        }
                    }
                }
                return;
            }
            default: {
                WorkForegroundRunnable task;
                SettableFuture updateAsync;
                task = (WorkForegroundRunnable) this.target;
                updateAsync = (SettableFuture) this.payload;
                // If the work's result future was already cancelled, updateAsync is cancelled too,
                // with interruption allowed. Otherwise it completes with whatever the foreground
                // updater's future yields.
                if (!task.resultFuture.isCancelled()) {
                    updateAsync.setFuture(task.foregroundUpdater.getForegroundInfoAsync());
                } else {
                    updateAsync.cancel(true);
                }
            }
        }
    }
}
