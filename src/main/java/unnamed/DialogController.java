/*
 * Builds and shows one-off dialogs over an activity, with the byte type fixed at construction
 * choosing what showTypedDialog and showBonusDialog inflate. The show methods follow one pattern.
 * They check that the host is not finishing, inflate through the inherited createDialog, look up
 * views, and attach PressFeedbackListener handlers plus dismiss or cancel listeners. Then they
 * show through showDialog or the bare Dialog.show. The untyped host and extra fields are cast per
 * dialog, so callers must store the matching object. Examples are a MainActivity for types 7, 13,
 * 14 and the default, or a MediaContainerView in extra for the shields dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.MediaContainerView;
import com.norvotix.widgets.textview.TextViewCustom;

import java.text.NumberFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class DialogController extends BaseDialog {
    /**
     * Selects the variant: the constructors fix it, showTypedDialog and showBonusDialog switch on
     * it, and unknown values reach their default branches.
     */
    public final byte type;
    /**
     * Usually the hosting activity, cast at each use to what the dialog needs (MainActivity,
     * BaseActivity, wpActivity or a plain Context); the wrong kind throws ClassCastException.
     */
    public Object host;
    /**
     * For the shields dialog this is the MediaContainerView from its layout; refreshShieldsMedia
     * does nothing while it is null.
     */
    public Object extra;
    /** The listeners that PromoDialogManager attaches to this dialog (DialogListeners or ListenerHolder). */
    public Object listeners;
    /** What the dialog's screens keep on it: its controller state and cache store. */
    public Object state;
    public Object store;
    // The family invite dialog (ActionHandler 25): whether it fills the screen (tablets), and the delegate its
    // dismissal is handed to.
    public boolean fullScreen;
    public Object dismissCallback;

    public DialogController(byte type, Context host, Object extra) {
        this.type = type;
        this.host = host;
        this.extra = extra;
    }

    public DialogController(Context host, byte type) {
        this.type = type;
        this.host = host;
    }

    /**
     * host stays null here, so it must be set, for example through open, before any show method
     * that reads it.
     */
    public DialogController(byte type) {
        this.type = type;
    }

    /** Type 30: the hands-free settings popup, hosted by its fragment. */
    public DialogController(HandsFreeSettingsFragment fragment) {
        this.type = 30;
        this.host = fragment;
    }

    /**
     * Type 11 needs the Dialog built here, because its branch in showTypedDialog calls
     * requestWindowFeature on dialog before createDialog runs.
     */
    public DialogController(BaseActivity activity) {
        this.type = 11;
        dialog = new Dialog(activity, R.style.AppTheme);
        this.host = activity;
    }

    /**
     * The third argument reaches createDialog unchanged; callers in this class pass 0, except the
     * shields dialog, which passes a resolved colour int.
     */
    public final void create(int layoutId, Context context, int flags) {
        createDialog(layoutId, context, flags);
    }

    public final void show() {
        showDialog();
    }

    /**
     * hide and dismiss both delegate to the inherited close with the same flag, so they behave
     * identically.
     */
    public final void hide(boolean animated) {
        close(animated);
    }

    public final void dismiss(boolean animated) {
        close(animated);
    }

    /** Shows this dialog over the given activity. */
    public final void open(Context activity) {
        // host is replaced before showing so the typed dialog is built on this activity, and true
        // selects showDialog over the bare Dialog.show.
        this.host = activity;
        showTypedDialog(true);
    }

    public final void dismissHost() {
        // The host must be a wpActivity or null. Null is ignored; otherwise resumeAfterDialog runs
        // before finish closes the activity.
        wpActivity host = (wpActivity) this.host;
        if (host != null) {
            host.resumeAfterDialog();
            host.finish();
        }
    }

    public final void refreshShieldsMedia() {
        // Needs a built dialog, a host and the media view in extra; showShieldsBuyInfo sets all
        // three before calling this.
        if (dialog != null) {
            Context host = (Context) this.host;
            if (host != null && extra != null) {
                // With animations on, a video asset chosen by theme is played: bought_shields_dark
                // in dark mode, bought_shields_andr otherwise. With animations off, a fixed
                // drawable is shown instead.
                if (AppPreferences.areAnimationsEnabled(host)) {
                    String videoName = "bought_shields_" + (AppUtils.isDarkMode((Context) this.host) ? "dark" : "andr");
                    ((MediaContainerView) this.extra).playVideoFromAssets(videoName, true, new RemoteConfigReader((byte) 19), null);
                } else {
                    ((MediaContainerView) this.extra).showImage(2131232161);
                }
            }
        }
    }

    public final void showBonusDialog(Context context) {
        // Type 0 shows the challenge bonus dialog; every other type shows the three-day gift
        // offer.
        switch (this.type) {
            case 0:
                // Only this branch tolerates a null context; the gift branch casts it straight to
                // Activity.
                if (context != null && !((Activity) context).isFinishing()) {
                    // host is replaced with the given context, which must be a MainActivity.
                    host = (MainActivity) context;
                    createDialog(R.layout.challenge_bonus_game_dialog_layout, context, 0);
                    Dialog dialog = this.dialog;
                    if (dialog != null) {
                        // Failures below are caught and ignored, leaving the dialog built but not
                        // shown.
                        try {
                            View playBtn = dialog.findViewById(R.id.playBtn);
                            View skipBtn = this.dialog.findViewById(R.id.skipBtn);
                            new PressFeedbackListener(playBtn, true).setClickHandler(new TaggedDispatcher(this, (byte) 14));
                            new PressFeedbackListener(skipBtn, true).setClickHandler(new DialogButtonHandler(this, (byte) 15));
                            this.dialog.setOnDismissListener(new DismissListener(this, (byte) 0));
                            // showDialog runs last, only after every listener is attached.
                            showDialog();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                }
                break;
            default:
                // No null check here: context must be a non-null MainActivity or the casts throw.
                if (!((Activity) context).isFinishing()) {
                    host = (MainActivity) context;
                    createDialog(R.layout.dialog_gift_3_days_layout, context, 0);
                    TextViewCustom titleTxt = this.dialog.findViewById(R.id.titleTxt);
                    TextViewCustom descriptionTxt = this.dialog.findViewById(R.id.descriptionTxt);
                    View claimBtn = this.dialog.findViewById(R.id.claimBtn);
                    // Description format arguments are the count "3" at index 0 and the text
                    // colour hex at both indexes 1 and 2.
                    Object[] objectArray = new Object[3];
                    objectArray[0] = "3";
                    String textColor = AppUtils.getTextColorHex((Context) context);
                    objectArray[2] = (Object) textColor;
                    // The title string takes no format arguments; only the description uses the
                    // array.
                    String giftTitle = context.getResources().getString(R.string.da_gi_of_di_ti);
                    objectArray[1] = textColor;
                    titleTxt.setText(giftTitle);
                    descriptionTxt.setTextHtml(context.getResources().getString(R.string.da_gi_of_di_de, objectArray));
                    this.dialog.setOnDismissListener(new DismissListener(this, (byte) 3));
                    new PressFeedbackListener(claimBtn, true).setReleaseHandler(new GenericDispatcher(this, (byte) 29));
                    showDialog();
                }
                break;
        }
    }

    public final void showShieldsBuyInfo(Context context, int amount, boolean forStoreHandling) {
        Context context2 = context;
        int n = amount;
        boolean flag = forStoreHandling;
        if (!((Activity) context2).isFinishing()) {
            this.host = context2;
            // The shield colour is resolved to an int and passed as createDialog's third argument.
            int bgColor = context2.getColor(R.color.streak_shield_color_4);
            createDialog(R.layout.streak_dialog_info_buy_shields_layout, context2, bgColor);
            Dialog dialog = this.dialog;
            if (dialog != null) {
                // Any exception in this block is swallowed silently, and the dialog is then not
                // shown.
                try {
                    TextView okBtn = dialog.findViewById(R.id.okBtn);
                    TextView messageTxt = this.dialog.findViewById(R.id.messageTxt);
                    TextView shieldsCountTxt = this.dialog.findViewById(R.id.shieldsCountTxt);
                    // extra must be set before refreshShieldsMedia below, which reads it to play
                    // the video or show the image.
                    this.extra = (MediaContainerView) this.dialog.findViewById(R.id.mediaView);
                    messageTxt.setText(context2.getResources().getString(R.string.str_di_buy_inf_desc));
                    // An amount of exactly 1 uses the singular count string; any other amount, 0
                    // included, uses the second string.
                    shieldsCountTxt.setText(context2.getResources().getString(n == 1 ? R.string.str_di_buy_inf_count_1 : R.string.str_di_buy_inf_count_2));
                    // forStoreHandling picks which OK label the button shows.
                    okBtn.setText(context2.getResources().getString(flag ? R.string.str_di_buy_inf_bu_store_ok : R.string.str_di_buy_inf_bu_ok));
                    refreshShieldsMedia();
                    new PressFeedbackListener(okBtn, true).setClickHandler(new SessionHolder3(this, (byte) 24));
                    this.dialog.setOnDismissListener(new DismissListener(this, (byte) 8));
                    showDialog();
                } catch (Exception e) {
                }
            }
        }
    }

    public final void showChallengeCompleted(boolean showImmediately) {
        // This method takes no context, so host must already hold a MainActivity; a null host
        // shows nothing.
        MainActivity host = (MainActivity) this.host;
        if (host != null && !host.isFinishing()) {
            createDialog(R.layout.challenge_dialog_already_completed_layout, host, 0);
            Object[] objectArray = new Object[2];
            // The first two countdown parts fill the remaining-time string, so the array needs at
            // least two entries.
            String[] countdownParts = ChallengeWords.getCountdownParts();
            View shareBtn = this.dialog.findViewById(R.id.shareBtn);
            View laterBtn = this.dialog.findViewById(R.id.laterBtn);
            TextViewCustom remainingTxt = this.dialog.findViewById(R.id.remainingTxt);
            Resources resources = host.getResources();
            objectArray[0] = countdownParts[0];
            objectArray[1] = countdownParts[1];
            remainingTxt.setTextHtml(resources.getString(R.string.w_c_d_d_a_m_2, objectArray));
            new PressFeedbackListener(shareBtn, true).setReleaseHandler(new TaggedDispatcher(this, (byte) 20));
            new PressFeedbackListener(laterBtn, true).setReleaseHandler(new DialogButtonHandler(this, (byte) 23));
            this.dialog.setOnCancelListener(new DialogCancelListener3(this, (byte) 0));
            // showImmediately picks the inherited showDialog; false shows the raw Dialog directly.
            if (showImmediately) {
                showDialog();
            } else {
                this.dialog.show();
            }
        }
    }

    public final void showFavoriteEdit(String previousText) {
        // host must be a non-null Activity, since the cast runs before the finishing check.
        Context host = (Context) this.host;
        if (!((Activity) host).isFinishing()) {
            createDialog(R.layout.favorite_dialog_edit_layout, host, 0);
            TextViewCustom titleTxt = this.dialog.findViewById(R.id.title_txt);
            EditText editText = this.dialog.findViewById(R.id.editText);
            LinearLayout leftBtn = this.dialog.findViewById(R.id.leftBtn);
            TextViewCustom leftTxt = this.dialog.findViewById(R.id.leftTxt);
            LinearLayout rightBtn = this.dialog.findViewById(R.id.right_btn);
            TextViewCustom rightTxt = this.dialog.findViewById(R.id.okBtn_txt);
            rightBtn.setAlpha(0.7f);
            AppSettings favoriteLimits = RemoteConfigReader.getFavoriteLimits((Context) host);
            // Input is capped at the maxTitle length from the remote favourite limits.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(favoriteLimits.maxTitle)});
            // A non-null previousText means renaming: the field is pre-filled, and the title and
            // both button labels switch to the rename strings. Null keeps the layout's own texts.
            if (previousText != null) {
                editText.setText(previousText);
                titleTxt.setText(host.getResources().getString(R.string.fa_ed_re_t));
                leftTxt.setText(host.getResources().getString(R.string.fa_ed_re_c));
                rightTxt.setText(host.getResources().getString(R.string.fa_ed_re_r));
            }
            editText.setOnEditorActionListener(new EditorActionListener(this, (byte) 1));
            // The text watcher is given both the field and the confirm button dimmed above.
            editText.addTextChangedListener(new ButtonStateTextWatcher(editText, rightBtn, (byte) 0));
            editText.setOnClickListener(new ClickActionListener(this, editText, (byte) 6));
            new PressFeedbackListener(leftBtn, true).setReleaseHandler(new ButtonActionDispatcher(this, (byte) 24));
            // The confirm handler is built with the EditText as well as this controller.
            new PressFeedbackListener(rightBtn, true).setReleaseHandler(new ApiClient(this, editText, (byte) 18));
            showDialog();
        }
    }

    // The dialog type picks which layout and buttons are shown.
    public final void showTypedDialog(boolean showImmediately) {
        byte type = this.type;
        // Only the default branch uses this; it stays 0 when preferences are unavailable.
        int referredCount = 0;
        switch (type) {
            case 7: {
                Activity host = (MainActivity) this.host;
                if (!host.isFinishing()) {
                    // Only type 7 sets a background colour and builds through
                    // createDialogWithBackground.
                    this.backgroundColor = R.color.dialog_background_transparent_75_color;
                    createDialogWithBackground(R.layout.level_warning_dialog, host, 0);
                    // Cancel listeners of one class are told apart by their byte;
                    // DialogCancelListener3 gets 0, 5, 7, 8, 9 and 10 across these dialogs.
                    dialog.setOnCancelListener(new DialogCancelListener3(this, (byte) 5));
                    LinearLayout okBtn = this.dialog.findViewById(R.id.level_up_ok_button_container);
                    new PressFeedbackListener(okBtn, true).setReleaseHandler(new ActionDispatcher4(this, (byte) 1));
                    LinearLayout chooseLevelBtn = this.dialog.findViewById(R.id.level_up_choose_level_button_container);
                    new PressFeedbackListener(chooseLevelBtn, true).setReleaseHandler(new ActionDispatcher6(this, (byte) 28));
                    CheckBox checkBox = this.dialog.findViewById(R.id.lang_warn_checkbox);
                    checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(this, (byte) 2));
                    LinearLayout checkLayout = this.dialog.findViewById(R.id.lang_warn_check_layout);
                    // The checkbox row is optional in the layout; when present, its clicks go to a
                    // ClickDispatcher holding the checkbox.
                    if (checkLayout != null) {
                        checkLayout.setOnClickListener(new ClickDispatcher(checkBox, (byte) 10));
                    }
                    // showImmediately chooses showDialog over the bare Dialog.show, as in types
                    // 12, 13, 14 and the default.
                    if (showImmediately) {
                        showDialog();
                    } else {
                        this.dialog.show();
                    }
                }
                break;
            }
            case 9: {
                Context host3 = (Context) this.host;
                if (!((Activity) host3).isFinishing()) {
                    // Types 9 and 10 ignore showImmediately and always use showDialog.
                    createDialog(R.layout.dialog_need_sign_in_to_download, host3, 0);
                    dialog.setOnDismissListener(new DismissListener(this, (byte) 4));
                    ((LinearLayout) dialog.findViewById(R.id.latterButton)).setOnClickListener(new SignInPromptClickListener(this, (byte) 0));
                    ((LinearLayout) dialog.findViewById(R.id.signInButton)).setOnClickListener(new SignInPromptClickListener(this, (byte) 1));
                    dialog.setOnCancelListener(new DialogCancelListener2(this, (byte) 3));
                    showDialog();
                }
                break;
            }
            // Type 10 mirrors type 9 with the share sign-in layout, a cancel text and a sign-in
            // button.
            case 10: {
                Context host2 = (Context) this.host;
                if (!((Activity) host2).isFinishing()) {
                    createDialog(R.layout.dialog_need_sign_in_to_share, (Context) host2, 0);
                    dialog.findViewById(R.id.cancelTxt).setOnClickListener(new ShareSignInClickListener(this, (byte) 0));
                    ((LinearLayout) dialog.findViewById(R.id.signInButton)).setOnClickListener(new ShareSignInClickListener(this, (byte) 1));
                    dialog.setOnCancelListener(new DialogCancelListener2(this, (byte) 4));
                    showDialog();
                }
                break;
            }
            case 11: {
                Activity host4 = (BaseActivity) this.host;
                if (!host4.isFinishing()) {
                    // Both settings are made before createDialog, on the Dialog that the
                    // BaseActivity constructor already created.
                    this.cancelable = false;
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    createDialog(R.layout.dialog_onboarding_rate_the_app, host4, 0);
                    ImageView star1 = dialog.findViewById(R.id.start_1);
                    // Each star is tagged with its position, 1 to 5, and all five share one
                    // TaggedCallback that also receives the whole list.
                    star1.setTag(1);
                    ImageView star2 = dialog.findViewById(R.id.start_2);
                    star2.setTag(2);
                    ImageView star3 = dialog.findViewById(R.id.start_3);
                    star3.setTag(3);
                    ImageView star4 = dialog.findViewById(R.id.start_4);
                    star4.setTag(4);
                    ImageView star5 = dialog.findViewById(R.id.start_5);
                    star5.setTag(5);
                    ArrayList stars = new ArrayList();
                    stars.add(star1);
                    stars.add(star2);
                    stars.add(star3);
                    stars.add(star4);
                    stars.add(star5);
                    for (Object obj : stars) {
                        new PressFeedbackListener((ImageView) obj, true).setClickHandler(new TaggedCallback(this, stars, (byte) 14));
                    }
                    // Unlike the other cancel listeners, this one is not given the controller.
                    dialog.setOnCancelListener(new RateDialogCancelListener());
                    View notNowButton = dialog.findViewById(R.id.not_now_button);
                    new PressFeedbackListener(notNowButton, true).setClickHandler(new RateDialogActionHandler(this, (byte) 0));
                    showDialog();
                }
                break;
            }
            case 12: {
                Context host5 = (Context) this.host;
                if (!((Activity) host5).isFinishing()) {
                    // Placement-ready dialog, whose text is filled with the formatted
                    // maxDifficulty.
                    createDialog(R.layout.placement_ready_dialog, host5, 0);
                    dialog.setOnCancelListener(new DialogCancelListener3(this, (byte) 7));
                    LinearLayout placementReadyButton = dialog.findViewById(R.id.placementReadyButton);
                    new PressFeedbackListener(placementReadyButton, true).setReleaseHandler(new TaggedDelegate3(this, (byte) 29));
                    // getInstance runs before the static maxDifficulty is read; its return value
                    // is not used.
                    PlacementTestData.getInstance((Context) host5);
                    Object[] objectArray = new Object[1];
                    objectArray[0] = AppUtils.formatNumber(PlacementTestData.maxDifficulty, true);
                    TextView placementReadyText = dialog.findViewById(R.id.placementReadyText);
                    placementReadyText.setText(host5.getString(R.string.pl_f_f_t31, objectArray));
                    if (showImmediately) {
                        showDialog();
                    } else {
                        dialog.show();
                    }
                }
                break;
            }
            case 13: {
                MainActivity host6 = (MainActivity) this.host;
                if (!host6.isFinishing()) {
                    createDialog(R.layout.dialog_referred, (Context) host6, 0);
                    Object pendingLinks = ReferralManager.pendingLinks;
                    String rewardAmount = ReferralManager.getRewardAmount(host6);
                    try {
                        // A numeric reward is reformatted with formatNumber; a non-numeric one is
                        // shown as returned.
                        int result = Integer.parseInt(rewardAmount);
                        rewardAmount = AppUtils.formatNumber(result, true);
                    } catch (NumberFormatException e) {
                    }
                    TextViewCustom messageTxt = dialog.findViewById(R.id.message_txt);
                    messageTxt.setText(host6.getResources().getString(R.string.dialog_refer_earn_message, rewardAmount));
                    LinearLayout okBtn = dialog.findViewById(R.id.ok_btn);
                    Object referrerId = ReferralManager.pendingLinks;
                    // ensureAnalytics runs before the analytics field is used. Each time this
                    // dialog is shown it logs REFEREE with value 1 and marks the user as referred
                    // in preferences.
                    host6.ensureAnalytics();
                    Bundle referralBundle = new Bundle();
                    referralBundle.putString("value", "1");
                    host6.analytics.logEvent("REFEREE", referralBundle);
                    AppPreferences.setReferUserId((Context) host6, "referred");
                    new PressFeedbackListener(okBtn, true).setReleaseHandler(new DialogButtonHandler(this, (byte) 28));
                    dialog.setOnCancelListener(new DialogCancelListener3(this, (byte) 8));
                    if (showImmediately) {
                        showDialog();
                    } else {
                        dialog.show();
                    }
                }
                break;
            }
            case 14: {
                Activity host7 = (MainActivity) this.host;
                if (!host7.isFinishing()) {
                    // Register dialog: the left button, right button and cancel each get a handler
                    // built with this controller.
                    createDialog(R.layout.dialog_register_layout, (Context) host7, 0);
                    LinearLayout leftBtn = dialog.findViewById(R.id.left_btn);
                    LinearLayout rightBtn = dialog.findViewById(R.id.right_btn);
                    dialog.setOnCancelListener(new DialogCancelListener3(this, (byte) 9));
                    new PressFeedbackListener(leftBtn, true).setReleaseHandler(new ActionDispatcher2(this, (byte) 27));
                    new PressFeedbackListener(rightBtn, true).setReleaseHandler(new MultiActionHandler2(this, (byte) 0));
                    if (showImmediately) {
                        showDialog();
                    } else {
                        dialog.show();
                    }
                }
                break;
            }
            default: {
                Activity host8 = (MainActivity) this.host;
                if (!host8.isFinishing()) {
                    createDialog(R.layout.dialog_users_referred_count, (Context) host8, 0);
                    // Falls back to 500 when the remote reward is missing, not positive or
                    // unreadable JSON, or when the formatted number cannot be parsed back.
                    int rewardPerReferral = 500;
                    try {
                        NumberFormat numberFormat = NumberFormat.getInstance();
                        // The reward comes from the referrer-reward int in the AppValues remote
                        // config JSON.
                        String appValues = AppPreferences.getRemoteConfigJson((Context) host8, "AppValues");
                        int remoteReward;
                        if (appValues != null) {
                            try {
                                remoteReward = new JSONObject(appValues).getInt("referrer-reward");
                                if (remoteReward <= 0) {
                                    remoteReward = 500;
                                }
                            } catch (JSONException e) {
                                remoteReward = 500;
                            }
                        } else {
                            remoteReward = 500;
                        }
                        // The reward is formatted and then parsed back with the default-locale
                        // NumberFormat, so the int used depends on formatNumber's output
                        // round-tripping.
                        String remoteValue = remoteReward > 0 ? AppUtils.formatNumber(remoteReward, true) : AppUtils.formatNumber(500.0D, true);
                        Number parsed = numberFormat.parse(remoteValue);
                        if (parsed != null) {
                            rewardPerReferral = parsed.intValue();
                        }
                    } catch (Exception e) {
                    }
                    SharedPreferences preferences2 = AppPreferences.getPreferences((Context) host8);
                    String userId2 = AppPreferences.getCurrentUserDb((Context) host8);
                    if (preferences2 != null) {
                        // Counts are stored per user under referred_count followed by the current
                        // user id.
                        referredCount = preferences2.getInt("referred_count" + userId2, 0);
                    }
                    TextView messageTxt = dialog.findViewById(R.id.message_txt);
                    // Earnings are the reward times the count; for example, 500 and 3 referrals
                    // give 1500, shown alongside the count 3.
                    String referCount = AppUtils.formatNumber(rewardPerReferral * referredCount, true);
                    String referredCount2 = AppUtils.formatNumber(referredCount, true);
                    messageTxt.setText(host8.getResources().getString(R.string.dialog_refer_earn_from_friends_message, referCount, referredCount2));
                    LinearLayout okBtn = dialog.findViewById(R.id.ok_btn);
                    new PressFeedbackListener(okBtn, true).setReleaseHandler(new ButtonActionDispatcher(this, (byte) 29));
                    dialog.setOnCancelListener(new DialogCancelListener3(this, (byte) 10));
                    if (showImmediately) {
                        showDialog();
                    } else {
                        dialog.show();
                    }
                }
                break;
            }
        }
    }
}
