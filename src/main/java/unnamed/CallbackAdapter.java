/*
 * Routes one object per instance to many unrelated listener interfaces: each method casts the
 * wrapped field to the type that callback needs and passes the work on to it. The constructor used
 * decides what wrapped holds, so a method only works on an adapter built around its matching type;
 * any other type fails with a ClassCastException. Apart from that single field, the methods share
 * no state and need no call order. Several callbacks do nothing.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.GeneralSecurityException;
import java.util.ArrayList;

public class CallbackAdapter implements PopupRequestListener, ReleaseHandler, BatteryListListener,
        ItemActionListener, ProgressListener, FinishListener, EventCallback, UpdateListener,
        TokenCallback {

    /**
     * The only state; its runtime type must match whatever callback is invoked.
     */
    public final Object wrapped;

    /**
     * Stores only the second argument as the wrapped target.
     */
    public CallbackAdapter(Object obj, Object progressReporter) {
        this.wrapped = progressReporter;
    }

    public CallbackAdapter(Object obj) {
        this.wrapped = obj;
    }

    /**
     * Builds a Client whose settings and installation-id source both take this context, and whose
     * id source and client both use the name "shared-installation-id"; uploadMlkitData casts
     * wrapped to Client, so it needs this constructor.
     */
    public CallbackAdapter(Context context) {
        Client sharedClient = new Client(context, new Settings4(context),
                new InstallationIdSource(context, ConfigBuilder.create("shared-installation-id").build()),
                "shared-installation-id");
        wrapped = sharedClient;
    }

    /**
     * Gets a builder from the keyset through callMethod(5) and merges the keyset into it; a
     * GeneralSecurityException is rethrown as an IllegalArgumentException that keeps the cause.
     */
    public static CallbackAdapter createKeysetManager(ApiCallRunnable apiCallRunnable) {
        try {
            Keyset keyset = apiCallRunnable.getKeyset();
            KeyBuilder keyBuilder = (KeyBuilder) keyset.callMethod(5);
            keyBuilder.merge(keyset);
            return new CallbackAdapter((KeysetBuilder) keyBuilder);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(
                    "Cannot create KeysetManager: key cannot be serialized", e);
        }
    }

    /**
     * If either timestamp in stats is zero, calls Checks.fail() and builds nothing; otherwise it
     * copies the session data into SessionParams and hands a FetchTask to BackgroundExecutor, so
     * the work runs off the calling thread.
     */
    public final void uploadMlkitData(EventType eventType, SessionStats stats) {
        ComponentContainer componentContainer = new ComponentContainer();
        long startTime = stats.startTime;
        if (startTime == 0) {
            Checks.fail();
        } else if (stats.endTime == 0) {
            Checks.fail();
        } else {
            SessionParams sessionParams = new SessionParams();
            // Masking with Long.MAX_VALUE clears the sign bit, so an end time earlier than the
            // start gives a large positive value; end 1000 and start 1500 give 2^63 - 500.
            sessionParams.elapsed = (stats.endTime - startTime) & Long.MAX_VALUE;

            AddressCursor addressCursor = stats.primaryItems;
            // Sets interleaved on the cursor inside stats before reading it, so the caller's stats
            // object is changed too; the same step repeats for all three item lists.
            addressCursor.interleaved = true;
            sessionParams.primaryItems = ListFactory.fromArray(addressCursor.position,
                    (Object[]) addressCursor.payload);

            AddressCursor addressCursor2 = stats.secondaryItems;
            addressCursor2.interleaved = true;
            sessionParams.secondaryItems = ListFactory.fromArray(addressCursor2.position,
                    (Object[]) addressCursor2.payload);

            AddressCursor addressCursor3 = stats.extraItems;
            addressCursor3.interleaved = true;
            sessionParams.extraItems = ListFactory.fromArray(addressCursor3.position,
                    (Object[]) addressCursor3.payload);

            int i = stats.status;
            // A status of 0 is not copied, so SessionParams keeps its own default.
            if (i != 0) {
                sessionParams.status = i;
            }

            componentContainer.summary = new ErrorSummary(sessionParams);
            PendingRequestHolder pendingRequestHolder = new PendingRequestHolder(componentContainer);
            FetchTask fetchTask = new FetchTask(
                    (Client) this.wrapped, pendingRequestHolder, eventType, "o:a:mlkit:1.0.0",
                    (byte) 24, false);
            BackgroundExecutor.INSTANCE.execute(fetchTask);
        }
    }

    @Override
    public final boolean onOptionClick(View view) {
        // Publishes at most one event and returns false on every path: Event3(13, 11) when the
        // default tab is 2 and stateItems has a non-empty group, otherwise Event3(13, 12) when
        // pendingItems does, and no event at all when neither applies.
        if (((PerformanceAdapter) this.wrapped).defaultTab == 2 &&
                PerformanceAdapter.hasNonEmptyGroup(((PerformanceAdapter) this.wrapped).stateItems)) {
            EventDispatcher.getInstance().publish(new Event3(13, 11));
            return false;
        }
        if (!PerformanceAdapter.hasNonEmptyGroup(
                ((PerformanceAdapter) this.wrapped).pendingItems)) {
            return false;
        }
        EventDispatcher.getInstance().publish(new Event3(13, 12));
        return false;
    }

    public final BooleanPreference addFlagLazy(String str, boolean z) {
        // Creates a new preference bound to the wrapped FlagSource each time; nothing is cached.
        return new BooleanPreference(str, (FlagSource) this.wrapped, z);
    }

    public final void finishBillingProxy(Object obj) {
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.wrapped;
        ActivityResult intentResult = (ActivityResult) obj;
        Intent data = intentResult.data;
        // Takes the billing response code (held in debugLogLevel) from the result intent, and a
        // null intent is passed in as is.
        int debugLogLevel = BillingHelper.getBillingResult(data, "ProxyBillingActivityV2").responseCode;
        // Reports back only if a receiver is set; extras are null when the activity returned no
        // intent.
        if (proxyBillingActivityV2.U != null) {
            ((ResultReceiver) proxyBillingActivityV2.U).send(debugLogLevel,
                    data == null ? null : data.getExtras());
        }
        if (intentResult.resultCode != -1 || debugLogLevel != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        // The proxy activity is finished on every path, whatever the result code.
        proxyBillingActivityV2.finish();
    }

    /**
     * Sends the wrapped AuthRequest to the bound service as transaction code 1, and the callback
     * completes taskCompletionSource when the reply arrives.
     */
    public final void accept(Object obj, Object obj2) {
        ServiceClient client = (AuthServiceClient) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        TaskResultCallback callback = new TaskResultCallback(taskCompletionSource, (byte) 0);
        AuthServiceProxy proxy = (AuthServiceProxy) client.getService();
        AuthRequest request = (AuthRequest) this.wrapped;
        Parcel parcel = proxy.obtainParcel();
        // The callback binder is written before the request, and the reading side of a Parcel must
        // read the fields in that same order.
        parcel.writeStrongBinder(callback);
        ParcelHelper.writeTyped(parcel, request);
        proxy.sendTransaction(parcel, 1);
    }

    public final void onEvent(String str, String str2, Bundle bundle) {
        // TextUtils.isEmpty is true for null as well as "", so only a missing origin logs "_err"
        // under "auto" with wall-clock and elapsed-realtime stamps; any other origin is logged as
        // an unexpected call.
        if (TextUtils.isEmpty(str)) {
            ((ConsentController) this.wrapped).logEventInternal(
                    "auto", "_err", bundle, true, true, System.currentTimeMillis(), SystemClock.elapsedRealtime());
        } else {
            Logger2.logError("Unexpected call on client side");
        }
    }

    @Override
    public final void onFinished() {
        wpActivity wpActivity = (wpActivity) this.wrapped;
        // Only stage 1 moves on, to 2; every other stage is left as it is.
        if (wpActivity.gameStage == 1) {
            wpActivity.gameStage = 2;
        }
        // Makes sure itemList is never null after this callback.
        if (wpActivity.itemList == null) {
            wpActivity.itemList = new ArrayList();
        }
        AppPreferences.getSettings(wpActivity);
        AppPreferences.getCurrentUserDb(wpActivity);
        AppUtils.getCurrentCourseCode(wpActivity);
        AppUtils.getTodayEpochDay();
    }

    @Override
    public final void onData(PatternScan item) {
        ((FavoriteBaseFragment) this.wrapped).openFavoriteChooser(item);
    }

    public final void saveInGameDuration(MultiTypeHolder2 dataNode) {
        UploadCompleteListener uploadCompleteListener = (UploadCompleteListener) this.wrapped;
        CourseSyncThread syncThread = (CourseSyncThread) uploadCompleteListener.source;
        // Does nothing unless the node has a value and its reference has a key; a key that is not
        // numeric makes parseInt throw a NumberFormatException.
        if (dataNode.getValue2() != null && ((DatabaseReference) dataNode.secondary).getKey() != null) {
            int parseInt = Integer.parseInt(((DatabaseReference) dataNode.secondary).getKey());
            long parseLong = Long.parseLong(String.valueOf(dataNode.getChild("ed").getValue2()));
            Context context = syncThread.context;
            int i = syncThread.courseId;
            AbstractDatabaseHelper abstractDatabaseHelper = DatabaseHelper.getInstance(context);
            ContentValues contentValues = new ContentValues();
            // Marks the inGameDuration row for this course and cycle as synced.
            contentValues.put("sync", 1);
            abstractDatabaseHelper.update(
                    "inGameDuration", contentValues, "courseID=? AND cycle=?",
                    new String[]{String.valueOf(i), String.valueOf(parseInt)});
            // The "ds_d" timestamp only ever moves forward: with 500 stored, a value of 400 leaves
            // it unchanged and 600 replaces it.
            if (AppPreferences.getCnlTimestamp(syncThread.context, "ds_d") < parseLong) {
                AppPreferences.setCnlTimestamp(syncThread.context, "ds_d", parseLong);
            }
        }
    }

    @Override
    public final void onUpdate(ResultMessage resultMessage) {
        ((CallbackWrapper) this.wrapped).sendResult((TypedResult) resultMessage);
    }

    public final void refreshView() {
        ReviewCountFragment reviewCountFragment = (ReviewCountFragment) ((MultiTaskHandler2) this.wrapped).target;
        // The last argument is 1 for subtopic 3 and 2 for every other subtopic.
        reviewCountFragment.totalCount = AppPreferences.getReviewItemLimit(reviewCountFragment.getContext(), reviewCountFragment.screenType, reviewCountFragment.appId, reviewCountFragment.subtopicId == 3 ? 1 : 2);
        reviewCountFragment.updateTopMessage(reviewCountFragment.rootView);
        // Subtopic 3 counts by subtopic and 7 by topic; any other id only refreshes the top
        // message.
        if (reviewCountFragment.subtopicId == 3) {
            reviewCountFragment.countWordsInSubtopics();
        } else if (reviewCountFragment.subtopicId == 7) {
            reviewCountFragment.countWordsInTopics();
        }
    }

    @Override
    public final void onChunk(int i, PatternScan item) {
        ((FavoriteBaseFragment) this.wrapped).showOptionsMenu(item.type == 3 ? 4 : (item.height != 1 || item.type != 1) ? 3 : 2, item, i, 0);
    }

    @Override
    public final void onEnd() {
    }

    @Override
    public final void onStatus(int i) {
    }

    public final void onSettingsUpdate(SettingsUpdate update) {
    }

    @Override
    public final void onStart(PatternScan item) {
        ((FavoriteBaseFragment) this.wrapped).openNextFragment(item);
    }

    @Override
    public final void showPopup(ReportData popupRequest) {
        MultiActionHandler multiActionHandler = new MultiActionHandler((byte) 5, false);
        YouProfileFragment youProfileFragment = (YouProfileFragment) this.wrapped;
        // Gets the activity from the fragment's reference twice, once as the context and once to
        // look up the course code, and uses R.id.popup_menu_container as the target.
        multiActionHandler.fetchReport((Context) youProfileFragment.activityRef.get(),
                AppUtils.getCurrentCourseCode((Context) youProfileFragment.activityRef.get()),
                R.id.popup_menu_container, popupRequest);
    }

    @Override
    public final void onStop(PatternScan item) {
        ((FavoriteBaseFragment) this.wrapped).loadFavoriteItems(11, item);
    }

    @Override
    public final void showBatteryList(BatteryListResult result) {
        BatteryListFragment fragment = (BatteryListFragment) this.wrapped;
        LoadingDialog loadingDialog = fragment.loadingDialog;
        // The loading dialog is dismissed first, whether or not any groups arrived.
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
        ArrayList groups = result.groups;
        int i = 4;
        if (groups != null && !groups.isEmpty()) {
            // Replaces the fragment's list; here groups is non-empty, so the third argument is
            // always 4.
            fragment.groups = groups;
            fragment.updateEmptyView(fragment.rootView, 4, groups.isEmpty() ? 0 : 4);
            if (fragment.groups != null && !fragment.groups.isEmpty()) {
                // Falls back to group 0 when the saved index is out of range, so with 2 groups and
                // selectedIndex 5 the first group is selected.
                if (fragment.groups.size() > fragment.selectedIndex) {
                    ((BatteryGroup) fragment.groups.get(fragment.selectedIndex)).selected = true;
                } else {
                    ((BatteryGroup) fragment.groups.get(0)).selected = true;
                }
            }
            BaseActivity baseActivity = fragment.activity;
            int listType = fragment.listType;
            LinearLayout linearLayout = fragment.headerLayout;
            if (linearLayout != null) {
                new PressFeedbackListener(
                        linearLayout, true).setReleaseHandler(
                        new TimeListHeaderAction(fragment, baseActivity, listType, (byte) 1));
            }
        } else {
            // Clears the old list in place, so fragment.groups must already be non-null when no
            // groups arrive.
            fragment.groups.clear();
            fragment.updateEmptyView(fragment.rootView, 4, 0);
        }

        TextView messageView = fragment.rootView.findViewById(R.id.msgTopTxt);
        if (messageView != null) {
            // i stays 4 (View.INVISIBLE) for an empty list and becomes 0 (View.VISIBLE) otherwise.
            if (!fragment.groups.isEmpty()) {
                i = 0;
            }
            messageView.setVisibility(i);
            new PressFeedbackListener(messageView, true).setReleaseHandler(new MultiTaskHandler2(fragment, (byte) 3));
        }
        RecyclerView recyclerView = fragment.rootView.findViewById(R.id.battery_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        BaseActivity baseActivity2 = fragment.activity;
        int listType = fragment.listType;
        ReviewListAdapter adapter = new ReviewListAdapter((byte) 1, listType, baseActivity2, fragment.groups);
        recyclerView.setAdapter(adapter);

        StoreActionCallback executionContext = new StoreActionCallback(fragment, adapter, (byte) 0);

        // Reuses the adapter's existing owner listener and creates one only when none is set;
        // either way its clickListener is then pointed at this fragment and adapter.
        PurchaseClickListener purchaseClickListener = (PurchaseClickListener) adapter.owner;
        if (purchaseClickListener == null) {
            purchaseClickListener = new PurchaseClickListener((byte) 3);
            adapter.owner = purchaseClickListener;
        }
        purchaseClickListener.clickListener = executionContext;
        // Refresh runs last, after the adapter and click wiring are in place.
        fragment.refresh();
    }

    public final void onProgress(int i) {
    }

    @Override
    public final void onTokenReceived(String str) {
        ((CallbackWrapper) this.wrapped).sendFailure(CharsetUtil.toStatus(str));
    }

    public final void onCancel() {
    }

    public final void onReady() {
    }
}
