/*
 * Bundles many unrelated callback interfaces into one class: `target` holds the object a callback
 * acts on, and `kind` records which role an instance was built for. Each callback casts `target`
 * to the type it expects, so an instance only works for callbacks that match the object it was
 * given; a wrong pairing fails with ClassCastException. Only onOptionClick branches on `kind`;
 * every other method acts the same for any instance. Each callback passes control straight to
 * methods of its target: fragments, activities, billing, sign-in, task chaining or message
 * writing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.lang.ref.Reference;
import java.nio.file.attribute.FileAttribute;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * @noinspection rawtypes
 */
public final class CallbackAdapter2 implements ClickHandler, OnOptionClickListener, PurchaseListener, StreamCallback, ResultHandler, PrimaryDismissAction, FileAttributeSupplier, Continuation, ActivityResultListener, ReviewCountListener, SplitStrategy {
    /**
     * Role selector: onOptionClick uses 1, 2 and 3 for specific targets and treats every other
     * value as its default branch.
     */
    public final byte kind;
    /**
     * Not final, and left null by the byte-only constructor, so any callback that casts and
     * dereferences it needs it assigned first.
     */
    public Object target;

    public CallbackAdapter2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackAdapter2(byte kind) {
        this.kind = kind;
    }

    /**
     * The ChallengeWords argument is not stored; only the adapter is kept, under kind 1, for the
     * rating branch of onOptionClick.
     */
    public CallbackAdapter2(PerformanceAdapter adapter, ChallengeWords words) {
        kind = 1;
        target = adapter;
    }

    /**
     * Opens the all-reports fragment in the popup container, using the context of the
     * YouProfileFragment target.
     */
    @Override
    public final void onClick(View v) {
        MultiActionHandler.showAllReportsFragment(((YouProfileFragment) target).getContext(), R.id.popup_menu_container);
    }

    /**
     * Also registers this instance as the writer's wrapper, so the writer and this adapter refer
     * to each other and writeMessage writes through that same writer.
     */
    public CallbackAdapter2(AlignmentBase writer) {
        kind = 11;
        target = writer;
        ((AlignmentBase) target).wrapper = this;
    }

    @Override
    public final void onPurchase(PurchaseData purchaseData) {
        AppFragment fragment = ((PurchaseHolder) target).fragment;
        fragment.refresh();
        Analytics.logEvent(23, EventBus.getDefault());
    }

    @Override
    public final boolean onOptionClick(View v) {
        // Every branch returns false, whatever it did.
        switch (kind) {
            case 1: {
                // The activity is held through a Reference; when it has been cleared, nothing
                // happens.
                Reference activityRef = ((PerformanceAdapter) target).contextRef;
                if (activityRef.get() != null) {
                    // A remaining time of exactly 0 only logs an event. Any other value, negatives
                    // included, opens the rating dialog, which requires the referent to be a
                    // MainActivity.
                    if (ChallengeWords.getRemainingMillis((Context) activityRef.get()) == 0) {
                        Analytics.logEvent(34, EventBus.getDefault());
                    } else {
                        new RatingDialogFragment().show(((MainActivity) activityRef.get()).getSupportFragmentManager(), null);
                    }
                }
                return false;
            }
            case 2: {
                ((ReviewCountFragment) target).handleBackPress();
                return false;
            }
            case 3: {
                ((HoldActionDialog) target).handleLongPress();
                return false;
            }
            default: {
                // Opens a web page in another app; when no installed app can handle the intent,
                // the exception is swallowed and the click does nothing.
                try {
                    ((StoreCoursesTab) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.learnapp.example/termsapp")));
                } catch (ActivityNotFoundException ignored) {
                }
                return false;
            }
        }
    }

    @Override
    public final void onPurchaseFailed(StateEvent stateEvent) {
        AppFragment fragment = ((PurchaseHolder) target).fragment;
        // The dialog appears only when the fragment still has a context, an event was passed and
        // its code is 0; every other code is ignored.
        if (fragment.getContext() != null && stateEvent != null) {
            if (stateEvent.code == 0) {
                new InfoDialog().showMessage(fragment.getContext(), fragment.getString(R.string.v_p_t), fragment.getString(R.string.v_p_m));
            }
        }
    }

    /**
     * Ignores the BackClickAction and returns a SplitIterator over str that uses the
     * SingleCharMatcher target.
     */
    @Override
    public final Iterator split(BackClickAction backClickAction, String str) {
        byte b = 0;
        return new SplitIterator(b, (SingleCharMatcher) target, str);
    }

    /**
     * obj must be the SignInClient and obj2 the TaskCompletionSource, which is wrapped in a
     * StatusCallbackStub and sent as the binder callback together with the request id.
     */
    public final void accept(Object obj, Object obj2) throws RemoteException {
        SignInRequest signInRequest = (SignInRequest) target;
        SignInClient signInClient = (SignInClient) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        StatusCallbackStub statusCallbackStub = new StatusCallbackStub(taskCompletionSource);
        ServiceInterfaceProxy clientStub = (ServiceInterfaceProxy) (signInClient.getService());
        String str = signInRequest.requestId;
        Parcel transactAndReadExceptionReturnVoid = clientStub.obtainParcel();
        int i = ServiceIds.version;
        // The callback binder is written before the request id; this order is part of the parcel
        // layout sent to the service.
        transactAndReadExceptionReturnVoid.writeStrongBinder(statusCallbackStub);
        transactAndReadExceptionReturnVoid.writeString(str);
        // A RemoteException from the binder call propagates out of accept.
        clientStub.transact(transactAndReadExceptionReturnVoid, 2);
    }

    /**
     * Writes obj as a length-prefixed field: first the tag for field i, then the size computed by
     * the schema, then the body, which the schema writes through this adapter. The size must go
     * out before the body so the prefix describes the bytes that follow.
     */
    public final void writeMessage(int i, Object obj, MessageSchema messageSchema) throws IOException {
        AlignmentBase alignmentBase = (AlignmentBase) target;
        LiteMessage2 liteMessage = (LiteMessage2) obj;
        alignmentBase.writeTag(i, 2);
        alignmentBase.writeUInt32(liteMessage.getSerializedSize(messageSchema));
        messageSchema.writeTo(liteMessage, this);

    }

    /**
     * Status reports are ignored.
     */
    @Override
    public final void onStatus(int i) {
    }

    @Override
    public final void onStart(PatternScan patternScan) {
        ((FavoriteBaseFragment) target).openNextFragment(patternScan);
    }

    // The game dialog's secondary button (kind 9, "no"): nothing to do.
    @Override
    public final void onEndGame() {

    }

    @Override
    public final void onStop(PatternScan patternScan) {
        ((FavoriteBaseFragment) target).loadFavoriteItems(11, patternScan);

    }

    // The game dialog's primary button (kind 9, ChooseGamesCircleFragment's "yes"): ends the game.
    @Override
    public final void onVisible() {
        // The FinishRunnable is posted for 500 ms later, before the activity is told to finish the
        // game. The no-argument Handler binds to the calling thread's Looper, so this must run on
        // a thread that has one, such as the main thread.
        byte byteValue = 3;
        new Handler().postDelayed(new FinishRunnable(this, byteValue), 500L);
        ((wpActivity) target).finishGame();
    }

    /**
     * The response code parsed from the result intent, together with the intent's extras (null
     * when there is no intent), goes to the activity's ResultReceiver if it has one. The activity
     * finishes in every case, success or failure.
     */
    public final void handleBillingResult(Object result) {

        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) target;
        ActivityResult activityResult = (ActivityResult) result;
        Intent intent = activityResult.data;
        int responseCode = BillingHelper.getBillingResult(intent, "ProxyBillingActivityV2").responseCode;
        ResultReceiver resultReceiver = proxyBillingActivityV2.P;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent == null ? null : intent.getExtras());
        }
        if (activityResult.resultCode != -1 || responseCode != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        proxyBillingActivityV2.finish();
    }

    public final void onReset() {
        // The favourites screen leaves selection mode (adapter, toolbar and bottom bar back to normal).
        FavoriteBaseFragment baseView = (FavoriteBaseFragment) target;
        baseView.resetSelection();
    }

    @Override
    public final void onData(PatternScan patternScan) {
        ((FavoriteBaseFragment) target).openFavoriteChooser(patternScan);
    }

    @Override
    public final void onEnd() {
    }

    /**
     * Merges the server's level list with the locally kept progress, then rebuilds the list
     * screen.
     */
    @Override
    public final void onResult(ReviewResult levelResponse) {
        ReviewLevelFragment fragment = (ReviewLevelFragment) target;

        // The loading dialog, if present, is dismissed before either branch runs.
        if (fragment.delayHelper != null) {
            fragment.delayHelper.dismissDialog();
        }

        ArrayList<CachedListing> serverList = levelResponse.cachedListings;

        // A null or empty server list clears the local groups and shows the empty state instead of
        // merging.
        if (serverList != null && !serverList.isEmpty()) {
            ArrayList<CachedListing> mergedList = new ArrayList<>();

            for (int i = 0; i < serverList.size(); i++) {
                CachedListing serverLevel = serverList.get(i);
                int id = serverLevel.id;
                // Slot 0 holds done as 1 or 0, and slot 1 holds the position. Both stay 0 when no
                // local group has this id, so a new level starts unfinished at position 0.
                int[] progressInfo = new int[]{0, 0};

                if (fragment.levelGroups != null) {
                    for (int j = 0; j < fragment.levelGroups.size(); j++) {
                        if (fragment.levelGroups.get(j).id == id) {
                            progressInfo[0] = fragment.levelGroups.get(j).done ? 1 : 0;
                            progressInfo[1] = fragment.levelGroups.get(j).position;
                            break;
                        }
                    }
                }

                // The server object itself is added and then updated in place. For example, server
                // level 7 matched with local group 7 that is done at position 12 becomes a done
                // level at position 12.
                mergedList.add(serverLevel);

                mergedList.get(mergedList.size() - 1).done = progressInfo[0] == 1;
                mergedList.get(mergedList.size() - 1).position = progressInfo[1];

                // Each queued sub-item takes its position from the local sub-item with the same id
                // inside a local group with the same level id. The labelled break stops at the
                // first match, and an unmatched sub-item gets 0.
                for (int k = 0; k < mergedList.get(mergedList.size() - 1).queuedItems.size(); k++) {
                    int subId = mergedList.get(mergedList.size() - 1).queuedItems.get(k).id;

                    int subProgress = 0;

                    if (fragment.levelGroups != null) {
                        outer:
                        for (int j = 0; j < fragment.levelGroups.size(); j++) {
                            if (fragment.levelGroups.get(j).id == serverLevel.id) {
                                for (int l = 0; l < fragment.levelGroups.get(j).queuedItems.size(); l++) {
                                    if (fragment.levelGroups.get(j).queuedItems.get(l).id == subId) {
                                        subProgress = fragment.levelGroups.get(j).queuedItems.get(l).position;
                                        break outer;
                                    }
                                }
                            }
                        }
                    }

                    mergedList.get(mergedList.size() - 1).queuedItems.get(k).position = subProgress;
                }
            }

            // The local contents are replaced only after the loop, because the loop still reads
            // the old progress from levelGroups.
            fragment.levelGroups.clear();
            fragment.levelGroups.addAll(mergedList);

            fragment.showProgress(fragment.rootView4, 4, !fragment.levelGroups.isEmpty() ? 4 : 0);
            ViewGroup layout = fragment.container;
            if (layout != null) {
                // Defers the LevelScrollTask until the LayoutReadyObserver finds the container
                // ready; nothing is scheduled when the container is null.
                new LayoutReadyObserver(layout, true).runWhenReady(new LevelScrollTask(fragment, fragment.activity, fragment.appId2, fragment.subtopicId2, (byte) 9));
            }
        } else {
            fragment.levelGroups.clear();
            fragment.showProgress(fragment.rootView4, 4, 0);
        }

        // Both branches reach this point, so the recycler view, its adapter and the scroll
        // listener are rebuilt on every response, including an empty one.
        fragment.recyclerView = fragment.rootView4.findViewById(R.id.level_recycler);
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.rootView4.getContext()));

        ReviewListAdapter adapter = new ReviewListAdapter((byte) 2, fragment.appId2, fragment.activity, fragment.levelGroups);
        fragment.recyclerView.setAdapter(adapter);

        NestedScrollView nestedScrollView = fragment.rootView4.findViewById(R.id.nestedScrollView);
        CallbackWrapper scrollListener = new CallbackWrapper(fragment, nestedScrollView);
        // The holder is created only when the adapter has none, and its callback is then always
        // replaced with this scroll listener.
        ListenerHolder holder = (ListenerHolder) adapter.listenerHolder;
        if (holder == null) {
            holder = new ListenerHolder((byte) 7);
            adapter.listenerHolder = holder;
        }
        holder.callback = scrollListener;

        // Runs last, once levelGroups holds the merged list.
        fragment.countWordsInLevels();
    }

    /**
     * Uses menu type 2 when the scan's d and b are both 1, and 3 otherwise; i is passed on with a
     * trailing 0.
     */
    @Override
    public final void onChunk(int i, PatternScan o) {
        ((FavoriteBaseFragment) target).showOptionsMenu(o.d == 1 && o.b == 1 ? 2 : 3, o, i, 0);
    }

    @Override
    public final void onCancel() {
    }

    /**
     * A successful task's string result goes to the target's execute. A failed task is logged and
     * execute receives the NO_RECAPTCHA placeholder instead, so the chain continues either way
     * with whatever execute returns.
     */
    @Override
    public final Object then(Task task) {
        AuthTaskBase base = (AuthTaskBase) target;
        if (task.isSuccessful()) {
            String str = (String) task.getResult();
            return base.execute(str);
        } else {
            Throwable exception = task.getException();
            // A failed task must carry an exception; a null one is rejected here before its
            // message is read.
            Preconditions3.checkNotNull(exception);
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception.getMessage() + "\n\n Failing open with a fake token.");
            return base.execute("NO_RECAPTCHA");
        }
    }

    /**
     * Always throws, with the IOException target as the cause of a new IOException, so no
     * attribute is ever produced.
     */
    @Override
    public final FileAttribute createAttribute() throws IOException {
        throw new IOException("Could not find user", (IOException) target);
    }
}
