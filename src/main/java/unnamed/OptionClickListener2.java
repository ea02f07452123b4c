/*
 * Click handler for single-choice option lists, with one class serving six screens chosen by kind.
 * Every branch clears the selection flag on all items of the holder's adapter, flags the entry at
 * position and refreshes the adapter. It then forwards the captured item's code to that adapter's
 * listener when one is set. Depending on the branch, the listener stores the choice, enables a
 * button, writes a preference, asks for the notification permission or selects a subscription.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;

public final class OptionClickListener2 implements View.OnClickListener {
    /**
     * kind picks the branch in onClick and decides how holder and item are cast, so a mismatched
     * pair throws ClassCastException on click.
     */
    public final byte kind;
    public final Object holder;
    /**
     * position indexes the adapter's items. A value outside the list makes items.get throw
     * IndexOutOfBoundsException after every flag has already been cleared.
     */
    public final int position;
    /**
     * item supplies the code forwarded to listeners, while the flag is set on the list entry at
     * position, so the two are read separately.
     */
    public final Object item;

    public OptionClickListener2(Object holder, int position, Object item, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 5 have their own branches, and any other value is handled as the permission
        // screen.
        switch (this.kind) {
            case 0: {
                LanguagePagePresenter languageFragment = (LanguagePagePresenter) this.holder;
                LabeledCode labeledCode = (LabeledCode) this.item;
                OptionAdapter optionAdapter = languageFragment.adapter;
                ArrayList items = optionAdapter.items;
                // Clearing every flag first leaves exactly one entry selected after the next step.
                for (Object entry : items) {
                    ((LabeledCode) entry).selected = false;
                }
                ((LabeledCode) items.get(this.position)).selected = true;
                // Refreshes all rows so that the previously flagged row redraws as unselected.
                optionAdapter.notifyDataSetChanged();
                // The adapter's listener is cast to ChoiceListener. A null listener ends the
                // branch after the refresh.
                ChoiceListener choiceListener = (ChoiceListener) optionAdapter.listener;
                if (choiceListener != null) {
                    // The scan finds at least the entry flagged just above, so anySelected comes
                    // out true whenever this point is reached.
                    boolean anySelected = false;
                    for (Object entry : items) {
                        if (((LabeledCode) entry).selected) {
                            anySelected = true;
                        }
                    }
                    byte code = labeledCode.code;
                    // Listener kind 9 targets LanguageSettings, and every other kind is handled as
                    // LevelSettings, with the same steps of enabling buttons and storing the code.
                    switch (choiceListener.kind) {
                        case 9: {
                            LanguageSettings languageSettings = (LanguageSettings) choiceListener.target;
                            if (anySelected) {
                                FamilyOfferPresenter callback = languageSettings.presenter;
                                if (callback != null) {
                                    callback.setButtonsEnabled(true);
                                }
                                // The code is stored only when anySelected holds. A null presenter
                                // skips the button step but not this assignment.
                                languageSettings.code = code;
                            }
                            break;
                        }
                        default: {
                            LevelSettings levelSettings = (LevelSettings) choiceListener.target;
                            if (anySelected) {
                                FamilyOfferPresenter callback = levelSettings.presenter;
                                if (callback != null) {
                                    callback.setButtonsEnabled(true);
                                }
                                levelSettings.code = code;
                            }
                            break;
                        }
                    }
                }
                return;
            }
            case 1: {
                // Kind 1 repeats the flag steps on the ChoiceItem entries of a RangeViewHolder's
                // adapter.
                RangeViewHolder rangeViewHolder = (RangeViewHolder) this.holder;
                ChoiceItem choiceItem = (ChoiceItem) this.item;
                OptionAdapter optionAdapter = rangeViewHolder.adapter;
                ArrayList items = optionAdapter.items;
                for (Object entry : items) {
                    ((ChoiceItem) entry).selected = false;
                }
                ((ChoiceItem) items.get(this.position)).selected = true;
                optionAdapter.notifyDataSetChanged();
                LevelPresenter levelPresenter = (LevelPresenter) optionAdapter.listener;
                if (levelPresenter != null) {
                    boolean anySelected = false;
                    for (Object entry : items) {
                        if (((ChoiceItem) entry).selected) {
                            anySelected = true;
                        }
                    }
                    // Hands the code and the scan result to the presenter in one call, whereas
                    // kind 0 filters on anySelected itself.
                    levelPresenter.onSelectionChanged(choiceItem.code, anySelected);
                }
                return;
            }
            case 2: {
                OnboardingPresenter2 onboardingPresenter2 = (OnboardingPresenter2) this.holder;
                OnboardingItem onboardingItem = (OnboardingItem) this.item;
                MultiTypeAdapter2 multiTypeAdapter2 = onboardingPresenter2.adapter;
                // The items of MultiTypeAdapter2 are cast to ArrayList, so any other list type
                // throws ClassCastException here.
                ArrayList items = (ArrayList) multiTypeAdapter2.items;
                for (Object entry : items) {
                    ((OnboardingItem) entry).selected = false;
                }
                ((OnboardingItem) items.get(this.position)).selected = true;
                multiTypeAdapter2.notifyDataSetChanged();
                TaggedDelegate4 taggedDelegate4 = (TaggedDelegate4) multiTypeAdapter2.listener;
                // No selection flag is checked here: with a listener set, this branch always
                // enables the button and saves the code.
                if (taggedDelegate4 != null) {
                    byte code = onboardingItem.code;
                    OnboardingWhereFragment onboardingWhereFragment = (OnboardingWhereFragment) taggedDelegate4.target;
                    ViewActionHandler2 actionHandler = onboardingWhereFragment.callback;
                    if (actionHandler != null) {
                        actionHandler.setButtonEnabled(true);
                    }
                    // A null preferences object or editor skips the save without error. apply
                    // updates memory at once and writes to disk in the background.
                    SharedPreferences preferences = AppPreferences.getPreferences(onboardingWhereFragment.getActivity());
                    if (preferences != null) {
                        SharedPreferences.Editor edit = preferences.edit();
                        if (edit != null) {
                            // The byte code is widened to int, so a negative byte is saved as a
                            // negative int.
                            edit.putInt("pref_onboarding_language_user_value", code);
                            edit.apply();
                        }
                    }
                }
                return;
            }
            case 3: {
                LevelPagePresenter levelPagePresenter = (LevelPagePresenter) this.holder;
                FieldEntry fieldEntry = (FieldEntry) this.item;
                OptionAdapter optionAdapter = levelPagePresenter.adapter;
                ArrayList items = optionAdapter.items;
                for (Object entry : items) {
                    ((FieldEntry) entry).consumed = false;
                }
                ((FieldEntry) items.get(this.position)).consumed = true;
                optionAdapter.notifyDataSetChanged();
                ChangeCallback changeCallback = (ChangeCallback) optionAdapter.listener;
                if (changeCallback != null) {
                    boolean anySelected = false;
                    for (Object entry : items) {
                        if (((FieldEntry) entry).consumed) {
                            anySelected = true;
                        }
                    }
                    // Forwards the entry's kind field, not a code, together with the selection
                    // state.
                    changeCallback.onChanged(fieldEntry.kind, anySelected);
                }
                return;
            }
            case 4: {
                ScreenPresenter screenPresenter = (ScreenPresenter) this.holder;
                LabeledCode labeledCode = (LabeledCode) this.item;
                OptionAdapter optionAdapter = screenPresenter.adapter;
                ArrayList items = optionAdapter.items;
                for (Object entry : items) {
                    ((LabeledCode) entry).selected = false;
                }
                ((LabeledCode) items.get(this.position)).selected = true;
                optionAdapter.notifyDataSetChanged();
                TaggedListener taggedListener = (TaggedListener) optionAdapter.listener;
                if (taggedListener != null) {
                    boolean anySelected = false;
                    for (Object entry : items) {
                        if (((LabeledCode) entry).selected) {
                            anySelected = true;
                        }
                    }
                    byte code = labeledCode.code;
                    OnboardingCourseAmountFragment onboardingCourseAmountFragment = (OnboardingCourseAmountFragment) taggedListener.target;
                    // Unlike kind 2, this save is gated on anySelected and uses the level
                    // preference key.
                    if (anySelected) {
                        ViewActionHandler2 actionHandler = onboardingCourseAmountFragment.callback;
                        if (actionHandler != null) {
                            actionHandler.setButtonEnabled(true);
                        }
                        SharedPreferences preferences = AppPreferences.getPreferences(onboardingCourseAmountFragment.getActivity());
                        if (preferences != null) {
                            SharedPreferences.Editor edit = preferences.edit();
                            if (edit != null) {
                                edit.putInt("pref_onboarding_language_level_value", code);
                                edit.apply();
                            }
                        }
                    }
                }
                return;
            }
            case 5: {
                NotificationPresenter notificationPresenter = (NotificationPresenter) this.holder;
                ChoiceItem choiceItem = (ChoiceItem) this.item;
                OptionAdapter optionAdapter = notificationPresenter.adapter;
                ArrayList items = optionAdapter.items;
                for (Object entry : items) {
                    ((ChoiceItem) entry).selected = false;
                }
                ((ChoiceItem) items.get(this.position)).selected = true;
                optionAdapter.notifyDataSetChanged();
                // The fragment to update comes from the listener, not from the holder.
                PromotionClickListener promotionClickListener = (PromotionClickListener) optionAdapter.listener;
                if (promotionClickListener != null) {
                    boolean anySelected = false;
                    for (Object entry : items) {
                        if (((ChoiceItem) entry).selected) {
                            anySelected = true;
                        }
                    }
                    byte code = choiceItem.code;
                    VideoAdsSubscriptionFragment3 videoAdsSubscriptionFragment3 = promotionClickListener.fragment;
                    if (anySelected) {
                        // lastIndex takes the code before the activity check, so it is kept even
                        // when the fragment has no activity.
                        videoAdsSubscriptionFragment3.lastIndex = code;
                        if (videoAdsSubscriptionFragment3.getActivity() != null) {
                            NotificationManager notificationManager = (NotificationManager) videoAdsSubscriptionFragment3.getActivity().getSystemService("notification");
                            // The request is made only on API 33 (TIRAMISU) or later while
                            // notifications are off, and it is issued with request code 777.
                            if (notificationManager != null && !notificationManager.areNotificationsEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                try {
                                    // Any exception from the request is swallowed, so the click
                                    // still completes if asking fails.
                                    ColorUtils2.requestPermissions(videoAdsSubscriptionFragment3.getActivity(), new String[]{"android.permission.POST_NOTIFICATIONS"}, 777);
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }
                return;
            }
            // The permission screen forwards the code to selectSubscription without consulting the
            // flags.
            default: {
                PermissionPresenter permissionPresenter = (PermissionPresenter) this.holder;
                PermissionItem permissionItem = (PermissionItem) this.item;
                MultiTypeAdapter2 multiTypeAdapter2 = permissionPresenter.adapter;
                ArrayList items = (ArrayList) multiTypeAdapter2.items;
                for (Object entry : items) {
                    ((PermissionItem) entry).selected = false;
                }
                ((PermissionItem) items.get(this.position)).selected = true;
                multiTypeAdapter2.notifyDataSetChanged();
                PermissionHandler permissionHandler = (PermissionHandler) multiTypeAdapter2.listener;
                if (permissionHandler != null) {
                    byte code = permissionItem.code;
                    permissionHandler.presenter.selectSubscription(code);
                }
                return;
            }
        }
    }
}
