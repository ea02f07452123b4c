/*
 * A single class that plays many callback roles. The byte type fixed at construction picks the
 * branch onClick takes. The delegate holds the one object each method casts to the type it needs,
 * so an instance only works for the methods matching its delegate; any other cast throws
 * ClassCastException. createSplitter wraps a splitting strategy as the delegate that splitToList
 * later iterates. accept writes a credential request into a Parcel and sends it to the identity
 * credential service, whose reply completes a task through a callback binder.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.norvotix.activities.MainActivity;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackClickAction implements Dismissable, ServiceCall, ResultCallback8, ActivityResultListener, StateObserver, OnOptionClickListener {
    /**
     * Set once; onClick handles 0, 2, 4, 5 and 6 explicitly, and any other value falls to the
     * ReviewTimeFragment default.
     */
    public final byte type;
    /**
     * Null when built with the type-only constructor, so any method that casts and uses it would
     * then throw.
     */
    public Object delegate;

    public BackClickAction(Object delegate, byte type) {
        this.type = type;
        this.delegate = delegate;
    }

    public BackClickAction(byte type) {
        this.type = type;
    }

    /**
     * Type 0 makes onClick open the help article; the SupportReporter argument is not kept.
     */
    public BackClickAction(YouProfileFragment youProfileFragment, SupportReporter cloudStorageService) {
        this.type = 0;
        this.delegate = youProfileFragment;
    }

    // Splitter on '.' and '-'; the pattern must not match the empty string.
    public static BackClickAction createSplitter() {
        Pattern pattern = Pattern.compile("[.-]");
        RegexPattern regexPattern = new RegexPattern(pattern);
        // "[.-]" needs exactly one character, so matches() on "" is false and the splitter is
        // returned; the failure path runs only for a pattern that accepts empty input.
        Matcher matcher = pattern.matcher("");
        matcher.getClass();
        if (!matcher.matches()) {
            // The type-19 strategy becomes the delegate of a type-16 instance, which splitToList
            // casts to SplitStrategy.
            return new BackClickAction(new MultiTaskHandler2(regexPattern, (byte) 19), (byte) 16);
        }
        ArgumentChecks.fail(StringFormats.lenientFormat("The pattern may not match the empty string: %s", regexPattern));
        return null;
    }

    @Override
    public final void onResult(ConnectionResult connectionStatus) {
        ((StatusCallback) this.delegate).onValueReceived(connectionStatus);
    }

    public final void accept(Object obj, Object obj2) throws RemoteException {
        // obj2 is the task the reply completes, and obj the connected client whose service
        // receives the call.
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        CredentialRequest credentialRequest = (CredentialRequest) this.delegate;
        GmsServiceClient serviceClient = (IdentityCredentialClient) obj;
        CredentialResultCallback resultCallback = new CredentialResultCallback(taskCompletionSource, (byte) 0);
        CredentialService credentialService = (CredentialService) serviceClient.getService();
        ParcelOptions parcelOptions = new ParcelOptions(-1, -1, 0, true);
        OptionsWrapper optionsWrapper = new OptionsWrapper(parcelOptions, false);
        optionsWrapper.skipHeader = false;
        CredentialServiceProxy serviceProxy = (CredentialServiceProxy) credentialService;
        // Binder reads arguments in write order, so the token, callback, request and options must
        // stay in this sequence; the call goes out with transaction code 9.
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
        int marker = ParcelHelper.NO_FLAGS;
        parcel.writeStrongBinder(resultCallback);
        ParcelHelper.writeTyped(parcel, credentialRequest);
        ParcelHelper.writeTyped(parcel, optionsWrapper);
        serviceProxy.sendRequest(parcel, 9);
    }

    public final Object getPhenotypeContext() {
        // The shared provider is created on first use and reused by later calls.
        if (PhenotypeContextHolder.provider == null) {
            PhenotypeContextHolder.provider = new PhenotypeContextProvider((byte) 7);
        }
        // The context is never set on this path, so this always fails.
        synchronized (PhenotypeContextHolder.lock) {
        }
        throw new IllegalStateException("Must call PhenotypeContext.setContext() first");
    }

    public final List splitToList(String str) {
        // Forces a NullPointerException for null input before any splitting starts.
        str.getClass();
        Iterator it = ((SplitStrategy) this.delegate).split(this, str);
        ArrayList arrayList = new ArrayList();
        while (true) {
            SplitIterator splitIterator = (SplitIterator) it;
            if (!splitIterator.hasNext()) {
                // An input with no pieces yields an empty list; callers cannot modify the result.
                return Collections.unmodifiableList(arrayList);
            }
            arrayList.add((String) splitIterator.next());
        }
    }

    public final void refreshMainActivity() {
        StoreHintsFragment storeHintsFragment = (StoreHintsPageFragment) this.delegate;
        // Outside MainActivity nothing happens.
        if (storeHintsFragment.getContext() instanceof MainActivity) {
            ((MainActivity) storeHintsFragment.getContext()).selectYouTab(true);
        }
    }

    /** As a press's release handler it does what a click does. */
    @Override
    public final boolean onOptionClick(View view) {
        return onClick(view);
    }

    /**
     * Every branch returns false after acting on the delegate.
     */
    public final boolean onClick(View view) {
        switch (this.type) {
            case 0:
                YouProfileFragment youProfileFragment = (YouProfileFragment) this.delegate;
                // The context comes from the fragment's activity reference.
                SupportReporter.showArticle((Context) youProfileFragment.activityRef.get(), 360023898913L);
                return false;
            case 2:
                ((AlphabetReviewFragment) this.delegate).handleBackPress();
                return false;
            case 4:
                ReviewInfoFragment storeHintsFragment = (ReviewInfoFragment) this.delegate;
                AppUtils.removeFragment(storeHintsFragment.getActivity(), storeHintsFragment);
                return false;
            case 5:
                ((ReviewRulesFragment) this.delegate).handleBackPress();
                return false;
            case 6:
                StoreCoursesTab storeCoursesTab = (StoreCoursesTab) this.delegate;
                // Animate to 0, set state 1 and clear the holder before refreshing, so the refresh
                // draws the reset tab.
                storeCoursesTab.animateTabSwitch(0.0f);
                storeCoursesTab.tabState = 1;
                storeCoursesTab.tabHolder = null;
                storeCoursesTab.refreshOnUiThread();
                return false;
            default:
                ((ReviewTimeFragment) this.delegate).handleBackPress();
                return false;
        }
    }

    /**
     * Cancellation needs no cleanup here.
     */
    public final void onCancel() {
    }

    @Override
    public final void handleBillingResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.delegate;
        ActivityResult activityResult = (ActivityResult) obj;
        Intent intent = activityResult.data;
        String tag = "ProxyBillingActivityV2";
        // The response code is read from the result intent's extras.
        int responseCode = BillingHelper.getBillingResult(intent, tag).responseCode;
        ResultReceiver resultReceiver = proxyBillingActivityV2.g;
        // With no data intent, the receiver gets the code with a null bundle.
        if (resultReceiver != null) {
            Intent intent2 = activityResult.data;
            resultReceiver.send(responseCode, intent2 == null ? null : intent2.getExtras());
        }
        if (activityResult.resultCode != -1 || responseCode != 0) {
            int logLevel = 5;
            Log.isLoggable(tag, logLevel);
        }
        // The proxy activity closes whether or not a receiver was registered or the purchase
        // succeeded.
        proxyBillingActivityV2.finish();
    }

    public final void logAnalyticsEvent(MultiTypeHolder2 holder) {
        // The handler's extra field must hold a Context.
        Context context = (Context) ((TaskCompletionHandler2) this.delegate).extra;
        if (AppUtils.hasUserAccess(context)) {
            holder.toString();
            // Both the holder's value and its "ed" child's value must be non-null. The child value
            // is parsed from its string form, so 1500 stores 1500L under "cg", and non-numeric
            // text throws NumberFormatException.
            if (holder.getValue2() != null && holder.getChild("ed").getValue2() != null) {
                AppPreferences.setCnlTimestamp(context, "cg", Long.parseLong(String.valueOf(holder.getChild("ed").getValue2())));
            }
        }
    }

    @Override
    public final void onStateChanged(StateEvent event) {
        // The event is only checked for null.
        event.getClass();
    }
}
