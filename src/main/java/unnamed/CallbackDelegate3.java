/*
 * One class serves as the callback for many unrelated callers. Each method casts target to the
 * type it expects: RequestTask for the auth results, or MeasurementService, DeepLinkFetcher,
 * RemoteConfig, a fragment or an output writer for the others. So the object stored in target
 * decides which methods may be called. The auth callbacks share one pattern: check the request
 * kind, store the result on the RequestTask, then deliver or fail, and for deliveries check that
 * the task marked itself completed.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackDelegate3 implements Dismissable, StateListener, ServiceCallback, AuthResponseCallback, NetworkResponseCallback, ViewCallback, AnalyticsEventListener, SuccessContinuation {
    /**
     * Cast on every call to the type that method needs, so calling a method that does not match
     * the stored object throws ClassCastException.
     */
    public Object target;
    // As the performance graph's click delegate: the listener told of a tapped column.
    public Object listener;

    public CallbackDelegate3(Object target) {
        this.target = target;
    }

    /**
     * Valid only for kind 2 requests. The status reaches the task's callback and the phone
     * credential is stored on the task before the task fails with that same status.
     */
    @Override
    public final void onSignInResult(Status status, PhoneCredential phoneCredential) {
        RequestTask requestTask = (RequestTask) this.target;
        byte kind = requestTask.kind;
        Preconditions3.checkState("Unexpected response type " + kind, kind == 2);
        SignInCallback resultCallback3 = requestTask.callback;
        if (resultCallback3 != null) {
            resultCallback3.onResult(status);
        }
        requestTask.credential = phoneCredential;
        SignInCallback resultCallback32 = requestTask.callback;
        if (resultCallback32 != null) {
            resultCallback32.onResult(status);
        }
        requestTask.fail(status);
    }

    /**
     * Starts the identity credential call over the service binder. completionSource is completed
     * later by the callback stub when the remote side answers, not by this method.
     */
    public final void accept(Object obj, Object obj2) {
        TaskCompletionSource completionSource = (TaskCompletionSource) obj2;
        GetCredentialRequest request = (GetCredentialRequest) this.target;
        RemoteServiceClient apiClient = (IdentityCredentialClient) obj;
        IdentityCredentialCallbackStub callbackStub = new IdentityCredentialCallbackStub(completionSource, (byte) 1);
        IdentityCredentialService client = (IdentityCredentialService) apiClient.getService();

        CallerOptions options = new CallerOptions(-1, -1, 0, true);
        ik metadata = new ik(options, false);
        metadata.c = false;

        IdentityCredentialServiceProxy service = (IdentityCredentialServiceProxy) client;
        // The remote side reads the parcel in write order: interface token, callback binder,
        // request, then metadata. Changing the order breaks the call.
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
        int i = ParcelHelper.NO_FLAGS;
        obtain.writeStrongBinder(callbackStub);
        ParcelHelper.writeTyped(obtain, request);
        ParcelHelper.writeTyped(obtain, metadata);
        service.transact(obtain, 1);
    }

    /**
     * An event with an empty or null app id is dropped after an error log, or silently when the
     * service has no app. Other events are posted to the service scheduler as a DelayedTask3
     * instead of running on the caller's thread.
     */
    @Override
    public final void onEvent(String str, String str2, Bundle bundle) {
        boolean empty = TextUtils.isEmpty(str);
        MeasurementService service = (MeasurementService) this.target;
        if (empty) {
            AppMeasurementApp appMeasurementApp = service.app;
            if (appMeasurementApp != null) {
                AppLogger logger = appMeasurementApp.logger;
                AppMeasurementApp.requireInitialized(logger);
                logger.error.log(str2, "AppId not known when logging event");
            }
            return;
        }
        service.getScheduler().post(new DelayedTask3(this, str, str2, bundle, (byte) 22));
    }

    /**
     * Only 200, 204 and 304 count as answered; any other code is logged as a warning and ignored.
     * Example: 500 returns at the first warning, while 204 with no exception goes on to the body
     * checks.
     */
    @Override
    public final void onDeferredLinkResponse(int i, IOException iOException, byte[] bArr) {
        AlignmentBase fetcher = (DeepLinkFetcher) this.target;
        if (i != 200) {
            if (i != 204) {
                if (i != 304) {
                    AppLogger logger = ((AppMeasurementApp) fetcher.owner).logger;
                    AppMeasurementApp.requireInitialized(logger);
                    logger.warn.logWithTwoObjects(i, iOException, "Network Request for Deferred Deep Link failed. response, exception");
                    return;
                }
                i = 304;
            }
        }
        // An accepted code still counts as a failure when an exception came with it.
        if (iOException != null) {
            AppLogger logger = ((AppMeasurementApp) fetcher.owner).logger;
            AppMeasurementApp.requireInitialized(logger);
            logger.warn.logWithTwoObjects(i, iOException, "Network Request for Deferred Deep Link failed. response, exception");
            return;
        }
        AppMeasurementApp appMeasurementApp = (AppMeasurementApp) fetcher.owner;
        MeasurementPrefs prefs = appMeasurementApp.prefs;
        SettingsStore settings = appMeasurementApp.settings;
        AppLogger logger = appMeasurementApp.logger;
        EventDispatcher settingsReader = appMeasurementApp.eventDispatcher;
        AppMeasurementApp.checkComponent(prefs);
        // The retrieved flag is set before the body is inspected, so an empty or malformed
        // response still counts as retrieved.
        prefs.deepLinkRetrieved.set(true);
        if (bArr == null || bArr.length == 0) {
            AppMeasurementApp.requireInitialized(logger);
            logger.verbose.log("Deferred Deep Link response empty.");
            return;
        }
        // new String(byte[]) decodes with the platform default charset.
        String str = new String(bArr);
        try {
            JSONObject jSONObject = new JSONObject(str);
            String optString = jSONObject.optString("deeplink", "");
            if (TextUtils.isEmpty(optString)) {
                AppMeasurementApp.requireInitialized(logger);
                logger.verbose.log("Deferred Deep Link is empty.");
                return;
            }
            String optString2 = jSONObject.optString("gclid", "");
            String optString3 = jSONObject.optString("gbraid", "");
            String optString4 = jSONObject.optString("gad_source", "");
            // A missing timestamp becomes 0.0 and is passed to recordDeepLink as it is.
            double optDouble = jSONObject.optDouble("timestamp", 0.0d);
            Bundle bundle = new Bundle();
            AppMeasurementApp.checkComponent(settingsReader);
            // A link that fails validation is never recorded. At most a _cmp event with campaign
            // parameters parsed from the link is logged, and it does not carry the gclid, gbraid
            // or gad_source from the response.
            if (!settingsReader.isValidDeepLink(optString)) {
                AppMeasurementApp.requireInitialized(logger);
                logger.warn.logFormatted("Deferred Deep Link validation failed. gclid, gbraid, deep link", optString2, optString3, optString);
                FeatureFlags.load();
                if (settings.isEnabled(null, Settings2.DEEP_LINK_CAMPAIGN) && EventDispatcher.isValidAppId(appMeasurementApp.getIdentity().getAppId())) {
                    settingsReader.addCampaignParams(bundle, Uri.parse(optString), false);
                    bundle.putString("_cis", "ddp");
                    ConsentController consentController = appMeasurementApp.consentController;
                    AppMeasurementApp.checkService(consentController);
                    consentController.logEvent("auto", "_cmp", bundle);
                    return;
                }
                return;
            }
            if (!TextUtils.isEmpty(optString3)) {
                bundle.putString("gbraid", optString3);
            }
            if (!TextUtils.isEmpty(optString4)) {
                bundle.putString("gad_source", optString4);
            }
            // gclid is put even when empty, while gbraid and gad_source are added only when
            // non-empty.
            bundle.putString("gclid", optString2);
            bundle.putString("_cis", "ddp");
            FeatureFlags.load();
            if (settings.isEnabled(null, Settings2.DEEP_LINK_CAMPAIGN) && EventDispatcher.isValidAppId(appMeasurementApp.getIdentity().getAppId())) {
                settingsReader.addCampaignParams(bundle, Uri.parse(optString), true);
            }
            ConsentController consentController2 = appMeasurementApp.consentController;
            AppMeasurementApp.checkService(consentController2);
            consentController2.logEvent("auto", "_cmp", bundle);
            // Only this validated path records the link and its timestamp.
            settingsReader.recordDeepLink(optString, optDouble);
        } catch (JSONException e) {
            AppLogger errorLogger = appMeasurementApp.logger;
            AppMeasurementApp.requireInitialized(errorLogger);
            errorLogger.error.log(e, "Failed to parse the Deferred Deep Link response. exception");
        }
    }

    /**
     * Promotes pendingConfig to activeConfig and times just that assignment, then reports the
     * timing as an activation event. It returns an already completed task with a null result.
     */
    @Override
    public final Task then(Object obj) {
        Void result = (Void) obj;
        RemoteConfig remoteConfig = (RemoteConfig) this.target;
        // Throws NullPointerException when target is null, before any state changes.
        remoteConfig.getClass();
        TimedEvent event = new TimedEvent();
        event.start();
        remoteConfig.activeConfig = remoteConfig.pendingConfig;
        event.stop();
        remoteConfig.listener.report(EventType.REMOTE_CONFIG_ACTIVATE, event);
        return Tasks.forResult(null);
    }

    /**
     * Valid only for kind 2. Token and account details are both stored before deliverResult, which
     * must mark the task completed or the following check fails.
     */
    @Override
    public final void onSuccessResult(TokenResponse token, UserAccountInfo details) {
        RequestTask requestTask = (RequestTask) this.target;
        byte kind = requestTask.kind;
        Preconditions3.checkState("Unexpected response type: " + kind, kind == 2);
        requestTask.token = token;
        requestTask.details = details;
        requestTask.deliverResult();
        Preconditions3.checkState("no success or failure set on method implementation", requestTask.completed);
    }

    /**
     * Has no kind check: the pending second-factor info is stored on the task before the task
     * fails with the status built from that error code.
     */
    @Override
    public final void onSecondFactorRequired(MfaPendingInfo mfaPendingInfo) {
        RequestTask requestTask = (RequestTask) this.target;
        requestTask.mfaCredential = mfaPendingInfo;
        requestTask.fail(CharsetUtil.toStatus("REQUIRES_SECOND_FACTOR_AUTH"));
    }

    /**
     * Kind 1 counterpart of onSuccessResult; only the token is stored.
     */
    @Override
    public final void onSuccess(TokenResponse token) {
        RequestTask requestTask = (RequestTask) this.target;
        byte kind = requestTask.kind;
        Preconditions3.checkState("Unexpected response type: " + kind, kind == 1);
        requestTask.token = token;
        requestTask.deliverResult();
        Preconditions3.checkState("no success or failure set on method implementation", requestTask.completed);
    }

    public final boolean onClick(View view) {
        ((ItemsPerReviewFragment2) this.target).closeAndNotify();
        return false;
    }

    /**
     * Same sequence as onSignInResult, without the kind check. holder.data carries the status and
     * holder.extra the failed credential.
     */
    public final void onLoaded(MultiTypeHolder3 holder) {
        Status status = (Status) holder.data;
        FailedSignInCredential credential4 = (FailedSignInCredential) holder.extra;
        RequestTask requestTask = (RequestTask) this.target;
        SignInCallback resultCallback3 = requestTask.callback;
        if (resultCallback3 != null) {
            resultCallback3.onResult(status);
        }
        requestTask.credential = credential4;
        SignInCallback resultCallback32 = requestTask.callback;
        if (resultCallback32 != null) {
            resultCallback32.onResult(status);
        }
        requestTask.fail(status);
    }

    // The auth stand-in calls this callback in-process, so it has no binder of its own.
    @Override
    public final IBinder asBinder() {
        return null;
    }

    /**
     * Kind 5 requests carry no payload; only completion is delivered.
     */
    @Override
    public final void notifyComplete() {
        RequestTask requestTask = (RequestTask) this.target;
        byte kind = requestTask.kind;
        Preconditions3.checkState("Unexpected response type " + kind, kind == 5);
        requestTask.deliverResult();
        Preconditions3.checkState("no success or failure set on method implementation", requestTask.completed);
    }

    /**
     * Accepts any kind; the list result is stored before delivery.
     */
    @Override
    public final void onListResult(ListResult listResult) {
        RequestTask requestTask = (RequestTask) this.target;
        requestTask.listResult = listResult;
        requestTask.deliverResult();
        Preconditions3.checkState("no success or failure set on method implementation", requestTask.completed);
    }

    /**
     * The message checks run top to bottom and the first substring match wins. A null message or
     * no match keeps the status as it came in. Example: a message containing SECOND_FACTOR_EXISTS
     * becomes new Status(17087), which keeps only the code and drops the server text.
     */
    @Override
    public final void onFailure(Status status) {
        // map server error messages to the matching multi-factor status codes
        if (status.getStatusMessage() != null) {
            if (status.getStatusMessage().contains("MISSING_MFA_PENDING_CREDENTIAL")) {
                status = new Status(17081);
            } else if (status.getStatusMessage().contains("MISSING_MFA_ENROLLMENT_ID")) {
                status = new Status(17082);
            } else if (status.getStatusMessage().contains("INVALID_MFA_PENDING_CREDENTIAL")) {
                status = new Status(17083);
            } else if (status.getStatusMessage().contains("MFA_ENROLLMENT_NOT_FOUND")) {
                status = new Status(17084);
            } else if (status.getStatusMessage().contains("ADMIN_ONLY_OPERATION")) {
                status = new Status(17085);
            } else if (status.getStatusMessage().contains("UNVERIFIED_EMAIL")) {
                status = new Status(17086);
            } else if (status.getStatusMessage().contains("SECOND_FACTOR_EXISTS")) {
                status = new Status(17087);
            } else if (status.getStatusMessage().contains("SECOND_FACTOR_LIMIT_EXCEEDED")) {
                status = new Status(17088);
            } else if (status.getStatusMessage().contains("UNSUPPORTED_FIRST_FACTOR")) {
                status = new Status(17089);
            } else if (status.getStatusMessage().contains("EMAIL_CHANGE_NEEDS_VERIFICATION")) {
                status = new Status(17090);
            }
        }
        RequestTask requestTask = (RequestTask) this.target;
        if (requestTask.kind == 8) {
            requestTask.completed = true;
            throw null;
        }
        // For other kinds the final status goes to the callback first, then fails the task.
        SignInCallback resultCallback3 = requestTask.callback;
        if (resultCallback3 != null) {
            resultCallback3.onResult(status);
        }
        requestTask.fail(status);
    }

    /**
     * Makes one pass over every card in every group, comparing by identity. The tapped card
     * becomes selected and every other card, in any group, is cleared. If the card is in no group,
     * all cards end up cleared and selectedItem keeps its old value. The adapter refresh and the
     * buy-button update come after the pass, so they see the final flags.
     */
    public final void selectItem(HintCard hintCard) {
        String title = hintCard.title;
        ReferrerServiceCallback adapter4 = (ReferrerServiceCallback) this.target;
        StoreHintsFragment hintsFragment = (StoreHintsFragment) adapter4.fragment;
        ArrayList groups = hintsFragment.hintItems;
        int size = groups.size();
        int i = 0;
        while (i < size) {
            Object group = groups.get(i);
            i++;
            ArrayList hints = ((HintGroup) group).cards;
            int hintCount = hints.size();
            int j = 0;
            while (j < hintCount) {
                Object hint = hints.get(j);
                j++;
                HintCard card = (HintCard) hint;
                if (card == hintCard) {
                    hintsFragment.selectedItem = hintCard;
                    card.selected = true;
                    continue;
                }
                card.selected = false;
            }
        }
        hintsFragment.adapter.notifyDataSetChanged();
        hintsFragment.updateBuyButton((View) adapter4.rootView);
    }

    /**
     * A RemoteException is logged and swallowed, so the event is lost without telling the caller.
     */
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        try {
            ((EventHandlerProxy) this.target).notify(str, str2, bundle, j);
        } catch (RemoteException e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Acts only in the tablet layout and only when the no-sound container exists. Muted hides the
     * container; unmuted shows it through showNoSoundContainer.
     */
    @Override
    public final void onStateChanged(boolean isMuted) {
        GameFragment fragment = (GameFragment) this.target;
        if (fragment.tabletLayout && fragment.noSoundContainer != null) {
            if (isMuted) {
                fragment.noSoundContainer.setVisibility(View.GONE);
            } else {
                fragment.showNoSoundContainer();
            }
        }
    }

    public final void writeField(int fieldNumber, Object value, MessageSchema4 schema) throws EncodingException {
        CodedOutputWriter output = (CodedOutputWriter) this.target;
        MessageFlags message = (MessageFlags) value;
        // length-delimited field: tag, size, then the message body
        output.v(fieldNumber, 2);
        output.x(message.serializedSize(schema));
        // This delegate is passed as the writer, so the message's own fields go through the same
        // output.
        schema.writeTo(message, this);
    }

    /**
     * Leaves target null until someone assigns it; every method reads target, so it must be set
     * before any callback arrives.
     */
    public CallbackDelegate3() {}
}
