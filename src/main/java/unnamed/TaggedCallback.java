/*
 * Packs many unrelated callbacks into one object: a kind byte plus two untyped slots, `first` and
 * `second`, that each interface method casts to the types it needs. Methods shared by several uses
 * switch on kind to choose a branch. Other methods ignore kind and use the slots directly. The
 * uses include in-app message display and impression storage, the streak repair prompt, config
 * fetch bookkeeping, favourites progress, rating stars, playback metrics and the hands-free hint
 * buttons. The constructor must pair a kind and slot types with the interface method that will be
 * called, or the casts throw ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class TaggedCallback implements CompletionCallback, DownloadListener, Mac2, DeferredConsumer, SuccessContinuation, Continuation, ListenerEvent, IterationCallback, ClickHandler, FetchCallback, FrameFormatListener, FirebaseInAppMessagingDisplay, Dismissable, ValueMapper, OnOptionClickListener, Runnable {
    /**
     * Chooses the branch in onOptionClick, onComplete, apply, onResult(boolean), onAvailable, run
     * and then(Task); every other method ignores it.
     */
    public final byte kind;
    /**
     * The meaning of both slots depends on the method that reads them; they are cast on every call
     * and never reassigned.
     */
    public final Object first;
    public final Object second;

    /**
     * The parameters go into the slots in reverse order: the bindings become first, which matches
     * the ComponentBindings cast in onAvailable, and the tutorial source becomes second.
     */
    public TaggedCallback(TutorialSource tutorialSource, ComponentBindings classBindings) {
        this.kind = 10;
        this.second = tutorialSource;
        this.first = classBindings;
    }

    /**
     * The general constructor: the slots come first, in order, and the kind is the last argument.
     */
    public TaggedCallback(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Kind 4: the in-app notifications file's failed download (AppHelper.downloadIfNewer); the old copy stays.
    public TaggedCallback(byte kind) {
        // Both slots are null, so this instance may only reach code paths that never read first or
        // second.
        this(null, null, kind);
    }

    /**
     * Kind 15 is read by onComplete, which casts first to StreakManager and second to
     * MainActivity. The PreferenceHelper argument is not kept, because onComplete calls
     * PreferenceHelper only through static methods.
     */
    public TaggedCallback(StreakManager streakManager, MainActivity mainActivity, PreferenceHelper preferenceHelper) {
        this.kind = 15;
        this.first = streakManager;
        this.second = mainActivity;
    }

    /**
     * The dashboard's streak sync: kind 15 as above; the dialog owner is not stored.
     */
    public TaggedCallback(PromoDialogManager dialogOwner, MainActivity mainActivity, StreakManager streakManager) {
        this.kind = 15;
        this.first = streakManager;
        this.second = mainActivity;
    }

    // PressFeedbackListener's release handler. Kind 26: the hands-free hint's "got it" button takes
    // the hint (second) out of the fragment's top container.
    @Override
    public final boolean onOptionClick(View view) {
        if (this.kind == 26) {
            HandsFreeMainFragment fragment = (HandsFreeMainFragment) this.first;
            // A null container leaves nothing to remove the hint from, so the click does nothing
            // else.
            if (fragment.topContainer != null) {
                fragment.topContainer.removeView((View) this.second);
            }
            return false;
        }
        // Kind 27: the hands-free start popup's start button (ActionDispatcher4 kind 15): the settings are
        // seen, the popup goes and hands-free starts.
        if (this.kind == 27) {
            HandsFreeMainFragment fragment = (HandsFreeMainFragment) ((ActionDispatcher4) this.first).target;
            // The flag is written before the popup is closed and the load starts, so it is stored
            // even if a later step throws.
            AppPreferences.getPreferences(fragment.getActivity()).edit().putBoolean("pref_hands_free_setting_start", true).apply();
            // Runs synchronously, with the same slots, on the calling thread before
            // startLessonLoad.
            new DispatchTask3(this.first, this.second, (byte) 18).run();
            fragment.startLessonLoad();
            return false;
        }
        // Any kind other than 26 or 27 falls through to the overlay dismissal, which reads first
        // as an OverlayWindow.
        return onDismissClick(view);
    }

    /**
     * Detaches the view in second from the overlay's container and reports the click as not
     * consumed; onOptionClick uses it as the fallback for every other kind.
     */
    public final boolean onDismissClick(View view) {
        OverlayWindow overlayWindow = (OverlayWindow) this.first;
        View stackBackgroundView = (View) this.second;
        overlayWindow.container.removeView(stackBackgroundView);
        return false;
    }

    @Override
    public final Task then(Object obj) throws Exception {
        ConfigCache configCache = (ConfigCache) this.first;
        ConfigContainer configContainer = (ConfigContainer) this.second;
        Void unused = (Void) obj;
        // Locks on the cache object so that code synchronizing on the same ConfigCache reads a
        // fully published cachedTask.
        synchronized (configCache) {
            configCache.cachedTask = Tasks.forResult(configContainer);
        }
        return Tasks.forResult(configContainer);
    }

    @Override
    public final void onComplete() {
        // Kind 15 runs the daily streak repair check; every other kind finishes a screen load.
        switch (this.kind) {
            case 15: {
                StreakManager streakManager = (StreakManager) this.first;
                MainActivity mainActivity = (MainActivity) this.second;
                // While the manager already shows a dialog, nothing happens and nothing is
                // recorded.
                if (!streakManager.isShowingDialog()) {
                    int today = TimeUtils.currentDay();
                    SharedPreferences preferences = PreferenceHelper.getPreferences(mainActivity);
                    // Missing preferences read as day 0. The prompt is skipped only when the
                    // stored day equals today, so a stored 0 never blocks it unless currentDay
                    // itself returns 0.
                    int lastShownDay = preferences != null ? preferences.getInt("last_show_repair_streak_dialog", 0) : 0;
                    // the repair dialog is offered at most once per day
                    if (lastShownDay != today && PreferenceHelper.needsStreakRepair(PreferenceHelper.getStreakState(mainActivity))) {
                        // The day is written before the dialog is shown, so a dialog that fails to
                        // appear is still not offered again the same day.
                        int currentDay = TimeUtils.currentDay();
                        SharedPreferences editablePreferences = PreferenceHelper.getPreferences(mainActivity);
                        if (editablePreferences != null) {
                            SharedPreferences.Editor editor = editablePreferences.edit();
                            if (editor != null) {
                                editor.putInt("last_show_repair_streak_dialog", currentDay);
                                editor.apply();
                            }
                        }
                        RepairStreakDialog repairDialog = new RepairStreakDialog();
                        // The manager keeps the dialog and a kind-25 TaggedAction wrapping it;
                        // both are assigned before show is called.
                        streakManager.repairDialog = repairDialog;
                        streakManager.dismissAction = new TaggedAction(repairDialog, (byte) 25);
                        repairDialog.show(mainActivity, new RepairStreakListener(streakManager, mainActivity));
                    }
                }
                return;
            }
            default: {
                // Clears the loading flag on the calling thread, then hands the result to the UI
                // thread inside a kind-13 ScreenLoadTask.
                ScreenLoader screenLoader = (ScreenLoader) this.first;
                LoadResult loadResult = (LoadResult) this.second;
                screenLoader.loading = false;
                ((BaseActivity) screenLoader.activityRef.get()).runOnUiThread(new ScreenLoadTask(screenLoader, loadResult, (byte) 13));
                return;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        ImpressionStore impressionStore = (ImpressionStore) this.first;
        switch (this.kind) {
            case 28: {
                Impression impression = (Impression) this.second;
                ImpressionList existingList = (ImpressionList) obj;
                // The builder starts from the existing list, so the new impression is added after
                // all the stored ones; duplicates are not checked.
                ImpressionListBuilder builder = ImpressionList.newBuilder(existingList);
                builder.prepareEdit();
                ((ImpressionList) builder.instance).addImpression(impression);
                ImpressionList updatedList = (ImpressionList) builder.build();
                ProtoStorage storage = impressionStore.storage;
                StorageWrite storageWrite = new StorageWrite(storage, updatedList, (byte) 8);
                return new TaskEmitter(storageWrite, (byte) 1).doOnComplete(new ImpressionUpdate(impressionStore, updatedList, (byte) 0));
            }
            default: {
                // For other kinds, second is the set of campaign ids whose impressions are
                // dropped.
                HashSet campaignIds = (HashSet) this.second;
                ImpressionList existingList = (ImpressionList) obj;
                "Existing impressions: ".concat(existingList.toString());
                ImpressionLog.debug();
                // An empty builder is used here, so only the impressions copied in by the loop
                // survive.
                ImpressionListBuilder builder = ImpressionList.newBuilder();
                for (Impression impression : (Iterable<Impression>) existingList.getImpressions()) {
                    // Keeps only impressions whose campaign id is not in the set. Example: stored
                    // campaigns a, b, c with the set {b} give the list a, c; an empty set keeps
                    // all three.
                    if (!campaignIds.contains(impression.getCampaignId())) {
                        // prepareEdit is called before each direct change to builder.instance, the
                        // same as in the append branch.
                        builder.prepareEdit();
                        ((ImpressionList) builder.instance).addImpression(impression);
                    }
                }
                ImpressionList clearedList = (ImpressionList) builder.build();
                "New cleared impression list: ".concat(clearedList.toString());
                ImpressionLog.debug();
                ProtoStorage storage = impressionStore.storage;
                StorageWrite storageWrite = new StorageWrite(storage, clearedList, (byte) 8);
                return new TaskEmitter(storageWrite, (byte) 1).doOnComplete(new ImpressionUpdate(impressionStore, clearedList, (byte) 1));
            }
        }
    }

    @Override
    public final void onFrameFormat(ResultFrame resultFrame) {
        FrameRenderer framePreview = (FrameRenderer) this.first;
        FrameFormat frameFormat;
        if (((SourceProvider2) this.second).textureHandler.supportsYuv() && resultFrame.yuvAvailable) {
            frameFormat = FrameFormat.YUV;
        } else {
            frameFormat = FrameFormat.DEFAULT;
        }
        RenderState renderState = framePreview.renderState;
        // The display is made current and the texture bound before the render state is read or
        // changed.
        GlHelper.makeCurrent(renderState.display, true);
        GlHelper.bindTexture(renderState.texture);
        // Rebuilds only when the format actually changes, reusing the current transform. Example:
        // DEFAULT then YUV triggers one rebuild; a second YUV frame does nothing.
        if (renderState.frameFormat != frameFormat) {
            renderState.frameFormat = frameFormat;
            renderState.rebuild(renderState.transform);
        }
    }

    @Override
    public final void onResult(Object obj, KeyData keyData) {
        PlaybackEventCollector eventCollector = (PlaybackEventCollector) this.first;
        PlaybackSession playbackSession = (PlaybackSession) this.second;
        PlaybackListener playbackListener = (PlaybackListener) obj;
        PlaybackEvents playbackEvents = new PlaybackEvents(keyData, eventCollector.eventTimes);
        ((MetricsListener) playbackListener).onEvents(playbackSession, playbackEvents);
    }

    /**
     * Loads the review's correct and wrong results from the bundle into the fragment. It flags
     * each word that was answered wrongly, mirrors those flags to the hosting activity, sets the
     * title from the wrong count and re-renders.
     */
    public final void applyResults(Bundle bundle) {
        ReviewResultFragment fragment = (ReviewResultFragment) this.first;
        TextView titleView = (TextViewCustom) this.second;
        SerializableList correctResults = (SerializableList) bundle.getSerializable("arg_correct_words");
        SerializableList wrongResults = (SerializableList) bundle.getSerializable("arg_wrong_words");
        // Both lists are cleared before the bundle is applied, so a missing key leaves its list
        // empty rather than stale.
        ArrayList correctWords = fragment.correctWords;
        correctWords.clear();
        ArrayList wrongWords = fragment.wrongWords;
        wrongWords.clear();
        if (correctResults != null) {
            correctWords.addAll(correctResults.items);
        }
        if (wrongResults != null) {
            wrongWords.addAll(wrongResults.items);
        }
        ArrayList words = fragment.words;
        // With no words, flagging and syncing are skipped, but the title and render below still
        // run.
        if (words != null && !words.isEmpty()) {
            ArrayList allWords = fragment.words;
            int size = allWords.size();
            int i = 0;
            while (i < size) {
                WordItem word = (WordItem) allWords.get(i);
                i++;
                if (word != null) {
                    int wordId = word.wordId;
                    boolean wrong = false;
                    // A word is flagged when any wrong result has the same id. Example: word ids
                    // 3, 5, 8 with wrong ids {5} flag only 5; the other words are reset to false.
                    int wrongCount = wrongWords.size();
                    int j = 0;
                    while (j < wrongCount) {
                        HiddenWord result = (HiddenWord) wrongWords.get(j);
                        j++;
                        if (result != null && result.id == wordId) {
                            wrong = true;
                            break;
                        }
                    }
                    word.wrong = wrong;
                }
            }
            if (fragment.getArguments() != null) {
                // Stores a fresh ArrayList holding the same WordItem objects, so later changes to
                // the fragment's list do not change the stored list.
                fragment.getArguments().putParcelable("ListWords", new GameItemsContainer(new ArrayList(fragment.words)));
            }
            if (fragment.getActivity() instanceof wpActivity) {
                wpActivity activity = (wpActivity) fragment.getActivity();
                ArrayList fragmentWords = fragment.words;
                if (fragmentWords != null) {
                    ArrayList activityWords = activity.wordList;
                    // A null or empty activity list leaves the activity's flags unchanged.
                    if (activityWords != null && !activityWords.isEmpty()) {
                        // copy the wrong flags onto the activity's matching words
                        int fragmentCount = fragmentWords.size();
                        int k = 0;
                        while (k < fragmentCount) {
                            WordItem word = (WordItem) fragmentWords.get(k);
                            k++;
                            if (word != null) {
                                ArrayList sharedWords = activity.wordList;
                                int sharedCount = sharedWords.size();
                                int m = 0;
                                while (m < sharedCount) {
                                    WordItem sharedWord = (WordItem) sharedWords.get(m);
                                    m++;
                                    // The match here needs both topicId and wordId, which is
                                    // stricter than the id-only test above; only the first match
                                    // is updated.
                                    if (sharedWord != null && sharedWord.topicId == word.topicId && sharedWord.wordId == word.wordId) {
                                        sharedWord.wrong = word.wrong;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Exactly one wrong answer uses the string without a count. Any other number, zero
        // included, uses the formatted string. Example: 3 wrong gives the count "3". contentType 2
        // chooses between the two string pairs.
        if (wrongWords.size() == 1) {
            titleView.setText(fragment.getResources().getString(fragment.contentType == 2 ? R.string.eg_voc_hid_wo_te_s : R.string.eg_voc_hid_se_te_s));
        } else {
            titleView.setText(fragment.getResources().getString(fragment.contentType == 2 ? R.string.eg_voc_hid_wo_te : R.string.eg_voc_hid_se_te, String.valueOf(wrongWords.size())));
        }
        fragment.render(fragment.state);
    }

    @Override
    public final void displayMessage(ImpressionInfo impressionInfo, DisplayCallbacks displayCallbacks) {
        MessageDisplayController displayController = (MessageDisplayController) this.first;
        Activity activity = (Activity) this.second;
        if (displayController.inAppMessage == null && !displayController.displayState.suppressed) {
            // The message and callbacks are stored before showActiveMessage, which runs with them
            // already in place.
            displayController.inAppMessage = impressionInfo;
            displayController.callbacks = displayCallbacks;
            displayController.showActiveMessage(activity);
            return;
        }
        DisplayLog.debug();
    }

    @Override
    public final void onResult(boolean z) {
        // Kind 21 tallies per-file download results; every other kind applies a favourites sync
        // result to level state.
        switch (this.kind) {
            case 21: {
                FileDownloadListener3 progressListener = (FileDownloadListener3) this.first;
                ArrayList list = (ArrayList) this.second;
                if (z) {
                    progressListener.successCount++;
                }
                // Here processedCount is only read, never changed. When it equals the list size,
                // status 1 is posted if every file succeeded and 2 otherwise. Example: 4 items, 4
                // processed, 3 successes posts 2.
                if (progressListener.processedCount == list.size()) {
                    if (progressListener.processedCount == progressListener.successCount) {
                        EventDispatcher.getDefault().post(new FavouriteProgressEvent("favourite_progress", 1));
                    } else {
                        EventDispatcher.getDefault().post(new FavouriteProgressEvent("favourite_progress", 2));
                    }
                }
                return;
            }
            default: {
                FavoritesScreen favoritesScreen = (FavoritesScreen) this.first;
                ArrayList list = (ArrayList) this.second;
                // The progress notification with code 99 goes out before any level state is saved.
                favoritesScreen.repository.notifyOnMainThread(99, "favourite_progress");
                int size = list.size();
                int i = 0;
                while (i < size) {
                    FavoriteProgressItem favoriteProgressItem = (FavoriteProgressItem) list.get(i);
                    i++;
                    LevelStateStore levelStateStore = favoritesScreen.repository.levelStore;
                    if (z) {
                        int state = favoriteProgressItem.state;
                        // On success a stored state of 5 is saved as 1, and any other state as it
                        // is. On failure every item keeps its original state. Example: success
                        // with state 5 saves 1, and success with state 3 saves 3.
                        levelStateStore.saveLevelState(favoriteProgressItem.categoryId, favoriteProgressItem.topicId, favoriteProgressItem.subtopicId, favoriteProgressItem.itemId, state == 5 ? 1 : state);
                        continue;
                    }
                    levelStateStore.saveLevelState(favoriteProgressItem.categoryId, favoriteProgressItem.topicId, favoriteProgressItem.subtopicId, favoriteProgressItem.itemId, favoriteProgressItem.state);
                }
                // Both outcomes post the same refresh event; only the progress status differs: 1
                // on success, 2 on failure.
                if (z) {
                    EventDispatcher.getDefault().post(new RefreshEvent(1));
                    EventDispatcher.getDefault().post(new FavouriteProgressEvent("favourite_progress", 1));
                } else {
                    EventDispatcher.getDefault().post(new RefreshEvent(1));
                    EventDispatcher.getDefault().post(new FavouriteProgressEvent("favourite_progress", 2));
                }
                ConcurrentHashMap pendingTasks = favoritesScreen.repository.pendingTasks;
                if (pendingTasks != null) {
                    // Removing the key lets a later favourites download be registered again; a
                    // null map is skipped.
                    pendingTasks.remove("favourite_download_key");
                }
                return;
            }
        }
    }

    /**
     * Reports the given value once per process, and only when the app setting and the feature flag
     * are both on. Every step runs under CrashGuard, so a throwable is recorded instead of
     * propagated, and disabled classes or objects are skipped.
     */
    public final void runOnceIfEnabled() {
        AppSettings appSettings = (AppSettings) this.first;
        String value = (String) this.second;
        Set disabledObjects = CrashGuard.disabledObjects;
        if (!disabledObjects.contains(InstallReporter.class)) {
            try {
                // A null AppSettings counts as disabled.
                boolean settingEnabled = appSettings != null && appSettings.enabled;
                SdkContext sdkContext = SdkContext.INSTANCE;
                FeatureFlags featureFlags = FeatureFlags.INSTANCE;
                boolean featureEnabled;
                if (!disabledObjects.contains(FeatureFlags.class)) {
                    try {
                        FeatureFlags.INSTANCE.load();
                        // A failure while loading the flags is recorded with CrashGuard and
                        // treated as the feature being off.
                        featureEnabled = FeatureFlags.feature.isEnabled();
                    } catch (Throwable e) {
                        CrashGuard.handleThrowable(FeatureFlags.class, e);
                        featureEnabled = false;
                    }
                } else {
                    featureEnabled = false;
                }
                if (settingEnabled && featureEnabled) {
                    InstallReporter installReporter = InstallReporter.INSTANCE;
                    if (!CrashGuard.disabledObjects.contains(installReporter)) {
                        try {
                            // The static started flag is set before the task is queued, so later
                            // calls in the same process do nothing even if the first report fails.
                            if (!InstallReporter.started) {
                                InstallReporter.started = true;
                                SdkContext.getExecutor().execute(new ReportTask(value, (byte) 0));
                            }
                        } catch (Throwable e) {
                            CrashGuard.handleThrowable(installReporter, e);
                        }
                    }
                }
            } catch (Throwable e) {
                CrashGuard.handleThrowable(InstallReporter.class, e);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        DialogController starsRattingAdapter = (DialogController) this.first;
        ArrayList ratingStars = (ArrayList) this.second;
        int rating = (Integer) view.getTag();
        int size = ratingStars.size();
        int position = 0;
        int i = 0;
        while (i < size) {
            ImageView aivStar = (ImageView) ratingStars.get(i);
            i++;
            int nextPosition = position + 1;
            aivStar.setImageResource(position < rating ? 2131232184 : 2131232183);
            position = nextPosition;
        }
        // A Handler created without arguments uses the calling thread's Looper. After 350 ms it
        // runs a kind-4 RatingTask with the rating.
        new Handler().postDelayed(new RatingTask(starsRattingAdapter, rating, (byte) 4), 350L);
    }

    @Override
    public final void invoke(Object obj) {
        LayoutSnapshot layoutSnapshot = (LayoutSnapshot) this.first;
        LoadData loadData = (LoadData) this.second;
        MetricsListener metricsListener = (MetricsListener) (PlaybackListener) obj;
        MediaPeriodId periodKey = layoutSnapshot.startOffset;
        if (periodKey != null) {
            TrackFormat trackFormat = (TrackFormat) loadData.format;
            SessionTracker sessionTracker = metricsListener.sessionTracker;
            Timeline timeline = layoutSnapshot.startRef;
            String sessionId = sessionTracker.sessionIdFor(timeline, periodKey);
            PendingFormat pendingFormat = new PendingFormat((byte) 2, trackFormat, sessionId, false);
            int trackType = loadData.trackType;
            // Track types 0 and 2 go to video, 1 to audio and 3 to text; any other type is
            // dropped. Example: type 0 skips the inner checks and reaches the video assignment.
            if (trackType != 0) {
                if (trackType == 1) {
                    metricsListener.pendingAudioFormat = pendingFormat;
                    return;
                }
                if (trackType != 2) {
                    if (trackType != 3) {
                        return;
                    }
                    metricsListener.pendingTextFormat = pendingFormat;
                    return;
                }
            }
            metricsListener.pendingVideoFormat = pendingFormat;
        }
    }

    @Override
    public final void onAvailable(LazyValue lazyValue) {
        ComponentBindings classBindings = (ComponentBindings) this.first;
        switch (this.kind) {
            case 0: {
                ViewActionHandler viewActionHandler = (ViewActionHandler) this.second;
                Subscribable subscribable = (Subscribable) lazyValue.get();
                HandlerBinding handlerBinding = new HandlerBinding(classBindings, viewActionHandler);
                ((SubscriptionClient) subscribable).addListener(handlerBinding);
                return;
            }
            default: {
                TutorialHelper tutorialHelper = (TutorialHelper) this.second;
                ((ListenerHost) lazyValue.get()).addListener(new HelperBinding(classBindings, tutorialHelper));
                return;
            }
        }
    }

    @Override
    public final Object createComponent(ComponentContainer container) {
        String sectionName = (String) this.first;
        ComponentSpec componentSpec = (ComponentSpec) this.second;
        try {
            Trace.beginSection(sectionName);
            return ((Mac2) componentSpec.factory).createComponent(container);
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final void run() {
        // Kind 2 installs the campaign list. Kind 17 handles a message click and any other kind a
        // dismissal, each reading the active message from the RemoteStore in first.
        switch (this.kind) {
            case 2:
                ((CampaignCacheClient) this.first).campaigns = (CampaignList) this.second;
                return;
            case 17: {
                RemoteStore remoteScheduler = (RemoteStore) this.first;
                ImageErrorType impressionDetails = (ImageErrorType) this.second;
                InAppStore campaignCacheClient = (InAppStore) remoteScheduler.cacheClient;
                ImpressionInfo triggeredInAppMessage = (ImpressionInfo) remoteScheduler.activeMessage;
                // Test messages skip impression logging. Otherwise the id is fetched first and the
                // kind-1 ImpressionCallback runs on the cache client's executor.
                if (!triggeredInAppMessage.campaign.testMessage) {
                    ((IdProvider) campaignCacheClient.idProvider).fetchId().addOnSuccessListener(campaignCacheClient.executor, new ImpressionCallback(campaignCacheClient, triggeredInAppMessage, impressionDetails, (byte) 1));
                }
                // A registered click listener makes Errors.unexpectedListener's result be thrown;
                // with no listeners the method returns.
                Iterator iterator = campaignCacheClient.listeners.clickListeners.values().iterator();
                if (iterator.hasNext()) {
                    throw Errors.unexpectedListener(iterator);
                }
                return;
            }
            default: {
                RemoteStore remoteScheduler = (RemoteStore) this.first;
                DismissEvent dismissEvent = (DismissEvent) this.second;
                InAppStore campaignCacheClient = (InAppStore) remoteScheduler.cacheClient;
                ImpressionInfo triggeredInAppMessage = (ImpressionInfo) remoteScheduler.activeMessage;
                // Unlike a click, a dismissal of a non-test message also logs the "fiam_dismiss"
                // event, passing the kind-2 callback.
                if (!triggeredInAppMessage.campaign.testMessage) {
                    ((IdProvider) campaignCacheClient.idProvider).fetchId().addOnSuccessListener(campaignCacheClient.executor, new ImpressionCallback(campaignCacheClient, triggeredInAppMessage, dismissEvent, (byte) 2));
                    campaignCacheClient.logEvent(triggeredInAppMessage, "fiam_dismiss", false);
                }
                // As with clicks, a registered dismiss listener makes Errors.unexpectedListener's
                // result be thrown.
                Iterator iterator = campaignCacheClient.listeners.dismissListeners.values().iterator();
                if (iterator.hasNext()) {
                    throw Errors.unexpectedListener(iterator);
                }
                return;
            }
        }
    }

    @Override
    public final Object then(Task task) throws Exception {
        switch (this.kind) {
            case 7: {
                CrashSession fetchSession = (CrashSession) this.first;
                Date date = (Date) this.second;
                // Success stores status -1 with the fetch time, a throttled failure stores 2 and
                // any other failure stores 1. A failed task with a null exception writes nothing.
                // Writes hold fetchStore.lock.
                if (task.isSuccessful()) {
                    FetchStore fetchStore = (FetchStore) fetchSession.fetchStore;
                    synchronized (fetchStore.lock) {
                        fetchStore.preferences.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
                    }
                } else {
                    Exception exception = task.getException();
                    if (exception != null) {
                        boolean throttled = exception instanceof FetchThrottledException;
                        FetchStore fetchStore = (FetchStore) fetchSession.fetchStore;
                        Object lock = fetchStore.lock;
                        if (throttled) {
                            synchronized (lock) {
                                fetchStore.preferences.edit().putInt("last_fetch_status", 2).apply();
                            }
                        } else {
                            synchronized (lock) {
                                fetchStore.preferences.edit().putInt("last_fetch_status", 1).apply();
                            }
                        }
                    }
                }
                // The task is returned unchanged, so the next step in the chain sees the original
                // result or failure.
                return task;
            }
            case 8:
                // Delegates with 0L as the interval argument and the HashMap in second as the
                // extra argument.
                return ((CrashSession) this.first).fetchIfNeeded(task, 0L, (HashMap) this.second);
            case 9: {
                RealtimeConfigFetch configFetcher = (RealtimeConfigFetch) this.first;
                Task connectionTask = (Task) this.second;
                InputStream inputStream = null;
                InputStream errorStream = null;
                Integer responseCode = null;
                boolean completed = false;
                try {
                    try {
                        // A failed connection task becomes an IOException, which the catch below
                        // handles, leaving responseCode null.
                        if (!connectionTask.isSuccessful()) {
                            throw new IOException(connectionTask.getException());
                        }
                        configFetcher.connection = (HttpURLConnection) connectionTask.getResult();
                        inputStream = configFetcher.connection.getInputStream();
                        errorStream = configFetcher.connection.getErrorStream();
                        responseCode = configFetcher.connection.getResponseCode();
                        // On 200 the status is set to 8 and the backoff is cleared before the
                        // response body is read.
                        if (responseCode == 200) {
                            synchronized (configFetcher) {
                                configFetcher.status = 8;
                            }
                            configFetcher.backoffStore.setBackoff(0, FetchStore.NO_BACKOFF);
                            CrashSession response = configFetcher.readResponse(configFetcher.connection);
                            URLConnection bodyConnection = (HttpURLConnection) response.connection;
                            if (bodyConnection != null) {
                                InputStream bodyStream = null;
                                try {
                                    bodyStream = bodyConnection.getInputStream();
                                    response.readBody(bodyStream);
                                } catch (IOException ignored) {
                                    // an unreadable body is skipped
                                } finally {
                                    if (bodyStream != null) {
                                        try {
                                            bodyStream.close();
                                        } catch (IOException ignored) {
                                            // closing errors are ignored
                                        }
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        // An I/O error after cancellation also sets status 8; without cancellation
                        // the status stays as it was.
                        if (configFetcher.cancelled) {
                            synchronized (configFetcher) {
                                configFetcher.status = 8;
                            }
                        }
                    }
                    // Reached only when no unchecked exception escaped, which lets the finally
                    // block tell a normal exit from a propagated error.
                    completed = true;
                } finally {
                    configFetcher.closeStreams(inputStream, errorStream);
                    synchronized (configFetcher) {
                        configFetcher.fetchInProgress = false;
                    }
                    // Three outcomes. Not cancelled with no code or a retryable code: the time is
                    // saved and the fetch finishes. A non-200 code: the fetch fails, reading the
                    // error stream for 403. Anything else, such as cancelled with no code: the
                    // fetch just finishes. Example: cancelled with 500 takes the failing branch.
                    if (!configFetcher.cancelled && (responseCode == null || RealtimeConfigFetch.isRetryable(responseCode))) {
                        configFetcher.saveLastFetch(new Date(System.currentTimeMillis()));
                        configFetcher.finishFetch();
                    } else if (responseCode != null && responseCode.intValue() != 200) {
                        String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                        String errorMessage = responseCode.intValue() == 403 ? RealtimeConfigFetch.readErrorMessage(configFetcher.connection.getErrorStream()) : message;
                        new ServerErrorException(responseCode.intValue(), 0, errorMessage);
                        configFetcher.failFetch();
                    } else {
                        configFetcher.finishFetch();
                    }
                    // the connection is kept when an unexpected error is propagated
                    if (completed) {
                        configFetcher.connection = null;
                    }
                }
                // Always resolves to null; the outcome is carried only by the fetcher's state and
                // the finish or fail calls.
                return Tasks.forResult(null);
            }
            default: {
                DependencyContainer container = (DependencyContainer) this.first;
                SessionRequest sessionRequest = (SessionRequest) this.second;
                // getResult throws if the task failed, so a failed task stops here; otherwise the
                // handle opens the session with the request and the container's configuration.
                return Tasks.forResult(((CaptureSessionHandle) task.getResult()).open(sessionRequest, (SessionConfig) container.configuration));
            }
        }
    }
}
