/*
 * One object serving many callback interfaces. kind selects the behaviour inside the switching
 * methods, and target holds the object acted on, cast in each method to the type that method
 * expects, so a mismatched target fails with ClassCastException. accept sends binder transactions,
 * while handleViewAction, onVisible and onEndGame drive screens. onActivityResult relays a billing
 * flow result, and onUserData stores a synced timestamp. onVisible and onEndGame are the
 * PrimaryDismissAction calls that DismissHandler makes.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.file.attribute.FileAttribute;
import java.util.HashMap;

public final class MultiCallbackHolder implements Dismissable, ListenerTarget, PrimaryDismissAction, TaskSource, Nullable, FileAttributeSupplier, ResultHandler, SettingsCallback, OnOptionClickListener {
    /**
     * Supplied by callers of the two-argument constructor, or fixed at 2, 12 or 17 by the other
     * constructors; methods without a switch ignore it.
     */
    public final byte kind;
    public Object target;

    /**
     * Returns target itself as the attribute; kind is not consulted.
     */
    @Override
    public final FileAttribute createAttribute() {
        FileAttributeSupplier defaultSupplier = FileAttributeSuppliers.ownerOnly;
        return (FileAttribute) this.target;
    }

    public MultiCallbackHolder(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Every path returns null. A RemoteException from the proxy is logged rather than thrown,
     * while other exceptions propagate.
     */
    public final Object evaluate(String str, HashMap hashMap) {
        try {
            ((ScriptBridge) this.target).proxy.evaluate(str, hashMap);
        } catch (RemoteException e) {
            RawLogger.error("Error calling customEvaluator proxy:".concat(String.valueOf(e.getMessage())));
        }
        return null;
    }

    /**
     * The SupportReporter argument is not kept; only the fragment becomes target, with kind 2.
     */
    public MultiCallbackHolder(YouProfileFragment youProfileFragment, SupportReporter supportReporter) {
        this.kind = (byte) 2;
        this.target = youProfileFragment;
    }

    /**
     * Kind 12, with target wrapping the data DataProvider returns for the id.
     */
    public static MultiCallbackHolder create(int i) {
        return new MultiCallbackHolder(ByteStrings.wrap(DataProvider.forId(i)), (byte) 12);
    }

    /**
     * obj2 must be a TaskCompletionSource. Kind 11 sends target as a parcelable record in a
     * one-way call, while every other kind sends target's bytes along with a callback stub. Any
     * throwable, checked or not, is rethrown unchanged.
     */
    public final void accept(Object obj, Object obj2) {
        try {
            byte b = this.kind;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            switch (b) {
                case 11: {
                    BinderBase binderProxy = (BinderClient) ((ServiceClient) obj).getService();
                    ParcelableRecord2 parcelableRecord2 = (ParcelableRecord2) this.target;
                    Parcel obtain = Parcel.obtain();
                    obtain.writeInterfaceToken(binderProxy.descriptor);
                    int i = ParcelConstants.VERSION;
                    // The 1 before the record is the non-null marker that AIDL writes ahead of a
                    // parcelable argument.
                    obtain.writeInt(1);
                    parcelableRecord2.writeToParcel(obtain, 0);
                    try {
                        // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without a reply and
                        // the null reply parcel is never used.
                        binderProxy.remote.transact(1, obtain, null, 1);
                    } finally {
                        // The parcel is recycled even when transact throws.
                        obtain.recycle();
                    }
                    // The task completes as soon as the one-way call is sent, not when the remote
                    // side acts on it.
                    taskCompletionSource.setResult(null);
                    return;
                }
                default: {
                    ClientHolder clientHolder = (ClientRequest) obj;
                    int i2 = ClientConstants.code;
                    // This branch sets no result itself; the completion source is handed to the
                    // stub that travels with the request.
                    PhenotypeCallbackStub phenotypeCallbackStub = new PhenotypeCallbackStub(taskCompletionSource);
                    BinderBase callbackBinder = (CallbackBinder) clientHolder.getService();
                    byte[] payload = ((PayloadProvider) this.target).toByteArray();
                    Parcel data = callbackBinder.obtainData();
                    ParcelHelper.writeCallback(data, phenotypeCallbackStub);
                    data.writeByteArray(payload);
                    callbackBinder.transactNoResult(data, 31);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void onScroll() {
        ((StoreHintsFragment) this.target).scrollToEnd();
    }

    @Override
    public final void onVisible() {
        // Only kind 8 acts, and only while the tab is attached to an activity, which must be a
        // MainActivity.
        switch (this.kind) {
            case 8:
                StoreCoursesTab storeCoursesTab = (StoreCoursesTab) this.target;
                if (storeCoursesTab.getActivity() != null) {
                    ((MainActivity) storeCoursesTab.getActivity()).selectYouTab(true);
                    return;
                }
                return;
            default:
                return;
        }
    }

    // PressFeedbackListener's release handler (the profile's smart hints box, kind 2): the kinds of handleViewAction.
    @Override
    public final boolean onOptionClick(View view) {
        return handleViewAction(view);
    }

    /**
     * Every kind returns false. Kind 0 posts a page event and opens a report only if the context
     * is an AbstractActivity. Kind 1 clears highlights and posts the progress id of the current
     * page's word item. Kinds 2 and 3 open support articles, and any other kind asks the review
     * fragment to handle back.
     */
    public final boolean handleViewAction(View view) {
        switch (this.kind) {
            case 0:
                VocabularySpeechFragment speechFragment = (VocabularySpeechFragment) this.target;
                if (speechFragment.getContext() instanceof AbstractActivity) {
                    EventHub.getDefault().post(new PageSelectedEvent(1, true));
                    ((AbstractActivity) speechFragment.getContext()).openReportFragment(speechFragment.appId, null, speechFragment.description);
                }
                return false;
            case 1:
                VocabularyFragmentBase vocabularyFragmentBase = (VocabularyFragmentBase) this.target;
                vocabularyFragmentBase.clearHighlight(-1);
                // pageIndex must be a valid index into wordItems, or get throws.
                EventHub.getDefault().post(new PageSelectedEvent(4, ((GameItems) vocabularyFragmentBase.wordItems.get(vocabularyFragmentBase.pageIndex)).progressId));
                return false;
            case 2:
                SupportReporter.showArticle((Context) ((YouProfileFragment) this.target).activityRef.get(), 360023721474L);
                return false;
            case 3:
                SupportReporter.showArticle((Context) ((PerformanceAdapter) ((DelayedSetupRunnable) this.target).target).contextRef.get(), 5925535031697L);
                return false;
            default:
                ((ReviewLevelFragment) this.target).handleBackPress();
                return false;
        }
    }

    @Override
    public final void onEndGame() {
        // Kind 8 does nothing; every other kind expects a wpActivity and shows the onboarding end
        // fragment.
        switch (this.kind) {
            case 8:
                return;
            default:
                ((wpActivity) this.target).showFragment(new OnboardingEndGameFragment(), 4);
                return;
        }
    }

    public final void onActivityResult(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        ActivityResultData activityResult = (ActivityResultData) obj;
        Intent intent = activityResult.data;
        int resultCode = activityResult.resultCode;
        Bundle bundle;
        if (intent == null) {
            bundle = null;
        } else {
            bundle = intent.getExtras();
        }
        // -1 is Activity.RESULT_OK. Any other code adds an error reason and details to the bundle,
        // creating one when the intent carried none, e.g. resultCode 0 gives "External offer flow
        // finished with error resultCode: 0".
        if (resultCode != -1) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            int code = BillingUtils.code;
            Log.isLoggable("ProxyBillingActivityV2", 5);
            bundle.putInt("INTERNAL_LOG_ERROR_REASON", 134);
            bundle.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", new StringBuilder("External offer flow finished with error resultCode: ").append(resultCode).toString());
        }
        // The response code comes from the intent whatever resultCode was, and the receiver gets
        // the bundle including any added error details.
        int responseCode = BillingUtils.parseResponse(intent, "ProxyBillingActivityV2").code;
        ResultReceiver receiver = proxyBillingActivityV2.B;
        if (receiver != null) {
            receiver.send(responseCode, bundle);
        } else {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        if (responseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        // The proxy activity finishes on every path, whether or not a receiver was set.
        proxyBillingActivityV2.finish();
    }

    @Override
    public final void onUserData(MultiTypeHolder2 node) {
        ProfileSyncState profileSyncState = (ProfileSyncState) this.target;
        Context context = profileSyncState.context;
        // Nothing happens unless the user is logged in and both values exist. parseLong throws
        // NumberFormatException if the nested value is not a whole number.
        if (AppUtils.isUserLoggedIn(context) && node.getValue() != null && node.child("").getValue() != null) {
            AppPreferences.setCnlTimestamp(context, "", Long.parseLong(String.valueOf(node.child("").child("").getValue())));
            profileSyncState.notifier.post(profileSyncState.syncTarget, 1);
        }
    }

    /**
     * Only enforces non-null: a null payload throws NullPointerException.
     */
    public final void onEvent(Payload payload) {
        payload.getClass();
    }

    public final Object get() {
        // Each call builds a new StorageSizer from the purchase listener's context.
        return new StorageSizer(((ContextHolder) ((PurchaseClickListener) this.target).contextHolder).context);
    }

    public MultiCallbackHolder() {
        // target stays null here, so methods that dereference target fail until it is assigned.
        this.kind = (byte) 17;
    }

    private void noOpFirst() {
    }

    private void noOpSecond() {
    }

    // Rethrows checked exceptions from binder calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
