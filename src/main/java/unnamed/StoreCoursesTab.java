/*
 * Builds and drives the store's courses tab: onViewCreated reads the subscription price, the
 * remote-config minimum plan length and the fragment arguments, picks the starting tab, wires
 * press handlers and installs listeners on the shared SubscriptionManager. buildStoreItems turns
 * that manager's purchase state and the active offer into an ordered list of ResourceRequest rows
 * and sets selectedItem, which updateSubscribeButton then shows on the activity's subscribe
 * button. buildFallbackPack, buildSubscriptionPack and populateFreePacks turn PurchaseRow records
 * into CoursePack values and pack rows. sendSubscriptionAction sends a per-course subscribe or
 * unsubscribe request behind the canSubscribe guard. onDestroyView clears the view, dialog and
 * manager references, which is why several methods first check rootView and the context.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.perf.metrics.Trace;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreCoursesTab extends BaseFragment3 {

    public StateHolder3 storeController;
    /**
     * Created in onViewCreated; onConfigurationChanged uses it to show its current dialog again
     * after a configuration change.
     */
    public DialogController2 dialogHelper;
    public LoadingDialog loadingDialog;
    /**
     * Weak handle to the SubscriptionManager singleton, set in onViewCreated and cleared in
     * onDestroyView; buildStoreItems, buildFallbackPack and populateFreePacks dereference it
     * without a null check, so they must run while the view exists.
     */
    public WeakReference<SubscriptionManager> storeManagerRef;
    /**
     * Despite the name, this holds the PurchaseManager2 instance for the host activity; it is set
     * in onViewCreated and cleared in onDestroyView.
     */
    public WeakReference activityRef;
    /**
     * The inflated layout, kept until onDestroyView; methods that touch views return early when it
     * is null.
     */
    public View rootView;
    /**
     * languageId is the mapped course code and is compared with PurchaseRow.courseId; price is the
     * flowers subscription price, which every built CoursePack and every free-pack row carries.
     */
    public int languageId, price;
    /**
     * The row whose plan labels the subscribe button; buildStoreItems resets it to null first, and
     * null makes updateSubscribeButton take its no-selection branch.
     */
    public ResourceRequest selectedItem;
    /**
     * Picked once per instance, so the subscribe-button title variant stays the same for the
     * fragment's lifetime.
     */
    public final int randomIndex;
    /**
     * Shortest plan length from remote config; a value of 1 makes buildStoreItems offer the
     * monthly plan instead of the quarterly one.
     */
    public int minMonths;
    /**
     * The "action" argument, 1 when absent; the value 3 skips the offer checks, so the tab opens
     * on all languages.
     */
    public int openAction;
    /**
     * Re-entry guard for sendSubscriptionAction: the method clears it before doing anything, and
     * in this class only the no-network branch sets it back to true.
     */
    public boolean canSubscribe;
    // 1 = current language tab, 2 = all languages tab
    public byte tabState;
    public MultiTypeAdapter2 tabHolder;

    // A store pack row's course (TaggedDispatcher3 kind 21) becomes the current course.
    public final void openCourse(String courseId) {
        // Integer.parseInt throws NumberFormatException when courseId is not a plain decimal
        // number.
        AppPreferences.setCurrentCourseCode(getActivity(), Integer.parseInt(courseId));
    }

    /**
     * These defaults last only until onViewCreated, which overwrites price, minMonths and tabState
     * from preferences, remote config and offers.
     */
    public StoreCoursesTab() {
        super();
        tabState = 1;
        price = 20000;
        selectedItem = null;
        // nextInt(3) yields 0, 1 or 2.
        randomIndex = new Random().nextInt(3);
        minMonths = 3;
        canSubscribe = true;
    }

    /**
     * Looks up the LanguageTitle row for the pair (languageIdFrom, languageIdTo); callers pass the
     * course code first and the native language code last, so the result is the course language's
     * name in the user's language. The context argument sits between the two ids.
     */
    public static String getLanguageTitle(int languageIdFrom, Context context, int languageIdTo) {
        Cursor cursor = DatabaseHelper.getInstance(context)
                .query("Select LanguageTitle from LanguageTranslations where LanguageIDFrom = " + languageIdFrom
                        + " and LanguageIDTo = " + languageIdTo);
        // Stays empty when the query returns no cursor or no rows, so callers get "" rather than
        // null.
        String title = "";
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                title = cursor.getString(0);
            }
            // Closed on every non-null cursor, including an empty one.
            cursor.close();
        }
        return title;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.more_store_tab_courses, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Started before the activity check and stopped at the very end, so the trace also covers
        // the case where setup is skipped.
        Trace trace = PerformanceTracer.startTrace("storeTabCourses");
        super.onViewCreated(view, savedInstanceState);
        // When the fragment is detached, no setup runs and the fields keep their constructor
        // defaults and nulls.
        if (getActivity() != null) {
            price = AppPreferences.getFlowersSubscriptionPrice(getContext());
            rootView = view;

            // Only a weak reference to the singleton is kept, so this fragment does not hold it
            // past onDestroyView.
            storeManagerRef = new WeakReference<>(SubscriptionManager.getInstance(getContext()));
            languageId = AppUtils.getMappedCourseCode(getContext());
            activityRef = new WeakReference<>(PurchaseManager2.getInstance(getActivity()));

            // Built before the status load so that onConfigurationChanged can find it.
            dialogHelper = new DialogController2(getContext());

            ((SubscriptionManager) storeManagerRef.get()).loadStatus(AppUtils.getCurrentCourseCode(getContext()));

            // Falls back to 3 when the StoreUI JSON is absent, has no usable "min_months", or
            // fails to parse; for example {"min_months":1} gives minMonths 1.
            int months = 3;
            if (getContext() != null) {
                String jsonC = AppPreferences.getRemoteConfigJson(getContext(), "StoreUI");

                if (jsonC != null) {
                    try {
                        JSONObject jPackages = new JSONObject(jsonC);
                        // isNull is true both for a missing key and for an explicit JSON null, so
                        // both give the default.
                        months = jPackages.isNull("min_months") ? 3 : jPackages.getInt("min_months");
                    } catch (JSONException e) {
                        e.getMessage();
                    }
                }
            }
            // Assigned after the parse so that minMonths is never left half-set by a failed parse.
            minMonths = months;

            // Starts on the all-languages tab (2); the block below is the only way it becomes 1.
            int state = 2;
            if (getArguments() != null) {
                getArguments().getInt("openFrom", 2);
                // Read only when arguments exist; otherwise openAction keeps its default of 0,
                // which is not 3 either.
                openAction = getArguments().getInt("action", 1);
            }

            // A lifetime purchase in a terminal state, or a purchased best offer, counts as
            // premium; animateTabSwitch uses the same test to decide whether the tabs react.
            boolean isPremium = ((SubscriptionManager) storeManagerRef.get()).getLifetimeStatus().terminal || ((SubscriptionManager) storeManagerRef.get()).loadPurchases2(false).details.findBestOffer().isPurchased();

            // The single-language tab is chosen only when not opened with action 3, the user is
            // not premium, and either separate mode is on or none of the five offers is active;
            // for example, an active trial offer in normal mode keeps state 2.
            if (openAction != 3 && !isPremium) {
                Context context = getContext();
                OfferHandler offerHandler = new OfferHandler(context);
                if (!AppUtils.isSeparateMode(context)) {
                    offerHandler.hasPremiumLifetimeOffer();
                    offerHandler.isDeepLinkDiscountOfferActive();
                    offerHandler.isAllAccessDiscountDeepLink();
                    offerHandler.isTrialOfferActive();
                    if (!offerHandler.hasPremiumLifetimeOffer() && !offerHandler.isDeepLinkDiscountOfferActive()
                            && !offerHandler.isAllAccessDiscountDeepLink() && !offerHandler.isTrialOfferActive()
                            && !offerHandler.isHotOfferActive()) {
                        state = 1;
                    }
                } else {
                    // In separate mode the offers are not checked at all, and the single-language
                    // tab is forced.
                    state = 1;
                }
            }
            // The value is always 1 or 2 here, so the byte cast loses nothing.
            tabState = (byte) state;

            // Runs before buildStoreItems has chosen a row, so at this point selectedItem is still
            // null and the button gets the no-selection treatment.
            updateSubscribeButton();

            // The manager's ListenerGroup is created lazily with the same arguments that
            // sendSubscriptionAction uses, so whichever method runs first creates it.
            SubscriptionManager manager = (SubscriptionManager) storeManagerRef.get();
            PromoScreen updateListener = new PromoScreen(this);
            ListenerGroup listeners = manager.listeners;
            if (listeners == null) {
                listeners = new ListenerGroup((byte) 25, false);
                manager.listeners = listeners;
            }
            // Replaces any earlier update listener, so the most recently created tab is the one
            // that receives manager updates.
            listeners.updateListener = updateListener;

            // May force tabState back to 1 in separate mode after the value chosen above.
            refreshLanguageViews();

            View premiumCard = view.findViewById(R.id.discoverPremiumCard);
            View seeAll = view.findViewById(R.id.discoverPremiumBtn);
            ImageView bee = view.findViewById(R.id.discoverPremiumBeeImg);

            // Hides the premium card unless the current course has premium access.
            updatePremiumCard();


            // A scaleX of -1 mirrors the bee image horizontally for the special course; 1 restores
            // it.
            if (bee != null && getContext() != null)
                bee.setScaleX(AppUtils.isCurrentCourseSpecial(getContext()) ? -1 : 1);
            // Each optional view gets a press-feedback wrapper only when the layout contains it.
            if (premiumCard != null)
                new PressFeedbackListener(premiumCard, true).setReleaseHandler(new MultiTaskHandler2(this, (byte) 8));
            if (seeAll != null)
                new PressFeedbackListener(seeAll, true).setReleaseHandler(new PromoScreen(this));

            // Fills the feature text from the manager's access entry, the same int array that
            // refreshLanguageViews and updateSubscribeButton read.
            AppUtils.updateFeatureText(getContext(), view.findViewById(R.id.featureTextContainer), ((SubscriptionManager) storeManagerRef.get()).getAccessEntry(getContext()));

            // A no-argument Handler uses the current thread's looper, which is the main thread
            // here; the runnable, kind 5, holds this fragment until it runs 300 ms later.
            new Handler().postDelayed(new StoreUpdateRunnable(this, (byte) 5), 300);

            TextView termsTxt = view.findViewById(R.id.termsTxt);
            TextView privacyTxt = view.findViewById(R.id.privacyTxt);
            // Both legal links are wired only when the terms text exists in the layout.
            if (termsTxt != null) {
                new PressFeedbackListener(termsTxt, true).setReleaseHandler(new CallbackAdapter2(this, (byte) 7));
                new PressFeedbackListener(privacyTxt, true).setReleaseHandler(new StoreLinkListener(this, (byte) 1));
            }
        }

        // Stopped on both paths, since the trace was started before the activity check.
        trace.stop();
    }

    /**
     * Called from onViewCreated and refreshLanguageViews; it returns silently after onDestroyView.
     */
    public final void updatePremiumCard() {
        if (rootView == null || getContext() == null)
            return;

        View card = rootView.findViewById(R.id.discoverPremiumCardLayout);

        if (card != null) {
            // Visibility follows hasPremiumAccess for the current course code, not the mapped
            // languageId.
            card.setVisibility(SubscriptionManager.getInstance(getContext()).hasPremiumAccess(AppUtils.getCurrentCourseCode(getContext())) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * target uses 0 for the current-language tab and 1 for all languages, unlike tabState's 1 and
     * 2; any other value leaves both labels in text_color_2 and the normal typeface. Premium users
     * get no change at all.
     */
    public final void animateTabSwitch(final float target) {
        if (rootView == null || getContext() == null)
            return;

        // Same premium test as in onViewCreated: the tabs react only for users with neither a
        // terminal lifetime status nor a purchased best offer.
        if (!((SubscriptionManager) storeManagerRef.get()).getLifetimeStatus().terminal && !((SubscriptionManager) storeManagerRef.get()).loadPurchases2(false).details.findBestOffer().isPurchased()) {
            TextView languageNameTxt = rootView.findViewById(R.id.languageNameTxt);
            TextView allLanguagesTxt = rootView.findViewById(R.id.allLanguagesTxt);
            LinearLayout moveView = rootView.findViewById(R.id.moveView);

            // The label for the chosen tab becomes text_color_1 and bold, and the other becomes
            // text_color_2 and normal.
            languageNameTxt.setTextColor(getContext().getColor(target == 0 ? R.color.text_color_1 : R.color.text_color_2));
            allLanguagesTxt.setTextColor(getContext().getColor(target == 1 ? R.color.text_color_1 : R.color.text_color_2));
            languageNameTxt.setTypeface(target == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            allLanguagesTxt.setTypeface(target == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

            if (moveView != null) {
                // Animates from the opposite end to the target: target 1 runs 0→1, and target 0
                // runs 1→0.
                ValueAnimator ra = ValueAnimator.ofFloat(target == 1 ? 0 : 1, target);
                // 450 ms per switch; a new animator is started on every call, without cancelling
                // an earlier one.
                ra.setDuration(450);

                ra.setInterpolator(new EaseInterpolator((byte) 1));

                // Each animated value goes to a LayoutParamsUpdater bound to moveView.
                ra.addUpdateListener(new LayoutParamsUpdater(moveView, (byte) 2));
                ra.start();
            }
        }
    }

    /**
     * Rebuilds the tab strip from the current state: course name, language count, colours, flag,
     * press handlers and the layout weights that decide which tab buttons are visible.
     */
    public final void refreshLanguageViews() {
        if (getContext() == null || rootView == null)
            return;

        // Separate mode always forces the single-language tab, whatever onViewCreated chose.
        if (AppUtils.isSeparateMode(getContext())) {
            tabState = 1;
        }

        updatePremiumCard();

        // The access entry is read by index; index 0 controls the description, and indexes 1 and 2
        // decide whether the tabs are disabled.
        int[] remoteStatus = ((SubscriptionManager) storeManagerRef.get()).getAccessEntry(getContext());
        // For example, an entry of {1, 0, 1} shows the description and disables the tabs; {1, 1,
        // 1} leaves them enabled.
        boolean disabled = remoteStatus[1] == 0 && remoteStatus[2] != 0;

        View description = rootView.findViewById(R.id.storeDescriptionContainer);
        if (description != null)
            description.setVisibility(remoteStatus[0] != 0 ? View.VISIBLE : View.GONE);

        LinearLayout staticView = rootView.findViewById(R.id.staticView);
        LinearLayout moveView = rootView.findViewById(R.id.moveView);

        TextViewCustom languageNameTxt = rootView.findViewById(R.id.languageNameTxt);
        TextViewCustom allLanguagesTxt = rootView.findViewById(R.id.allLanguagesTxt);

        View oneLanguageBtn = rootView.findViewById(R.id.oneLanguageBtn);
        View allLanguageBtn = rootView.findViewById(R.id.allLanguageBtn);
        ImageView flagImg = rootView.findViewById(R.id.flagImg);

        // Uses the current course code, while the flag and premium card also use that code rather
        // than the mapped languageId.
        languageNameTxt.setText(AppUtils.getLanguageTitleForApp(getContext(), AppUtils.getCurrentCourseCode(getContext())));

        // The languages that the course data offers (nothing stores the "courses" count that AppPreferences keeps).
        int nrLanguages = AppUtils.getLanguageList(getContext()).size();

        // The count goes through formatNumber before it is inserted into the "all languages"
        // string.
        allLanguagesTxt.setText(getResources().getString(R.string.store_all_lang, AppUtils.formatNumber(nrLanguages, true)));

        // Same colour and typeface rule as animateTabSwitch, but keyed on tabState values 1 and 2.
        languageNameTxt.setTextColor(getContext().getColor(tabState == 1 ? R.color.text_color_1 : R.color.text_color_2));
        allLanguagesTxt.setTextColor(getContext().getColor(tabState == 2 ? R.color.text_color_1 : R.color.text_color_2));

        languageNameTxt.setTypeface(tabState == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        allLanguagesTxt.setTypeface(tabState == 2 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        // The flag drawable is found by name, for example "flag_12" for course 12.
        flagImg.setImageResource(AppUtils.getDrawableId(getContext(), "flag_" + AppUtils.getCurrentCourseCode(getContext())));
        // INVISIBLE rather than GONE keeps the flag's space, so the label does not shift between
        // tabs.
        flagImg.setVisibility(tabState == 1 ? View.VISIBLE : View.INVISIBLE);

        // Each refresh builds new press-feedback wrappers for both tab buttons; the one-language
        // button gets BackClickAction's onClick through a method reference.
        new PressFeedbackListener(oneLanguageBtn, true).setReleaseHandler(new BackClickAction(this, (byte) 6)::onClick);
        new PressFeedbackListener(allLanguageBtn, true).setReleaseHandler(new MultiTaskHandler(this, (byte) 9));


        // Weights change only when all four views exist; otherwise the layout's own weights
        // remain.
        if (moveView != null && staticView != null && oneLanguageBtn != null && allLanguageBtn != null) {
            LinearLayout.LayoutParams moveLayoutParams = (LinearLayout.LayoutParams) moveView.getLayoutParams();
            LinearLayout.LayoutParams staticViewParams = (LinearLayout.LayoutParams) staticView.getLayoutParams();
            LinearLayout.LayoutParams oneLanguageBtnParams = (LinearLayout.LayoutParams) oneLanguageBtn.getLayoutParams();
            LinearLayout.LayoutParams allLanguageBtnParams = (LinearLayout.LayoutParams) allLanguageBtn.getLayoutParams();

            // Disabled: moveView collapses, staticView takes both shares, and the one-language
            // button is hidden, while allLanguageBtn keeps its current weight.
            if (disabled) {
                moveLayoutParams.weight = 0.0f;
                staticViewParams.weight = 2.0f;
                oneLanguageBtnParams.weight = 0.0f;
            } else if (AppUtils.isSeparateMode(getContext())) {
                moveLayoutParams.weight = 0.0f;
                staticViewParams.weight = 2.0f;
                oneLanguageBtnParams.weight = 1.0f;
                allLanguageBtnParams.weight = 0.0f;

                // Set again here so the strip and tabState agree even if separate mode turned on
                // after the check at the top.
                tabState = 1;
            } else {
                // Normal mode: moveView takes no share on tab 1 and one share on tab 2, beside
                // staticView's one share.
                moveLayoutParams.weight = tabState == 1 ? 0.0f : 1.0f;
                staticViewParams.weight = 1.0f;
                oneLanguageBtnParams.weight = 1.0f;
            }

            // The changed params are assigned back so that each view lays itself out again with
            // the new weights.
            moveView.setLayoutParams(moveLayoutParams);
            staticView.setLayoutParams(staticViewParams);
            oneLanguageBtn.setLayoutParams(oneLanguageBtnParams);
            allLanguageBtn.setLayoutParams(allLanguageBtnParams);
        }
    }

    /**
     * code is a course code and action is "subscribe", "resubscribe" or another action string; it
     * starts the UI change, installs a result callback, then calls the remote function with the
     * mapped course id.
     */
    public final void sendSubscriptionAction(int code, String action) {
        if (getContext() == null || !canSubscribe)
            return;

        // Cleared before the network check, so a second tap during a request returns at once.
        canSubscribe = false;

        // Network type 0 is treated as offline: the guard is reopened so the user can retry, and a
        // dialog explains why.
        if (AppUtils.getNetworkType(getContext()) == 0) {
            canSubscribe = true;
            showNoInternetDialog();

            return;
        }

        // Only an exact "subscribe", in any case, gets UI runnable kind 3; "resubscribe" and every
        // other action get kind 1.
        if (action.equalsIgnoreCase("subscribe")) {
            if (getContext() != null)
                ((MainActivity) getContext()).runOnUiThread(new StoreUpdateRunnable(this, (byte) 3));
        } else {
            if (getContext() != null)
                ((MainActivity) getContext()).runOnUiThread(new StoreUpdateRunnable(this, (byte) 1));
        }

        SubscriptionManager manager = (SubscriptionManager) storeManagerRef.get();
        CallbackWrapper callback = new CallbackWrapper(this, action);
        // Lazily created in the same way as in onViewCreated, so both the update listener and this
        // result listener share one group.
        ListenerGroup listeners = manager.listeners;
        if (listeners == null) {
            listeners = new ListenerGroup((byte) 25, false);
            manager.listeners = listeners;
        }
        // Replaces any earlier result listener, and the callback is told which action started the
        // request.
        listeners.resultListener = callback;

        SubscriptionManager serverManager = (SubscriptionManager) storeManagerRef.get();
        // "resubscribe" goes to the server as "subscribe"; every other action is sent unchanged.
        String serverAction = action.equalsIgnoreCase("resubscribe") ? "subscribe" : action;
        // The server receives mapCourse(code), not the raw code, and the completion listener gets
        // the same mapped id.
        int courseId = AppUtils.mapCourse(code);
        Reference contextRef = serverManager.contextRef;
        // The request goes out only while the manager still holds a live context; otherwise the
        // method ends after the UI update and listener install.
        if (contextRef != null && contextRef.get() != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("action", serverAction);
            params.put("course_id", courseId);
            // The context is prepared before the callable is requested.
            ContextSetup.prepare((Context) serverManager.contextRef.get());
            // Completion is handled by NotificationResultListener kind 1, which receives the
            // manager and the mapped course id.
            Activities.getInstance().getCallable("notificationClientFlower_V2").call(params)
                    .addOnCompleteListener(new NotificationResultListener(serverManager, courseId, (byte) 1));
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only when a dialog object exists, whether or not it is showing; a showing dialog is
        // dismissed first, then the same item is shown again so it picks up the new configuration.
        if (dialogHelper != null && dialogHelper.host != null) {
            if (dialogHelper.dialog != null) {
                if (dialogHelper.dialog.isShowing())
                    dialogHelper.dialog.dismiss();

                dialogHelper.showDialog(dialogHelper.currentItem);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Nulling these makes later calls to updatePremiumCard, animateTabSwitch,
        // refreshLanguageViews, populateFreePacks and refreshOnUiThread return early.
        this.rootView = null;
        this.storeController = null;
        this.dialogHelper = null;
        this.loadingDialog = null;

        // A reference is cleared and dropped only while it still points at something; if its
        // target is already gone, the empty reference object stays in the field.
        if (activityRef != null && activityRef.get() != null) {
            activityRef.clear();
            activityRef = null;
        }

        if (storeManagerRef != null && storeManagerRef.get() != null) {
            storeManagerRef.clear();
            storeManagerRef = null;
        }

        tabHolder = null;
    }

    /**
     * The button lives in the activity's decor view, not in rootView, so it is looked up through
     * the window each time.
     */
    public final void updateSubscribeButton() {
        if (getActivity() == null) return;


        Window wd = getActivity().getWindow();
        if (wd == null)
            return;

        TextView btn = wd.getDecorView().findViewById(R.id.subscribeBtn);

        if (btn != null) {
            // With no selected row, the button is hidden when access entry index 2 is set and
            // indexes 1 and 0 are both 0, for example {0, 0, 1}; otherwise it keeps its text and
            // gets the default background.
            if (selectedItem == null) {
                boolean fdMessage = false;

                // Any exception from the access lookup is swallowed, which leaves fdMessage false,
                // so the button is shown.
                try {
                    if (getContext() != null && storeManagerRef != null && storeManagerRef.get() != null) {
                        int[] st = ((SubscriptionManager) storeManagerRef.get()).getAccessEntry(getContext());
                        if (st[2] != 0 && st[1] == 0) {
                            if (st[0] == 0) {
                                fdMessage = true;
                            }
                        }
                    }
                } catch (Exception ignored) {
                }

                if (fdMessage)
                    btn.setVisibility(View.GONE);
                else
                    btn.setBackground(getActivity().getDrawable(2131231668));

            } else {
                // Title text comes from the selected plan plus randomIndex, so it stays stable
                // across refreshes.
                btn.setText(AppUtils.getSubscribeTitle(getContext(), selectedItem.plan, randomIndex));
                btn.setBackground(getActivity().getDrawable(2131230908));

                // While a purchase end is active, the button is dimmed to half opacity and no new
                // release handler is attached.
                if (AppPreferences.isPurchaseEndActive(getContext())) {
                    btn.setAlpha(0.5f);
                } else {
                    btn.setAlpha(1.0f);
                    // StoreLinkListener kind 0 handles the release; the privacy link uses kind 1
                    // of the same class.
                    new PressFeedbackListener(btn, true).setReleaseHandler(new StoreLinkListener(this, (byte) 0));
                }
            }
        }
    }

    /**
     * Shows nothing once the fragment is detached.
     */
    public final void showNoInternetDialog() {
        if (getContext() != null) {
            InfoDialog dlg = new InfoDialog();

            dlg.show(getContext(), getResources().getString(R.string.internet_connection_title), getResources().getString(R.string.internet_connection_message));
        }
    }

    public final void showFirstFrame() {
        if (getActivity() != null) {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // A BackStackRecord is built directly on the activity's fragment manager, in place of
            // beginTransaction().
            BackStackRecord ft = new BackStackRecord(fm);

            // Enter and exit animations come from AppUtils; the zeros leave the pop animations
            // unset.
            ft.setCustomAnimations(AppUtils.getBackAnimation(getContext()), AppUtils.getCloseAnimation(getContext()), 0, 0);

            StorePremiumDiscoverFragment secondFragment = new StorePremiumDiscoverFragment();
            // Operation 1 adds the discover fragment into FirstFrameContainer with no tag.
            ft.doAddOp(R.id.FirstFrameContainer, secondFragment, null, 1);
            // commitInternal(false) is the path that commit() takes, so state loss is not allowed.
            ft.commitInternal(false);
        }
    }

    /**
     * Three outcomes: with access and a non-empty URL it opens SectionsFragment on that document;
     * with access and no URL it shows an error dialog; without access it offers the purchase
     * dialog.
     */
    public final void openDocument(String url) {
        // Access is false when there is no activity; the host must otherwise be a
        // BaseAuthActivity, because of the cast.
        boolean hasAccess = getActivity() != null && ((BaseAuthActivity) getActivity()).hasAccess();

        if (hasAccess) {
            if (url != null && !url.isEmpty()) {
                SectionsFragment secondFragment = new SectionsFragment();
                secondFragment.pdfUrl = url;
                CallbackAdapter3 callback = new CallbackAdapter3((Object) this);
                // The target's callback holder is created lazily with kind 29, then its listener
                // is pointed back at this tab through CallbackAdapter3.
                CallbackHolder holder = secondFragment.callbackHolder;
                if (holder == null) {
                    holder = new CallbackHolder((byte) 29);
                    secondFragment.callbackHolder = holder;
                }
                holder.listener = callback;

                FragmentManager fm = getActivity().getSupportFragmentManager();
                BackStackRecord ft = new BackStackRecord(fm);

                ft.setCustomAnimations(AppUtils.getBackAnimation(getContext()), AppUtils.getCloseAnimation(getContext()), 0, 0);
                ft.doAddOp(R.id.SectionsFrameContainer, secondFragment, null, 1);
                // Uses the same add-and-commit steps as showFirstFrame, but targets
                // SectionsFrameContainer.
                ft.commitInternal(false);
            } else {
                // A null or empty URL ends here.
                InfoDialog infoDialog = new InfoDialog();
                infoDialog.show(getContext(), getResources().getString(R.string.err_un_ti), "Something wrong with the document...");
            }
        } else {
            if (getContext() != null) {
                AlertDialogBuilder alertDialog = new AlertDialogBuilder(getContext());

                // The last argument, false, is passed through with the title, message and two
                // button labels.
                alertDialog.showDialog(getResources().getString(R.string.store_courses_family_d_r_t),
                        getResources().getString(R.string.store_courses_family_d_r_m),
                        getResources().getString(R.string.store_courses_family_d_r_go),
                        getResources().getString(R.string.store_courses_family_d_r_ca), false);

                // The listener is set after showDialog, with PurchaseClickListener kind 8 handling
                // the buttons.
                alertDialog.setListener(new PurchaseClickListener(StoreCoursesTab.this, (byte) 8));
            }
        }
    }

    /**
     * Lists other courses' recent subscription rows under the main store list; nothing changes
     * when there are no purchases, in separate mode, or when no row qualifies.
     */
    public final void populateFreePacks() {
        if (rootView == null || getContext() == null)
            return;

        // Looked up once; existing children are removed only when at least one new row will be
        // added.
        LinearLayout freeLayout = rootView.findViewById(R.id.freeSubscriptionsLayout);
        ArrayList purchases = ((SubscriptionManager) storeManagerRef.get()).loadCoursePurchases();
        if (!purchases.isEmpty() && !AppUtils.isSeparateMode(getContext())) {
            long currentTime = AppUtils.getCurrentTimeMillis();
            ArrayList<PackItem> freeSubscriptions = new ArrayList<>();
            for (Object o : purchases) {
                PurchaseRow row = (PurchaseRow) o;
                int languageID = row.courseId;
                // A row qualifies when it is for a non-zero course other than the current one, has
                // platform 4, and renewed within the last day (86400000 ms). For example, renew
                // one hour ago is kept, and renew 25 hours ago is skipped.
                if (languageID != languageId && languageID != 0 && row.platform == 4 && row.renew > currentTime - 86400000L) {
                    PackItem item = new PackItem();
                    // Such rows always pass buildSubscriptionPack's recent branch, so the pack
                    // state is 6 when the row's state is 1 and 7 otherwise.
                    item.pack = this.buildSubscriptionPack(row, currentTime);
                    freeSubscriptions.add(item);
                }
            }

            if (!freeSubscriptions.isEmpty()) {
                LayoutInflater li = LayoutInflater.from(getContext());

                // Clearing here, after filtering, means an empty result leaves the previous rows
                // on screen.
                freeLayout.removeAllViews();

                for (PackItem model : freeSubscriptions) {
                    // Inflated without a parent, then added with MATCH_PARENT width (-1) and
                    // WRAP_CONTENT height (-2).
                    View view = li.inflate(R.layout.more_store_item_pack_type_9, null, false);
                    freeLayout.addView(view, -1, -2);

                    ImageView flagImg = view.findViewById(R.id.courseFlagImg);
                    TextView languageNameTxt = view.findViewById(R.id.languageNameTxt);
                    TextView priceTxt = view.findViewById(R.id.flowersPriceTxt);
                    TextView subscribeStatusTxt = view.findViewById(R.id.subscribeStatusTxt);
                    TextView expireTitleTxt = view.findViewById(R.id.expireTitleTxt);
                    TextView renewalTxt = view.findViewById(R.id.renewalTxt);
                    TextView unsubscribeBtn = view.findViewById(R.id.unsubscribeBtn);

                    flagImg.setImageResource(AppUtils.getDrawableId(getContext(), "flag_" + model.pack.languageId));
                    languageNameTxt.setText(model.pack.title);

                    //price
                    int priceInt = price;
                    // English symbols give a plain digit set, and the pattern groups by thousands.
                    DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
                    DecimalFormat formatter = new DecimalFormat("#,###", symbols);
                    // getDecimalFormatSymbols returns a copy, so the space separator takes effect
                    // only once the copy is set back on the formatter; 20000 prints as "20 000".
                    symbols = formatter.getDecimalFormatSymbols();
                    symbols.setGroupingSeparator(' ');
                    formatter.setDecimalFormatSymbols(symbols);
                    // Every row shows the same fragment-wide price.
                    String priceText = formatter.format(priceInt);

                    priceTxt.setText(priceText);

                    // State 6 means the subscription still renews, so the row offers to
                    // unsubscribe; state 7 shows an "until" date and offers to resubscribe.
                    if (model.pack.state == 6) {
                        expireTitleTxt.setText(getContext().getResources().getString(R.string.store_courses_renew));
                        unsubscribeBtn.setText(getContext().getResources().getString(R.string.store_courses_unsubscribe_title));
                        subscribeStatusTxt.setText(getContext().getResources().getString(R.string.store_courses_subscribe_title_subscribed));
                        subscribeStatusTxt.setTextColor(getContext().getColor(R.color.text_color_1));
                    } else {
                        expireTitleTxt.setText(getContext().getResources().getString(R.string.store_courses_until));
                        unsubscribeBtn.setText(getContext().getResources().getString(R.string.store_courses_resubscribe_title));
                        subscribeStatusTxt.setText(getContext().getResources().getString(R.string.store_courses_subscribe_title_unsubscribed));
                        subscribeStatusTxt.setTextColor(getContext().getColor(R.color.text_color_12));
                    }

                    // The renewal date is shown as day.month.year.
                    renewalTxt.setText(AppUtils.formatDate(model.pack.renewalDate, "dd.MM.yyyy"));

                    // The release handler gets the pack model, so a tap acts on that row's course.
                    new PressFeedbackListener(unsubscribeBtn, true).setReleaseHandler(new MultiTypeHolder3(this, model, (byte) 2));
                }
            }
        }
    }

    /**
     * Converts one PurchaseRow into a CoursePack whose state is 6 (active), 5 (expired for more
     * than a day) or 7 (platform 4 and not renewing). The constructor's argument order here is
     * paid, paymentState, state, code, title, renewalDate, price.
     */
    public final CoursePack buildSubscriptionPack(PurchaseRow purchaseModel, long currentTime) {
        int subscriptionState = purchaseModel.state;
        long renewalDate = purchaseModel.renew;
        int paymentState = purchaseModel.access;
        int code = purchaseModel.courseId;
        int productType = purchaseModel.platform;
        // A row with state 1 keeps state 6 and all of its own values.
        int state = 6;
        int paid;
        String title;

        // For other rows the cutoff is one day before now; for example, platform 2 renewed three
        // days ago becomes paid 4, paymentState 2, state 5 and renewalDate 0, with its own course
        // code.
        if (subscriptionState != 1) {
            if (renewalDate <= currentTime - 86400000L) {
                renewalDate = 0;
                paymentState = 2;
                state = 5;
                paid = 4;
            } else {
                // A recent platform 4 row that is not in state 1 becomes state 7.
                if (productType == 4)
                    state = 7;

                // A recent row on any platform other than 4 or 5 is reassigned to this tab's
                // language.
                if (productType != 4 && productType != 5)
                    code = languageId;

                paid = productType;
            }
        } else {
            paid = productType;
        }

        // Platform 4 rows carry their own title; all others look up the course name in the native
        // language, using the code chosen above.
        if (productType == 4)
            title = purchaseModel.title;
        else
            title = getLanguageTitle(code, getContext(), AppPreferences.getNativeLanguageCode(getContext()));

        getResources().getString(R.string.store_courses_text_features);

        // The pack always carries the fragment's price, whatever the row paid.
        int subscribePrice = price;

        return new CoursePack(paid, paymentState, state, code, title, renewalDate, subscribePrice);
    }

    /**
     * Finds the CoursePack for the current course in three passes: a matching pack-type purchase,
     * then a recent platform 4 subscription, then a default unpaid pack. When several rows match,
     * the last one wins, because neither loop breaks.
     */
    public final CoursePack buildFallbackPack() {
        CoursePack pack = null;
        // An empty list skips both passes and goes straight to the default at the end.
        ArrayList purchases = ((SubscriptionManager) storeManagerRef.get()).loadCoursePurchases();

        if (!purchases.isEmpty()) {
            for (Object o : purchases) {
                PurchaseRow model = (PurchaseRow) o;
                int productType = model.platform;
                long renewalDate = model.renew;
                int paymentState = model.access;
                purchases.size();
                // Platforms 5, 6, 2 and 3 count when access is 0 or the renewal is still in the
                // future.
                if ((productType == 5 || productType == 6 || productType == 2 || productType == 3) &&
                        (paymentState == 0 || renewalDate > AppUtils.getCurrentTimeMillis())) {
                    int languageId = model.courseId;
                    // Course 0 counts as matching, so a pack can keep languageId 0;
                    // buildStoreItems then shows it as a single course row instead of the store
                    // offers.
                    if (languageId == 0 || languageId == this.languageId) {
                        // The row's state goes straight into the pack's state field.
                        int documentId = model.state;
                        String title = getLanguageTitle(this.languageId, getContext(), AppPreferences.getNativeLanguageCode(getContext()));
                        String string = model.productDetails;
                        String string2 = model.productId;
                        CoursePack pack2 = new CoursePack();
                        pack2.type = productType;
                        pack2.paymentState = paymentState;
                        pack2.state = documentId;
                        pack2.languageId = languageId;
                        pack2.title = title;
                        pack2.renewalDate = renewalDate;
                        pack2.detailsText = string;
                        pack2.extraText = string2;

                        // Keeps overwriting, so the last matching row decides.
                        pack = pack2;
                    }
                }
            }
            // The second pass runs only when no pack-type purchase matched.
            if (pack == null) {
                long currentTime = AppUtils.getCurrentTimeMillis();

                for (Object o : purchases) {
                    PurchaseRow model = (PurchaseRow) o;
                    // Same recent-subscription filter as populateFreePacks, but restricted to the
                    // current course.
                    if (model.courseId == this.languageId && model.platform == 4 && model.renew > currentTime - 86400000L) {
                        pack = buildSubscriptionPack(model, currentTime);
                    }
                }
                if (pack == null) {
                    String title = getLanguageTitle(languageId, getContext(), AppPreferences.getNativeLanguageCode(getContext()));
                    getResources().getString(R.string.store_courses_text_features);
                    // Default pack: type 4, paymentState 2, state 5, no renewal date and the
                    // fragment price, matching what an expired subscription turns into.
                    pack = new CoursePack(4, 2, 5, languageId, title, 0L, price);
                }
            }
        }

        // Covers the empty purchase list, which skips the branch above.
        if (pack == null) {
            String title = getLanguageTitle(languageId, getContext(), AppPreferences.getNativeLanguageCode(getContext()));
            getResources().getString(R.string.store_courses_text_features);
            pack = new CoursePack(4, 2, 5, languageId, title, 0L, price);
        }

        return pack;
    }

    /**
     * Returns the ordered store rows and, as side effects, sets selectedItem and refreshes the
     * feature text. The branch is chosen in this order: lifetime owned, family purchased, premium
     * subscription, then offers built from the fallback pack.
     */
    public final ArrayList buildStoreItems() {
        ArrayList items = new ArrayList<>();

        // The subscription and family packages are fetched by SKU, and the other two values come
        // from the same manager.
        GamePackage subscriptionPackage = ((SubscriptionManager) storeManagerRef.get()).getPurchase("com.fel.all.subscription").details;
        GamePackage familyPackage = ((SubscriptionManager) storeManagerRef.get()).getPurchase("com.fel.all.family").details;
        TreeNode lifetimeStatus = ((SubscriptionManager) storeManagerRef.get()).getLifetimeStatus();
        PricePlan currentPlan = ((SubscriptionManager) storeManagerRef.get()).loadPurchases2(false).details.findBestOffer();

        // An active guest pass adds an empty ResourceRequest row at specific points in the
        // branches below.
        boolean isActiveGuestPass = ActionHandler2.isGuestPassAvailable(getContext());

        // Cleared first, so a branch that never sets it leaves the button in its no-selection
        // state.
        selectedItem = null;

        subscriptionPackage.getAnnual().isAvailable();
        String annualPriceText = subscriptionPackage.getAnnual().formattedPrice;

        Context context = getContext();
        OfferHandler offerHandler = new OfferHandler(context);

        // A terminal lifetime status shows only the lifetime row, plus the guest pass;
        // selectedItem stays null, and the return skips the feature-text refresh at the end.
        if (lifetimeStatus.terminal) {
            // For the lifetime row, the first flag is true only in this owned case.
            items.add(new ResourceRequest(lifetimeStatus, true, false, false));

            if (isActiveGuestPass)
                items.add(new ResourceRequest());

            return items;
        }

        // Family purchased: the family annual row, the guest pass, then the lifetime row, with the
        // family row selected.
        if (((SubscriptionManager) storeManagerRef.get()).getPurchase("com.fel.one.family").details.findBestOffer().isPurchased() && !lifetimeStatus.terminal) {

            PricePlan q = familyPackage.getAnnual();
            String title = getResources().getString(R.string.store_courses_family_title);
            // The family size defaults to 6 and is overridden by "family_nr" in the Subscription
            // config; for example, {"family_nr":5} puts "5" in the description.
            int familyNr = 6;
            if (getContext() != null) {
                String jsonS = AppPreferences.getRemoteConfigJson(getContext(), "Subscription");
                if (jsonS != null) {
                    try {
                        JSONObject jSubscription = new JSONObject(jsonS);
                        familyNr = jSubscription.isNull("family_nr") ? 6 : jSubscription.getInt("family_nr");
                    } catch (JSONException e1) {
                        e1.getMessage();
                    }
                }
            }
            String general = getResources().getString(R.string.store_courses_family_description, AppUtils.formatNumber(familyNr, true));


            // The fifth argument is true here, unlike the family row added to the offer list
            // later.
            items.add(new ResourceRequest(q, title, general, false, true, false));
            if (isActiveGuestPass)
                items.add(new ResourceRequest());

            // The lifetime row's last flag marks an active lifetime promotion.
            boolean isPromoActive = offerHandler.hasPremiumLifetimeOffer();
            items.add(new ResourceRequest(lifetimeStatus, false, false, isPromoActive));

            // Index 0 is the family row, because the guest pass row is added after it.
            selectedItem = (ResourceRequest) items.get(0);

            if (rootView != null) {
                AppUtils.updateFeatureText(getContext(), rootView.findViewById(R.id.featureTextContainer), ((SubscriptionManager) storeManagerRef.get()).getAccessEntry(getContext()));
            }

            return items;
        }

        // isPremiumFlow needs an active plan with offerState 0 that is either not a subscription
        // or a 12-month one; an active 6-month subscription is false here and falls through to the
        // offer list.
        boolean hasPremium = currentPlan.isActive();
        boolean isFamilyPlan = currentPlan.isFamily();
        int familySlots = familyPackage.getAnnual().slots;
        boolean validPlan = currentPlan.isSubscription();
        boolean isPremiumFlow = hasPremium && currentPlan.offerState == 0 && (!validPlan || currentPlan.getPeriodMonths() == 12);

        CoursePack coursePack = null;

        // In the premium flow, a family subscription leads to lifetime, an individual annual plan
        // leads to family and lifetime, and a non-subscription plan shows only itself.
        if (isPremiumFlow) {
            if (validPlan) {
                if (isFamilyPlan) {
                    String title = getResources().getString(R.string.store_courses_family_title);
                    int familyNr = 6;
                    if (getContext() != null) {
                        String jsonS = AppPreferences.getRemoteConfigJson(getContext(), "Subscription");
                        if (jsonS != null) {
                            try {
                                JSONObject jSubscription = new JSONObject(jsonS);
                                familyNr = jSubscription.isNull("family_nr") ? 6 : jSubscription.getInt("family_nr");
                            } catch (JSONException e1) {
                                e1.getMessage();
                            }
                        }
                    }
                    String general = getResources().getString(R.string.store_courses_family_description, AppUtils.formatNumber(familyNr, true));

                    // The current family plan is shown with its fourth flag true, with the
                    // lifetime upgrade after it.
                    items.add(new ResourceRequest(currentPlan, title, general, true, false, false));
                    if (isActiveGuestPass)
                        items.add(new ResourceRequest());

                    boolean isPromoActive = offerHandler.hasPremiumLifetimeOffer();
                    // The lifetime row is both added and selected, as the suggested upgrade.
                    items.add(selectedItem = (new ResourceRequest(lifetimeStatus, false, true, isPromoActive)));
                } else {
                    // The current individual plan is shown first; the family upgrade that follows
                    // is the selected row.
                    items.add(new ResourceRequest(currentPlan, true));
                    if (isActiveGuestPass)
                        items.add(new ResourceRequest());

                    PricePlan q = familyPackage.getAnnual();
                    String title = getResources().getString(R.string.store_courses_family_title);
                    int familyNr = 6;
                    if (getContext() != null) {
                        String jsonS = AppPreferences.getRemoteConfigJson(getContext(), "Subscription");
                        if (jsonS != null) {
                            try {
                                JSONObject jSubscription = new JSONObject(jsonS);
                                familyNr = jSubscription.isNull("family_nr") ? 6 : jSubscription.getInt("family_nr");
                            } catch (JSONException e1) {
                                e1.getMessage();
                            }
                        }
                    }
                    String general = getResources().getString(R.string.store_courses_family_description, AppUtils.formatNumber(familyNr, true));

                    // Assigned inside the add, so the family row becomes selectedItem.
                    items.add(selectedItem = (new ResourceRequest(q, title, general, false, true, false)));

                    boolean isPromoActive = offerHandler.hasPremiumLifetimeOffer();
                    items.add(new ResourceRequest(lifetimeStatus, false, false, isPromoActive));
                }
            } else {
                // A non-subscription premium plan gets one row and no selection.
                items.add(new ResourceRequest(currentPlan, true));
            }
        } else {
            // Not premium in the sense above, so the store builds its offers around the current
            // course's pack.
            coursePack = buildFallbackPack();
            int paid = coursePack.state;
            int slot = coursePack.type;

            // The offers are shown when the pack is type 4 or belongs to a course; a pack-type
            // purchase for course 0 instead gets the single course row in the else branch.
            if (slot == 4 || coursePack.languageId != 0) {
                // Without an available annual plan, this branch adds nothing, leaving the list
                // empty and nothing selected.
                if (subscriptionPackage.getAnnual().isAvailable()) {
                    // A lifetime promotion with an available one-time price puts the lifetime row
                    // first and skips the offer switch.
                    boolean isHot = offerHandler.hasPremiumLifetimeOffer() && lifetimeStatus.attributes.getOneTime().isAvailable();

                    boolean gotAllOffer = false;
                    if (isHot) {
                        gotAllOffer = true;
                        items.add(new ResourceRequest(lifetimeStatus, false, true, true));
                    }
                    boolean hasHotOffer = false;
                    if (!isHot) {
                        // Offer types: 2 uses the deep-link SKU, 3 and 6 use the 7-day annual
                        // trial, 4 uses the offer SKU, and 7 uses the annual 30-off plan; any
                        // other type adds no hot row.
                        int offerType = offerHandler.getActiveOfferType();
                        String deepSku = AppPreferences.getDeepLinkSku((Context) offerHandler.value);

                        switch (offerType) {
                            // No row is added when there is no SKU, when the offer targets a
                            // single subscription, or when the plan is missing or unavailable.
                            case 2: {
                                if (deepSku == null || offerHandler.isOneSubscriptionOffer())
                                    break;

                                PricePlan hotPlan = ((SubscriptionManager) storeManagerRef.get()).getSubscriptionPlan(deepSku, false);
                                if (hotPlan == null)
                                    break;

                                String currency = hotPlan.currencyCode;
                                if (hotPlan.isAvailable()) {
                                    String promoTitle = getResources().getString(R.string.store_courses_hot_discount, BuilderUtils.appendAll(new StringBuilder(), formatDiscount(hotPlan, subscriptionPackage, offerType), "%"));
                                    // The reference price is the half-year plan for 6-month hot
                                    // plans and the annual plan otherwise, and both are shown as
                                    // monthly amounts over the hot plan's length.
                                    long annualPrice = hotPlan.getPeriodMonths() == 6 ? subscriptionPackage.getHalfYear().priceMicros : subscriptionPackage.getAnnual().priceMicros;

                                    int infoRes = hotPlan.getPeriodMonths() == 6 ? R.string.store_courses_6_months_hot_offer_bottom_info : R.string.store_courses_hot_offer_bottom_info;
                                    String bottomInfo = getResources()
                                            .getString(infoRes, AppUtils.formatMonthlyPrice(hotPlan.getPeriodMonths(), currency, hotPlan.priceMicros), AppUtils.formatMonthlyPrice(hotPlan.getPeriodMonths(), currency, annualPrice));
                                    String hotOffer = getResources().getString(R.string.store_courses_hot_title);

                                    items.add(new ResourceRequest(hotPlan, hotOffer, promoTitle, bottomInfo));
                                    hasHotOffer = true;
                                }
                                break;
                            }
                            // The trial row is added only when the trial is available and the
                            // offer is not for a single subscription; "7" is the trial length in
                            // days.
                            case 3:
                            case 6: {
                                PricePlan bestSeller = subscriptionPackage.getAnnualTrial7();
                                if (bestSeller.isTrialAvailable() && !offerHandler.isOneSubscriptionOffer()) {
                                    String subtitle = getResources().getString(R.string.store_courses_bestseller_trial_desc, "7", bestSeller.formattedPrice);
                                    String title = getResources().getString(R.string.store_courses_bestseller_trial);
                                    String hotOffer = getResources().getString(R.string.store_courses_hot_title);

                                    items.add(new ResourceRequest(bestSeller, hotOffer, title, subtitle));
                                    hasHotOffer = true;
                                }
                                break;
                            }
                            // Same steps as case 2, but the SKU comes from the offer handler
                            // instead of the deep link.
                            case 4: {
                                String promoSku = offerHandler.getOfferSku();
                                if (promoSku == null || offerHandler.isOneSubscriptionOffer())
                                    break;

                                PricePlan hotPlan = ((SubscriptionManager) storeManagerRef.get()).getSubscriptionPlan(promoSku, false);
                                if (hotPlan == null)
                                    break;

                                String currency = hotPlan.currencyCode;
                                if (hotPlan.isAvailable()) {
                                    String promoTitle = getResources().getString(R.string.store_courses_hot_discount, BuilderUtils.appendAll(new StringBuilder(), formatDiscount(hotPlan, subscriptionPackage, offerType), "%"));
                                    long annualPrice = hotPlan.getPeriodMonths() == 6 ? subscriptionPackage.getHalfYear().priceMicros : subscriptionPackage.getAnnual().priceMicros;

                                    int infoRes = hotPlan.getPeriodMonths() == 6 ? R.string.store_courses_6_months_hot_offer_bottom_info : R.string.store_courses_hot_offer_bottom_info;
                                    String bottomInfo = getResources()
                                            .getString(infoRes, AppUtils.formatMonthlyPrice(hotPlan.getPeriodMonths(), currency, hotPlan.priceMicros), AppUtils.formatMonthlyPrice(hotPlan.getPeriodMonths(), currency, annualPrice));
                                    String hotOffer = getResources().getString(R.string.store_courses_hot_title);

                                    items.add(new ResourceRequest(hotPlan, hotOffer, promoTitle, bottomInfo));
                                    hasHotOffer = true;
                                }
                                break;
                            }
                            // The fourth argument, "timeout", replaces the bottom info text used
                            // by the other hot rows.
                            case 7: {
                                PricePlan bestSeller = subscriptionPackage.getAnnual30Off();
                                if (bestSeller.isAvailable()) {
                                    String subtitle = getResources().getString(R.string.store_courses_hot_discount, BuilderUtils.appendAll(new StringBuilder(), formatDiscount(bestSeller, subscriptionPackage, offerType), "%"));
                                    String title = getResources().getString(R.string.store_courses_hot_title);
                                    items.add(new ResourceRequest(bestSeller, title, subtitle, "timeout"));
                                    hasHotOffer = true;
                                }
                                break;
                            }
                        }

                    }

                    if (subscriptionPackage.getAnnual().isAvailable()) {
                        // With no hot row, the list is the annual bestseller, family, lifetime
                        // (unless the lifetime promo is already first) and half-year; the
                        // bestseller is marked selected only when the lifetime promo is not
                        // present.
                        if (!hasHotOffer) {
                            // Offer type 0 makes formatDiscount compare the annual price with the
                            // monthly price.
                            String subtitle = getResources().getString(R.string.store_courses_hot_discount, formatDiscount(subscriptionPackage.getAnnual(), subscriptionPackage, 0) + "%");
                            String title = getResources().getString(R.string.store_courses_bestseller_title);

                            items.add(new ResourceRequest(subscriptionPackage.getAnnual(), title, subtitle, false, !gotAllOffer, false));

                            PricePlan q = familyPackage.getAnnual();
                            String titleFamily = getResources().getString(R.string.store_courses_family_title);
                            int familyNr = 6;
                            if (getContext() != null) {
                                String jsonS = AppPreferences.getRemoteConfigJson(getContext(), "Subscription");
                                if (jsonS != null) {
                                    try {
                                        JSONObject jSubscription = new JSONObject(jsonS);
                                        familyNr = jSubscription.isNull("family_nr") ? 6 : jSubscription.getInt("family_nr");
                                    } catch (JSONException e1) {
                                        e1.getMessage();
                                    }
                                }
                            }
                            String general = getResources().getString(R.string.store_courses_family_description, AppUtils.formatNumber(familyNr, true));

                            items.add(new ResourceRequest(q, titleFamily, general, false, false, false));
                            if (!isHot) {
                                items.add(new ResourceRequest(lifetimeStatus, false, false, false));
                            }

                            items.add(new ResourceRequest(subscriptionPackage.getHalfYear(), subscriptionPackage.getHalfYear().isPurchased()));
                        } else if (!((ResourceRequest) items.get(0)).plan.isPurchased() && ((ResourceRequest) items.get(0)).plan.getPeriodMonths() == 6) {
                            String subtitle = getResources().getString(R.string.store_courses_hot_discount, formatDiscount(subscriptionPackage.getAnnual(), subscriptionPackage, 0) + "%");
                            String title = getResources().getString(R.string.store_courses_bestseller_title);

                            items.add(new ResourceRequest(subscriptionPackage.getAnnual(), title, subtitle, false, false, false));

                            PricePlan q = familyPackage.getAnnual();
                            String titleFamily = getResources().getString(R.string.store_courses_family_title);
                            int familyNr = 6;
                            if (getContext() != null) {
                                String jsonS = AppPreferences.getRemoteConfigJson(getContext(), "Subscription");
                                if (jsonS != null) {
                                    try {
                                        JSONObject jSubscription = new JSONObject(jsonS);
                                        familyNr = jSubscription.isNull("family_nr") ? 6 : jSubscription.getInt("family_nr");
                                    } catch (JSONException e1) {
                                        e1.getMessage();
                                    }
                                }
                            }
                            String general = getResources().getString(R.string.store_courses_family_description, AppUtils.formatNumber(familyNr, true));

                            items.add(new ResourceRequest(q, titleFamily, general, false, false, false));

                            items.add(new ResourceRequest(lifetimeStatus, false, false, false));
                        } else {
                            // Any other hot offer gets the family, lifetime and half-year rows
                            // after it.
                            PricePlan q = familyPackage.getAnnual();
                            String title = getResources().getString(R.string.store_courses_family_title);
                            int familyNr = 6;
                            if (getContext() != null) {
                                String jsonS = AppPreferences.getRemoteConfigJson(getContext(), "Subscription");
                                if (jsonS != null) {
                                    try {
                                        JSONObject jSubscription = new JSONObject(jsonS);
                                        familyNr = jSubscription.isNull("family_nr") ? 6 : jSubscription.getInt("family_nr");
                                    } catch (JSONException e1) {
                                        e1.getMessage();
                                    }
                                }
                            }
                            String general = getResources().getString(R.string.store_courses_family_description, AppUtils.formatNumber(familyNr, true));

                            items.add(new ResourceRequest(q, title, general, false, false, false));

                            items.add(new ResourceRequest(lifetimeStatus, false, false, false));

                            items.add(new ResourceRequest(subscriptionPackage.getHalfYear(), subscriptionPackage.getHalfYear().isPurchased()));
                        }

                        // A purchased half-year plan hides the shorter plans.
                        if (!subscriptionPackage.getHalfYear().isPurchased()) {

                            // Quarterly is shown unless minMonths is 1, or monthly is owned while
                            // quarterly is not; for example, with minMonths 3 and nothing owned,
                            // quarterly appears, and with minMonths 1, monthly appears.
                            if (minMonths != 1 && (!subscriptionPackage.getMonthly().isPurchased() || subscriptionPackage.getQuarterly().isPurchased())) {
                                items.add(new ResourceRequest(subscriptionPackage.getQuarterly(), subscriptionPackage.getQuarterly().isPurchased()));
                            } else {
                                items.add(new ResourceRequest(subscriptionPackage.getMonthly(), subscriptionPackage.getMonthly().isPurchased()));

                                // Weekly appears only as an existing purchase, never as a new
                                // offer.
                                if (subscriptionPackage.getWeekly().isPurchased()) {
                                    items.add(new ResourceRequest(subscriptionPackage.getWeekly(), true));
                                }
                            }
                        }
                    }

                    // The guest pass row here needs an owned half-year, quarterly or monthly plan.
                    if (isActiveGuestPass && (subscriptionPackage.getHalfYear().isPurchased() || subscriptionPackage.getQuarterly().isPurchased() || subscriptionPackage.getMonthly().isPurchased()))
                        items.add(new ResourceRequest());

                    // The first row is selected: the lifetime promo, the hot offer, or the
                    // bestseller.
                    if (!items.isEmpty())
                        selectedItem = (ResourceRequest) items.get(0);
                }
            } else {
                // A single course row; paid holds the pack's state, and the row is selected only
                // in state 5, the inactive default.
                items.add(new ResourceRequest(slot, coursePack, (paid != 5), true));
                if (paid == 5) {
                    selectedItem = (ResourceRequest) items.get(0);
                }

                AppUtils.updateFeatureText(getContext(), rootView.findViewById(R.id.featureTextContainer), ((SubscriptionManager) storeManagerRef.get()).getAccessEntry(getContext()));
            }
        }

        // Every branch that does not return early refreshes the feature text once more here.
        if (rootView != null) {
            AppUtils.updateFeatureText(getContext(), rootView.findViewById(R.id.featureTextContainer), ((SubscriptionManager) storeManagerRef.get()).getAccessEntry(getContext()));
        }

        return items;
    }

    /**
     * Does nothing after onDestroyView, or when the host is not a MainActivity; otherwise it runs
     * StoreUpdateRunnable kind 0 on the UI thread.
     */
    public final void refreshOnUiThread() {
        if (rootView == null) return;

        if (getContext() instanceof MainActivity) {
            ((MainActivity) getContext()).runOnUiThread(new StoreUpdateRunnable(this, (byte) 0));
        }
    }

    /**
     * Returns the discount percentage as formatted text, without the percent sign, which callers
     * append.
     */
    public final String formatDiscount(PricePlan plan, GamePackage subscriptionSet, int offerType) {
        int discount = 0;

        // For offer types other than 2, 4 and 7, the discount is measured against the monthly plan
        // and rounded to a multiple of 5.
        if (offerType != 2 && offerType != 4 && offerType != 7) {
            // Prices are stored in micros
            float monthly = plan.priceMicros / 1E06F;
            // Despite the local name above, that value is the plan's total price; this one is the
            // monthly plan's price in units.
            float standardMonthly = subscriptionSet.getMonthly().priceMicros / 1E06F;

            // Example: an annual price of 59.99 over 12 months against a monthly price of 9.99
            // gives 4.999 / 9.99 ≈ 0.5004, so 50.04 / 5 rounds to 10, times 5 is 50, and the
            // discount is 50.
            discount = 100 - Math.round(monthly / plan.getPeriodMonths() / standardMonthly * 100.0F / 5.0F) * 5;
        } else {
            // Deep-link, offer-SKU and 30-off plans are compared with the half-year plan when they
            // last 6 months, and with the annual plan otherwise.
            discount = AppUtils.subsDiscount(plan.getPeriodMonths() == 6 ? subscriptionSet.getHalfYear() : subscriptionSet.getAnnual(), plan);
        }

        // Formatted with the same helper as the language and family counts.
        return AppUtils.formatNumber(discount, true);
    }
}
