/*
 * Routes callbacks from many listener interfaces to the app's screens and helpers. Each instance
 * carries a byte type and an untyped target. Callbacks that switch on type pick a branch by it,
 * and the others ignore it. Nearly every branch casts target to the class it expects, so a handler
 * must only be registered where its type and target match; otherwise the callback fails with
 * ClassCastException. A handler holds no state beyond these two fields. Every change it makes
 * lands in the target's fields or in the screens the target reaches.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.SplashActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashMap;

public final class ViewActionHandler implements InfoDialogListener, OnOptionClickListener, ClickHandler, OnActionListener, ClickListener3, Toggleable, OnStateListener, Dismissable, OnItemListener, TransitionListener2, PurchaseListener, OnResultListener, TaskSource, ScrollListener, Toolbar.OnMenuItemClickListener {
    /**
     * Selects the branch in every callback that switches on it, and is set once at construction.
     */
    public final byte type;

    private void cancelPending() {
    }


    private void hideContent() {
    }
    /**
     * Pairs a type with the object its branches cast and act on.
     */
    public ViewActionHandler(Object obj, byte b) {
        this.type = b;
        this.target = obj;
    }

    /**
     * Leaves target null, which only suits branches that never read it: onRefresh for types 10 and
     * 11, onCancel for type 5, and onResume for any type but 5.
     */
    public ViewActionHandler(byte b) {
        this.type = b;
    }

    // Type 22: the toolbar action bar's menu item clicks go to its window callback as options panel selections.
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return ((ToolbarActionBar) target).windowCallback.onMenuItemSelected(0, item);
    }
    private void releaseResources() {
    }

    private void resetState() {
    }


    /**
     * The object that is acted on. Its class is fixed by type, for example a ReviewOptionsDialog
     * for type 20 in onItemClick.
     */
    public Object target;

    @Override
    public final void onPurchaseFailed(StateEvent stateEvent) {
        OnboardingOfferFragment3 optionsFragment = (OnboardingOfferFragment3) this.target;
        // Nothing happens once the fragment is detached from its activity.
        if (optionsFragment.getActivity() != null) {
            // Any response code other than 1 shows an error dialog with the failure message in its
            // text. Code 1 only leaves the sheet.
            if (stateEvent.responseCode != 1) {
                new InfoDialog().show(optionsFragment.getActivity(), optionsFragment.getResources().getString(R.string.dialog_wrong_title), optionsFragment.getResources().getString(R.string.dialog_wrong_message, stateEvent.message));
                return;
            }
            BottomSheetController bottomSheetController = optionsFragment.callback;
            if (bottomSheetController != null) {
                int i = optionsFragment.entryPoint;
                // Entry points 11 and 13 go back with 37, and all others with 26. With no callback
                // set, nothing happens.
                bottomSheetController.navigateBack((i == 11 || i == 13) ? 37 : 26);
            }
        }
    }

    @Override
    public final int getDecoratedRight(View view) {
        // Layout params must be RecyclerView.LayoutParams; the right margin is added to the edge value.
        ViewGroup.MarginLayoutParams marginLayoutParams = (androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.e.G(view) + marginLayoutParams.rightMargin;
    }

    @Override
    public final int handleIgnoredView(View view) {
        // Mirrors getDecoratedRight: the left margin is subtracted from the value
        // androidx.recyclerview.widget.e.D gives for the view. The params must again be
        // RecyclerView.LayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.e.D(view) - marginLayoutParams.leftMargin;
    }

    @Override
    public final void onItemBound(View view, int i) {
        RulesListenFindFragment rulesListenFindFragment = (RulesListenFindFragment) this.target;
        // Taps count only while the game is active.
        if (rulesListenFindFragment.gameActive) {
            BaseActivity mPostGuest = rulesListenFindFragment.activity;
            LinearLayout linearLayout = (LinearLayout) view;
            TextViewCustom textViewCustom = view.findViewById(R.id.word_txt);
            // A tap is ignored on an item that is already disabled, after every sound has been
            // answered, or when no answers remain.
            if (!((ListenFindItem) rulesListenFindFragment.gameWords.get(i)).enabled || rulesListenFindFragment.currentIndex >= rulesListenFindFragment.soundWordIds.size() || rulesListenFindFragment.remainingCount <= 0) {
                return;
            }
            // The tapped item is right when its id equals the first value of the current sound's
            // IntPair.
            if (((ListenFindItem) rulesListenFindFragment.gameWords.get(i)).id == ((IntPair) rulesListenFindFragment.soundWordIds.get(rulesListenFindFragment.currentIndex)).first) {
                // Disables the first item with that id, which is the tapped one when ids are
                // unique, then scores the answer and moves on to the next sound. The return after
                // the match ends the loop.
                for (int i2 = 0; i2 < rulesListenFindFragment.gameWords.size(); i2++) {
                    ListenFindItem option = (ListenFindItem) rulesListenFindFragment.gameWords.get(i2);
                    if (option.id == ((IntPair) rulesListenFindFragment.soundWordIds.get(rulesListenFindFragment.currentIndex)).first) {
                        ((ListenFindItem) rulesListenFindFragment.gameWords.get(i2)).enabled = false;
                        linearLayout.setClickable(false);
                        rulesListenFindFragment.remainingCount--;
                        rulesListenFindFragment.indexText.setText(Integer.toString(rulesListenFindFragment.remainingCount));
                        rulesListenFindFragment.fadeOut(linearLayout, textViewCustom, 1);
                        rulesListenFindFragment.recordCorrectAnswer(((IntPair) rulesListenFindFragment.soundWordIds.get(rulesListenFindFragment.currentIndex)).second, option.id, 1);
                        rulesListenFindFragment.currentIndex++;
                        long j = 0;
                        if (rulesListenFindFragment.currentIndex < rulesListenFindFragment.soundWordIds.size()) {
                            // The next sound plays after 500 ms, and its duration is kept in j.
                            j = rulesListenFindFragment.rulesActivity.playRecordingSound(((IntPair) rulesListenFindFragment.soundWordIds.get(rulesListenFindFragment.currentIndex)).first, 500L, false).getDuration();
                        }
                        // On the last answer no sound was played, so the result is saved with code
                        // 105 and a duration of 0.
                        if (rulesListenFindFragment.currentIndex == rulesListenFindFragment.soundWordIds.size()) {
                            rulesListenFindFragment.saveGameResult(105, j);
                            return;
                        }
                        return;
                    }
                }
                return;
            } else {
                // A wrong tap goes through AppUtils.crossfadeBackground for the item and reports
                // the sound that is still expected. currentIndex stays unchanged.
                AppUtils.crossfadeBackground(mPostGuest, linearLayout, 2131230928, 2131230930, 0);
                rulesListenFindFragment.onWrongAnswer(((IntPair) rulesListenFindFragment.soundWordIds.get(rulesListenFindFragment.currentIndex)).first);
            }
        }
    }

    @Override
    public final boolean onItemClick(View view) {
        // Every branch returns false, and onOptionClick passes that value on.
        switch (this.type) {
            case 6:
                // Posts a ByteValue(1) event, then plays the letter's sound with no delay.
                AppEventBus.getDefault().post(new ByteValue(1));
                RulesLetterFragment rulesLetterFragment = (RulesLetterFragment) this.target;
                rulesLetterFragment.rulesActivity.playRecordingSound(rulesLetterFragment.letter.sound, 0L, false);
                return false;
            case 20:
                ReviewOptionsDialog menuPopup = (ReviewOptionsDialog) this.target;
                // The popup closes first, so it is gone even when the offline dialog shows
                // instead.
                menuPopup.close(false);
                Context mContext = menuPopup.hostContext;
                // Network type 0 counts as offline.
                if (AppUtils.getNetworkType(mContext) == 0) {
                    new InfoDialog().show(mContext, mContext.getString(R.string.internet_connection_title), mContext.getString(R.string.internet_connection_message));
                    return false;
                }
                // The subtopic id reaches ReviewInfoFragment as the subtopicID argument.
                // hostContext must be a MainActivity for the fragment transaction.
                BaseFragment3 largeTextView = new ReviewInfoFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("subtopicID", menuPopup.subtopicId);
                largeTextView.setArguments(bundle);
                FragmentStack supportFragmentManager = ((MainActivity) mContext).getSupportFragmentManager();
                StackTransaction beginTransaction = CommonUtils.beginTransaction(supportFragmentManager, supportFragmentManager);
                beginTransaction.setAnimations(AppUtils.getEnterAnimation(mContext), AppUtils.getExitAnimation(mContext), 0, 0);
                beginTransaction.add(R.id.popup_menu_container, largeTextView, "InfoReview", 1);
                beginTransaction.commit(false);
                return false;
            case 23:
                TranslateListenFragment translateListenFragment = (TranslateListenFragment) this.target;
                TranslateGameLogic gameLogic = translateListenFragment.logic;
                ArrayList variantStates = translateListenFragment.mIdsChecked;
                gameLogic.getClass();
                // An answer is accepted only while canSelect allows it for the current states.
                // gameLogic.getClass throws NullPointerException first if logic is null.
                if (TranslateGameLogic.canSelect(variantStates)) {
                    translateListenFragment.stopAndReset();
                    // A view id that maps to no variant gives a negative index, and the click is
                    // ignored, although playback has already been reset.
                    int variantIndex = TranslateListenFragment.getVariantIndex(view.getId());
                    if (variantIndex <= -1) {
                        return false;
                    }
                    int variantId = (Integer) translateListenFragment.mIds.get(variantIndex);
                    int answerId = translateListenFragment.currentWord.progressId;
                    ArrayList states = translateListenFragment.mIdsChecked;
                    // The chosen variant's id is compared with the current word's progressId. When
                    // right, its state becomes 1, it gets one background, the activity hears 1 and
                    // the prompt replays. When wrong, its state becomes 2, it gets another
                    // background, the right answer is highlighted and the activity hears 0.
                    if (variantId == answerId) {
                        states.set(variantIndex, 1);
                        view.setBackground(translateListenFragment.getActivity().getDrawable(2131232145));
                        translateListenFragment.setAnswerState(1);
                        ((wpActivity) translateListenFragment.activityRef.get()).onAnswered(1);
                        translateListenFragment.playPrompt();
                        return false;
                    }
                    states.set(variantIndex, 2);
                    view.setBackground(translateListenFragment.getActivity().getDrawable(2131232144));
                    translateListenFragment.highlightCorrectAnswer();
                    ((wpActivity) translateListenFragment.activityRef.get()).onAnswered(0);
                    return false;
                }
                return false;
            case 27:
                ((YouProfileFragment) this.target).openSignIn();
                return false;
            default:
                // Type 28 and every unlisted type land here, opening the achievements screen in
                // CoursesContentContainer.
                PerformanceAdapter performanceAdapter = (PerformanceAdapter) this.target;
                Reference contextRef = performanceAdapter.contextRef;
                // A cleared reference makes get return null and the next call throw. That
                // exception, like any other, is caught and only its message is read, so the click
                // still returns false.
                try {
                    MainActivity activity = (MainActivity) contextRef.get();
                    FragmentStack fragmentManager = activity.getSupportFragmentManager();
                    fragmentManager.getClass();
                    StackTransaction aViewTransaction = new StackTransaction(fragmentManager);
                    aViewTransaction.setAnimations(AppUtils.getEnterAnimation((Context) contextRef.get()), AppUtils.getExitAnimation((Context) contextRef.get()), 0, 0);
                    aViewTransaction.add(R.id.CoursesContentContainer, new ProfileAchievementsFragment(), "AchievementsInfoFragment", 1);
                    aViewTransaction.commit(false);
                } catch (IllegalArgumentException e) {
                    e.getMessage();
                } catch (Exception e) {
                    e.getMessage();
                }
                return false;
        }
    }

    @Override
    public final void onPurchase(PurchaseData purchaseData) {
        OnboardingOfferFragment3 optionsFragment = (OnboardingOfferFragment3) this.target;
        // This is set before any check, so a detached fragment still records the purchase.
        optionsFragment.purchased = true;
        if (optionsFragment.getActivity() instanceof BaseAuthActivity) {
            ((BaseAuthActivity) optionsFragment.getActivity()).logOnboardingPaywallPurchase();
        }
        if (optionsFragment.getActivity() != null) {
            // Outside open mode 2, the sheet just goes back with 26.
            if (optionsFragment.openMode != 2) {
                BottomSheetController bottomSheetController = optionsFragment.callback;
                if (bottomSheetController != null) {
                    bottomSheetController.navigateBack(26);
                    return;
                }
                return;
            }
            // From Android 13 on, posting notifications needs a runtime permission. When
            // notifications are off, the request is made with code 789, and the method returns
            // without scheduling the reminder or going back.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BaseActivity mPostGuest = optionsFragment.getActivity();
                NotificationPermission notificationPermission = new NotificationPermission(mPostGuest);
                if (!notificationPermission.notificationManager.areNotificationsEnabled()) {
                    optionsFragment.notificationPermissionRequested = true;
                    try {
                        // A failure to request the permission is swallowed, and
                        // notificationPermissionRequested stays true.
                        ColorUtils2.requestPermissions(optionsFragment.getActivity(), new String[]{"android.permission.POST_NOTIFICATIONS"}, 789);
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                }
            }
            // When notifications are allowed, or before Android 13, the reminder is scheduled
            // before leaving with 26.
            AppUtils.scheduleReminderNotification(optionsFragment.getActivity());
            BottomSheetController bottomSheetController = optionsFragment.callback;
            if (bottomSheetController != null) {
                bottomSheetController.navigateBack(26);
            }
        }
    }

    // A press released on a view runs the same action as a click on it: onItemClick's kinds there (the rules letter,
    // the sign-in of the You tab, the stats card's achievements, ...), the others onClick's.
    @Override
    public final boolean onOptionClick(View view) {
        switch (type) {
            case 6:
            case 20:
            case 23:
            case 27:
            case 28:
                return onItemClick(view);
        }
        onClick(view);
        return false;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 2:
                ((ReportFirstFragment) this.target).openReportDialog(1);
                break;
            case 14:
                Free3DaysTrialFragment trialFragment = (Free3DaysTrialFragment) this.target;
                View contentView = trialFragment.purchaseButton;
                if (contentView != null) {
                    // INVISIBLE keeps the button's layout space while the loading view shows.
                    contentView.setVisibility(View.INVISIBLE);
                }
                View progressView = trialFragment.loadingView;
                if (progressView != null) {
                    progressView.setVisibility(View.VISIBLE);
                }
                // The stored instance id, empty when none was saved, is sent as app_instance_id to
                // the reverseTrialAwardV2 callable. TrialAwardListener mode 0 handles completion
                // and mode 3 handles failure.
                String instanceId = Preferences.getPreferences(trialFragment.getActivity()).getString("firebase_instance_id", "");
                CloudFunctions cloudFunctions = CloudFunctions.getInstance();
                HashMap map = new HashMap<>();
                map.put("app_instance_id", instanceId);
                cloudFunctions.getCallable("reverseTrialAwardV2").call(map).addOnCompleteListener(new TrialAwardListener(trialFragment, (byte) 0))
                        .addOnFailureListener(new TrialAwardListener(trialFragment, (byte) 3));
                break;
            case 17:
                ((StreakCheckpointFragment) this.target).exitHostScreen();
                break;
            case 18:
                // Type 18's target is a GlobalLayoutTask whose own target is the calendar
                // fragment.
                StreakCalendarFragment streakCalendarFragment = (StreakCalendarFragment) ((GlobalLayoutTask) this.target).target;
                // While a load is pending, the tap is ignored. Otherwise the month before
                // selectedDate loads, passing -1.
                if (!streakCalendarFragment.loadRequested) {
                    streakCalendarFragment.loadCalendarMonth(streakCalendarFragment.selectedDate.minusMonths(1L), -1);
                    break;
                }
                break;
            default:
                ((DialogManager) this.target).dismiss(false);
                break;
        }
    }

    @Override
    public final int getScrollRange() {
        return ((androidx.recyclerview.widget.e) this.target).K();
    }

    @Override
    public final void onRefresh() {
        switch (type) {
            // Type 9 goes back through the onboarding callback with 11. Types 10 and 11 do
            // nothing.
            case 9:
                ((OnboardingFragment2) this.target).callback.navigateBack(11);
                return;
            case 10:
            case 11:
                break;
            default:
                // Other types need a fragment hosted in SplashActivity, and move on with
                // navigateNext(true) only while it is attached.
                BaseFragment3 fragment = (BaseFragment3) this.target;
                if (fragment.getActivity() != null) {
                    ((SplashActivity) fragment.getActivity()).navigateNext(true);
                }
                break;
        }
    }

    @Override
    public final void onCloseRequested() {
        // Each type's onboarding step goes back through its sheet (the header's back); unlisted types
        // assume an onboarding step too.
        switch (type) {
            case 9:
                ((OnboardingFragment2) this.target).callback.hideContent();
                return;
            case 10:
                ((OnboardingFragment2) this.target).callback.hideContent();
                return;
            case 11:
                ((OnboardingFragment2) this.target).callback.hideContent();
                return;
            default:
                ((OnboardingFragment2) this.target).callback.hideContent();
                return;
        }
    }

    @Override
    public final void onScrolled(View view, int i, int i2) {
        WriteArticleFragment writeArticleFragment = (WriteArticleFragment) this.target;
        // Input counts only while the game is active. i picks the action, and any other value of i
        // is ignored.
        if (writeArticleFragment.gameActive) {
            // A value of 0 shows the feedback for view and stops the hint animation.
            if (i == 0) {
                writeArticleFragment.buttonsController.showFeedback(view, i, 1);
                writeArticleFragment.cancelHintAnimation();
            }
            if (i == 1) {
                // A value of 1 types the letter at position i2 of letterChoices, with the flag set
                // to true.
                writeArticleFragment.onLetterTyped(view, (Character) writeArticleFragment.letterChoices.get(i2), true);
            }
        }
    }

    @Override
    public final View getChildAt(int index) {
        return ((androidx.recyclerview.widget.e) this.target).x(index);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // Only enabling has an effect; false leaves everything as it was.
        switch (type) {
            case 3:
                if (enabled) {
                    // Type 3 works on an ExerciseCallback's fragment and every other type on a
                    // PracticeCallback's, with TutorialHelper modes 6 and 7 respectively.
                    SharedValue sharedValue = new SharedValue();
                    sharedValue.attach(((BaseFragment3) ((ExerciseCallback) this.target).fragment).getContext());
                    TutorialHelper tutorialHelper = new TutorialHelper(this, (byte) 6);
                    ListenerHolder holder = (ListenerHolder) sharedValue.holder;
                    // A missing holder is created and stored first. The TutorialHelper, which
                    // keeps a reference to this handler, then becomes its listener, replacing any
                    // earlier one.
                    if (holder == null) {
                        holder = new ListenerHolder((byte) 0);
                        sharedValue.holder = holder;
                    }
                    holder.listener = tutorialHelper;
                }
                return;
            default:
                if (enabled) {
                    SharedValue sharedValue2 = new SharedValue();
                    sharedValue2.attach(((BaseFragment3) ((PracticeCallback) this.target).fragment).getContext());
                    TutorialHelper tutorialHelper2 = new TutorialHelper(this, (byte) 7);
                    ListenerHolder holder2 = (ListenerHolder) sharedValue2.holder;
                    if (holder2 == null) {
                        holder2 = new ListenerHolder((byte) 0);
                        sharedValue2.holder = holder2;
                    }
                    holder2.listener = tutorialHelper2;
                }
                return;
        }
    }

    @Override
    public final void onDismiss() {
        ((VocabularySpeechFragment) this.target).permissionDialogShown = false;
    }

    @Override
    public final void onCancel() {
        switch (this.type) {
            // Type 5 ignores cancellation, so its handler needs no target here.
            case 5:
                return;
            default:
                RepairStreakDialog repairStreakDialog = (RepairStreakDialog) this.target;
                // The dialog closes before the listener hears of it. With no listener set, closing
                // is all that happens.
                repairStreakDialog.close(false);
                RepairListener repairListener = repairStreakDialog.repairListener;
                if (repairListener != null) {
                    repairListener.onCancelled();
                    return;
                }
                return;
        }
    }

    @Override
    public final int getItemCount() {
        androidx.recyclerview.widget.e layoutManager = (androidx.recyclerview.widget.e) this.target;
        return layoutManager.o - layoutManager.L();
    }

    @Override
    public final void onResume() {
        switch (this.type) {
            // Only type 5 resumes its DownloadWaitFragment's download. Other types do nothing and
            // never read target.
            case 5:
                ((DownloadWaitFragment) this.target).resumeDownload();
                return;
            default:
                return;
        }
    }

    public ViewActionHandler(RulesVocabularyFragment rulesVocabularyFragment, int i) {
        // Always builds a type 8 handler that targets the vocabulary rules fragment.
        this.type = (byte) 8;
        this.target = rulesVocabularyFragment;
    }
}
