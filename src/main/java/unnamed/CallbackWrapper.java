/*
 * Holds two untyped slots, delegate and helper, whose meaning depends on which constructor built
 * the object, and each method casts them to the types it expects. As an auth-result forwarder,
 * delegate is the callback target and helper a Logger4: each send method passes its arguments on
 * and logs a RemoteException rather than throwing it. Other roles reuse the same slots:
 * createRequest extends a KeyParts template, onSubscriptionResult updates a store tab after a
 * subscribe or unsubscribe call, and onResult chains a token into a further client request.
 * Calling a method on an instance built by a constructor for another role fails at the cast.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.norvotix.activities.MainActivity;
import com.google.android.gms.common.api.Status;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class CallbackWrapper implements RequestCreator, AuthResultCallbacks, ResponseCallback, AuthCallbacks {
    public Object helper;
    public final Object delegate;

    public CallbackWrapper(Object delegate, Object helper, boolean i) {
        this.delegate = delegate;
        this.helper = helper;
    }

    public CallbackWrapper(String banksource, ArrayList bankList, AuthCredential authCredential) {
        this.delegate = banksource;
        this.helper = bankList;
    }

    /**
     * Mind the order: the first argument goes to helper and the second to delegate, the reverse of
     * the other two-slot constructors.
     */
    public CallbackWrapper(Object x, Object y) {
        this.helper = x;
        this.delegate = y;
    }

    /**
     * Both arguments are checked for null here because every send method casts and calls through
     * them with no further checks.
     */
    public CallbackWrapper(AuthResultCallbacks callbacks, Logger4 Logger4) {
        Preconditions3.checkNotNull(callbacks);
        this.delegate = callbacks;
        Preconditions3.checkNotNull(Logger4);
        this.helper = Logger4;
    }

    /**
     * Pairs the given runner with a fresh RequestQueue in helper and makes sure runtime
     * initialization has run before the object is used.
     */
    public CallbackWrapper(TaskSourceWrapper LocalRunner) {
        this.helper = new RequestQueue();
        this.delegate = LocalRunner;
        RuntimeInit.ensureInitialized();
    }

    public CallbackWrapper(Context context)
    {
        // Helper starts as an AtomicLong at -1, and delegate becomes an API client holder built
        // from the context, the identifier and the default settings.
        this.helper = new AtomicLong(-1L);
        StringValue languageIdentifier = new StringValue("mlkit:natural_language");
        this.delegate = new ApiClientHolder(context, ApiClientHolder.API, languageIdentifier, ApiSettings.DEFAULT);
    }

    @Override
    public final void sendPhoneCredentialFailure(Status status, PhoneCredential phoneCredential) {
        // Every forwarding method below follows this pattern: the call through delegate may throw
        // RemoteException, which is logged through helper and swallowed, so the caller never sees
        // the failure.
        try {
            ((AuthResultCallbacks) this.delegate).sendPhoneCredentialFailure(status, phoneCredential);
        } catch (RemoteException e) {
            ((Logger4) this.helper).log("RemoteException when sending failure result.", e);
        }
    }

    /**
     * Delegate must hold a KeyParts template and helper a String name. The result is the
     * template's copy() with resultValue added under that name.
     */
    public final KeyParts createRequest(ResultValue resultValue) {
        KeyParts keyParts = ((KeyParts) this.delegate).copy();
        keyParts.addPart((String) this.helper, resultValue);
        return keyParts;
    }

    /**
     * Delegate holds the requested action, matched case-insensitively against "subscribe" and
     * "unsubscribe", and helper holds the store tab. A null error means the call succeeded.
     */
    public final void onSubscriptionResult(String error)
    {
        String mSubscibeStatus = (String) this.delegate;
        StoreCoursesTab storeCoursesTab = (StoreCoursesTab) this.helper;
        // Set first, so the tab accepts a new request whatever the outcome below.
        storeCoursesTab.canSubscribe = true;
        if(error == null)
        {
            // Analytics events are logged only when the tab is attached to a BaseAuthActivity, and
            // each event carries the tab's language id under "course".
            if((storeCoursesTab.getActivity() != null) && (storeCoursesTab.getActivity() instanceof BaseAuthActivity))
            {
                if(mSubscibeStatus.equalsIgnoreCase("subscribe"))
                {
                    BaseAuthActivity activity = (BaseAuthActivity)storeCoursesTab.getActivity();
                    int languageId = storeCoursesTab.languageId;
                    // Called before analytics is read, and the unsubscribe branch keeps the same
                    // order.
                    activity.ensureAnalytics();
                    Bundle bundle = new Bundle();
                    bundle.putInt("course", languageId);
                    activity.analytics.logEvent("flower_subscribe", bundle);
                }
                else if(mSubscibeStatus.equalsIgnoreCase("unsubscribe"))
                {
                    BaseAuthActivity activity = (BaseAuthActivity)storeCoursesTab.getActivity();
                    int languageId = storeCoursesTab.languageId;
                    activity.ensureAnalytics();
                    Bundle bundle = new Bundle();
                    bundle.putInt("course", languageId);
                    activity.analytics.logEvent("flower_unsubscribe", bundle);
                }
            }
            // After a successful subscribe, the dialog helper is shown in state 2, unless there is
            // no helper or its dialog is already on screen. The early return ends the whole
            // method.
            if(mSubscibeStatus.equalsIgnoreCase("subscribe"))
            {
                DialogController2 dialogHelper = storeCoursesTab.dialogHelper;
                if(dialogHelper != null)
                {
                    Dialog dialog = dialogHelper.dialog;
                    if((dialog != null) && dialog.isShowing())
                    {
                        return;
                    }
                    storeCoursesTab.dialogHelper.show(2);
                }
            }
        }
        else if((storeCoursesTab.getContext() != null) && (storeCoursesTab.tabHolder != null))
        {
            // On failure, with both a context and a tab holder present, StoreUpdateRunnable kinds
            // 4 and then 2 are posted to the UI thread in that order. The error runnable follows
            // if the context is a BaseAuthActivity.
            if(storeCoursesTab.getContext() != null)
            {
                ((MainActivity)storeCoursesTab.getContext()).runOnUiThread(new StoreUpdateRunnable(storeCoursesTab, (byte) 4));
            }
            if(storeCoursesTab.getContext() != null)
            {
                ((MainActivity)storeCoursesTab.getContext()).runOnUiThread(new StoreUpdateRunnable(storeCoursesTab, (byte) 2));
            }
            if(storeCoursesTab.getContext() instanceof BaseAuthActivity)
            {
                ((BaseAuthActivity)storeCoursesTab.getContext()).runOnUiThread(new SubscriptionErrorRunnable(this, error, (byte) 0));
            }
            // The manager is reached through a Reference and may already be cleared. When it is
            // still present, its dialog holder is created on demand and its primary entry is set
            // to null.
            Reference storeManagerRef = storeCoursesTab.storeManagerRef;
            if(storeManagerRef != null)
            {
                SubscriptionManager storeManager = (SubscriptionManager) storeManagerRef.get();
                if(storeManager != null)
                {
                    if(storeManager.dialogHolder == null)
                    {
                        storeManager.dialogHolder = new SqliteSchemaHelper((byte)25, false);
                    }
                    storeManager.dialogHolder.primary = null;
                }
            }
        }
    }

    @Override
    public final void sendTokenAndAccountInfo(AuthToken authToken, AccountInfo accountInfo) {
        try {
            ((AuthResultCallbacks) this.delegate).sendTokenAndAccountInfo(authToken, accountInfo);
        } catch (RemoteException e) {
            ((Logger4) this.helper).log("RemoteException when sending get token and account info user response", e);
        }
    }

    @Override
    public final void sendMfaFailure(CallbackWrapper CallbackWrapper) {
        try {
            ((AuthResultCallbacks) this.delegate).sendMfaFailure(CallbackWrapper);
        } catch (RemoteException e) {
            ((Logger4) this.helper).log("RemoteException when sending failure result for mfa", e);
        }
    }

    @Override
    public final void sendTokenResult(AuthToken authToken) {
        try {
            ((AuthResultCallbacks) this.delegate).sendTokenResult(authToken);
        } catch (RemoteException e) {
            ((Logger4) this.helper).log("RemoteException when sending token result.", e);
        }
    }

    @Override
    public final void sendCredentialFailure(MultiTypeHolder3 multiTypeHolder3) {
        try {
            ((AuthResultCallbacks) this.delegate).sendCredentialFailure(multiTypeHolder3);
        } catch (RemoteException e) {
            ((Logger4) this.helper).log("RemoteException when sending failure result with credential", e);
        }
    }

    @Override
    public final void sendRecaptchaConfig(RecaptchaConfig recaptchaConfig) {
        try {
            ((AuthResultCallbacks) this.delegate).sendRecaptchaConfig(recaptchaConfig);
        } catch (RemoteException e) {
            ((Logger4) this.helper).log("RemoteException when sending get recaptcha config response.", e);
        }
    }

    @Override
    public final void sendFailure(Status status) {
        try {
            ((AuthResultCallbacks) this.delegate).sendFailure(status);
        } catch (RemoteException e) {
            ((Logger4) this.helper).log("RemoteException when sending failure result.", e);
        }
    }

    @Override
    public final void onResult(ChainedBuilder rr) {
        // The result must be an AuthToken, and its token string seeds the request. DispatchHolder
        // receives this object in two roles, along with the CallbackWrapper held in delegate and
        // the token, while helper supplies the client.
        AuthToken token = (AuthToken) rr;
        OutputPrefixTypeProto outputPrefixTypeProto = new OutputPrefixTypeProto(token.token);
        CallbackWrapper wrapper = (CallbackWrapper) this.delegate;
        ((ClientHolder) this.helper).client.execute(outputPrefixTypeProto, new DispatchHolder(this, this, wrapper, token));
    }

    // A typed backend answer that carries nothing to hand on (the account deletion's): its success goes to the callbacks.
    public final void sendResult(TypedResult result) {
        // The same catch-and-log handling as sendDeleteAccountResponse below.
        try {
            ((AuthResultCallbacks) this.delegate).sendDeleteAccountResponse();
        } catch (RemoteException e) {
            ((Logger4) this.helper).log("RemoteException when sending delete account response.", e);
        }
    }

    /**
     * Converts the message to a Status and hands it to the wrapper in delegate, which forwards it
     * through its own sendFailure.
     */
    @Override
    public final void onFailure(String message) {
        ((CallbackWrapper) this.delegate).sendFailure(CharsetUtil.toStatus(message));
    }

    // The account lookup after a token (DispatchHolder kind 26): the token and the account go back together.
    @Override
    public final void onUserLoaded(AuthToken token, UserInfo user) {
        // Wraps the single user in a new AccountInfo so that it goes out through the same
        // forwarding path as any token-and-account reply.
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.users.add(user);
        sendTokenAndAccountInfo(token, accountInfo);
    }

    /**
     * The status must be a Status. It goes out through sendFailure, with that method's
     * RemoteException handling.
     */
    @Override
    public final void onStatus(Object status) {
        sendFailure((Status) status);
    }

    @Override
    public final void sendDeleteAccountResponse() {
        try {
            ((AuthResultCallbacks) this.delegate).sendDeleteAccountResponse();
        } catch (RemoteException e) {
            ((Logger4) this.helper).log("RemoteException when sending delete account response.", e);
        }
    }
}
