/*
 * Funnels many unrelated callbacks through one object. The `kind` byte fixed at construction
 * selects the branch in the two switch-based methods, onOptionClick and onItemSelected, and
 * `target` is cast to whatever type that branch expects. The other callbacks (reset, setToken,
 * get, dispatch, the three attachment handlers, onText and apply) never read `kind`; each casts
 * `target` straight to its own type. So whoever builds a dispatcher must pair the target with the
 * interface it is handed out as. A wrong pairing fails with ClassCastException only when the
 * callback fires, and most handlers mutate the target's public fields in place.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zendesk.classic.messaging.MessagingActivity;

/**
 * A multi-mode dispatcher for callbacks.
 *
 * The 'kind' byte selects which branch the switch-based callbacks run.
 * The 'target' field holds the mode-specific state (e.g., a fragment, activity,
 * or controller reference).
 */
public final class ActionDispatcher4 implements Dismissable, ValueProvider, StringConsumer, ActionCallback, ValueMapper2, ResultCallback5, EventCallback, TextCallback, AttachmentMenuListener, OnOptionClickListener {
    /**
     * Its runtime type depends on kind and on the callback invoked. It is public, non-final and
     * unsynchronized, and nearly every handler dereferences it at once, so it has to be set before
     * a callback fires.
     */
    public Object target;
    // Mode discriminator \u2014 determines which callback branch is executed.
    public final byte kind;

    /**
     * The target stays null until something assigns it through the public field.
     */
    public ActionDispatcher4(byte mode) {
        this.kind = mode;
    }

    /**
     * Sets the mode and its mode-specific state together.
     */
    public ActionDispatcher4(Object initialTarget, byte mode) {
        this.kind = mode;
        this.target = initialTarget;
    }

    /**
     * Uses kind 17, with an events logger for the context and app id (topic) as the target.
     */
    public ActionDispatcher4(Context context, String currentTopic) {
        this.kind = 17;
        this.target = new EventsLoggerCore(context, currentTopic);
    }

    public ActionDispatcher4(Context context) {
        this.kind = 17;
        // Same as the topic constructor, but the logger gets a null topic.
        this.target = new EventsLoggerCore(context, null);
    }

    /**
     * Tears down an image challenge in a fixed order. It cancels the pending request only when
     * both the request and its callback are set, then flushes the logger and releases the
     * challenge against the holder's activity. It clears both pending fields last, so a second
     * reset finds nothing to cancel. The callback is cast to RemoteStore; any other type fails the
     * cast.
     */
    public final void reset() {
        ImageTarget imageTarget = (ImageTarget) this.target;
        ChallengeState challengeState = imageTarget.challenge;
        if (challengeState.pendingRequest != null && challengeState.pendingCallback != null) {
            ((RemoteStore) challengeState.pendingCallback).cancel(CancelReason.AUTO);
        }
        Activity activity = imageTarget.activity;
        Logger6.flush();
        challengeState.release(activity);
        challengeState.pendingRequest = null;
        challengeState.pendingCallback = null;
    }

    /**
     * Overwrites the UrlPair target's url field with the given token; null or empty values are
     * stored as they are.
     */
    public final void setToken(String accessToken) {
        ((UrlPair) this.target).url = accessToken;
    }

    @Override
    public final Object get() {
        // Builds a new PresenterBinding from the module's presenter and inflater on each call;
        // nothing is cached, so two calls yield two distinct bindings.
        LayoutModule bindFadeListener = (LayoutModule) this.target;
        return new PresenterBinding((LayoutPresenter) bindFadeListener.presenter, bindFadeListener.inflater);
    }

    @Override
    public final boolean onOptionClick(final View view) {
        // Every branch returns false. Kinds other than 1, 2, 3, 9, 15, 16, 20, 21, 22 and 28 fall
        // to the default branch, which casts target to ChangeEmailFragment.
        Object obj = this.target;
        switch (this.kind) {
            case 1: {
                // Before hiding, clears the promo manager's active callback and hints dialog, so
                // the manager no longer refers to the closing dialog. This is skipped when there
                // is no extra or no payload.
                TaggedDispatcher extra = (TaggedDispatcher) ((DialogController) obj).extra;
                if (extra != null && ((PromoDialogHandler) extra.payload) != null) {
                    PromoDialogHandler promoHandler = (PromoDialogHandler) extra.payload;
                    promoHandler.promoManager.activeCallback = null;
                    promoHandler.promoManager.hintsDialog = null;
                }
                ((DialogController) obj).setVisible(false);
                return false;
            }
            case 2: {
                ((ActivityHolder) obj).clear();
                return false;
            }
            case 3: {
                ToggleDialogController dialogController = (ToggleDialogController) obj;
                dialogController.setVisible(false);
                // The controller is hidden first. The switchable item behind its holder is then
                // disabled, but only when both the holder and its target exist.
                if (dialogController.holder != null && ((SwitchableItem) ((TargetHolder) dialogController.holder).target) != null) {
                    ((SwitchableItem) ((TargetHolder) dialogController.holder).target).setEnabled(false);
                }
                return false;
            }
            case 9: {
                ScreenState screenState = (ScreenState) obj;
                ((wpActivity) screenState.activityRef.get()).playTimedSound(screenState.itemId, screenState.topic.topicId, 0L, false);
                return false;
            }
            case 15: {
                final HandsFreeMainFragment handsFreeMainFragment = (HandsFreeMainFragment) obj;
                // A null preferences object is handled the same as a stored false flag.
                final SharedPreferences preferences = AppPreferences.getPreferences(handsFreeMainFragment.getActivity());
                // Only a stored true value skips straight to startLessonLoad. With no stored flag,
                // getBoolean returns the false default, so the tap opens the settings popup first.
                if (preferences == null || !preferences.getBoolean("pref_hands_free_setting_start", false)) {
                    final HandsFreeSettingsFragment tabbedContainerFragment = new HandsFreeSettingsFragment();
                    final Bundle arguments = new Bundle();
                    // The app id reaches the settings fragment as the arg_app_id argument.
                    arguments.putInt("arg_app_id", ((HandsFreeMainFragment) obj).appId);
                    tabbedContainerFragment.setArguments(arguments);
                    // The settings fragment reports back through a kind-27 TaggedCallback bound to
                    // this dispatcher and the new fragment.
                    tabbedContainerFragment.callback = new TaggedCallback(this, tabbedContainerFragment, (byte) 27);
                    // If the fragment has lost its activity, the settings fragment is built but
                    // never added, and the tap has no visible effect.
                    if (((HandsFreeMainFragment) obj).getActivity() != null) {
                        final SupportFragmentManager supportFragmentManager = ((HandsFreeMainFragment) obj).getActivity().getSupportFragmentManager();
                        final FragmentRecord fragmentTransaction = new FragmentRecord(supportFragmentManager);
                        fragmentTransaction.add(R.id.popup_menu_container, tabbedContainerFragment, null, 1);
                        fragmentTransaction.commit(false);
                    }
                } else {
                    ((HandsFreeMainFragment) obj).startLessonLoad();
                }
                return false;
            }
            case 16: {
                final HandsFreeSettingsFragment handsFreeSettingsFragment = (HandsFreeSettingsFragment) obj;
                // Opens the order fragment for this fragment's app id, with 52 as the first
                // argument to openSettings.
                handsFreeSettingsFragment.openSettings(52, HandsFreeOrderFragment.newInstance(((HandsFreeSettingsFragment) obj).appId));
                return false;
            }
            case 20: {
                final ListenAndChooseFragment listenAndChooseFragment = (ListenAndChooseFragment) obj;
                // Plays the sound with the fragment's content type as item id and the current
                // word's sound id, zero delay, no extra argument and true as the final flag.
                final AbstractActivity activityWrapper = (wpActivity) listenAndChooseFragment.activityRef.get();
                final int itemId = listenAndChooseFragment.contentType;
                final int topicId = listenAndChooseFragment.currentWord.soundId;
                activityWrapper.playSound(itemId, topicId, 0L, null, true);
                return false;
            }
            case 21: {
                final ListenAndWritePhrasesFragment listenAndWritePhrasesFragment = (ListenAndWritePhrasesFragment) obj;
                // Taps are ignored while clickable is false. Otherwise the current word's sound
                // replays the same way as in kind 20.
                if (listenAndWritePhrasesFragment.clickable) {
                    final AbstractActivity activityWrapper2 = (wpActivity) ((ListenAndWritePhrasesFragment) obj).activityRef.get();
                    final int itemId2 = ((ListenAndWritePhrasesFragment) obj).contentType;
                    activityWrapper2.playSound(itemId2, ((ListenAndWritePhrasesFragment) obj).currentWord.soundId, 0L, null, true);
                }
                return false;
            }
            case 22: {
                final MainActivity mainActivity = (MainActivity) obj;
                // Any exception while building or committing the search fragment is swallowed, and
                // the click still returns false. In that case selectedMenuId keeps its old value.
                try {
                    final SupportFragmentManager supportFragmentManager2 = mainActivity.getSupportFragmentManager();
                    final SearchMainFragment searchMainFragment = new SearchMainFragment();
                    // Search opens on tab index 2 and is tagged fav_search_frag in the courses
                    // content container.
                    searchMainFragment.initialTab = 2;
                    final FragmentRecord fragmentTransaction2 = new FragmentRecord(supportFragmentManager2);
                    fragmentTransaction2.add(R.id.CoursesContentContainer, searchMainFragment, "fav_search_frag", 1);
                    fragmentTransaction2.commit(false);
                    // The value is reset to -1 only after the commit call returned normally.
                    mainActivity.selectedMenuId = -1;
                    return false;
                } catch (Exception ex) {
                    return false;
                }
            }
            case 28: {
                ((OnboardingOfferFragment) obj).scheduleAutoClose();
                return false;
            }
            default: {
                final ChangeEmailFragment changeEmailFragment = (ChangeEmailFragment) obj;
                // Nothing happens once the fragment has lost its activity. Otherwise the activity
                // must be a MainActivity for the bottom navigation call.
                if (changeEmailFragment.getActivity() != null) {
                    AppUtils.replaceFragmentSafely(changeEmailFragment.getActivity(), changeEmailFragment);
                    ((MainActivity) changeEmailFragment.getActivity()).showBottomNavigation();
                    return false;
                }
                return false;
            }
        }
    }

    @Override
    public final void dispatch(StateEvent dialogInterface, CompoundHash billingResult) {
        // Handles the answer to a product-details query. A non-zero response code or an empty
        // product list ends the call silently, and only the first product is used.
        PurchaseLaunchRequest appInfo = (PurchaseLaunchRequest) this.target;
        final Activity activity = (Activity) appInfo.activity;
        String googleId = (String) appInfo.accountId;
        PurchaseData purchaseConfig = (PurchaseData) appInfo.purchaseData;
        PurchaseManager2 purchaseManager2 = (PurchaseManager2) appInfo.manager;
        PurchaseInfo2 purchaseItem = (PurchaseInfo2) appInfo.plan;
        final List list2 = billingResult.hashes;
        if (dialogInterface.responseCode != 0 || list2.isEmpty()) {
            return;
        }
        // This builder collects the product details, the offer token and, for upgrades, a prefix
        // before being wrapped in ProductParams.
        final ProductDetailsParamsBuilder scheduledCall = new ProductDetailsParamsBuilder((byte) 11);
        final BillingProduct productDetails = (BillingProduct) list2.get(0);
        scheduledCall.productDetails = productDetails;
        if (productDetails.getOfferDetails() != null) {
            // The product's own offer token is only a fallback. A non-empty plan offer token
            // overwrites it below, and a null or empty plan token aborts even when this one was
            // found. Example: product token a with plan token b uses b; a missing plan token ends
            // in the offerToken failure.
            final String detailsOfferToken = productDetails.getOfferDetails().offerToken;
            if (detailsOfferToken != null) {
                scheduledCall.offerToken = detailsOfferToken;
            }
        }
        final String offerToken = purchaseItem.offerToken;
        if (!TextUtils.isEmpty((CharSequence) offerToken)) {
            scheduledCall.offerToken = offerToken;
            // The purchase JSON is built from the plan's product id and base plan through the
            // manager's context, and is attached to the flow params in both branches.
            final String purchaseJson = AppUtils.getPurchaseJson((Context) purchaseManager2.contextRef.get(), purchaseItem.productId, purchaseItem.basePlan);
            PurchaseFlowParams billingFlowParams = null;
            // Upgrade flow: there is existing purchase data to replace
            if (purchaseConfig != null) {
                final String sku = (String) purchaseConfig.getSkus().get(0);
                final String productId = purchaseItem.productId;
                final String packageName = (String) purchaseConfig.getSkus().get(0);
                // In the upgrade case, the first SKU of the old purchase becomes the prefix name
                // attached to the product params.
                final PrefixType prefixType = new PrefixType((byte) 3);
                prefixType.name = packageName;
                scheduledCall.prefix = prefixType;
                final MutationCache builder = new MutationCache((byte) 3, false);
                final UpdateParams defaultUpdateParams = new UpdateParams();
                // Default update params start enabled; the upgrade path replaces them once the old
                // token is found.
                defaultUpdateParams.enabled = true;
                builder.updateParams = defaultUpdateParams;
                // productDetails came from the first list element, so only a null element triggers
                // this warning, and the purchase is then abandoned.
                if ((BillingProduct) scheduledCall.productDetails == null) {
                    Logger2.warn("ProductDetails is required for constructing ProductDetailsParams.");
                    return;
                }
                final ImmutableArray copy = ImmutableList3.of(new ProductParams(scheduledCall));
                builder.productParams = new ArrayList<>(copy);
                // Add old purchase token for upgrade
                final String purchaseToken = purchaseConfig.getPurchaseToken();
                // An upgrade needs the old purchase token. Without it the argument check fails and
                // nothing is launched.
                if (!TextUtils.isEmpty((CharSequence) purchaseToken)) {
                    final TokenHolder tokenHolder = new TokenHolder((byte) 3);
                    tokenHolder.token = purchaseToken;
                    final UpdateParams updateParams = new UpdateParams();
                    // These new UpdateParams replace the enabled default: they carry the old token
                    // and do not set enabled.
                    updateParams.purchaseToken = tokenHolder.token;
                    builder.updateParams = updateParams;
                    builder.accountId = googleId;
                    builder.purchaseJson = purchaseJson;
                    billingFlowParams = builder.build();
                } else {
                    ArgumentChecks.fail("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                    return;
                }
            } else {
                // Regular new purchase flow
                final MutationCache builder = new MutationCache((byte) 3, false);
                // For a new purchase, the enabled default update params stay in place and no
                // prefix is set.
                final UpdateParams defaultUpdateParams = new UpdateParams();
                defaultUpdateParams.enabled = true;
                builder.updateParams = defaultUpdateParams;
                if ((BillingProduct) scheduledCall.productDetails == null) {
                    Logger2.warn("ProductDetails is required for constructing ProductDetailsParams.");
                    return;
                }
                final ImmutableArray copy2 = ImmutableList3.of(new ProductParams(scheduledCall));
                builder.productParams = new ArrayList<>(copy2);
                builder.accountId = googleId;
                builder.purchaseJson = purchaseJson;
                billingFlowParams = builder.build();
            }
            // The launch result drives the bookkeeping: 0 stores the plan as the pending
            // subscription, and any other code clears it.
            final int fetchSdkResponseCode = purchaseManager2.billingClient.launchPurchase(activity, billingFlowParams).responseCode;
            if (fetchSdkResponseCode != 0) {
                purchaseManager2.pendingSubscription = null;
                // Flower packs report every failure code. Other products retry through
                // fetchCountryAndLaunch only for code 3 and report the rest. Example: a
                // subscription failing with 3 goes to fetchCountryAndLaunch, while a flower pack
                // failing with 3 reports error 3.
                if (AppUtils.isFlowerPack(purchaseItem.productId)) {
                    purchaseManager2.reportPaymentError(fetchSdkResponseCode);
                    return;
                }
                if (fetchSdkResponseCode != 3) {
                    purchaseManager2.reportPaymentError(fetchSdkResponseCode);
                    return;
                }
                purchaseManager2.fetchCountryAndLaunch(activity, googleId, purchaseItem);
            } else {
                purchaseManager2.pendingSubscription = purchaseItem;
            }
            return;
        }
        // Reached only when the plan's offer token is null or empty.
        ArgumentChecks.fail("offerToken can not be empty");
    }

    @Override
    public final void onItemSelected(int option) {
        // Kind 19 handles a more-menu fragment; every other kind treats target as a
        // NotificationSettingsFragment.
        final Object dialog = this.target;
        switch (this.kind) {
            case 19: {
                // A fragment that has lost its context ignores the selection.
                if (((MoreMenuFragment2) dialog).getContext() == null) {
                    return;
                }
                if (option == 22) {
                    // When the languages count as similar, js is left untouched and only an info
                    // dialog is shown.
                    if (AppUtils.areLanguagesSimilar(((MoreMenuFragment2) dialog).getContext())) {
                        final InfoDialog infoDialog = new InfoDialog();
                        infoDialog.show(((MoreMenuFragment2) dialog).getContext(),
                                ((MoreMenuFragment2) dialog).getResources().getString(R.string.dialog_courses_just_to_speak_available_title),
                                ((MoreMenuFragment2) dialog).getResources().getString(R.string.dialog_courses_just_to_speak_available_message));
                    } else {
                        UserSettings settings = ((MoreMenuFragment2) dialog).settings;
                        int value;
                        // Toggle rule: 1 becomes 0 and any other value becomes 1, so both 0 and -1
                        // turn js on.
                        if (((MoreMenuFragment2) dialog).settings.js == 1) {
                            value = 0;
                        } else {
                            value = 1;
                        }
                        settings.setJsMode(((MoreMenuFragment2) dialog).getContext(), value);
                        // Each of tr, sm, dm and cg is saved and uploaded only if it actually
                        // changed. sm is saved with saveSettingWithType under the current course
                        // code, dm and cg with saveSettingNumber, and tr through the settings
                        // object itself.
                        if (((MoreMenuFragment2) dialog).settings.js == 1) {
                            // when JS is on, we force TR, SM, DM and CG off
                            if (((MoreMenuFragment2) dialog).settings.getTrMode(((MoreMenuFragment2) dialog).getContext()) != -1) {
                                ((MoreMenuFragment2) dialog).settings.setTrMode(((MoreMenuFragment2) dialog).getContext(), -1);
                                CloudSyncHelper.uploadSetting(((MoreMenuFragment2) dialog).getContext(),
                                        "tr", 0, 0, -1);
                            }
                            if (((MoreMenuFragment2) dialog).settings.sm == 1) {
                                ((MoreMenuFragment2) dialog).settings.sm = 0;
                                AppPreferences.saveSettingWithType(((MoreMenuFragment2) dialog).getContext(),
                                        AppUtils.getCurrentCourseCode(((MoreMenuFragment2) dialog).getContext()),
                                        "sm", ((MoreMenuFragment2) dialog).settings.sm);
                                CloudSyncHelper.uploadSetting(((MoreMenuFragment2) dialog).getContext(), "sm",
                                        0,
                                        0, ((MoreMenuFragment2) dialog).settings.sm);
                            }
                            if (((MoreMenuFragment2) dialog).settings.dm == 1) {
                                ((MoreMenuFragment2) dialog).settings.dm = 0;
                                AppPreferences.saveSettingNumber(((MoreMenuFragment2) dialog).getContext(), "dm",
                                        ((MoreMenuFragment2) dialog).settings.dm);
                                CloudSyncHelper.uploadSetting(((MoreMenuFragment2) dialog).getContext(), "dm",
                                        0,
                                        0, ((MoreMenuFragment2) dialog).settings.dm);
                            }
                            if (((MoreMenuFragment2) dialog).settings.cg == 1) {
                                ((MoreMenuFragment2) dialog).settings.cg = 0;
                                AppPreferences.saveSettingNumber(((MoreMenuFragment2) dialog).getContext(), "cg",
                                        ((MoreMenuFragment2) dialog).settings.cg);
                                CloudSyncHelper.uploadSetting(((MoreMenuFragment2) dialog).getContext(), "cg",
                                        0,
                                        0, ((MoreMenuFragment2) dialog).settings.cg);
                            }
                        }
                        // js is uploaded on every toggle that passes the similarity check, and
                        // settingsChanged is raised.
                        CloudSyncHelper.uploadSetting(((MoreMenuFragment2) dialog).getContext(),
                                "js", 0, 0,
                                ((MoreMenuFragment2) dialog).settings.js);
                        ((MoreMenuFragment2) dialog).settingsChanged = true;
                    }
                } else if (option == 33) {
                    // dm is exclusive with js and cg: both are switched off first, each only if it
                    // was 1.
                    if (((MoreMenuFragment2) dialog).settings.js == 1) {
                        ((MoreMenuFragment2) dialog).settings.setJsMode(((MoreMenuFragment2) dialog).getContext(), 0);
                        CloudSyncHelper.uploadSetting(((MoreMenuFragment2) dialog).getContext(), "js", 0, 0, ((MoreMenuFragment2) dialog).settings.js);
                    }
                    if (((MoreMenuFragment2) dialog).settings.cg == 1) {
                        ((MoreMenuFragment2) dialog).settings.cg = 0;
                        AppPreferences.saveSettingNumber(((MoreMenuFragment2) dialog).getContext(), "cg", ((MoreMenuFragment2) dialog).settings.cg);
                        CloudSyncHelper.uploadSetting(((MoreMenuFragment2) dialog).getContext(), "cg", 0, 0, ((MoreMenuFragment2) dialog).settings.cg);
                    }
                    // show here dialog
                    if (((MoreMenuFragment2) dialog).settings.dm == -1) {
                        // The dialog appears only while dm is still -1. The toggle below then
                        // turns -1 into 1, because only 1 becomes 0. Example: dm -1 shows the
                        // dialog and ends as 1; dm 1 ends as 0 with no dialog.
                        new InfoDialog().show(((MoreMenuFragment2) dialog).getContext(), ((MoreMenuFragment2) dialog).getResources().getString(R.string.us_se_dm_ft_t), ((MoreMenuFragment2) dialog).getResources().getString(R.string.us_se_dm_ft_m));
                    }
                    ((MoreMenuFragment2) dialog).settings.dm = ((MoreMenuFragment2) dialog).settings.dm == 1 ? 0 : 1;
                    AppPreferences.saveSettingNumber(((MoreMenuFragment2) dialog).getContext(), "dm", ((MoreMenuFragment2) dialog).settings.dm);
                    CloudSyncHelper.uploadSetting(((MoreMenuFragment2) dialog).getContext(), "dm", 0, 0, ((MoreMenuFragment2) dialog).settings.dm);
                } else if (option == 47) {
                    // cg mirrors the dm case. js and dm are switched off first, then cg toggles (1
                    // becomes 0, anything else becomes 1) and is saved and uploaded.
                    if (((MoreMenuFragment2) dialog).settings.js == 1) {
                        ((MoreMenuFragment2) dialog).settings.setJsMode(((MoreMenuFragment2) dialog).getContext(), 0);
                        CloudSyncHelper.uploadSetting(((MoreMenuFragment2) dialog).getContext(), "js", 0, 0, ((MoreMenuFragment2) dialog).settings.js);
                    }
                    if (((MoreMenuFragment2) dialog).settings.dm == 1) {
                        ((MoreMenuFragment2) dialog).settings.dm = 0;
                        AppPreferences.saveSettingNumber(((MoreMenuFragment2) dialog).getContext(), "dm", ((MoreMenuFragment2) dialog).settings.dm);
                        CloudSyncHelper.uploadSetting(((MoreMenuFragment2) dialog).getContext(), "dm", 0, 0, ((MoreMenuFragment2) dialog).settings.dm);
                    }
                    ((MoreMenuFragment2) dialog).settings.cg = ((MoreMenuFragment2) dialog).settings.cg == 1 ? 0 : 1;
                    AppPreferences.saveSettingNumber(((MoreMenuFragment2) dialog).getContext(), "cg", ((MoreMenuFragment2) dialog).settings.cg);
                    CloudSyncHelper.uploadSetting(((MoreMenuFragment2) dialog).getContext(), "cg", 0, 0, ((MoreMenuFragment2) dialog).settings.cg);
                } else {
                    // Any other option is posted on the default bus as a DashboardMenuEvent
                    // carrying 1 and the fragment's session id.
                    MessageBus.getDefault().post(new DashboardMenuEvent(option, 1, ((MoreMenuFragment2) dialog).sessionId));
                }
                return;
            }
            default: {
                // A missing context or notification service ends the call without refreshing the
                // channel list.
                if (((NotificationSettingsFragment) dialog).getContext() == null) {
                    return;
                }
                final NotificationManager notificationManager = (NotificationManager) ((NotificationSettingsFragment) dialog).getContext().getSystemService("notification");
                if (notificationManager == null) {
                    return;
                }
                // if permission notification is not granted for the app
                if (!notificationManager.areNotificationsEnabled()) {
                    AlertDialogBuilder alertDialog = new AlertDialogBuilder(((NotificationSettingsFragment) dialog).getContext());
                    alertDialog.setup(
                            ((NotificationSettingsFragment) dialog).getString(R.string.more_menu_channel_dialog_title),
                            ((NotificationSettingsFragment) dialog).getString(R.string.more_menu_channel_dialog_message),
                            ((NotificationSettingsFragment) dialog).getString(R.string.more_menu_channel_dialog_btn_left),
                            ((NotificationSettingsFragment) dialog).getString(R.string.more_menu_channel_dialog_btn_right),
                            true);
                    // The confirm handler is a kind-27 ActionHandler on this dispatcher. The
                    // listeners holder is created only if absent; otherwise the existing one is
                    // reused. This branch returns without touching any channel state.
                    final ActionHandler confirmHandler = new ActionHandler(this, (byte) 27);
                    DialogListeners listeners = alertDialog.listeners;
                    if (listeners == null) {
                        listeners = new DialogListeners((byte) 5, false);
                        alertDialog.listeners = listeners;
                    }
                    listeners.onConfirm = confirmHandler;
                    return;
                }
                final String channelId;
                // Only options 41 to 46 map to channels; any other option returns before the list
                // refresh.
                switch (option) {
                    case 41: { channelId = "StreakGoal"; break; }
                    case 42: { channelId = "Alerts"; break; }
                    case 43: { channelId = "Engagement"; break; }
                    case 44: { channelId = "SubscriptionPremium"; break; }
                    case 45: { channelId = "SubscriptionFlowers"; break; }
                    case 46: { channelId = "Promotions"; break; }
                    default: { channelId = null; break; }
                }
                if (channelId == null) {
                    return;
                }
                final Context context = ((NotificationSettingsFragment) dialog).getContext();
                final NotificationManager notificationManager2 = (NotificationManager) ((NotificationSettingsFragment) dialog).getContext().getSystemService("notification");
                final NotificationChannel notificationChannel = notificationManager2.getNotificationChannel(channelId);
                // The saved state is the inverse of what isChannelEnabled reports; for example, an
                // enabled Alerts channel is saved as false.
                final boolean channelEnabled = ((NotificationSettingsFragment) dialog).isChannelEnabled(((NotificationSettingsFragment) dialog).getContext(), notificationChannel);
                // save preference with negated state, then refresh the list
                final boolean saveChannelState = !channelEnabled;
                // context is fetched again and checked; when it is null, only the list refresh
                // below runs.
                if (context != null) {
                    final NotificationManager notificationManager3 = (NotificationManager) context.getSystemService("notification");
                    // we want to enable a notification channel that is blocked in the system
                    if (!channelEnabled && notificationManager3.getNotificationChannel(channelId).getImportance() == NotificationManager.IMPORTANCE_NONE) {
                        final AlertDialogBuilder channelDialog = new AlertDialogBuilder(((NotificationSettingsFragment) dialog).getContext());
                        channelDialog.setup(
                                ((NotificationSettingsFragment) dialog).getString(R.string.more_menu_channel_dialog_title),
                                ((NotificationSettingsFragment) dialog).getString(R.string.more_menu_channel_dialog_message),
                                ((NotificationSettingsFragment) dialog).getString(R.string.more_menu_channel_dialog_btn_left),
                                ((NotificationSettingsFragment) dialog).getString(R.string.more_menu_channel_dialog_btn_right),
                                true);

                        final MultiTypeHolder4 confirmHolder = new MultiTypeHolder4((byte) 4, dialog, channelId, context, false);
                        DialogListeners channelListeners = channelDialog.listeners;
                        if (channelListeners == null) {
                            channelListeners = new DialogListeners((byte) 5, false);
                            channelDialog.listeners = channelListeners;
                        }
                        channelListeners.onConfirm = confirmHolder;
                    } else {
                        // The per-user key is produced by Analytics.format from channel_state_,
                        // the current user database name, an underscore and the channel id, and it
                        // stores the negated state.
                        final SharedPreferences sharedPreferences = context.getSharedPreferences("notifications_settings",Context.MODE_PRIVATE);
                        if (sharedPreferences != null) {
                            final SharedPreferences.Editor edit = sharedPreferences.edit();
                            final String currentUserDb = AppPreferences.getCurrentUserDb(context);
                            if (edit != null) {
                                edit.putBoolean(Analytics.format("channel_state_", currentUserDb, "_", channelId), saveChannelState);
                                edit.apply();
                            }
                        }
                        // The same negated state is also passed to saveChannelPreference.
                        NotificationSettingsFragment.saveChannelPreference(context, channelId, saveChannelState);
                    }
                }
                ((NotificationSettingsFragment) dialog).refreshChannelList();
                return;
            }
        }
    }

    @Override
    public final void onSelectDocumentClicked() {
        // Launches the picker with the activity's static array U. An unset picker goes to
        // throwUninitialized, and throw null ends the method if that call returns.
        final ResultLauncher documentPicker = ((MessagingActivity) this.target).P.documentPicker;
        final String[] array = MessagingActivity.U;
        if (documentPicker != null) {
            documentPicker.launch(array, null);
            return;
        }
        NullChecks.throwUninitialized("documentPicker");
        throw null;
    }

    @Override
    public final void onSelectMediaClicked() {
        final ResultLauncher galleryPicker = ((MessagingActivity) this.target).P.galleryPicker;
        if (galleryPicker != null) {
            // The gallery request is limited to SettingsData.IMAGE_ONLY before launch.
            final ValueHolder4 mediaRequest = new ValueHolder4();
            mediaRequest.value = SettingsData.IMAGE_ONLY;
            galleryPicker.launch(mediaRequest, null);
            return;
        }
        NullChecks.throwUninitialized("galleryPicker");
        throw null;
    }

    @Override
    public final void onTakePhotoClicked() {
        final MessagingActivity messagingActivity = (MessagingActivity) this.target;
        // The output URI is created and stored on field a before the permission check, so it is
        // set on both paths: picture taken now, or permission requested instead.
        messagingActivity.a = messagingActivity.A.createUriToSaveTakenPicture();
        // A permission result of 0 is treated as granted, and the picture is taken at once to the
        // stored URI.
        if (ColorUtils2.checkSelfPermission(messagingActivity.B.activity, "android.permission.CAMERA") == 0) {
            messagingActivity.P.takePicture(messagingActivity.a);
            return;
        }
        // Without permission, the camera permission is requested with code 1001 and no picture is
        // taken in this call.
        ColorUtils2.requestPermissions(messagingActivity.B.activity, new String[] { "android.permission.CAMERA" }, 1001);
    }

    @Override
    public final void onText(String responseText) {
        // The target is a TaskCompleteCallback whose payload is the activity and whose owner is
        // the sections fragment.
        final TaskCompleteCallback taskCompleteCallback = (TaskCompleteCallback) this.target;
        final BaseActivity baseActivity = (BaseActivity) taskCompleteCallback.payload;
        if (responseText == null) {
            return;
        }
        try {
            // isNull is true for both a missing members key and an explicit JSON null, so either
            // case stores nothing. Malformed text throws JSONException, which is caught below with
            // the same result.
            if (new JSONObject(responseText).isNull("members")) {
                return;
            }
            final SectionsFragment sectionsFragment = (SectionsFragment) taskCompleteCallback.owner;
            final String familyId = sectionsFragment.familyId;
            final SharedPreferences oldSettingsPreferences = AppPreferences.getSettingsPreferences(baseActivity);
            if (oldSettingsPreferences != null) {
                final SharedPreferences.Editor edit = oldSettingsPreferences.edit();
                if (edit != null) {
                    // Stores the raw response under family_members followed by the family id (id 7
                    // gives family_members7); the family view then refreshes from the activity.
                    edit.putString("family_members" + familyId, responseText);
                    edit.apply();
                }
            }
            sectionsFragment.refreshFamily(baseActivity);
        } catch (JSONException ex) {}
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(Object input) {
        // Sorts the list in place with the target comparator and returns the same instance, so the
        // input must be a mutable List. A null comparator means natural ordering, per
        // Collections.sort.
        List sortedList = (List) input;
        Collections.sort(sortedList, (EntryComparator) this.target);
        return sortedList;
    }
}
