/*
 * Shares one handler type across many unrelated callbacks: the final kind byte picks the branch
 * that a callback method runs, and payload holds the object that branch acts on. Several methods
 * switch on kind, while others cast payload directly and work only when the handler was built with
 * a matching object. One path keeps a SparseIntArray cache in payload and reads it under that
 * array's lock. A translation path reads bundled model metadata, builds download requests, and
 * chains model-loading tasks through Task continuations that reuse this class with other kinds.
 * The remaining methods pass clicks, billing results, database snapshots and review results on to
 * fragments and activities.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ResultReceiver;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Scanner;

public final class MultiTaskHandler implements OnOptionClickListener, Dismissable, ActionArgumentType, EventCallback, ResultHandler, TaskSource, ValueProvider, Continuation, ReviewCountListener {
    /**
     * Set once at construction and never changed; it decides which branch g, h, j, s and then
     * take. Kinds used in this class include 0, 2, 3, 4, 5, 12, 14, 15 and 18.
     */
    public final byte kind;
    /**
     * Not final because onResult replaces it on a reused kind 4 handler, so each branch must cast
     * it to whatever it holds at call time.
     */
    public Object payload;

    public MultiTaskHandler(Object obj, byte b) {
        this.kind = b;
        this.payload = obj;
    }

    /**
     * Leaves payload null until a caller assigns it, as onResult does for kind 4.
     */
    public MultiTaskHandler(byte b) {
        this.kind = b;
    }

    /**
     * Fixes kind 3, the kind that h switches on, with the holder as payload.
     */
    public MultiTaskHandler(MultiCallbackHolder multiCallbackHolder, ConfigEntry configEntry) {
        this.kind = 3;
        this.payload = multiCallbackHolder;
    }

    /**
     * Builds the kind 12 handler whose payload is the id cache that resolveCachedId reads and
     * fills.
     */
    public MultiTaskHandler() {
        this.kind = 12;
        Object resourceLookup = ApiAvailability.INSTANCE;
        this.payload = new SparseIntArray();
    }

    private void noOp() {
    }

    /**
     * Returns an id for the request's key in up to three steps: a direct cache hit, then a scan of
     * cached higher keys, then a call on ApiAvailability.INSTANCE. Whatever the second or third
     * step finds is stored under the key.
     */
    public final int resolveCachedId(Context context, ModelRequest modelRequest) {
        Preconditions3.g(context);
        Preconditions3.g(modelRequest);
        int key = modelRequest.i();
        SparseIntArray sparseIntArray = (SparseIntArray) this.payload;
        int cached;
        synchronized (sparseIntArray) {
            // -1 is the "absent" default, so a stored -1 reads the same as no entry and leads to
            // the slower path.
            cached = sparseIntArray.get(key, -1);
        }
        if (cached != -1) {
            return cached;
        }
        SparseIntArray sparseIntArray2 = (SparseIntArray) this.payload;
        // The lock is released between the first read and this block, so another thread may fill
        // the key in between; the scan and put then simply run again.
        synchronized (sparseIntArray2) {
            int result = 0;
            int index = 0;
            while (true) {
                // Reaching the end of the scan means no higher key was cached as 0, so result
                // becomes -1 and the fallback call below runs.
                if (index >= sparseIntArray2.size()) {
                    result = -1;
                    break;
                }
                int keyAt = sparseIntArray2.keyAt(index);
                // a higher key already known to be available means this one is too
                if (keyAt > key && sparseIntArray2.get(keyAt) == 0) {
                    break;
                }
                index++;
            }
            if (result == -1) {
                result = ApiAvailability.INSTANCE.c(context, key);
            }
            // Cached for later calls. Example: key 5 is uncached and key 8 is cached as 0;
            // SparseIntArray keys come back in ascending order, so the scan stops at 8 with result
            // 0, and 5 is stored as 0 without the fallback call.
            sparseIntArray2.put(key, result);
            return result;
        }
    }

    /**
     * Turns a language key into two download requests for the same model zip on two hosts. Both
     * carry the same model id and the hash read from bundled metadata. Each failing step reports
     * its own error code on payload before it throws ModelException.
     */
    public final ArrayList buildModelDownloadRequests(Context context, TranslateAccountKey translateAccountKey) throws ModelException {
        MultiHolder multiHolder = (MultiHolder) this.payload;
        // The hashed account name serves as the metadata lookup key, the zip file name and the
        // suffix of the request id.
        String modelName = UrlHasher.hash(translateAccountKey.accountName);
        String metadataJson;
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.translate_models_metadata)) {
            // The \A delimiter makes next() return the whole stream as a single token.
            metadataJson = new Scanner(inputStream).useDelimiter("\\A").next();
        } catch (Resources.NotFoundException | IOException e) {
            multiHolder.dispatchWithReason(ErrorCode.METADATA_FILE_UNAVAILABLE, EventType.ON_DEVICE_TRANSLATOR_DOWNLOAD);
            throw new ModelException("Translate metadata could not be located.", e);
        }
        JsonObjectNode metadata;
        try {
            metadata = JsonParsers.parseString(metadataJson).a();
        } catch (WrappedException e) {
            multiHolder.dispatchWithReason(ErrorCode.METADATA_JSON_INVALID, EventType.ON_DEVICE_TRANSLATOR_DOWNLOAD);
            throw new ModelException("Translate metadata could not be parsed.", e);
        }
        LinkedHashMap map = metadata.members;
        // The metadata is split into a PKG_HIGH table and a PKG_LOW table, and a model may appear
        // in either.
        JsonObjectNode metadataNode = (JsonObjectNode) map.get("PKG_HIGH");
        JsonObjectNode metadataNode2 = (JsonObjectNode) map.get("PKG_LOW");
        LinkedHashMap metadataMap = metadataNode.members;
        // Checked before the hash read, so a name missing from both tables is reported as
        // METADATA_ENTRY_NOT_FOUND and not as a hash error.
        if (!metadataMap.containsKey(modelName) && !metadataNode2.members.containsKey(modelName)) {
            multiHolder.dispatchWithReason(ErrorCode.METADATA_ENTRY_NOT_FOUND, EventType.ON_DEVICE_TRANSLATOR_DOWNLOAD);
            throw new ModelException("Could not locate the model metadata.");
        }
        String hash;
        try {
            // PKG_HIGH wins when the name is in both tables. A missing HASH field or a node of the
            // wrong type surfaces as one of the caught runtime exceptions.
            hash = ((JsonElement) (metadataMap.containsKey(modelName) ? metadataMap.get(modelName) : metadataNode2.members.get(modelName))).a().g("HASH").k();
        } catch (IllegalStateException | NullPointerException | ClassCastException e) {
            multiHolder.dispatchWithReason(ErrorCode.METADATA_HASH_NOT_FOUND, EventType.ON_DEVICE_TRANSLATOR_DOWNLOAD);
            throw new ModelException("Could not locate model's hash.", e);
        }
        // Capacity 2 matches the two requests added below, which differ only in host.
        ArrayList arrayList = new ArrayList(2);
        int i = TranslateAccountKey.DEFAULT_VERSION;
        Uri uri = Uri.parse("https://redirector.gvt1.com/edgedl/translate/offline/v5/high/r29/" + modelName + ".zip");
        StringBuilder sb = new StringBuilder("COM.GOOGLE.BASE_TRANSLATE:");
        sb.append(modelName);
        arrayList.add(new ModelDownloadRequest(sb.toString(), uri, hash));
        Uri uri2 = Uri.parse("https://dl.google.com/translate/offline/v5/high/r29/" + modelName + ".zip");
        StringBuilder sb2 = new StringBuilder("COM.GOOGLE.BASE_TRANSLATE:");
        sb2.append(modelName);
        arrayList.add(new ModelDownloadRequest(sb2.toString(), uri2, hash));
        return arrayList;
    }

    // Kind 4: a rule of the rules review was ticked or unticked; the screen counts the chosen items and labels again.
    public final void onRuleToggled() {
        // The kind 4 handler gets a MultiCallbackHolder payload whose target is this fragment;
        // onResult sets this up.
        ReviewRulesFragment fragment = (ReviewRulesFragment) ((MultiCallbackHolder) this.payload).target;
        fragment.updateSelectedCount();
        fragment.selectedLabels = fragment.getSelectedLabels();
    }

    // As a provider (kind 13, a key's private value handed on lazily): the value it holds.
    @Override
    public final Object get() {
        return this.payload;
    }

    /**
     * Asks the hints fragment held as payload to scroll to its end.
     */
    public final void d() {
        ((StoreHintsFragment) this.payload).scrollToEnd();
    }

    /**
     * Finishes the activity with its transition. When gameTypeFlag is 11, it first sets result
     * code 888, which the caller receives as the activity result.
     */
    public final void e() {
        wpActivity wpactivity = (wpActivity) this.payload;
        if (wpactivity.gameTypeFlag == 11) {
            wpactivity.setResult(888);
        }
        wpactivity.finishWithTransition();
    }

    /**
     * Moves the pager stored in the payload's e field back one page with animation, using the
     * clicked pager's current item. The move is skipped when that pager has user input disabled,
     * but true is returned either way.
     */
    public final boolean f(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        MutationCache mutationCache = (MutationCache) this.payload;
        // On page 0 this gives -1, and ViewPager2 clamps that to the first page.
        int currentItem = viewPager2.getCurrentItem() - 1;
        ViewPager2 viewPager22 = (ViewPager2) mutationCache.e;
        if (viewPager22.isUserInputEnabled()) {
            viewPager22.setCurrentItem(currentItem, true);
        }
        return true;
    }

    // A press released on a view (the translate hint, the store tab) runs g.
    @Override
    public final boolean onOptionClick(View view) {
        return g(view);
    }

    /**
     * Kind 0 handles the translate-listen hint, kind 2 restarts the vocabulary playback timer, and
     * every other kind switches the store tab. All paths return false.
     */
    public final boolean g(View view) {
        switch (this.kind) {
            case 0:
                TranslateListenFragment translateListenFragment = (TranslateListenFragment) this.payload;
                // After gameActive is cleared below, further presses in the same round do nothing.
                if (translateListenFragment.gameActive) {
                    TranslateGameLogic translateGameLogic = translateListenFragment.logic;
                    ArrayList arrayList = translateListenFragment.mIdsChecked;
                    translateGameLogic.getClass();
                    // Because of short-circuit evaluation, goPrevious runs only after the first
                    // check on mIdsChecked passes.
                    if (TranslateGameLogic.f(arrayList) && translateListenFragment.goPrevious()) {
                        translateListenFragment.gameActive = false;
                        translateListenFragment.stopAndReset();
                        TranslateGameLogic translateGameLogic2 = translateListenFragment.logic;
                        WordPhraseDescription wordPhraseDescription = translateListenFragment.currentWord;
                        ArrayList arrayList2 = translateListenFragment.mIds;
                        translateGameLogic2.getClass();
                        int correctIndex = TranslateGameLogic.e(wordPhraseDescription, arrayList2);
                        // Only a non-negative index is used, as a position into both mIdsChecked
                        // and mViews, which share that indexing.
                        if (correctIndex > -1) {
                            // Marks that option as checked, gives it the correct-answer
                            // background, then shows the answer.
                            translateListenFragment.mIdsChecked.set(correctIndex, 1);
                            ((wpActivity) translateListenFragment.activityRef.get()).updateAudioVolume(1);
                            ((ImageView) translateListenFragment.mViews.get(correctIndex)).setBackground(translateListenFragment.getActivity().getDrawable(R.drawable.translation_btn_gradient));
                            translateListenFragment.showCorrectAnswer();
                        }
                    }
                }
                return false;
            case 2:
                ((VocabularyFragmentBase) this.payload).restartPlaybackTimer(true);
                return false;
            default:
                // The default covers every kind other than 0 and 2, so those handlers must carry a
                // StoreCoursesTab payload or this cast fails.
                StoreCoursesTab storeCoursesTab = (StoreCoursesTab) this.payload;
                storeCoursesTab.animateTabSwitch(1.0f);
                storeCoursesTab.tabState = 2;
                // tabState and tabHolder are set before the refresh so the refresh sees the new
                // state.
                storeCoursesTab.tabHolder = null;
                storeCoursesTab.refreshOnUiThread();
                return false;
        }
    }

    public final void h() {
        switch (this.kind) {
            case 3:
                Object target = ((MultiCallbackHolder) this.payload).target;
                throw null;
            default:
                return;
        }
    }

    /**
     * Handles the billing proxy activity's result. It sends the response code, plus the intent
     * extras when there is an intent, to the activity's ResultReceiver if one is set.
     */
    public final void i(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.payload;
        hb activityResult = (hb) obj;
        Intent intent = activityResult.b;
        // The code is read from the result intent, which may be null; in that case null is sent in
        // place of the extras.
        int i = BillingHelper.getBillingResult(intent, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = proxyBillingActivityV2.A;
        if (resultReceiver != null) {
            resultReceiver.send(i, intent == null ? null : intent.getExtras());
        }
        if (activityResult.a != -1 || i != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        // Runs on every path, so the proxy activity finishes after a single result.
        proxyBillingActivityV2.finish();
    }

    /**
     * Kind 5 stores the snapshot's "ed" value under "cs". Any other kind walks every child of the
     * snapshot and stores each child's "ed" value under "cg". Each path first needs its sync or
     * login check to pass.
     */
    public final void j(MultiTypeHolder2 multiTypeHolder2) {
        switch (this.kind) {
            case 5:
                ProgressSyncListener progressSyncListener = (ProgressSyncListener) this.payload;
                LanguageNotifier languageNotifier = progressSyncListener.owner;
                // The context is held through a WeakReference on the notifier. When sync is not
                // allowed, the call returns with nothing stored.
                if (!AppUtils.isSyncAllowed((Context) ((WeakReference) languageNotifier.c).get())) {
                    return;
                }
                multiTypeHolder2.toString();
                ArrayList arrayList = new ArrayList();
                if (multiTypeHolder2.getValue2() != null) {
                    Object edValue = multiTypeHolder2.child("ed").getValue2();
                    if (edValue != null) {
                        // The value goes through its string form into Long.parseLong, so a
                        // non-numeric "ed" value throws NumberFormatException.
                        AppPreferences.setCnlTimestamp((Context) ((WeakReference) languageNotifier.c).get(), "cs", Long.parseLong(String.valueOf(edValue)));
                    }
                    if (!progressSyncListener.enabled) {
                        arrayList.add(Integer.valueOf(progressSyncListener.childIndex));
                        return;
                    }
                    return;
                }
                return;
            default:
                // The payload is a callback whose own payload is the activity.
                BaseActivity baseActivity = (BaseActivity) ((TaskCompleteCallback) this.payload).payload;
                if (AppUtils.isUserLoggedIn(baseActivity)) {
                    multiTypeHolder2.toString();
                    NodeList children = multiTypeHolder2.getChildren();
                    Iterator it = children.iterator;
                    while (it.hasNext()) {
                        ResponseEntry responseEntry = (ResponseEntry) it.next();
                        // Builds a reference and a node for the child's "ed" field, so its value
                        // can be read through the same holder type with kind 16.
                        DatabaseReference childReference = ((DatabaseReference) children.owner.secondary).O(responseEntry.key.name);
                        Entry childNode = SnapshotMapper.of(responseEntry.node).node;
                        DatabaseReference edReference = childReference.O("ed");
                        Entry edNode = childNode.m(new ChildKey("ed"));
                        // Only children with an "ed" value reach setCnlTimestamp. Every one of
                        // them uses the same "cg" key, so the last such child makes the final
                        // call.
                        if (new MultiTypeHolder2(edReference, SnapshotMapper.of(edNode), (byte) 16).getValue2() != null) {
                            DatabaseReference edReference2 = childReference.O("ed");
                            Entry edNode2 = childNode.m(new ChildKey("ed"));
                            AppPreferences.setCnlTimestamp(baseActivity, "cg", Long.parseLong(String.valueOf(new MultiTypeHolder2(edReference2, SnapshotMapper.of(edNode2), (byte) 16).getValue2())));
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResult(ReviewResult reviewResponse) {
        ReviewRulesFragment reviewRulesFragment = (ReviewRulesFragment) this.payload;
        ArrayList arrayList = reviewRulesFragment.items;
        StateHolder3 stateHolder3 = reviewRulesFragment.delayHelper;
        // The waiting dialog is dismissed first, whether or not the response has items.
        if (stateHolder3 != null) {
            stateHolder3.dismissDialog();
        }
        ArrayList list = reviewResponse.alphabetItems;
        if (list != null && !list.isEmpty()) {
            // Working on a copy leaves the old list intact, so it can still be searched for
            // earlier selections before it is replaced.
            ArrayList arrayList2 = new ArrayList(list);
            for (int i = 0; i < arrayList2.size(); i++) {
                AlphabetItem reviewItem = (AlphabetItem) arrayList2.get(i);
                int i2 = ((AlphabetItem) arrayList2.get(i)).topicId;
                BaseActivity baseActivity = reviewRulesFragment.activity;
                String[] selectedLabels = reviewRulesFragment.selectedLabels;
                LinearLayout linearLayout = reviewRulesFragment.reviewButtonLayout;
                if (linearLayout != null) {
                    new PressFeedbackListener(linearLayout, true).setReleaseHandler(new TypedHandler(reviewRulesFragment, baseActivity, selectedLabels, (byte) 22));
                }
                ((LinearLayout) reviewRulesFragment.rootView3.findViewById(R.id.containerRulesList)).setVisibility(View.VISIBLE);
                boolean z = false;
                int i3 = 0;
                // A linear search of the old items by topicId; a topic not found starts
                // unselected. Example: old list [topic 3 selected] and new topics [3, 7] give 3
                // selected and 7 unselected.
                while (true) {
                    if (i3 >= arrayList.size()) {
                        break;
                    }
                    if (((AlphabetItem) arrayList.get(i3)).topicId == i2) {
                        z = ((AlphabetItem) arrayList.get(i3)).selected;
                        break;
                    }
                    i3++;
                }
                reviewItem.selected = z;
            }
            // The list is replaced in place because the adapter below keeps this same list object.
            arrayList.clear();
            arrayList.addAll(arrayList2);
            reviewRulesFragment.showProgress(reviewRulesFragment.rootView3, 4, 4);
            // Recomputed after the merge, since the carried-over selections decide the labels.
            reviewRulesFragment.selectedLabels = reviewRulesFragment.getSelectedLabels();
        } else {
            arrayList.clear();
            reviewRulesFragment.showProgress(reviewRulesFragment.rootView3, 4, 0);
        }
        if (!arrayList.isEmpty()) {
            RecyclerView recyclerView = reviewRulesFragment.rootView3.findViewById(R.id.alphabetReviewRecycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            BaseActivity baseActivity = reviewRulesFragment.activity;
            GameTypesAdapter gameTypesAdapter = new GameTypesAdapter();
            gameTypesAdapter.b = arrayList;
            gameTypesAdapter.c = LayoutInflater.from(baseActivity);
            recyclerView.setAdapter(gameTypesAdapter);
            MultiCallbackHolder multiCallbackHolder = new MultiCallbackHolder(reviewRulesFragment, (byte) 7);
            // An item handler already on the adapter is reused and only its payload is replaced.
            MultiTaskHandler itemHandler = (MultiTaskHandler) gameTypesAdapter.d;
            if (itemHandler == null) {
                itemHandler = new MultiTaskHandler((byte) 4);
                gameTypesAdapter.d = itemHandler;
            }
            // The holder's target is this fragment, which onRuleToggled reads when a rule is
            // ticked.
            itemHandler.payload = multiCallbackHolder;
        }
        // Runs on both paths, so the count matches the list even when the list is empty.
        reviewRulesFragment.updateSelectedCount();
    }

    public final void s(ResponseData responseData) {
        switch (this.kind) {
            case 5:
                responseData.getClass();
                return;
            default:
                responseData.getClass();
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws ModelException {
        byte b = this.kind;
        Object obj = this.payload;
        switch (b) {
            case 14: {
                LanguageBundleSource languageBundleSource = (LanguageBundleSource) obj;
                Preconditions3.c((DelayedHandler) ActionDispatcher2.obtainHandler().target);
                Object[] objArr = new Object[4];
                StringPair stringPair = languageBundleSource.a;
                String sourceLanguage = stringPair.a;
                String targetLanguage = stringPair.b;
                // Identical source and target languages need no models, so the language set is
                // empty.
                boolean equals = sourceLanguage.equals(targetLanguage);
                int i = 0;
                ImmutableCollectionBase languages;
                if (equals) {
                    int constant = ImmutableCollectionBase.I;
                    languages = ImmutableEmpty.A0;
                } else {
                    // English needs no model, so only the other languages are collected
                    Object[] nonEnglish = new Object[4];
                    int count;
                    if (!sourceLanguage.equals("en")) {
                        nonEnglish[0] = sourceLanguage;
                        count = 1;
                    } else {
                        count = 0;
                    }
                    if (!targetLanguage.equals("en")) {
                        int newCount = count + 1;
                        if (4 < newCount) {
                            nonEnglish = Arrays.copyOf(nonEnglish, ArrayCapacity.k(4, newCount));
                        }
                        nonEnglish[count] = targetLanguage;
                        count = newCount;
                    }
                    // Example: en to fr gives the single set {fr}, fr to de gives two entries, and
                    // en to en took the equal-languages branch above.
                    if (count != 0) {
                        if (count != 1) {
                            languages = ImmutableCollectionBase.I(count, nonEnglish);
                            languages.size();
                        } else {
                            Object single = nonEnglish[0];
                            Objects.requireNonNull(single);
                            languages = new SingletonSet(single);
                        }
                    } else {
                        languages = ImmutableEmpty.A0;
                    }
                }
                Iterator it = languages.E();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    TranslateAccountKey translateAccountKey = new TranslateAccountKey(str);
                    DownloadScheduler downloadScheduler = (DownloadScheduler) languageBundleSource.b.get();
                    downloadScheduler.getClass();
                    String modelKey = "COM.GOOGLE.BASE_TRANSLATE:".concat(UrlHasher.hash(str));
                    HashMap loaders = downloadScheduler.c;
                    TranslateModelLoader translateModelLoader;
                    synchronized (loaders) {
                        // The scheduler's map holds one loader per model key; the loader is
                        // created under the map's lock on the first request and shared after that.
                        if (!downloadScheduler.c.containsKey(modelKey)) {
                            DownloadWorker downloadWorker = downloadScheduler.a.createWorker(translateAccountKey);
                            translateModelLoader = new TranslateModelLoader(downloadWorker, downloadScheduler.b);
                            downloadScheduler.c.put(modelKey, translateModelLoader);
                        } else {
                            translateModelLoader = (TranslateModelLoader) downloadScheduler.c.get(modelKey);
                        }
                    }
                    translateModelLoader.getClass();
                    TaskExecutor executor = TaskExecutor.INSTANCE;
                    Preconditions3.c((DelayedHandler) ActionDispatcher2.obtainHandler().target);
                    Task task3 = translateModelLoader.pendingTask;
                    // The first caller for a loader starts the update check, and later callers
                    // chain onto the same pendingTask.
                    if (task3 == null) {
                        TranslateModelLoader.LOG.b("Initial loading, check for model updates.");
                        CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource(cancellationTokenSource.getToken());
                        // The option value is in seconds and is multiplied by 1000 for
                        // postDelayed, which schedules a DelayedCompletion on the completion
                        // source. The chained continuations wait on that source's task.
                        double delayMillis = translateModelLoader.modelOptions.a * 1000.0d;
                        ActionDispatcher2 actionDispatcher = ActionDispatcher2.obtainHandler();
                        DelayedCompletion delayedCompletion = new DelayedCompletion(taskCompletionSource, (byte) 1);
                        ((DelayedHandler) actionDispatcher.target).postDelayed(delayedCompletion, (long) delayMillis);
                        task3 = taskCompletionSource.getTask().continueWithTask(executor, new MultiTaskHandler2(translateModelLoader, (byte) 20)).continueWith(executor, new CallbackAdapter3(translateModelLoader));
                        translateModelLoader.pendingTask = task3;
                    }
                    // Each call adds its own kind 18 continuation, which runs the default branch
                    // of this method.
                    Task loadTask = task3.continueWith(executor, new MultiTaskHandler(translateModelLoader, (byte) 18));
                    loadTask.getClass();
                    int i2 = i + 1;
                    int length = objArr.length;
                    // Grows objArr once more than four loads are collected.
                    if (length < i2) {
                        objArr = Arrays.copyOf(objArr, ArrayCapacity.k(length, i2));
                    }
                    objArr[i] = loadTask;
                    i = i2;
                }
                // Only the first i slots hold tasks, so the helper is given that count.
                return Tasks.whenAll(TaskUtils.F(i, objArr));
            }
            case 15: {
                Uri uri = (Uri) obj;
                AuthActivityState recaptchaConfig = RecaptchaActivity.c;
                Uri.Builder builderBuildUpon = uri.buildUpon();
                // On failure, the URI is returned without a fragment after logging. On success,
                // the fragment "fac=" plus the result's token value is set.
                if (task.isSuccessful()) {
                    AppCheckResult appCheckResult = (AppCheckResult) task.getResult();
                    AuthError authError = appCheckResult.b;
                    if (authError != null) {
                        new StringBuilder("Error getting App Check token; using placeholder token instead. Error: ").append(String.valueOf(authError));
                    }
                    builderBuildUpon.fragment("fac=".concat(String.valueOf(appCheckResult.a)));
                } else {
                    Log.e("RecaptchaActivity", "Unexpected error getting App Check token: ".concat(String.valueOf(task.getException().getMessage())));
                }
                return builderBuildUpon.build();
            }
            default: {
                DownloadWorker downloadWorker = ((TranslateModelLoader) obj).modelStore;
                ModelLogger productParamsBuilder = TranslateModelLoader.LOG;
                Void result;
                // A successful update task passes its result through unchanged.
                if (task.isSuccessful()) {
                    result = (Void) task.getResult();
                } else {
                    try {
                        // A null from the worker's first check becomes a ModelException so that
                        // the same catch handles it. The catch then tries the worker's second
                        // check, and only a false result there throws out of then.
                        productParamsBuilder.b("Try to load newly downloaded model file.");
                        if (downloadWorker.a() == null) {
                            throw new ModelException("Newly downloaded model file could not be loaded.");
                        }
                    } catch (ModelException e) {
                        productParamsBuilder.b("Loading existing model file.");
                        if (!downloadWorker.g()) {
                            TranslateModelLoader.LOG.b("No existing model file");
                            throw new ModelException("No existing model file");
                        }
                    }
                    // When either fallback succeeds, the continuation completes with null.
                    result = null;
                }
                return result;
            }
        }
    }
}
