/*
 * Routes many unrelated callbacks through one class, where each instance pairs a kind tag with a
 * target object. These include deferred deep-link responses, progress sync results, a binder
 * request, option clicks on review, store and favorite screens, and Task continuations for App
 * Check, reCAPTCHA and translation model downloads. onOptionClick and then switch on kind to
 * decide how target is cast. The other methods cast target directly, so the caller must build the
 * instance with the target that its callback expects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.firebase.auth.internal.GenericIdpActivity;

import java.io.IOException;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTaskHandler2 implements OnOptionClickListener, SplitStrategy, BiCallback, TokenListener, Continuation, MeasurementResponseHandler, ValueObserver {
    /**
     * Set by the constructors: 14 for the reCAPTCHA constructor, 15 from fromFirstChar, 17 from
     * the no-argument constructor, and the passed tag otherwise. Only onOptionClick and then read
     * it.
     */
    public final byte kind;
    /**
     * Fixed at construction; a target of the wrong type fails with ClassCastException only when a
     * method casts it.
     */
    public final Object target;

    /**
     * Only the second argument becomes the target.
     */
    public MultiTaskHandler2(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj2;
    }

    public MultiTaskHandler2(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * The source must be non-null or construction throws NullPointerException; the action is what
     * later runs on the reCAPTCHA client.
     */
    public MultiTaskHandler2(RecaptchaSource recaptchaSource, RecaptchaAction recaptchaAction) {
        this.kind = 14;
        this.target = recaptchaAction;
        Objects.requireNonNull(recaptchaSource);
    }

    /**
     * Kind 4: the cloud progress task ended without syncing (no user, no access, or another
     * course): the progress sync moves on to its next step.
     */
    public final void handleResult(int languageId, int mode) {
        ((ProgressSyncTask) target).finishStep();
    }

    public MultiTaskHandler2() {
        this.kind = 17;
        // Holds a fresh AtomicBoolean that starts as false.
        this.target = new AtomicBoolean(false);
    }

    public static MultiTaskHandler2 fromFirstChar(String str) {
        // Only a string of exactly one character is converted: "x" maps through
        // ParsedChars.fromChar('x'), while null, "" and "xy" all give ParsedChar.UNINITIALIZED.
        return new MultiTaskHandler2(!TextUtils.isEmpty(str) && str.length() <= 1 ? ParsedChars.fromChar(str.charAt(0)) : ParsedChar.UNINITIALIZED, (byte) 15);
    }

    @Override
    public final Iterator split(BackClickAction textSplitter, String str) {
        // Each call takes a new Matcher from the shared pattern, because a Matcher keeps per-input
        // state; the iterator then walks the string through that match state.
        Matcher matcher = ((PatternSource) this.target).pattern.matcher(str);
        MatchState matchState = new MatchState();
        matchState.matcher = matcher;
        return new SplitIterator((byte) 1, matchState, str);
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        RemoteServiceClient client = (RemoteServiceClient) obj;
        TaskCompletionSource source = (TaskCompletionSource) obj2;
        TaskCallbackBinder callbackBinder = new TaskCallbackBinder(source, (byte) 1);
        BinderBase proxy = (RemoteServiceProxy) client.getService();
        ServiceRequest request = (ServiceRequest) this.target;
        Parcel parcel = proxy.obtainParcel();
        int marker = ParcelCodec.initMarker;
        parcel.writeStrongBinder(callbackBinder);
        ParcelCodec.writeToParcel(parcel, request);
        proxy.transact(parcel, 3);
    }

    public final void onSyncResult(int i, int i2) {
        // First posts event 105 with the second value, then tells any registered listener, then
        // finishes the controller. Outside stage 4 it saves the status with the flag true (if the
        // context is still alive) and calls retryPending. At stage 4 it only moves on to the next
        // step.
        AppEventBus.current().post(new Event3(105, i2));
        ProgressSyncTask progressSyncTask = (ProgressSyncTask) this.target;
        SyncController syncController = progressSyncTask.host;
        CallbackAdapter2 callbackHolder = syncController.callback;
        if (callbackHolder != null) {
            ProgressListener listener = (ProgressListener) callbackHolder.target;
            if (listener != null) {
                listener.onSyncFinished(i, i2);
            }
        }
        // The context reference may already be cleared, so finish can receive null.
        syncController.finish((Context) syncController.contextRef.get());
        if (progressSyncTask.stage != 4) {
            Context context = (Context) syncController.contextRef.get();
            if (context != null) {
                AppPreferences.setSynchronizationStatus(context, i, i2, true);
            }
            progressSyncTask.retryPending();
            return;
        }
        progressSyncTask.finishStep();
    }

    @Override
    public final void onResponse(int i, IOException iOException, byte[] bArr) {
        AppMeasurementApp appMeasurementApp = (AppMeasurementApp) this.target;
        ConsentController consentController = appMeasurementApp.consentController;
        SettingsStore settingsStore = appMeasurementApp.settingsStore;
        AppLogger appLogger = appMeasurementApp.logger;
        // Only statuses 200, 204 and 304 go on to body handling; any other status is logged with
        // its exception and dropped.
        if (i != 200 && i != 204) {
            if (i == 304) {
                i = 304;
            } else {
                AppMeasurementApp.requireInitialized(appLogger);
                appLogger.warn.logValues(Integer.valueOf(i), iOException, "Network Request for Deferred Deep Link failed. response, exception");
                return;
            }
        }
        // A transport error is logged as a failure even when the status itself was acceptable.
        if (iOException == null) {
            MeasurementPrefs measurementPrefs = appMeasurementApp.measurementPrefs;
            AppMeasurementApp.requireInitialized(measurementPrefs);
            // The flag is set before the body is inspected, so an empty, unparsable or rejected
            // body still leaves it true.
            measurementPrefs.deepLinkRetrieved.set(true);
            if (bArr == null || bArr.length == 0) {
                AppMeasurementApp.requireInitialized(appLogger);
                appLogger.info.log("Deferred Deep Link response empty.");
                return;
            }
            // Decoded with the platform default charset.
            String str = new String(bArr);
            try {
                JSONObject jSONObject = new JSONObject(str);
                // A missing "deeplink" key and an empty value both give an empty string, and
                // either one ends handling after a log line.
                String optString = jSONObject.optString("deeplink", "");
                if (TextUtils.isEmpty(optString)) {
                    AppMeasurementApp.requireInitialized(appLogger);
                    appLogger.info.log("Deferred Deep Link is empty.");
                    return;
                }
                String optString2 = jSONObject.optString("gclid", "");
                String optString3 = jSONObject.optString("gbraid", "");
                String optString4 = jSONObject.optString("gad_source", "");
                // A missing timestamp defaults to 0.0 and is passed to saveDeepLink unchanged.
                double optDouble = jSONObject.optDouble("timestamp", 0.0d);
                Bundle bundle = new Bundle();
                EventDispatcher eventDispatcher = appMeasurementApp.eventDispatcher;
                AppMeasurementApp.requireInitialized(eventDispatcher);
                // A link that fails validation is never saved. It still yields a _cmp event when
                // the campaign flag is on and the app id is eligible, with addCampaignParams told
                // false.
                if (!eventDispatcher.isValidDeepLink(optString)) {
                    AppMeasurementApp.requireInitialized(appLogger);
                    appLogger.warn.logFormatted("Deferred Deep Link validation failed. gclid, gbraid, deep link", optString2, optString3, optString);
                    FeatureFlags.load();
                    if (settingsStore.isEnabled(null, Settings2.CAMPAIGN_FLAG) && EventDispatcher.isEligible(appMeasurementApp.appInfo().getAppId())) {
                        eventDispatcher.addCampaignParams(bundle, Uri.parse(optString), false);
                        bundle.putString("_cis", "ddp");
                        consentController.logEvent("auto", "_cmp", bundle);
                        return;
                    }
                    return;
                }
                // gbraid and gad_source are added only when non-empty, while gclid is always
                // added, possibly as an empty string.
                if (!TextUtils.isEmpty(optString3)) {
                    bundle.putString("gbraid", optString3);
                }
                if (!TextUtils.isEmpty(optString4)) {
                    bundle.putString("gad_source", optString4);
                }
                bundle.putString("gclid", optString2);
                bundle.putString("_cis", "ddp");
                FeatureFlags.load();
                if (settingsStore.isEnabled(null, Settings2.CAMPAIGN_FLAG) && EventDispatcher.isEligible(appMeasurementApp.appInfo().getAppId())) {
                    eventDispatcher.addCampaignParams(bundle, Uri.parse(optString), true);
                }
                // For a valid link, the _cmp event is logged whether or not campaign params were
                // added, and the link is saved afterwards with its timestamp.
                consentController.logEvent("auto", "_cmp", bundle);
                eventDispatcher.saveDeepLink(optString, optDouble);
            } catch (JSONException e) {
                AppMeasurementApp.requireInitialized(appLogger);
                appLogger.error.log(e, "Failed to parse the Deferred Deep Link response. exception");
            }
        } else {
            AppMeasurementApp.requireInitialized(appLogger);
            appLogger.warn.logValues(Integer.valueOf(i), iOException, "Network Request for Deferred Deep Link failed. response, exception");
        }
    }

    public final void onDone() {
        // Refreshes the store tab and fills its free packs, then opens any stored family
        // subscription offer; missing preferences count as no offer. The stored id is cleared
        // before the document opens, so a later call won't find the same offer again.
        PromoScreen promoScreen = (PromoScreen) this.target;
        promoScreen.a.refreshOnUiThread();
        StoreCoursesTab storeCoursesTab = promoScreen.a;
        storeCoursesTab.populateFreePacks();
        SharedPreferences t0 = AppPreferences.getPreferences(storeCoursesTab.getActivity());
        String string = t0 != null ? t0.getString("family_subscription_offer_id", "") : "";
        if (!string.isEmpty()) {
            AppPreferences.setFamilyOfferId(storeCoursesTab.getActivity(), "");
            storeCoursesTab.openDocument(string);
        }
    }

    @Override
    public final boolean onOptionClick(View view) {
        switch (this.kind) {
            case 0:
                YouProfileFragment youProfileFragment = (YouProfileFragment) this.target;
                // When isHostActive holds for the fragment's context, only analytics event 19 is
                // tracked. Otherwise a kind-10 dialog is shown with a listener tagged 27.
                if (AppUtils.isHostActive((Context) youProfileFragment.activityRef.get())) {
                    Analytics.track(19, AppEventBus.current());
                    return false;
                }
                BaseActivity activity = youProfileFragment.getActivity();
                new DialogController((byte) 10, activity, new TaggedListener(youProfileFragment, (byte) 27)).display(true);
                return false;
            case 1:
                Reference contextRef = ((PerformanceAdapter) this.target).contextRef;
                // A cleared context reference skips opening the support article.
                if (contextRef.get() == null) {
                    return false;
                }
                SupportReporter.openArticle((Context) contextRef.get(), 360037709934L);
                return false;
            case 2:
                ReviewCountFragment reviewCountFragment = (ReviewCountFragment) this.target;
                // Needs a context, which this branch also casts to MainActivity to reach its
                // fragment manager.
                if (reviewCountFragment.getContext() == null) {
                    return false;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("AppID", reviewCountFragment.appId);
                bundle.putInt("subtopicID", reviewCountFragment.subtopicId);
                ScreenManager supportFragmentManager = ((MainActivity) reviewCountFragment.getContext()).getSupportFragmentManager();
                FragmentTransactionRecord f = FragmentTransactionFactory.begin(supportFragmentManager, supportFragmentManager);
                int i = reviewCountFragment.subtopicId;
                // Subtopics 3 and 7 get the options dialog. Any other subtopic opens
                // ReviewInfoFragment or an internet-connection notice.
                if (i == 3 || i == 7) {
                    ReviewOptionsDialog reviewOptionsDialog = new ReviewOptionsDialog(reviewCountFragment.appId, reviewCountFragment.getContext(), reviewCountFragment.subtopicId);
                    Context context2 = reviewOptionsDialog.hostContext;
                    // The dialog is inflated, wired to its review, info and cancel buttons and
                    // shown only while the hosting activity isn't finishing. Mode 2 picks the
                    // first title and message strings; any other mode picks the second pair.
                    if (!((Activity) context2).isFinishing()) {
                        reviewOptionsDialog.inflate(R.layout.fragment_options_review_layout, context2, 0);
                        TextView textView = reviewOptionsDialog.dialogView.findViewById(R.id.itemsTitleTxt);
                        TextView textView2 = reviewOptionsDialog.dialogView.findViewById(R.id.itemsDescTxt);
                        View findViewById = reviewOptionsDialog.dialogView.findViewById(R.id.reviewBtn);
                        View findViewById2 = reviewOptionsDialog.dialogView.findViewById(R.id.infoBtn);
                        View findViewById3 = reviewOptionsDialog.dialogView.findViewById(R.id.cancelBtn);
                        textView.setText(context2.getResources().getString(reviewOptionsDialog.mode == 2 ? R.string.rev_op_re_t_w : R.string.rev_op_re_t_p));
                        textView2.setText(context2.getResources().getString(reviewOptionsDialog.mode == 2 ? R.string.rev_op_re_m_w : R.string.rev_op_re_m_p));
                        new PressFeedbackListener(findViewById, true).setClickHandler(new TutorialHelper(reviewOptionsDialog, (byte) 24));
                        new PressFeedbackListener(findViewById2, true).setClickHandler(new ViewActionHandler(reviewOptionsDialog, (byte) 20));
                        new PressFeedbackListener(findViewById3, true).setClickHandler(new ActionDispatcher5(reviewOptionsDialog, (byte) 19));
                        reviewOptionsDialog.present();
                    }
                    // The dismiss listener is attached even when the dialog wasn't shown. If the
                    // dialog has no holder yet, one is created with tag 8.
                    CallbackAdapter callbackAdapter = new CallbackAdapter(this);
                    ReviewOptionsDialog itemsPerReviewFragment = reviewOptionsDialog;
                    DismissCallback dismissCallback = (DismissCallback) itemsPerReviewFragment.callbackHolder;
                    if (dismissCallback == null) {
                        dismissCallback = new DismissCallback((byte) 8);
                        itemsPerReviewFragment.callbackHolder = dismissCallback;
                    }
                    dismissCallback.listener = callbackAdapter;
                    return false;
                } else if (AppUtils.getNetworkType(reviewCountFragment.getActivity()) != 0) {
                    ReviewInfoFragment reviewInfoFragment = new ReviewInfoFragment();
                    reviewInfoFragment.setArguments(bundle);
                    f.setAnimations(AppUtils.getBackAnimation(reviewCountFragment.getContext()), AppUtils.getCloseAnimation(reviewCountFragment.getContext()), 0, 0);
                    f.addOperation(R.id.popup_menu_container, reviewInfoFragment, "OptionsReview", 1);
                    f.commitTransaction(false);
                    return false;
                } else {
                    new InfoDialog().show(reviewCountFragment.getActivity(), reviewCountFragment.getString(R.string.internet_connection_title), reviewCountFragment.getString(R.string.internet_connection_message));
                    return false;
                }
            case 3:
                ((ReviewSettingsHolder) this.target).onSettingsClick();
                return false;
            case 6:
                ((ItemsPerReviewFragment) this.target).closeFragment();
                return false;
            case 8:
                ((StoreCoursesTab) this.target).showFirstFrame();
                return false;
            default:
                // Opens the favorite edit dialog with a null argument and routes its result to a
                // delegate tagged 4. If the dialog has no dispatcher yet, one is created with tag
                // 23.
                FavoriteBaseFragment baseView = (FavoriteBaseFragment) this.target;
                DialogController dialogController = new DialogController(baseView.context, (byte) 3);
                dialogController.showFavoriteEdit((String) null);
                TaggedDelegate5 taggedDelegate5 = new TaggedDelegate5(baseView, (byte) 4);
                ActionDispatcher2 actionDispatcher2 = (ActionDispatcher2) dialogController.extra;
                if (actionDispatcher2 == null) {
                    actionDispatcher2 = new ActionDispatcher2((byte) 23, false);
                    dialogController.extra = actionDispatcher2;
                }
                actionDispatcher2.target = taggedDelegate5;
                return false;
        }
    }

    public final void onValue(SnapshotData snapshotData) {
        Objects.toString(snapshotData);
        // A null payload is ignored. Otherwise its string form must parse as a long, or
        // Long.parseLong throws NumberFormatException; the value is stored under "ds_s".
        if (snapshotData.getPayload() != null) {
            long parseLong = Long.parseLong(String.valueOf(snapshotData.getPayload()));
            AppPreferences.putLong((Context) ((CourseUploadListener) this.target).context, "ds_s", parseLong);
        }
    }

    @Override
    public final void onToken(ChainedBuilder chainedBuilder) {
        ((TokenListener) this.target).onToken((AuthToken) chainedBuilder);
    }

    public final void onOperation(PendingOperation pendingOperation) {
        // getClass throws NullPointerException for a null operation.
        pendingOperation.getClass();
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 13:
                AuthActivityState idpLogger = GenericIdpActivity.c;
                Uri.Builder buildUpon = ((Uri) this.target).buildUpon();
                // On success, the token goes into the fragment as fac=<token>, even if the result
                // also carries an error. On failure the URI is returned without a fragment, after
                // logging.
                if (task.isSuccessful()) {
                    AppCheckTokenResult tokenResult = (AppCheckTokenResult) task.getResult();
                    AppCheckFailure error = tokenResult.error;
                    if (error != null) {
                        "Error getting App Check token; using placeholder token instead. Error: ".concat(String.valueOf(error));
                    }
                    buildUpon.fragment("fac=".concat(String.valueOf(tokenResult.token)));
                } else {
                    Log.e("GenericIdpActivity", "Unexpected error getting App Check token: ".concat(String.valueOf(task.getException().getMessage())));
                }
                return buildUpon.build();
            case 14:
                // A failed client task is passed on as failed, except for
                // RecaptchaConfigException, which becomes a successful empty string whether or not
                // logging is enabled.
                if (task.isSuccessful()) {
                    return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) this.target);
                }
                Exception exception = task.getException();
                Preconditions3.checkNotNull(exception);
                if (!(exception instanceof RecaptchaConfigException)) {
                    return Tasks.forException(exception);
                }
                if (!Log.isLoggable("RecaptchaHandler", 4)) {
                    return Tasks.forResult("");
                }
                "Ignoring error related to fetching recaptcha config - ".concat(String.valueOf(exception.getMessage()));
                return Tasks.forResult("");
            default:
                TranslateModelLoader translateModelLoader = (TranslateModelLoader) this.target;
                DownloadConditions conditions = ConditionPresets.DEFAULT;
                // When the preceding task was canceled, nothing is downloaded and the result is
                // EmptyResult.
                if (task.isCanceled()) {
                    return Tasks.forResult(EmptyResult.INSTANCE);
                }
                DownloadWorker downloadWorker = translateModelLoader.modelStore;
                ArrayList c;
                try {
                    c = downloadWorker.modelFetcher.fetch(downloadWorker.environment, downloadWorker.modelKey);
                    // Only the first fetched entry's hash is compared.
                    ModelDownloadRequest modelInfo = (ModelDownloadRequest) c.get(0);
                    boolean g = downloadWorker.hasStoredModel();
                    // Without a stored model, the saved hash for this model name is removed under
                    // the settings lock.
                    if (!g) {
                        Settings4 settings4 = downloadWorker.settings;
                        TranslateAccountKey translateAccountKey = downloadWorker.modelKey;
                        synchronized (settings4) {
                            settings4.getPreferences().edit().remove("current_model_hash_".concat(translateAccountKey.getModelName())).commit();
                        }
                    }
                    // Downloading is skipped only when a stored model exists and its hash is not
                    // new; in that case the pending list becomes null.
                    if (!downloadWorker.isNewModelHash(downloadWorker.modelKey, modelInfo.hash) && g) {
                        c = null;
                    }
                    downloadWorker.pendingModels = c;
                } catch (ModelException e) {
                    return Tasks.forException(e);
                }
                // A non-empty pending list starts a fresh download task with the default
                // conditions. Otherwise the lack of updates is logged and EmptyResult is returned.
                if (c != null && !c.isEmpty()) {
                    downloadWorker.downloadTask = new TaskCompletionSource();
                    downloadWorker.conditions = conditions;
                    return downloadWorker.startDownload();
                }
                TranslateAccountKey modelKey = downloadWorker.modelKey;
                DownloadWorker.LOG.debug("No model updates for model: ".concat(modelKey.getModelName()));
                return Tasks.forResult(EmptyResult.INSTANCE);
        }
    }

    /**
     * Passes the message straight to the target listener.
     */
    @Override
    public final void onMessage(String str) {
        ((TokenListener) this.target).onMessage(str);
    }
}
