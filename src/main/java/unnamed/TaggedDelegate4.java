/*
 * Implements many single-method callback interfaces in one class. Each instance holds a kind byte
 * and a target, and each callback casts target to the type it needs; onDrag, onProviderReady and
 * map also branch on kind. The callbacks cover onboarding and exercise screens (course choice,
 * streak goal index, word matching, letter typing), a frame queue and screen flash, index
 * backfilling in get(), integrity token requests, in-app test-device tracking, and loading weight
 * files in acceptFile. Only kind and target are shared, so whoever constructs an instance must
 * pair each kind with a target of the type its callbacks cast to.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.norvotix.languages.R;
import com.norvotix.widgets.MediaContainerView;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityTokenRequest;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaggedDelegate4 implements ResultFunction, StateListener, ValueObserver, ValueMapper, ScaleChangeListener, ScrollListener, IndexSelectionListener, Dismissable, DragListener, MediaListener, Refreshable, FileConsumer, SuccessContinuation, ValueSupplier, TextCallback, CompletionCallback, ProviderReadyListener, CourseSelectionListener, OnOptionClickListener {
    /**
     * Selects the branch in the callbacks that switch on it; the other callbacks ignore it.
     */
    public final byte kind;
    /**
     * Cast by each callback to its own expected type; a mismatched pairing fails with
     * ClassCastException only when that callback is invoked.
     */
    public final Object target;

    // Kind 29: the onboarding's course list (OnboardingCourseFragment); the course picked becomes the current course.
    @Override
    public final void onCourseSelected(CourseName course) {
        OnboardingCourseFragment fragment = (OnboardingCourseFragment) target;
        // With no activity attached the selection is dropped rather than saved.
        if (fragment.getActivity() != null) {
            AppPreferences.setCurrentCourseCode(fragment.getActivity(), course.id);
        }
    }

    @Override
    public final LessonResult apply(Object object) {
        // Casts whatever the MapWrapper target returns to LessonResult.
        return (LessonResult) ((MapWrapper) target).invoke(object);
    }

    @Override
    public final void applyScale(float f) {
        ClockSource clockSource = (ClockSource) target;
        FrameTimer frameTimer = clockSource.timerHolder.timer;
        // The timer's scale and frame rate change only when the scale actually differs, but
        // currentValue is reapplied on every call, even for an unchanged scale.
        if (frameTimer.scale != f) {
            frameTimer.scale = f;
            frameTimer.updateFrameRate(false);
        }
        clockSource.applyValue(clockSource.currentValue);
    }

    @Override
    public final void applyIndex(int i, boolean z) {
        OnboardingStreakGoalFragment onboardingStreakGoalFragment;

        onboardingStreakGoalFragment = (OnboardingStreakGoalFragment) target;
        // Only a call with z true does anything: it turns on autoAdvance, stores the index
        // narrowed to a byte, and updates the hint.
        if (z) {
            onboardingStreakGoalFragment.autoAdvance = true;
            onboardingStreakGoalFragment.index = (byte) i;
            onboardingStreakGoalFragment.updateBeeHint(true);
        }
    }

    // StateListener's hook: no kind of this class is registered where a state change is sent.
    @Override
    public final void onStateChanged(boolean state) {
    }

    /**
     * Redraws the whole adapter list, not a range.
     */
    public final void onDataChanged() {
        ((LevelsFromCourseAdapter) target).notifyDataSetChanged();
    }

    @Override
    public final void onEvent(ImageFrame frame) {
        FrameQueue frameQueue;

        frameQueue = (FrameQueue) target;
        // The count is raised under the queue's lock so that concurrent deliveries each count;
        // process runs after the lock is released.
        synchronized (frameQueue.lock) {
            int i;

            i = frameQueue.pendingCount;
            frameQueue.pendingCount = i + 1;
        }
        frameQueue.process(frame);
    }

    @Override
    public final void refresh() {
        Refreshable refreshable;
        int i;

        refreshable = (Refreshable) target;
        i = MediaContainerView.DEFAULT_STATE;
        // A null target makes this a no-op; otherwise the call is forwarded to it.
        if (refreshable != null) {
            refreshable.refresh();
        }
    }

    /** As a press's release handler (kind 27: the onboarding download page's OK button) it does what onDrag does. */
    @Override
    public final boolean onOptionClick(View view) {
        return onDrag(view);
    }

    /**
     * Kind 11 auto-selects a matching pair in the word-matching exercise: it resets highlights,
     * picks a random matching pair among the in-use cards and checks it. Every other kind restarts
     * the onboarding download when a network is available. Both paths return false.
     */
    @Override
    public final boolean onDrag(View view) {
        MatchWordsFragment matchWordsFragment;
        OnboardingType3Fragment8 onboardingType3Fragment8;
        Object target;
        byte kind;
        boolean newMatch;

        kind = this.kind;
        target = this.target;
        switch (kind) {
            case 11:
                matchWordsFragment = (MatchWordsFragment) target;
                // Backgrounds are reset only when something is selected, with each of the
                // layoutMode top and bottom slots going back to its normal background.
                if (matchWordsFragment.selectedTopPosition != -1 || matchWordsFragment.selectedBottomPosition != -1) {
                    for (int i1 = 0; i1 < matchWordsFragment.layoutMode; i1++) {
                        final View getTopView = matchWordsFragment.findTopView(matchWordsFragment.dragContainer, i1);
                        if (getTopView != null) {
                            LinearLayout bg = getTopView.findViewById(R.id.drag_bg);
                            matchWordsFragment.setLayoutBackground(bg, matchWordsFragment.topNormalBgId);
                        }

                    }

                    for (int i1 = 0; i1 < matchWordsFragment.layoutMode; i1++) {
                        final View getBottomView = matchWordsFragment.findBottomView(matchWordsFragment.dragContainer, i1);
                        if (getBottomView != null) {
                            LinearLayout bg = getBottomView.findViewById(R.id.drag_bg);
                            matchWordsFragment.setLayoutBackground(bg, matchWordsFragment.bottomNormalBgId);
                        }
                    }
                }
                WordMatchModel wordMatchModel = matchWordsFragment.matchModel;
                ArrayList topInUse = matchWordsFragment.topInUse;
                ArrayList bottomInUse = matchWordsFragment.bottomInUse;
                wordMatchModel.getClass();
                newMatch = false;
                // A search runs only when both in-use lists are non-empty; otherwise newMatch
                // stays false and the current selection is left untouched.
                if (topInUse != null && topInUse.size() > 0 && bottomInUse != null && bottomInUse.size() > 0) {
                    int attempt = 0;
                    int rnd1;
                    Integer valTop;
                    Integer valBottom;
                    WordItem2 wordTop;
                    WordItem2 wordBottom;

                    // Picks random pairs until one matches, giving up after 386 attempts
                    while (!newMatch) {
                        // The random positions in the in-use lists, not the word ids found there,
                        // become matchTop and matchBottom.
                        rnd1 = new Random().nextInt(topInUse.size());
                        valTop = (Integer) topInUse.get(rnd1);
                        int rnd2 = new Random().nextInt(bottomInUse.size());
                        valBottom = (Integer) bottomInUse.get(rnd2);
                        ArrayList words = wordMatchModel.words;
                        // Ids are looked up in the model's word list; an id with no word gives
                        // null and that pair is skipped.
                        wordTop = WordMatchModel.findWord(valTop, words);
                        wordBottom = WordMatchModel.findWord(valBottom, words);
                        if (wordTop != null && wordBottom != null && wordMatchModel.isMatch(wordTop.text, wordBottom.translation, false)) {
                            wordMatchModel.matchTop = rnd1;
                            wordMatchModel.matchBottom = rnd2;
                            newMatch = true;
                        }
                        attempt++;
                        // Once attempt passes 386, both fields become -1 and newMatch is set only
                        // to end the loop, so the block below selects nothing.
                        if (attempt > 386) {
                            wordMatchModel.matchTop = -1;
                            wordMatchModel.matchBottom = -1;
                            newMatch = true;
                        }
                    }
                }

                if (newMatch) {
                    matchWordsFragment.selectedTopPosition = matchWordsFragment.matchModel.matchTop;
                    matchWordsFragment.selectedBottomPosition = matchWordsFragment.matchModel.matchBottom;
                    // checkMatch(false, true) runs only for a real pair that canCheckMatch allows.
                    if (matchWordsFragment.selectedTopPosition != -1 && matchWordsFragment.selectedBottomPosition != -1 && matchWordsFragment.canCheckMatch()) {
                        matchWordsFragment.checkMatch(false, true);
                    }
                }
                return false;

            default:
                onboardingType3Fragment8 = (OnboardingType3Fragment8) target;

                // A network type of 0 leaves everything as it is. Otherwise the started flag is
                // cleared before downloadOnboardingData is called again, and both layouts are
                // reset.
                if (AppUtils.getNetworkType(onboardingType3Fragment8.getActivity()) != 0) {
                    onboardingType3Fragment8.dataDownloadStarted = false;
                    onboardingType3Fragment8.downloadOnboardingData();

                    onboardingType3Fragment8.topLayout.reset();
                    onboardingType3Fragment8.bottomLayout.reset();
                }
                return false;
        }
    }

    /**
     * Backfills indexes within a budget of 50 documents. For the collection group at the head of
     * the index queue, it reads documents and pending overlays past the group's lowest index
     * offset, recomputes their local views, writes index entries and stores a new offset for every
     * index of the group. It stops on an empty queue, on a group already handled, or when the
     * budget is spent, and returns 50 minus the remaining budget.
     */
    public final Object get() {
        SyncCoordinator syncCoordinator = (SyncCoordinator) target;
        StoreComponents components = ((ComponentHolder) syncCoordinator.cache).component;
        IndexStore indexStore = (IndexStore) components.indexManager;

        // Groups handled in this call; meeting one again ends the loop, so each group is processed
        // at most once per call.
        HashSet set = new HashSet();

        int remainingApplyBudget = 50;
        while (remainingApplyBudget > 0) {
            ArgumentChecker.checkState(indexStore.started, "IndexManager not started");
            IndexConfig nextIndex = (IndexConfig) indexStore.indexQueue.peek();
            String collectionGroup = nextIndex != null ? nextIndex.collectionGroup : null;
            if (collectionGroup == null) {
                break;
            }
            if (set.contains(collectionGroup)) {
                break;
            }

            LogManager.log(1, "IndexBackfiller", "Processing collection: %s", collectionGroup);
            IndexStore groupIndexStore = (IndexStore) components.indexManager;
            LocalRunner localDocumentsView = (LocalRunner) ((ComponentHolder) syncCoordinator.holder).component.localDocuments;
            Collection oldIndexes = groupIndexStore.getIndexes(collectionGroup);
            // minOffset needs at least one index; reading resumes from the smallest offset among
            // the group's indexes.
            ArgumentChecker.checkState(!oldIndexes.isEmpty(), "minOffset was called for collection without indexes");
            Offset offset = IndexStore.minOffset(oldIndexes);
            MutationCache syncEngine = (MutationCache) localDocumentsView.documentCache;

            IndexStore parentIndexStore = (IndexStore) syncEngine.indexManager;
            List collectionGroups = parentIndexStore.getCollectionParents(collectionGroup);

            ArrayList keys = new ArrayList(collectionGroups.size());
            Iterator iterator = collectionGroups.iterator();
            while (iterator.hasNext()) {
                PathSegments resourcePath = (PathSegments) iterator.next();
                // Each parent path gets the group name appended; for example, parent users/abc and
                // group posts give users/abc/posts.
                PathSegments relativePath = (PathSegments) resourcePath.append(collectionGroup);
                keys.add(relativePath);
            }

            Map sInferredCollectionGroupSources;

            if (keys.isEmpty()) {
                sInferredCollectionGroupSources = Collections.emptyMap();
            } else if (keys.size() * 9 < 900) {
                sInferredCollectionGroupSources = syncEngine.getAll(keys, offset, remainingApplyBudget, null, null, null);
            } else {
                // Queries in chunks of 100 keys, then keeps only the first entries by offset order
                HashMap collectionGroupSources = new HashMap();
                for (int i = 0; i < keys.size(); i += 100) {
                    collectionGroupSources.putAll(syncEngine.getAll(keys.subList(i, Math.min(keys.size(), i + 100)), offset, remainingApplyBudget, null, null, null));
                }
                OffsetOrdering comparator = Offset.COMPARATOR;
                SecureRandom rnd = ThreadPools.secureRandom;

                // When the chunks together return more than the budget, the entries are sorted
                // with NameComparator over Offset.COMPARATOR and only the first budget entries are
                // kept. For example, 120 documents with a budget of 50 keep 50.
                if (collectionGroupSources.size() > remainingApplyBudget) {
                    ArrayList entries = new ArrayList(collectionGroupSources.entrySet());
                    Collections.sort(entries, new NameComparator(comparator, (byte) 5));
                    collectionGroupSources = new HashMap();
                    for (int i = 0; i < remainingApplyBudget; i++) {
                        collectionGroupSources.put(((Map.Entry) entries.get(i)).getKey(), ((Map.Entry) entries.get(i)).getValue());
                    }
                }
                sInferredCollectionGroupSources = collectionGroupSources;
            }

            HashMap overlayBatchId;
            // Overlays are read only if documents left room in the budget, and the leftover is the
            // row limit; for example, 50 - 30 = 20 rows.
            if (remainingApplyBudget - sInferredCollectionGroupSources.size() > 0) {
                Object[] queryArgs = new Object[4];
                DispatchHolder overlayCache = (DispatchHolder) localDocumentsView.overlayCache;
                int largestBatchId = offset.largestBatchId;
                int remainingBudget = remainingApplyBudget - sInferredCollectionGroupSources.size();
                overlayCache.getClass();
                overlayBatchId = new HashMap();
                String[] lastCollectionPath = new String[1];
                String[] lastDocumentId = new String[1];
                int[] lastLargestBatchId = new int[1];
                TaskBatch backgroundQueue = new TaskBatch();
                Persistence db = (Persistence) overlayCache.first;
                // Rows arrive in batch id, then path, then document order, so the last row read
                // marks where the limit stopped.
                GenericHolder query = db.query("SELECT overlay_mutation, largest_batch_id, collection_path, document_id  FROM document_overlays WHERE uid = ? AND collection_group = ? AND largest_batch_id > ? ORDER BY largest_batch_id, collection_path, document_id LIMIT ?");
                queryArgs[0] = (String) overlayCache.third;
                queryArgs[1] = collectionGroup;
                queryArgs[2] = largestBatchId;
                queryArgs[3] = remainingBudget;
                query.bindArgs(queryArgs);
                // The one-element arrays are the holders checked below for the last row's batch
                // id, path and document id.
                query.forEach(new OverlayRowConsumer(overlayCache, lastLargestBatchId, lastCollectionPath, lastDocumentId, backgroundQueue, overlayBatchId));
                // Also reads the remaining overlays of the last batch that the limit cut off
                if (lastCollectionPath[0] != null) {
                    // Matches overlays after the last row's (path, document) position that share
                    // its largest batch id, so the rest of that batch past the cut is included
                    // too.
                    GenericHolder nextQuery = db.query("SELECT overlay_mutation, largest_batch_id FROM document_overlays WHERE uid = ? AND collection_group = ? AND (collection_path > ? OR (collection_path = ? AND document_id > ?)) AND largest_batch_id = ?");
                    Object[] nextArgs = new Object[6];
                    nextArgs[0] = (String) overlayCache.third;
                    nextArgs[1] = collectionGroup;
                    String collectionPath = lastCollectionPath[0];
                    String documentId = lastDocumentId[0];
                    Integer batchId = lastLargestBatchId[0];
                    nextArgs[2] = collectionPath;
                    nextArgs[3] = collectionPath;
                    nextArgs[4] = documentId;
                    nextArgs[5] = batchId;
                    nextQuery.bindArgs(nextArgs);
                    Cursor cursor = nextQuery.runQuery();
                    try {
                        while (cursor.moveToNext()) {
                            overlayCache.processOverlayRow(backgroundQueue, overlayBatchId, cursor);
                        }
                    } catch (Throwable e1) {
                        // On failure the cursor is closed with any close error added as suppressed
                        // before rethrowing; on success it is closed after the loop.
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable e2) {
                                e1.addSuppressed(e2);
                            }
                        }
                        throw e1;
                    }
                    cursor.close();
                    backgroundQueue.drain();
                }
            } else {
                overlayBatchId = new HashMap();
            }

            int maxBatch = -1;
            Iterator overlayIterator = overlayBatchId.values().iterator();
            while (overlayIterator.hasNext()) {
                OverlayState overlayState = (OverlayState) overlayIterator.next();

                // Overlays for documents not fetched above are added: a PartialWrite loads its
                // base document from the cache, and any other mutation gets
                // ChangeSource.createEmpty. maxBatch ends at the highest largestBatchId, or -1
                // when there are no overlays.
                if (!sInferredCollectionGroupSources.containsKey(overlayState.mutation.key)) {
                    PendingWrite mutation = overlayState.mutation;
                    DocumentKeys documentKey = mutation.key;
                    sInferredCollectionGroupSources.put(documentKey, mutation instanceof PartialWrite ? ((MutationCache) localDocumentsView.documentCache).getDocument(documentKey) : ChangeSource.createEmpty(documentKey));
                }
                maxBatch = Math.max(maxBatch, overlayState.largestBatchId);
            }

            localDocumentsView.populateOverlays(overlayBatchId, sInferredCollectionGroupSources.keySet());
            BatchResult sourceField = BatchResult.of(maxBatch, localDocumentsView.computeViews(sInferredCollectionGroupSources, overlayBatchId, Collections.emptySet()));
            DocumentMap documents = sourceField.documents;

            groupIndexStore.updateIndexEntries(documents);
            Iterator overlayMutationIterator = documents.iterator();
            // Starts from the old offset and only moves to a greater candidate, so the read
            // position never goes back.
            Offset potentialNewOffset = offset;
            while (overlayMutationIterator.hasNext()) {
                Map.Entry root = (Map.Entry) overlayMutationIterator.next();
                Offset candidate = Offset.fromDocument((ChangeSource) root.getValue());
                if (candidate.compareWith(potentialNewOffset) > 0) {
                    potentialNewOffset = candidate;
                }
            }

            // The batch id is the larger of the highest overlay batch and the old offset's; for
            // example, old 7 with overlays up to 9 gives 9, and no overlays (-1) keeps 7.
            Offset newOffset = new Offset(potentialNewOffset.readTime, potentialNewOffset.documentKey, Math.max(sourceField.batchId, offset.largestBatchId));
            Object[] logArgs = {newOffset};
            LogManager.log(1, "IndexBackfiller", "Updating offset: %s", logArgs);

            // Stores the new offset for every index of the collection group
            ArgumentChecker.checkState(groupIndexStore.started, "IndexManager not started");
            // One increment per group, shared by all of that group's indexes in this pass.
            groupIndexStore.sequenceNumber += 1L;
            Iterator indexIterator = groupIndexStore.getIndexes(collectionGroup).iterator();
            while (indexIterator.hasNext()) {
                Object[] stateArgs = new Object[7];
                IndexConfig index = (IndexConfig) indexIterator.next();
                IndexProgress progress = new IndexProgress(groupIndexStore.sequenceNumber, newOffset);
                IndexConfig updatedIndex = new IndexConfig(index.indexId, index.collectionGroup, index.segments, progress);
                Persistence db = groupIndexStore.db;
                stateArgs[0] = index.indexId;
                String uid = groupIndexStore.uid;
                Long sequenceNumber = groupIndexStore.sequenceNumber;
                ReadTime readTime = newOffset.readTime;
                Long seconds = readTime.time.seconds;
                Integer nanos = readTime.time.nanos;
                String encodedKey = PathEncoder.encode(newOffset.documentKey.path);
                Integer largestBatchId = newOffset.largestBatchId;
                stateArgs[1] = uid;
                stateArgs[2] = sequenceNumber;
                stateArgs[3] = seconds;
                stateArgs[4] = nanos;
                stateArgs[5] = encodedKey;
                stateArgs[6] = largestBatchId;
                // REPLACE INTO overwrites any existing row with the same key instead of adding
                // another.
                db.execute("REPLACE INTO index_state (index_id, uid,  sequence_number, read_time_seconds, read_time_nanos, document_key, largest_batch_id) VALUES(?, ?, ?, ?, ?, ?, ?)",
                        stateArgs);
                groupIndexStore.updateIndex(updatedIndex);
            }

            // The budget drops by the documents indexed; for example, 50 minus 20 leaves 30 for
            // the next group.
            remainingApplyBudget -= documents.size();
            set.add(collectionGroup);
        }

        return 50 - remainingApplyBudget;
    }

    @Override
    public final void onComplete() {
        FlashController screenFlashWrapper;

        screenFlashWrapper = (FlashController) target;
        // Under the wrapper's lock, logs at level 5 when no flash is pending, and completes in
        // either case.
        synchronized (screenFlashWrapper.lock) {
            if (screenFlashWrapper.pendingFlash == null) {
                AppLog.log(5, "ScreenFlashWrapper");
            }
            screenFlashWrapper.complete();
        }
    }

    public final void dispatch(Object result) {
        ResultHandler activityResultConsumer;

        activityResultConsumer = (ResultHandler) target;

        // The result is cast to ResultPayload, so any other type fails here.
        activityResultConsumer.onResult((ResultPayload) result);
    }

    /**
     * Kind 20 stores the provided instance in a ProviderHolder. Every other kind registers the
     * CallbackTarget with the "firebase" coordinator, loads its source, and hands the loaded task
     * to a SuccessHandler run on the coordinator's cache, used as an Executor.
     */
    @Override
    public final void onProviderReady(InstanceProvider provider) {
        RemoteConfigService remoteConfigService;
        Task task;
        byte kind;
        CallbackTarget callbackTarget;
        Object target;
        SyncCoordinator syncCoordinator;

        kind = this.kind;
        target = this.target;
        switch (kind) {
            case 20:
                ((ProviderHolder) target).value = provider.get();
                return;
        }

        callbackTarget = (CallbackTarget) target;
        remoteConfigService = (RemoteConfigService) provider.get();
        syncCoordinator = ((RemoteConfigRegistry) remoteConfigService).get("firebase").coordinator;

        ((Set) syncCoordinator.holder).add(callbackTarget);
        task = ((TaskSource) syncCoordinator.source).load();

        task.addOnSuccessListener((Executor) syncCoordinator.cache, new SuccessHandler(syncCoordinator, task, callbackTarget, (byte) 3));
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public final void onScrolled(View view, int action, int position) {
        // Only an active fragment reacts: action 0 goes to the button helper and cancels
        // auto-advance, action 1 types the letterPool character at position, and any other action
        // is ignored.
        ListenAndWriteFragment fragment = (ListenAndWriteFragment) this.target;
        if (fragment.isActive) {
            if (action == 0) {
                fragment.buttonsHelper.onButtonAction(view, action, 1);
                fragment.cancelAutoAdvance();
            }
            if (action == 1) {
                Character c = (Character) fragment.letterPool.get(position);
                fragment.onLetterTyped(view, c, true);
            }
        }
    }

    @Override
    public final void onText(String value) {
        Activity activity = (Activity) this.target;
        // A missing or finishing activity drops the value; otherwise it is saved as remote config
        // JSON under "startweek".
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AppPreferences.setRemoteConfigJson(activity, "startweek", value);
    }

    @Override
    public final Task then(Object o) {
        IntegrityTokenProvider integrityTokenProvider = (IntegrityTokenProvider) this.target;
        NonceResponse tokenResponse = (NonceResponse) o;
        // Builds a Play Integrity request from the provider's project number and the response's
        // nonce; projectId must parse as a long or parseLong throws NumberFormatException.
        return integrityTokenProvider.integrityManager.requestIntegrityToken(IntegrityTokenRequest.builder().setCloudProjectNumber(Long.parseLong(integrityTokenProvider.projectId)).setNonce(tokenResponse.nonce).build());
    }

    /**
     * Kind 5 runs an ActionCallback and kind 7 transforms a document. Any other kind returns
     * whether the consent controller finds a match for the single wrapped document; getClass()
     * there only makes a null argument throw.
     */
    public final Object map(Object o) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5:
                return (Void) ((ActionCallback) target).invoke(o);
            case 7:
                return ((DocumentTransformer) target).transform((ChangeSource) o);
            default: {
                ConsentController consentController = (ConsentController) target;

                ChangeSource changeKey = (ChangeSource) o;

                changeKey.getClass();

                return !consentController.findMatches(CollectionUtils4.wrapSingleton(changeKey)).isEmpty();
            }
        }
    }

    @Override
    public final void accept(Object o) {

        DeviceFlagTracker tracker = (DeviceFlagTracker) this.target;

        CampaignResponse response = (CampaignResponse) o;

        MultiActionHandler edit = (MultiActionHandler) tracker.flagStore;

        // Nothing is tracked once the device is marked as a test device.
        if (!tracker.isTestDevice) {
            // Because && skips the increment, fetchCount grows only while isFreshInstall is true,
            // and fresh_install is cleared when the count reaches 5.
            if (tracker.isFreshInstall && ++tracker.fetchCount >= 5) {

                tracker.isFreshInstall = false;

                edit.saveInAppFlag("fresh_install", false);

            }
            Iterator iterator = response.getMessages().iterator();
            while (iterator.hasNext()) {

                // The first test message marks the device as a test device and ends the scan.
                if (((CampaignMessage) iterator.next()).isTestMessage()) {

                    tracker.isTestDevice = true;

                    edit.saveInAppFlag("test_device", true);

                    HeadlessLogChecks.isInfoLoggable();

                    return;

                }

            }

        }
    }

    @Override
    public final void accept(File file) {
        acceptFile(file);
    }

    /**
     * Reads a weight file into named float tensors, renames them through ModelWeights.keyAliases
     * and builds ModelWeights. For each ModelVersion in the target list it then downloads the rule
     * file or passes the cached file to a RuleFileCallback. A failure at any stage leaves the
     * weights null and no version is handled.
     */
    public final void acceptFile(File file) {

        ArrayList versions = (ArrayList) this.target;
        file.getClass();
        HashMap keyAliases = ModelWeights.keyAliases;
        HashMap hashMap = null;
        // Skipped once CrashReporter has recorded StreakManager; plain exceptions are swallowed,
        // other throwables are reported under StreakManager.
        if (!CrashReporter.reportedObjects.contains(StreakManager.class)) {

            try {

                DataInputStream dataInputStream;
                FileInputStream fileInputStream = new FileInputStream(file);

                // available() is used as the file length, and the whole file is read into one
                // array.
                int available = fileInputStream.available();

                dataInputStream = new DataInputStream(fileInputStream);
                byte[] bytes = new byte[available];

                dataInputStream.readFully(bytes);

                dataInputStream.close();

                // Layout: little-endian header length, a JSON header of shapes by name, then the float data
                if (available >= 4) {

                    ByteBuffer header = ByteBuffer.wrap(bytes, 0, 4);

                    header.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = header.getInt();
                    // Data starts after the 4-byte length and the header; for example, a 60-byte
                    // header puts the first tensor at byte 64.
                    int offset = headerLength + 4;

                    if (available >= offset) {

                        JSONObject json = new JSONObject(new String(bytes, 4, headerLength, TextEncodings.defaultCharset));
                        JSONArray names = json.names();
                        if (names != null) {

                            int length = names.length();

                            String[] keys = new String[length];

                            for (int i = 0; i < length; i++) {

                                keys[i] = names.getString(i);
                            }
                            if (length > 1) {

                                // Tensors are laid out in the sorted order of their names, not in
                                // the JSON order.
                                Arrays.sort(keys);
                            }

                            HashMap tensors = new HashMap();
                            for (int i = 0; i < length; i++) {
                                String name = keys[i];

                                if (name != null) {
                                    JSONArray shapeJson = json.getJSONArray(name);
                                    int rank = shapeJson.length();
                                    int[] shape = new int[rank];
                                    int count = 1;
                                    for (int j = 0; j < rank; j++) {
                                        int dimension = shapeJson.getInt(j);

                                        shape[j] = dimension;
                                        // The element count is the product of the dimensions, and
                                        // each float takes 4 bytes, so shape [2, 3] needs 24
                                        // bytes.
                                        count *= dimension;

                                    }
                                    int byteCount = count << 2;
                                    int end = offset + byteCount;

                                    // A tensor running past the end of the file discards every
                                    // tensor read so far.
                                    if (end > available) {
                                        tensors = null;
                                        break;
                                    }

                                    ByteBuffer data = ByteBuffer.wrap(bytes, offset, byteCount);

                                    data.order(ByteOrder.LITTLE_ENDIAN);
                                    ShapeBuffer shapeBuffer = new ShapeBuffer(shape);
                                    data.asFloatBuffer().get(shapeBuffer.data, 0, count);
                                    tensors.put(name, shapeBuffer);
                                    offset = end;

                                }
                            }
                            hashMap = tensors;
                        }
                    }
                }
            } catch (Exception e) {
            } catch (Throwable th) {
                CrashReporter.report(StreakManager.class, th);
            }
        }
        HashMap renamedTensors = null;
        if (hashMap != null) {

            HashMap renamed = new HashMap();
            Map map = null;
            if (!CrashReporter.reportedObjects.contains(ModelWeights.class)) {
                try {
                    map = ModelWeights.keyAliases;

                } catch (Throwable th2) {
                    CrashReporter.report(ModelWeights.class, th2);
                }
            }
            for (Object item : hashMap.entrySet()) {
                Map.Entry entry = (Map.Entry) item;

                String key = (String) entry.getKey();

                if (map != null && map.containsKey(entry.getKey())) {
                    key = (String) map.get(entry.getKey());
                    // An alias mapped to null discards the whole renamed map.
                    if (key == null) {
                        renamed = null;
                        break;
                    }
                }
                renamed.put(key, entry.getValue());
            }
            renamedTensors = renamed;
        }

        ModelWeights modelWeights = null;
        if (renamedTensors != null) {

            try {
                // A failed construction leaves modelWeights null, so no version is processed.
                modelWeights = new ModelWeights(renamedTensors);
            } catch (Exception e2) {
            }
        }
        if (modelWeights != null) {
            Iterator it = versions.iterator();
            while (it.hasNext()) {
                ModelVersion mLVersion = (ModelVersion) it.next();
                StringBuilder builder = new StringBuilder(mLVersion.name).append('_');
                // The rule file name starts with the version's name and '_', and
                // StringBuilders.appendWithSuffix completes it with the version and "_rule".
                String format = StringBuilders.appendWithSuffix(mLVersion.version, "_rule", builder);
                String downloadUrl = mLVersion.downloadUrl;
                RuleFileCallback ruleDownloadCallback = new RuleFileCallback(mLVersion, modelWeights, (byte) 10);
                File ruleFile = new File(StreakManager.mlCacheDir(), format);
                // A download runs only when there is a URL and no cached file; otherwise the
                // callback gets the file directly, even a missing one when the URL is null.
                if (downloadUrl != null && !ruleFile.exists()) {
                    new BackgroundTask(downloadUrl, ruleFile, ruleDownloadCallback).execute(new String[0]);
                } else {
                    ruleDownloadCallback.accept(ruleFile);
                }
            }
        }
    }

    /**
     * Pairs the kind with the target its callbacks will cast to.
     */
    public TaggedDelegate4(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
