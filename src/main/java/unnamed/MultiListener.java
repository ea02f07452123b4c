/*
 * One listener class implements many callback interfaces and routes each call to an Object target,
 * cast to the type that callback expects. The kind byte, fixed at construction, picks the branch
 * in clear, handleClick and refresh. The other callbacks ignore kind and assume one target type
 * each, so an instance must be built with the target its callback needs, or the cast throws
 * ClassCastException. Several callbacks act only by posting events to the default EventBus or by
 * setting fields on the target.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.work.impl.WorkDatabase;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class MultiListener implements OnOptionClickListener, StreamProvider, Dismissable, ClickListener3, TaskSource, SuccessListener, PermissionResultCallback, PairConsumer, Nullable, ItemRangeListener, ErrorListener {
    public final byte kind;
    /**
     * Not final, because the kind-only constructor leaves it null.
     */
    public Object target;

    public MultiListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null, so any callback that dereferences target would throw
     * NullPointerException.
     */
    public MultiListener(byte kind) {
        this.kind = kind;
    }

    /**
     * Fixes kind at 15 and rejects a null database before storing it.
     */
    public MultiListener(WorkDatabase workDatabase) {
        this.kind = 15;
        Objects.requireNonNull(workDatabase);
        this.target = workDatabase;
    }

    /**
     * Fixes kind at 26, and each instance gets its own Debouncer(500L) rather than a shared one.
     */
    public MultiListener() {
        this.kind = 26;
        this.target = new Debouncer(500L);
    }

    private final void emptyAction() {
    }

    private final void emptyCallback() {
    }

    public final void onClick(View view) {
        // The target must be a BaseFragment; its context feeds the preference counter before
        // RefreshEvent(24, 1) is posted to subscribers.
        AppPreferences.incrementShowAdCount(((BaseFragment) this.target).getContext());
        EventBus.getDefault().post(new RefreshEvent(24, 1));
    }

    public final void onFailure(Throwable th) {
        ((FutureCompleter) this.target).completeExceptionally(th);
    }

    @Override
    public final void onItemRangeInserted(int type, int value) {
        // The target holds a MultiTypeHolder whose value is an AnimationCallback2 wrapping the
        // LanguageMenuFragment.
        AnimationCallback2 animationCallback2 = (AnimationCallback2) ((MultiTypeHolder) this.target).value;
        // A fragment with no context is skipped; otherwise type and value go into a
        // DispatchRunnable2 that runs on the UI thread of the MainActivity host.
        if (((LanguageMenuFragment) animationCallback2.fragment).getContext() != null) {
            ((MainActivity) ((LanguageMenuFragment) animationCallback2.fragment).getContext()).runOnUiThread(new DispatchRunnable2(this, type, value, (byte) 1));
        }
    }

    @Override
    public final void accept(Object client, Object completion) throws RemoteException {
        CredentialRequest request = (CredentialRequest) this.target;
        BaseClient baseClient = (BaseClient) client;
        TaskCompletionSource source = (TaskCompletionSource) completion;
        CredentialCallback callback = new CredentialCallback(source, (byte) 0);
        ServiceProxy proxy = (ServiceProxy) (ServiceInterface) baseClient.getService();
        // Builds the binder request by hand in this order: the interface token, then the request
        // parcelable, then the callback binder. It is sent with transaction code 4, and the order
        // must match what the remote service reads.
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
        int version = ParcelCodec.version;
        // The 1 written before writeToParcel is the AIDL marker that a non-null parcelable
        // follows.
        obtain.writeInt(1);
        request.writeToParcel(obtain, 0);
        obtain.writeStrongBinder(callback);
        proxy.transact(obtain, 4);
    }

    @Override
    public final void onItemRangeRemoved(int type, int languageId) {
        AnimationCallback2 animationCallback2 = (AnimationCallback2) ((MultiTypeHolder) this.target).value;
        // Types 2, 3 and 1 raise hasInitialized, hasSelection and hasRestored; any other type
        // raises nothing.
        if (type == 2) {
            ((LanguageMenuFragment) animationCallback2.fragment).hasInitialized = true;
        }
        if (type == 3) {
            ((LanguageMenuFragment) animationCallback2.fragment).hasSelection = true;
        }
        if (type == 1) {
            ((LanguageMenuFragment) animationCallback2.fragment).hasRestored = true;
        }
        LanguageMenuFragment languageMenuFragment = (LanguageMenuFragment) animationCallback2.fragment;
        // Any raised flag commits the change: languageChanged is set, all three flags are cleared
        // and languageId is stored before updateMoreToolbar(8). For example, type 3 with
        // languageId 7 raises hasSelection, so selectedLanguageId becomes 7. With any other type
        // nothing happens unless a flag was already left true.
        if (languageMenuFragment.hasInitialized || languageMenuFragment.hasSelection || languageMenuFragment.hasRestored) {
            languageMenuFragment.languageChanged = true;
            languageMenuFragment.hasInitialized = false;
            languageMenuFragment.hasSelection = false;
            languageMenuFragment.hasRestored = false;
            languageMenuFragment.selectedLanguageId = languageId;
            languageMenuFragment.updateMoreToolbar(8);
        }
    }

    public final String toJsonString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            // Writer options come from the JsonSettings target: layout, htmlSafe, lenient and
            // serializeNulls, in that order.
            JsonStreamWriter jsonWriter = new JsonStreamWriter(stringWriter, ((JsonSettings) this.target).layout, ((JsonSettings) this.target).htmlSafe, ((JsonSettings) this.target).lenient, ((JsonSettings) this.target).serializeNulls);
            jsonWriter.write(obj);
            jsonWriter.finish();
            // Flushing out pushes any buffered text into the StringWriter before it is read.
            jsonWriter.out.flush();
        } catch (IOException unused) {
        }
        // After an IOException the method still returns, with whatever text reached the
        // StringWriter, possibly none.
        return stringWriter.toString();
    }

    public final void resetFlag() {
        ((ResourceDownloader) this.target).dialogShown = false;
    }

    public final void clear() {
        // Kind 0 drops the manager's callback and dialog references; kind 5 clears syncStarted and
        // then posts flag 18; every other kind does nothing. By contrast, refresh also posts flag
        // 18 for kind 0, and for kind 5 clears the saved favorite instead of posting.
        switch (this.kind) {
            case 0:
                PromoDialogManager promoDialogManager = (PromoDialogManager) this.target;
                promoDialogManager.activeCallback = null;
                promoDialogManager.referLoginDialog = null;
                return;
            case 5:
                ((FavoritesSyncTask) this.target).syncStarted = false;
                Analytics.postFlag(18, EventBus.getDefault());
                return;
            default:
                return;
        }
    }

    // PressFeedbackListener's release handler: the press on the view was released.
    @Override
    public final boolean onOptionClick(View view) {
        return handleClick(view);
    }

    public final boolean handleClick(View view) {
        // Every branch returns false. The default branch (kind 29) assumes target is a PasswordResetFragment.
        switch (this.kind) {
            case 2:
                ProfileImageCleaner profileImageCleaner = (ProfileImageCleaner) this.target;
                try {
                    // Opens the image picker for external images, and the pick is delivered to the
                    // activity's onActivityResult under request code 911.
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    ((MainActivity) profileImageCleaner.activity).startActivityForResult(intent, 911);
                } catch (Exception unused) {
                }
                // Runs whether or not starting the picker threw, because that exception is caught
                // and ignored.
                profileImageCleaner.setVisible(false);
                return false;
            case 4:
                FavoriteGroupFragment favoriteGroupFragment = (FavoriteGroupFragment) this.target;
                favoriteGroupFragment.openGroupFragment((BaseActivity2) favoriteGroupFragment.context, favoriteGroupFragment.currentFragment);
                return false;
            case 7:
                ((FindPairsFragment) this.target).finishIfComplete();
                return false;
            case 12:
                ((CheckBox) this.target).toggle();
                return false;
            case 13:
                ((AdDialog) this.target).closeWith(3);
                return false;
            case 14:
                ((PauseSettingsFragment) this.target).dismissPanel();
                return false;
            case 16:
                BaseFragment3 popupFragment = (PopupFragment) this.target;
                AppUtils.replaceFragmentSafely(popupFragment.getActivity(), popupFragment);
                return false;
            case 21:
                ListenAndWriteFragment listenAndWriteFragment = (ListenAndWriteFragment) this.target;
                // Continues the game from the current word's sound only while the fragment is not
                // active; activityRef.get() must not be null here.
                if (!listenAndWriteFragment.isActive) {
                    ((wpActivity) listenAndWriteFragment.activityRef.get()).continueGame(listenAndWriteFragment.courseId, listenAndWriteFragment.currentWord.soundId, 0L, false);
                }
                return false;
            case 28:
                OnboardingOfferFragment2 onboardingOfferFragment2 = (OnboardingOfferFragment2) this.target;
                // The pressed view is dimmed to 0.5 alpha before the purchase starts. The
                // listener, which receives the view, is registered only after startInAppPurchase
                // returns.
                view.setAlpha(0.5f);
                PurchaseManager2 instance = PurchaseManager2.getInstance(onboardingOfferFragment2.getContext());
                instance.startInAppPurchase(onboardingOfferFragment2.getActivity(), onboardingOfferFragment2.offerPrice);
                instance.setPurchaseListener(new BatteryClickListener(this, view, (byte) 5));
                return false;
            default:
                ((PasswordResetFragment) this.target).submitEmail();
                return false;
        }
    }

    public final void refresh() {
        // Kind 0 drops the callback and dialog and posts flag 18; kind 5 ends the sync and clears
        // the saved favorite using the context from contextRef.
        switch (this.kind) {
            case 0:
                PromoDialogManager promoDialogManager = (PromoDialogManager) this.target;
                promoDialogManager.activeCallback = null;
                promoDialogManager.referLoginDialog = null;
                Analytics.postFlag(18, EventBus.getDefault());
                return;
            case 5:
                FavoritesSyncTask favoritesSyncTask = (FavoritesSyncTask) this.target;
                favoritesSyncTask.syncStarted = false;
                AppPreferences.clearSavedFavorite((Context) favoritesSyncTask.contextRef.get());
                return;
            case 20:
                MultiHandler multiHandler = (MultiHandler) this.target;
                LevelsInGroupAdapter adapter = (LevelsInGroupAdapter) multiHandler.holder;
                // Schedules an unlock from the adapter's current level, game type and group, the
                // clicked item's levelId and the holder's binding adapter position.
                adapter.scheduleUnlock(adapter.levelId, adapter.gameType, adapter.levelGroup.id, ((LevelItem) multiHandler.owner).levelId, ((ItemViews) multiHandler.payload).getBindingAdapterPosition());
                return;
            default:
                // Any other kind expects an OtherOfferClickListener. The progress bar switches to
                // the download drawable, the icon hides, the alphabet download starts for the
                // adapter's active course, and ProgressEvent(2) is posted.
                OtherOfferClickListener otherOfferClickListener = (OtherOfferClickListener) this.target;
                ((ProgressBar) otherOfferClickListener.progressBar).setProgressDrawable(((CourseListAdapter2) otherOfferClickListener.adapter).context.getDrawable(R.drawable.custom_progress_levels_download));
                ((ImageView) otherOfferClickListener.iconView).setVisibility(View.GONE);
                ResourceDownloader.getInstance(((CourseListAdapter2) otherOfferClickListener.adapter).context, ((CourseListAdapter2) otherOfferClickListener.adapter).activeCourse).downloadAlphabet(true);
                EventBus.getDefault().post(new ProgressEvent(2));
                return;
        }
    }

    @Override
    public final void onPermissionsResult(Object obj) {
        Map map = (Map) obj;
        FragmentManager fragmentManager = (FragmentManager) this.target;
        // Rebuilds the array form of a permission result, and relies on keySet and values of the
        // same map iterating in matching order so that permissions[i] pairs with grantResults[i].
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList values = new ArrayList(map.values());
        int[] grantResults = new int[values.size()];
        for (int i = 0; i < values.size(); i++) {
            // True becomes 0 and false becomes -1, the PackageManager granted and denied codes;
            // {CAMERA=true, RECORD_AUDIO=false} gives [0, -1].
            grantResults[i] = ((Boolean) values.get(i)).booleanValue() ? 0 : -1;
        }
        // Removes the oldest pending request even if its fragment is gone. The result is dropped
        // when the queue is empty or when who no longer resolves to a fragment.
        ParcelableLabel parcelableLabel = (ParcelableLabel) fragmentManager.permissionRequests.pollFirst();
        if (parcelableLabel != null) {
            String who = parcelableLabel.who;
            int requestCode = parcelableLabel.requestCode;
            BaseFragment3 fragment = fragmentManager.store.findByWho(who);
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public final AlignmentBase getFirst() {
        // Both sides wrap the same target; byte 1 builds the first helper and byte 0 the second.
        return new OffsetHelper((androidx.recyclerview.widget.e) this.target, (byte) 1);
    }

    @Override
    public final AlignmentBase getSecond() {
        return new OffsetHelper((androidx.recyclerview.widget.e) this.target, (byte) 0);
    }

    @Override
    public final void onError(ResultException resultException) {
        HolderStub holderStub = (HolderStub) this.target;
        // The progress view is hidden for every error, including one with a null or empty message.
        holderStub.progressView.hide();
        String message = resultException.getMessage();
        // Only a non-empty message replaces the sections fragment and shows a dialog with the
        // wrong-title string as its title and the message as its body.
        if (!(message == null || message.isEmpty())) {
            BaseFragment3 sectionsFragment = (SectionsFragment) holderStub.fragment;
            AppUtils.replaceFragmentSafely(sectionsFragment.getActivity(), sectionsFragment);
        }
        resultException.getMessage();
        Objects.toString(resultException.getCause() != null ? resultException.getCause() : "");
        if (message != null && !message.isEmpty()) {
            InfoDialog infoDialog = new InfoDialog();
            Context context = holderStub.context;
            infoDialog.show(context, context.getResources().getString(R.string.dialog_wrong_title), message);
        }
    }

    public final void onSuccess(Object obj) {
        FutureCompleter futureCompleter = (FutureCompleter) this.target;
        try {
            // If complete itself throws, that Throwable completes the same future exceptionally
            // instead of reaching the caller.
            futureCompleter.complete(obj);
        } catch (Throwable th) {
            futureCompleter.completeExceptionally(th);
        }
    }

    public final void onPageAction(int action) {
        ScrollableMenuView scrollableMenuView = (ScrollableMenuView) this.target;
        // The action is ignored without both a context and an activity.
        if (scrollableMenuView.getContext() != null && scrollableMenuView.getActivity() != null) {
            // Action 9 opens StreakGoalFragment in moreContainerFrame when menuMode is 2 and
            // otherwise posts an event like other actions. Action 38 switches MainActivity to the
            // You tab and posts no event.
            if (action == 9) {
                if (scrollableMenuView.menuMode == 2) {
                    FragmentManager childFragmentManager = scrollableMenuView.getChildFragmentManager();
                    if (scrollableMenuView.getContext() != null) {
                        FragmentTransactionRecord transaction = FragmentTransactionFactory.begin(childFragmentManager, childFragmentManager);
                        StreakGoalFragment streakGoalFragment = new StreakGoalFragment();
                        // Enter and exit animations come from AppUtils, the pop animations are 0,
                        // and the fragment is added with operation 1 and no tag.
                        transaction.setAnimations(AppUtils.getBackAnimation(scrollableMenuView.getContext()), AppUtils.getCloseAnimation(scrollableMenuView.getContext()), 0, 0);
                        transaction.addOperation(R.id.moreContainerFrame, streakGoalFragment, (String) null, 1);
                        transaction.commit(false);
                        return;
                    }
                    return;
                }
                EventBus.getDefault().post(new DashboardMenuEvent(action, 1, scrollableMenuView.screenId));
            } else if (action == 38) {
                ((MainActivity) scrollableMenuView.getContext()).selectYouTab(false);
            } else {
                EventBus.getDefault().post(new DashboardMenuEvent(action, 1, scrollableMenuView.screenId));
            }
        }
    }
}
