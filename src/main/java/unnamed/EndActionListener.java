/*
 * Packs a deferred action into a Runnable made of a target, a payload and a kind byte. run()
 * switches on the kind and casts target and payload to the types that branch expects. A mismatch
 * between kind and objects therefore fails with ClassCastException only when the action runs. The
 * branches cover many unrelated jobs: fading text into views, notifying playback and camera
 * pipelines, detecting the network type, registering receivers, releasing surfaces, and updating a
 * local store's references and resume token. Any kind with no case, including negative values,
 * falls to the default, which fades a plain String into an onboarding streak fragment's text.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.media3.ui.PlayerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class EndActionListener implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object payload;

    /**
     * Kind selects the branch in run() and must be chosen to match the runtime types of target and
     * payload.
     */
    public EndActionListener(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Always builds the kind 11 action, which notifies the audio player's playback listener once
     * the given media player has completed.
     */
    public EndActionListener(AudioPlayer audioPlayer, MediaPlayer mediaPlayer, int variant) {
        this.kind = (byte) 11;
        this.target = audioPlayer;
        this.payload = mediaPlayer;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 28: {
                new TextColorFader((byte) 6).fadeInSpanned(((OnboardingStreakGoalFragment) target).beeText, (Spanned) payload);
                return;
            }
            case 27: {
                new TextColorFader((byte) 6).fadeInSpanned(((OnboardingStepFragment) target).textView, (Spanned) payload);
                return;
            }
            case 26: {
                ((View) target).setVisibility(((ScrollView) payload).canScrollVertically(1) ? 0 : 4);
                return;
            }
            case 25: {
                new TextColorFader((byte) 6).fadeInSpanned(((QuickQuestionsFragment) target).beeText, (Spanned) payload);
                return;
            }
            case 24: {
                new TextColorFader((byte) 6).fadeInSpanned((TextView) target, (Spanned) payload);
                return;
            }
            case 23: {
                ((TypefaceConsumer) target).apply((Typeface) payload);
                return;
            }
            case 22: {
                Runnable runnable = (Runnable) target;
                String string = (String) payload;
                ConcurrentHashMap.KeySetView keySetView = RunningTasks.ACTIVE;
                // The finally clause frees the task's name from the active set even if the
                // runnable throws, so the same name can be started again.
                try {
                    runnable.run();
                    return;
                } finally {
                    keySetView.remove(string);
                }
            }
            case 21: {
                StreamTask streamTask = (StreamTask) target;
                CountDownLatch countDownLatch = (CountDownLatch) payload;
                // Any Exception from creating or enqueuing the context is swallowed, so the latch
                // is still counted down and a thread waiting on it is not left blocked by that
                // failure.
                try {
                    EventContext eventContext = streamTask.streamHolder.stream.createContext(UploadPriority.HIGHEST);
                    Registry.getInstance().queue.enqueue(eventContext, 1);
                } catch (Exception exception) {
                }
                countDownLatch.countDown();
                return;
            }
            case 20: {
                RemoteSyncStore remoteStore = (RemoteSyncStore) target;
                Reachability reachability = (Reachability) payload;
                NetworkState networkState = (NetworkState) remoteStore.networkState;
                
                // No restart happens in three cases: the network became reachable while the state
                // has flag 2, it became unreachable while the state has flag 3, or the store is
                // disabled. Any other change logs and restarts the streams.
                if (reachability.equals(Reachability.REACHABLE) && AnalyticsLogger.hasFlag(networkState.state, 2) ||
                    reachability.equals(Reachability.UNREACHABLE) && AnalyticsLogger.hasFlag(networkState.state, 3) ||
                    !remoteStore.enabled) {
                    return;
                }
                RemoteLog.log(1, "RemoteStore", "Restarting streams for network reachability change.");
                remoteStore.restartStreams();
                return;
            }
            case 19: {
                ((DispatchHolder) target).setSeekMap((SeekTable) payload);
                return;
            }
            case 18: {
                ((ExecutionController) target).execute((WorkSpecKey) payload, false);
                return;
            }
            case 17: {
                CaptureProcessingRequest processingRequest = (CaptureProcessingRequest) target;
                CaptureError captureError = (CaptureError) payload;
                processingRequest.getClass();
                AppLog.log(5, "ProcessingRequest");
                ProcessorCallback processorCallback = processingRequest.callback;
                ThreadChecker.check();
                // A closed callback drops the error silently.
                if (processorCallback.closed) {
                    return;
                }
                // Fails when the completion future is not done, which enforces that the
                // image-captured step precedes the final result. finish() runs before the error
                // task is queued on the pipeline's executor.
                StateCheck.check("onImageCaptured() must be called before onFinalResult()", processorCallback.completion.isDone());
                processorCallback.finish();
                ThreadChecker.check();
                Pipeline pipeline = processorCallback.pipeline;
                pipeline.executor.execute(new PipelineTask(pipeline, captureError, (byte)23));
                return;
            }
            case 16: {
                CaptureProcessingRequest processingRequest = (CaptureProcessingRequest) target;
                FlagHelper flag = (FlagHelper) payload;
                processingRequest.getClass();
                AppLog.log(4, "ProcessingRequest");
                ProcessorCallback processorCallback = processingRequest.callback;
                ThreadChecker.check();
                if (processorCallback.closed) {
                    return;
                }
                StateCheck.check("onImageCaptured() must be called before onFinalResult()", processorCallback.completion.isDone());
                processorCallback.finish();
                Pipeline pipeline = processorCallback.pipeline;
                // Same order as the error branch: check closed, require completion, finish, then
                // hand the payload to the pipeline executor.
                pipeline.executor.execute(new DeferredAction(pipeline, flag, (byte)12));
                return;
            }
            case 15: {
                CaptureProcessingRequest processingRequest = (CaptureProcessingRequest) target;
                Bitmap bitmap = (Bitmap) payload;
                processingRequest.getClass();
                AppLog.log(4, "ProcessingRequest");
                ProcessorCallback processorCallback = processingRequest.callback;
                ThreadChecker.check();
                // Unlike the two branches above, the bitmap path does not require completion or
                // call finish. It only skips closed callbacks before queuing the bitmap.
                if (processorCallback.closed) {
                    return;
                }
                Pipeline pipeline = processorCallback.pipeline;
                pipeline.executor.execute(new PipelineTask(pipeline, bitmap, (byte)24));
                return;
            }
            case 14: {
                ((PreviewView) ((PreviewStateCallback) target).previewView).U.e((PreviewSurfaceRequest) payload);
                return;
            }
            case 13: {
                ((SurfaceRequestHandler) target).handle((PreviewSurfaceRequest) payload);
                return;
            }
            case 12: {
                PlayerView playerView = (PlayerView) target;
                Bitmap bitmap = (Bitmap) payload;
                int n = PlayerView.T0;
                playerView.d(bitmap);
                return;
            }
            case 11: {
                AudioPlayer audioPlayer = (AudioPlayer) target;
                MediaPlayer mediaPlayer = (MediaPlayer) payload;
                // Only the player that is still active triggers the listener, so a completion
                // arriving from a player that has since been replaced is ignored. A null listener
                // or null callbacks also yield no notification.
                if (audioPlayer.activePlayer == mediaPlayer && audioPlayer.callbacks != null) {
                    PlaybackListener playbackListener = (PlaybackListener) audioPlayer.callbacks.tertiary;
                    if (playbackListener != null) {
                        playbackListener.onPlaybackComplete();
                    }
                }
                return;
            }
            case 10: {
                ((ResultHandler) target).handle((Payload) payload, UnitValue.INSTANCE);
                return;
            }
            case 9: {
                BottomSheetController sheetController = (BottomSheetController) target;
                String text = (String) payload;
                android.widget.TextView textView = ((OnBoardingFragment) sheetController.target).beeText;
                OnBoardingFragment fragment = (OnBoardingFragment) sheetController.target;
                // Text is wrapped for the container's measured width minus 50dp and set as the
                // hint. The line count is then reset to 1 with room to grow to 10.
                int usableWidth = fragment.beeTextContainer.getMeasuredWidth() - AppUtils.dpToPx(50.0f);
                textView.setHint(AppUtils.wrapTextToLines(textView, usableWidth, text));
                ((OnBoardingFragment) sheetController.target).beeText.setLines(1);
                ((OnBoardingFragment) sheetController.target).beeText.setMaxLines(10);
                return;
            }
            case 8: {
                MeasurementListener measurementListener = (MeasurementListener) target;
                Context context = (Context) payload;
                ZipArchive zipArchive = (ZipArchive) measurementListener.archive;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Map the active connection (and, for mobile links, its subtype) to a network type code.
                int networkType = 0;
                lookup:
                if (connectivityManager != null) {
                    NetworkInfo networkInfo;
                    try {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                    }
                    catch (SecurityException securityException) {
                        break lookup;
                    }
                    if (networkInfo == null || !networkInfo.isConnected()) {
                        networkType = 1;
                    } else {
                        int type;
                        // Type 1 (TYPE_WIFI) gives 2 and type 6 gives 5. Type 9 gives 7, and any
                        // other type not handled by a subtype branch gives 8. Types 0, 4 and 5 are
                        // mapped by their subtype instead.
                        networkType = type = networkInfo.getType();
                        if (type != 0) {
                            if (type != 1) {
                                if (type != 4 && type != 5) {
                                    if (type != 6) {
                                        networkType = type != 9 ? 8 : 7;
                                    } else {
                                        networkType = 5;
                                    }
                                } else {
                                    type = networkInfo.getSubtype();
                                    networkType = type != 1 && type != 2 ? (type != 3 && type != 4 && type != 5 && type != 6 && type != 7 && type != 8 && type != 9 && type != 10 && type != 11 && type != 12 && type != 14 && type != 15 && type != 17 ? (type != 13 ? (type != 18 ? (type != 20 ? 6 : 9) : 2) : 5) : 4) : 3;
                                }
                            } else {
                                networkType = 2;
                            }
                        } else {
                            // Subtype mapping, duplicated for types 4 and 5 above. Subtypes 1 and
                            // 2 give 3. Subtypes 3 to 12, 14, 15 and 17 give 4. Subtype 13 gives
                            // 5, 18 gives 2, 20 gives 9, and anything else gives 6. For example, a
                            // mobile link with subtype 13 ends at 5.
                            type = networkInfo.getSubtype();
                            networkType = type != 1 && type != 2 ? (type != 3 && type != 4 && type != 5 && type != 6 && type != 7 && type != 8 && type != 9 && type != 10 && type != 11 && type != 12 && type != 14 && type != 15 && type != 17 ? (type != 13 ? (type != 18 ? (type != 20 ? 6 : 9) : 2) : 5) : 4) : 3;
                        }
                    }
                }
                // On API 31 and above, code 5 is not stored directly. A telephony callback bound
                // to the archive is registered on its executor and then unregistered at once.
                // Status 5 is set here only if that registration throws a RuntimeException.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        telephonyManager.getClass();
                        PhoneStateCallback phoneStateListener = new PhoneStateCallback(zipArchive);
                        telephonyManager.registerTelephonyCallback((Executor)zipArchive.executor, phoneStateListener);
                        telephonyManager.unregisterTelephonyCallback(phoneStateListener);
                    }
                    catch (RuntimeException runtimeException) {
                        zipArchive.setStatus(5);
                    }
                } else {
                    zipArchive.setStatus(networkType);
                }
                return;
            }
            case 7: {
                ZipArchive zipArchive = (ZipArchive) target;
                Context context = (Context) payload;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Each run registers a new receiver that wraps the archive as a kind 8 listener,
                // so connectivity broadcasts re-run the network type detection above.
                context.registerReceiver(new MeasurementListener(zipArchive, (byte) 8), intentFilter);
                return;
            }
            case 6: {
                ((Surface) target).release();
                ((SurfaceTexture) payload).release();
                return;
            }
            case 5: {
                View view = (View) target;
                EditTextHandler editTextHandler = (EditTextHandler) payload;
                // Once this handler class has been reported to the crash reporter, the action is
                // skipped for good. Any later Throwable is reported rather than propagated to the
                // caller's thread.
                if (CrashReporter.reportedObjects.contains(EditTextHandler.class)) {
                    return;
                }
                try {
                    // Only EditText views are passed to the handler, and other views are ignored.
                    if (view instanceof EditText) {
                        editTextHandler.handle(view);
                    }
                }
                catch (Throwable th) {
                    CrashReporter.report(EditTextHandler.class, th);
                }
                return;
            }
            case 4: {
                ((ImageCallback) payload).onImage((ImageSource) target);
                return;
            }
            case 3: {
                ((ResultConsumer) target).accept((ParsedItem) payload);
                return;
            }
            case 2: {
                HeartbeatLogger heartbeatLogger = (HeartbeatLogger) target;
                Bundle bundle = (Bundle) payload;
                // Same guard as the edit-text branch: the heartbeat is not logged once the logger
                // class has a reported failure, and new failures are reported instead of thrown.
                if (CrashReporter.reportedObjects.contains(HeartbeatLogger.class)) {
                    return;
                }
                try {
                    heartbeatLogger.logEvent("fb_mobile_login_heartbeat", bundle);
                }
                catch (Throwable th) {
                    CrashReporter.report(HeartbeatLogger.class, th);
                }
                return;
            }
            case 1: {
                LocalSyncStore localStore = (LocalSyncStore) target;
                TokenBytes streamToken = (TokenBytes) payload;
                MutationStore mutationStore = (MutationStore) localStore.mutationQueue;
                
                // getClass() serves as a null check that throws NullPointerException before the
                // token is stored. The store and the token must both be non-null.
                mutationStore.getClass();
                streamToken.getClass();
                mutationStore.resumeToken = streamToken;
                // The new resume token is committed right after it is set.
                mutationStore.commit();
                return;
            }
            case 0: {
                LocalSyncStore localStore = (LocalSyncStore) target;
                ArrayList viewChanges = (ArrayList) payload;
                SparseArray targetsById = (SparseArray) localStore.targetsById;
                ViewReferenceSet references = (ViewReferenceSet) localStore.localViewReferences;
                int size = viewChanges.size();
                // Each change carries a target id, a set of added keys and a set of removed keys.
                // Added keys gain a reference in both the by-key and by-target indexes. Removed
                // keys are first released through the persistence reference delegate, then dropped
                // from both indexes.
                for (int i = 0; i < size; ++i) {
                    ItemState itemState = (ItemState) viewChanges.get(i);
                    int targetId = itemState.index;
                    KeySet added = itemState.first;
                    references.getClass();
                    Iterator iterator = added.iterator();
                    while (true) {
                        KeySetIterator keyIterator = (KeySetIterator) iterator;
                        if (!((Iterator) keyIterator.source).hasNext()) {
                            break;
                        }
                        EntryKey key = (EntryKey) keyIterator.next();
                        TargetedKey reference = new TargetedKey(key, targetId);
                        // Both index sets are replaced with the results of insert and remove, so
                        // the reassignment is what records each change.
                        references.byKey = ((KeySet) references.byKey).insert(reference);
                        references.byTarget = ((KeySet) references.byTarget).insert(reference);
                    }
                    KeySet removed = itemState.second;
                    Iterator iterator1 = removed.iterator();
                    while (true) {
                        KeySetIterator keyIterator = (KeySetIterator) iterator1;
                        if (!((Iterator) keyIterator.source).hasNext()) {
                            break;
                        }
                        EntryKey key = (EntryKey) keyIterator.next();
                        ((StoragePersistence) localStore.persistence).referenceDelegate().removeReference(key);
                    }
                    Iterator iterator2 = removed.iterator();
                    while (true) {
                        KeySetIterator keyIterator = (KeySetIterator) iterator2;
                        if (!((Iterator) keyIterator.source).hasNext()) {
                            break;
                        }
                        EntryKey key = (EntryKey) keyIterator.next();
                        TargetedKey reference = new TargetedKey(key, targetId);
                        references.byKey = ((KeySet) references.byKey).remove(reference);
                        references.byTarget = ((KeySet) references.byTarget).remove(reference);
                    }
                    // When the change is not enabled, the target's record is rebuilt with its
                    // snapshot version copied into the second version slot. The new record
                    // replaces the old one in targetsById, and it is written to the target cache
                    // only when shouldPersistTargetData agrees.
                    if (!itemState.enabled) {
                        TargetRecord targetData = (TargetRecord) targetsById.get(targetId);
                        // An id with no record fails this check, naming the id.
                        CheckUtil.check(targetData != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId);
                        VersionStamp snapshotVersion = targetData.snapshotVersion;
                        TargetRecord targetData2 = new TargetRecord(targetData.target, targetData.targetId, targetData.sequenceNumber, targetData.purpose, snapshotVersion, snapshotVersion, targetData.resumeToken, targetData.expectedCount);
                        targetsById.put(targetId, targetData2);
                        if (LocalSyncStore.shouldPersistTargetData(targetData, targetData2, null)) {
                            ((MigrationState) localStore.targetCache).update(targetData2);
                        }
                    }
                }
                return;
            }
            default: {
                // Fallback for every kind without a case: fades a plain String into the streak
                // goal fragment's text.
                new TextColorFader((byte) 6).fadeInText(((OnboardingStreakGoalFragment) target).beeText, (String) payload);
                return;
            }
        }
    }
}
