/*
 * Hosts a multi-screen onboarding flow inside one fragment: showScreen turns a screen number into
 * a child OnboardingFragment2, gives it fragmentListener as its callback and commits it into
 * on_boarding_frame_layout, tagged with that number as a string. Screens that depend on remote
 * config, preferences or purchase state are chosen inside showScreen, and some numbers forward to
 * others (24 to 26, 26 to 27) by calling showScreen again. The numeric tags are shared state:
 * onStop parses the top child's tag to remember the last screen, and goBack passes a tag to
 * applyEdgeToEdge. EventBus events either set refreshPending, which onStart consumes, or rebuild
 * the children in place. onViewCreated must run before the other methods, because they use the
 * views it looks up.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.norvotix.activities.SplashActivity;
import com.norvotix.languages.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OnBoardingFragment extends BaseFragment3 {
    /**
     * Stored in onViewCreated; updateLayoutDirection and applyEdgeToEdge read it, and
     * updateLayoutDirection does so without a null check.
     */
    public View rootView;

    public TextColorFader animHelper;
    /**
     * Set to true by the forward path and the screen 17/42 path of showScreen, and to false by the
     * back-stack path.
     */
    public boolean isForward = true;
    public boolean pendingAnimation = false;
    /**
     * goBack sets it to true; nothing in this class sets it back to false.
     */
    public boolean backPressed = false;

    public View headerView, footerView, footerButton;
    public ImageView headerIcon;
    public TextView footerButtonText, beeText;
    public CardView footerCard;

    public ProgressBar headerProgress;
    public ViewActionHandler2 fragmentListener;
    public TransitionListener2 transitionListener;
    /**
     * Set by a type-987 RefreshEvent and cleared in onStart, which then shows screen 17.
     */
    public boolean refreshPending = false;

    public View beeLayout, beeTextContainer;
    public LottieAnimationView beeImage;
    /**
     * Case 24 of showScreen offers OnboardingOfferFragment3 only when this list is non-null and
     * non-empty; loadProducts queries again only while it is null or empty.
     */
    public ArrayList productIds;

    //---------------------------------------------------------------------LIFECYCLE---------------------------------------------------------------------


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /* INFLATE OUR VIEW  **/
        return inflater.inflate(R.layout.on_boarding_launcher_fragment_layout_v3, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        if (getView() != null) {
            // Registration needs an existing view, so nothing is registered if onCreateView
            // produced no view.
            FragmentHelper.registerCallback(this, new DispatchTask4(this, (byte) 13));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (!EventBus.b().e(this)) {
            EventBus.b().k(this);
        }

        // A 987 event received earlier is handled here, once, by showing screen 17 with backStack
        // false; screen 17 takes the path in showScreen that queues a FragmentPopAction for the
        // current tag before adding the new screen.
        if (refreshPending) {
            refreshPending = false;
            showScreen(17, false);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // -1 means nothing to save; it stays -1 when there are no children, or when the top tag is
        // missing or is not a number.
        int count = -1;

        try {
            // The last element of c.q() is taken as the top child, and its tag is the
            // screen-number string that showScreen assigned.
            if (!getChildFragmentManager().c.q().isEmpty()) {
                String tagString = ((BaseFragment3) getChildFragmentManager().c.q().get(getChildFragmentManager().c.q().size() - 1)).getTag();
                count = Integer.parseInt(Objects.requireNonNull(tagString));
            }
        } catch (Exception exception) {
            // a missing or non-numeric tag leaves count at -1
        }

        // Only positive numbers are saved, so a top tag of "12" stores 12 under
        // pref_last_onboarding_screen_opened, while 0 or a failed parse stores nothing.
        if (count > 0) {
            SharedPreferences loadPreferences = AppPreferences.getPreferences(getActivity());
            if (loadPreferences != null) {
                SharedPreferences.Editor editorPreferences = loadPreferences.edit();
                if (editorPreferences != null) {
                    editorPreferences.putInt("pref_last_onboarding_screen_opened", count);
                    editorPreferences.apply();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        EventBus.b().m(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event != null) {
            // A 987 event only flags the refresh; the new screen is shown on the next onStart.
            if (event.type == 987) {
                refreshPending = true;
            }
        }

        if (event != null) {
            if (event.type == 988) {
                // A 988 event re-applies right-to-left or left-to-right mirroring first, then
                // rebuilds each OnboardingFragment2 child by queuing ops 6 and 7 on a new
                // BackStackRecord and committing it.
                updateLayoutDirection();

                try {
                    List<BaseFragment3> fragments = getChildFragmentManager().c.q();
                    for (BaseFragment3 fragment : fragments) {
                        if (fragment instanceof OnboardingFragment2) {
                            FragmentManager fm = getChildFragmentManager();
                            BackStackRecord ft = new BackStackRecord(fm);

                            /** DETACH AND RE-ATTACH TO REBUILD THE SCREEN **/
                            FragmentManager attachedManager = fragment.mFragmentManager;
                            // Op 6 is queued only when the child's manager is null or is the
                            // transaction's own manager; otherwise FragmentErrors.fail is called
                            // in its place.
                            if (attachedManager != null && attachedManager != ft.manager) {
                                FragmentErrors.fail(fragment, "Cannot detach Fragment attached to a different FragmentManager. Fragment ");
                            } else {
                                ft.b(new BackStackOp(fragment, 6));
                            }
                            ft.b(new BackStackOp(fragment, 7));
                            ft.e(false);

                            ((OnboardingFragment2) fragment).onTransitionEnd();
                        }
                    }
                } catch (Exception ex) {
                    // a failed refresh leaves the current screens as they are
                }
            }
        }
    }

    //---------------------------------------------------------------------FUNCTIONAL---------------------------------------------------------------------

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Assigned first because updateLayoutDirection, called later in this method, reads
        // rootView.
        rootView = view;

        // The in-app product query with argument 1 runs only while attached to an activity, and it
        // uses the application context.
        if (getActivity() != null) {

            /** CHECK PASSED AND ACTIVE PURCHASES **/
            PurchaseManager2.getInstance(getActivity().getApplicationContext()).queryInAppProducts(1);
        }

        //--------------------------------------------------------------ANIMATION HELPER-----------------------------------------------------------------------\\

        animHelper = new TextColorFader((byte) 6);

        //---------------------------------------------------------------------HEADER---------------------------------------------------------------------\\

        headerView = view.findViewById(R.id.on_boarding_header);
        headerIcon = view.findViewById(R.id.on_boarding_header_icon);
        View headerIconContainer = view.findViewById(R.id.on_boarding_header_container);
        headerProgress = view.findViewById(R.id.on_boarding_header_progressBar);

        // Views may be absent from the layout, so listeners are attached only when the view is
        // found; the header gets ViewEventHandler code 0 and the footer button gets code 1.
        if (headerIconContainer != null) {

            /** HEADER ICON/BUTTON LISTENER **/
            new PressFeedbackListener(headerIconContainer, true).setReleaseHandler(new ViewEventHandler(this, (byte) 0));
        }

        //---------------------------------------------------------------------BEE MESSAGES---------------------------------------------------------------------\\

        beeText = view.findViewById(R.id.bee_text);
        // beeText, beeImage and headerIcon are used without null checks by updateLayoutDirection,
        // so the layout must contain all three.
        beeImage = view.findViewById(R.id.bee_image);
        beeTextContainer = view.findViewById(R.id.bee_text_container);
        beeLayout = view.findViewById(R.id.bee_layout);


        //---------------------------------------------------------------------FOOTER---------------------------------------------------------------------\\

        footerView = view.findViewById(R.id.on_boarding_footer);
        footerButton = view.findViewById(R.id.on_boarding_footer_button);
        footerButtonText = view.findViewById(R.id.on_boarding_footer_button_text);
        footerCard = view.findViewById(R.id.on_boarding_footer_include);

        if (footerButton != null) {

            /** FOOTER BUTTON LISTENER **/
            new PressFeedbackListener(footerButton, true).setReleaseHandler(new ViewEventHandler(this, (byte) 1));
        }

        //---------------------------------------------------------------------OTHER STUFF---------------------------------------------------------------------\\

        /** UPDATE LAYOUT DIRECTION **/
        updateLayoutDirection();

        /** CREATE LISTENER OBJECT **/
        fragmentListener = new ViewActionHandler2(this, (byte) 1);

        //---------------------------------------------------------------------CHILD FRAGMENT CALLBACKS---------------------------------------------------------------------\\

        if (getActivity() != null) {
            // Registered only while an activity is present; the callbacks object receives this
            // fragment.
            getChildFragmentManager().X(new ChildFragmentCallbacks(this), true);
        }

        //---------------------------------------------------------------------INIT TARGET SCREEN---------------------------------------------------------------------\\

        Bundle arguments = getArguments();
        // Without arguments, or without the onboarding_type3_arg key, no first screen is shown.
        if (arguments != null) {
            if (arguments.containsKey("onboarding_type3_arg")) {

                int target = arguments.getInt("onboarding_type3_arg");
                // For start targets 23 and 37, an ActionTask2 with code 25 is also posted one
                // second later, while the screen itself is still shown immediately.
                if (target == 23 || target == 37) {
                    new Handler().postDelayed(new ActionTask2(this, (byte) 25), 1000);
                }

                // The first screen uses the forward path (backStack false), which slides it in and
                // sets isForward to true.
                showScreen(target, false);
            }
        }
    }


    /**
     * name is only tested for null, and its value does not change what happens, so every non-null
     * name gets the same header and footer treatment. The fourth argument to applyHeader is true
     * only when a window exists and AppUtils does not report dark mode.
     */
    public final void applyEdgeToEdge(String name) {
        if (name != null) {
            Activity activity = getActivity();

            if (rootView != null && activity != null) {
                Window window = activity.getWindow();

                EdgeToEdgeHelper.applyHeader(window, rootView.findViewById(R.id.edge_to_edge_header), 0,
                        window != null && !AppUtils.isDarkMode(window.getContext()),
                        new boolean[]{true, true, true, false}, false, null
                );

                EdgeToEdgeHelper.applyFooter(activity.getWindow(), rootView.findViewById(R.id.edge_to_edge_footer));
            }

        }
    }

    public final void updateLayoutDirection() {

        // Captured before any change, so the header icon rules below can compare against the
        // direction the root had when this method was called.
        int defaultDirection = rootView.getLayoutDirection();
        boolean isArabicOrHebrew = AppUtils.isRightToLeft(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()));

        if (isArabicOrHebrew) {

            rootView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

            // In a right-to-left language the bee bubble gets its alternate background and the bee
            // animation is mirrored with scaleX -1.
            beeText.setBackground(getActivity().getDrawable(2131231998));
            beeImage.setScaleX(-1);


            // Trace for a right-to-left language: tag "ltr" is flipped to -1 and retagged "rtl";
            // any other string, such as the "" set by screen 4, is flipped only if the root was
            // left-to-right before this call; a non-string or absent tag is flipped and tagged
            // "rtl".
            if (headerIcon.getTag() instanceof String) {
                if (((String) headerIcon.getTag()).equalsIgnoreCase("ltr")) {
                    headerIcon.setScaleX(-1);
                    headerIcon.setTag("rtl");
                } else {
                    if (defaultDirection == View.LAYOUT_DIRECTION_LTR) {
                        headerIcon.setScaleX(-1);
                    }
                }
            } else {
                headerIcon.setScaleX(-1);
                headerIcon.setTag("rtl");
            }

        } else {

            rootView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

            beeText.setBackground(getActivity().getDrawable(2131231997));
            beeImage.setScaleX(1);

            // The same rules apply mirrored for left-to-right: "rtl" is reset to scale 1 and
            // retagged "ltr", other strings are reset only if the root was right-to-left, and a
            // missing tag is reset and tagged "ltr".
            if (headerIcon.getTag() instanceof String) {
                if (((String) headerIcon.getTag()).equalsIgnoreCase("rtl")) {
                    headerIcon.setScaleX(1);
                    headerIcon.setTag("ltr");
                } else {
                    if (defaultDirection == View.LAYOUT_DIRECTION_RTL) {
                        headerIcon.setScaleX(1);
                    }
                }
            } else {
                headerIcon.setScaleX(1);
                headerIcon.setTag("ltr");
            }
        }
    }

    public final void goBack() {
        backPressed = true;

        // When G() reports more than one, S() is called on the child manager and the tag of the
        // entry below the top (index size - 2) goes to applyEdgeToEdge; with children tagged "3"
        // and "4", "3" is used.
        if (getChildFragmentManager().G() > 1) {
            getChildFragmentManager().S();

            if (getChildFragmentManager().c.q().size() > 1) {
                String count = ((BaseFragment3) getChildFragmentManager().c.q().get(getChildFragmentManager().c.q().size() - 2)).getTag();
                if (count != null) {

                    /** CHANGE THEME STYLE **/
                    applyEdgeToEdge(count);
                }
            }

        } else if (getActivity() != null) {
            // With G() at one or less, S() is called on the activity's support FragmentManager
            // instead, leaving the child screens alone.
            getActivity().getSupportFragmentManager().S();
        }
    }

    /**
     * A target with no case (0, 34 to 36, or anything above 42) leaves fragment null, so only
     * applyEdgeToEdge runs. Cases that call showScreen again for another number also leave their
     * own fragment null, so the outer call ends after applying edge-to-edge with its original
     * number.
     */
    public final void showScreen(int target, boolean backStack) {

        OnboardingFragment2 fragment = null;

        switch (target) {
            case 1:
                fragment = new QuickQuestionsFragment();
                break;
            case 2:
                fragment = new OnboardingCourseFragment();
                break;
            case 3:
                fragment = new NativeLanguageFragment();
                break;
            case 4:
                // Clearing the tag to "" makes the next updateLayoutDirection decide the header
                // icon's flip from the root's current direction.
                if (headerIcon != null) {
                    headerIcon.setTag("");
                }
                fragment = new OnboardingCourseAmountFragment();
                break;
            case 5:
                fragment = new OnboardingType3Fragment5();
                break;
            case 6:
                fragment = new OnboardingType3Fragment5();
                break;
            case 7:
                fragment = new OnboardingType3Fragment7();
                break;
            case 8:
                fragment = new OnboardingDailyGoalFragment();
                break;
            case 9:
                fragment = new DailyGoalReplyFragment();
                break;
            case 10:
                fragment = new NotificationPermissionFragment();
                break;
            case 11:
                fragment = new OnboardingType3Fragment4();
                break;
            case 12:
                fragment = new OnboardingWhereFragment();
                break;
            case 13:
                fragment = new OnboardingType3Fragment6();
                break;
            case 14: {
                HostActivity activity = getActivity();
                boolean skipGames;
                // Course 77, missing config, a missing or null skipgames key, or unparseable JSON
                // all set skipGames to true; only an explicit skipgames false leads to
                // OnboardingTestFragment.
                if (AppUtils.getCourseId(activity) != 77) {
                    String config = AppPreferences.getRemoteConfigJson(activity, "Onboarding");
                    if (config != null) {
                        try {
                            JSONObject object = new JSONObject(config);
                            if (!object.isNull("skipgames")) {
                                skipGames = object.getBoolean("skipgames");
                            } else {
                                skipGames = true;
                            }
                        } catch (Exception e) {
                            skipGames = true;
                        }
                    } else {
                        skipGames = true;
                    }
                } else {
                    skipGames = true;
                }
                if (skipGames) {
                    fragment = new OnboardingType3Fragment2();
                    break;
                }
                fragment = new OnboardingTestFragment();
                break;
            }
            case 15:
                fragment = new OnboardingType3Fragment8();
                break;
            case 16:
                fragment = new OnboardingAlphabetFragment();
                break;
            case 17:
                fragment = new OnboardingType3Fragment();
                break;
            case 18:
                fragment = new OnboardingType3Fragment2();
                break;
            case 19: {
                // reverse_trial_show only decides whether the result of FirebaseAnalytics a() gets
                // an InstanceIdListener; screen 19 is always OnboardingStreakGoalFragment, and a
                // missing key or a parse error counts as false.
                String config = AppPreferences.getRemoteConfigJson(getActivity(), "Onboarding");
                boolean showReverseTrial;
                if (config != null) {
                    try {
                        JSONObject object = new JSONObject(config);
                        if (!object.isNull("reverse_trial_show")) {
                            showReverseTrial = object.getBoolean("reverse_trial_show");
                        } else {
                            showReverseTrial = false;
                        }
                    } catch (Exception e) {
                        showReverseTrial = false;
                    }
                } else {
                    showReverseTrial = false;
                }
                if (showReverseTrial) {
                    HostActivity activity = getActivity();
                    FirebaseAnalytics.getInstance(activity).a().addOnCompleteListener(new InstanceIdListener(activity, (byte) 1));
                }
                fragment = new OnboardingStreakGoalFragment();
                break;
            }
            case 20:
                // Product IDs are requested here, as screen 20 is shown, whenever none are loaded
                // yet.
                loadProducts();
                fragment = new OnboardingType3Fragment3();
                break;
            case 21:
                fragment = new OnboardingSignInFragment();
                break;
            case 22:
                fragment = new RegisterFragment();
                break;
            case 23: {
                String config = AppPreferences.getRemoteConfigJson(getActivity(), "Onboarding");
                int reviewsStyle;
                if (config != null) {
                    try {
                        JSONObject object = new JSONObject(config);
                        if (!object.isNull("user_reviews")) {
                            reviewsStyle = object.getInt("user_reviews");
                        } else {
                            reviewsStyle = 3;
                        }
                    } catch (JSONException e) {
                        Objects.requireNonNull(e.getMessage());
                        reviewsStyle = 3;
                    }
                } else {
                    reviewsStyle = 3;
                }
                // user_reviews picks the screen: 2 gives OnboardingFragment, 3 (also used for
                // missing config, a missing key or a JSON error) gives OnboardingFragment3, and
                // any other number gives OnboardingSlideTwoFragment.
                fragment = reviewsStyle != 2 ? reviewsStyle != 3 ? new OnboardingSlideTwoFragment() : new OnboardingFragment3() : new OnboardingFragment();
                break;
            }
            case 24: {
                // Offer mode 0 skips the offer entirely and continues at screen 26.
                if (AppUtils.getOfferMode(getActivity()) == 0) {
                    showScreen(26, backStack);
                    break;
                }
                ProductPrices monthlyPrices = SubscriptionManager.getInstance(getActivity()).getProductDetails("com.fel.one.subscription").prices;
                ProductPrices familyPrices = SubscriptionManager.getInstance(getActivity()).getProductDetails("com.fel.one.family").prices;
                boolean hasSubscription = SubscriptionManager.getInstance(getActivity()).isActiveForCourse(AppUtils.getCourseId(getActivity()));
                HostActivity activity = getActivity();
                SharedPreferences preferences = AppPreferences.getPreferences(activity);
                int offerScreen;
                // A caught deep link takes priority: its onboardtype value (default 1) becomes the
                // offer screen and remote config is not read.
                if (preferences != null ? preferences.getBoolean("deep_link_onboarding_catched", false) : false) {
                    SharedPreferences deepLinkPreferences = AppPreferences.getPreferences(activity);
                    offerScreen = deepLinkPreferences != null ? deepLinkPreferences.getInt("deep_link_param_onboardtype", 1) : 1;
                } else {
                    String config = AppPreferences.getRemoteConfigJson(activity, "Onboarding");
                    if (config != null) {
                        try {
                            JSONObject object = new JSONObject(config);
                            // An empty offerscreen gives 11; a missing key makes getString throw
                            // JSONException, which also gives 11, as does a non-numeric value in
                            // getInt.
                            if (!object.getString("offerscreen").isEmpty()) {
                                offerScreen = object.getInt("offerscreen");
                            } else {
                                offerScreen = 11;
                            }
                        } catch (JSONException e) {
                            offerScreen = 11;
                        }
                    } else {
                        offerScreen = 11;
                    }
                }
                // useDefaultOffer forces 8, which has no case of its own and so takes the default
                // rule.
                switch (AppUtils.useDefaultOffer(getActivity()) ? 8 : offerScreen) {
                    case 9:
                        // && binds tighter than ||, so this reads as "neither monthly standard nor
                        // monthly extended plan is available, or a subscription is active"; either
                        // way the flow moves on to 26. Cases 9, 10, 11 and 13 apply the same test.
                        if (!monthlyPrices.getStandardPlan().isAvailable() && !monthlyPrices.getExtendedPlan().isAvailable() || hasSubscription) {
                            showScreen(26, backStack);
                            break;
                        }
                        if (productIds != null && !productIds.isEmpty()) {
                            fragment = new OnboardingOfferFragment3();
                            break;
                        }
                        showScreen(26, backStack);
                        break;
                    case 10:
                    case 11:
                    case 13:
                        if (!monthlyPrices.getStandardPlan().isAvailable() && !monthlyPrices.getExtendedPlan().isAvailable() || hasSubscription) {
                            showScreen(26, backStack);
                            break;
                        }
                        if (productIds != null && !productIds.isEmpty()) {
                            fragment = new OnboardingOfferFragment3();
                            break;
                        }
                        showScreen(26, backStack);
                        break;
                    case 12:
                        // Offer screen 12 checks the alternative plan in place of the standard
                        // plan; otherwise it matches the cases above.
                        if (!monthlyPrices.getAlternativePlan().isAvailable() && !monthlyPrices.getExtendedPlan().isAvailable() || hasSubscription) {
                            showScreen(26, backStack);
                            break;
                        }
                        if (productIds != null && !productIds.isEmpty()) {
                            fragment = new OnboardingOfferFragment3();
                            break;
                        }
                        showScreen(26, backStack);
                        break;
                    default:
                        // The default rule needs the monthly standard plan and the family extended
                        // plan both available and no active subscription, and then a non-empty
                        // productIds, before the offer is shown.
                        if (monthlyPrices.getStandardPlan().isAvailable() && familyPrices.getExtendedPlan().isAvailable() && !hasSubscription) {
                            if (productIds != null && !productIds.isEmpty()) {
                                fragment = new OnboardingOfferFragment3();
                                break;
                            }
                            showScreen(26, backStack);
                            break;
                        }
                        showScreen(26, backStack);
                        break;
                }
                // When no offer fragment was chosen, the inner showScreen(26) call has already
                // run.
                break;
            }
            case 25:
                fragment = new OnboardingScreen25Fragment();
                break;
            case 26: {
                SharedPreferences preferences = AppPreferences.getPreferences(getActivity());
                // The three-day trial is shown only when the user is eligible, the trial is not
                // marked as shown (a null preferences object counts as not shown), and the course
                // status state is not 1; otherwise the flow tries sign-up consent, and failing
                // that screen 27.
                if (preferences != null && preferences.getBoolean("pref_reverse_trial_is_eligible", false)) {
                    SharedPreferences trialPreferences = AppPreferences.getPreferences(getActivity());
                    if ((trialPreferences == null || !trialPreferences.getBoolean("pref_reverse_trial_is_show", false))
                            && SubscriptionManager.getInstance(getActivity()).loadCurrentStatus(AppUtils.getCourseId(getActivity())).state != 1) {
                        fragment = new Free3DaysTrialFragment();
                        break;
                    }
                }
                if (AppUtils.shouldOfferSignUp(getActivity())) {
                    fragment = new PrivacyConsentFragment();
                    break;
                }
                showScreen(27, backStack);
                break;
            }
            case 27:
                // A non-empty current user id shows screen 27; without one the host activity is
                // asked to navigate on, and no fragment is added.
                if (!AppPreferences.getCurrentUserId(getActivity()).isEmpty()) {
                    fragment = new OnboardingScreen27Fragment();
                } else {
                    if (getActivity() != null) {
                        ((SplashActivity) getActivity()).navigateNext(true);
                    }
                }
                break;
            case 28:
                fragment = new OnboardingSignInFragment2();
                break;
            case 29:
                fragment = new OnboardingSignInFragment3();
                break;
            case 30:
                fragment = new OnboardingSignInFragment3();
                break;
            case 31:
                fragment = new PasswordResetOnboardingFragment();
                break;
            case 32:
                fragment = new OnboardingFragment7();
                break;
            case 33:
                fragment = new OnboardingOfferFragment3();
                break;
            case 37:
                fragment = new OnboardingFragment4();
                break;
            case 38:
                fragment = new OnboardingScreen38Fragment();
                break;
            case 39:
                fragment = new OnboardingFragment5();
                break;
            case 40:
                fragment = new OnboardingFragment5();
                break;
            case 41:
                fragment = new Free3DaysTrialFragment();
                break;
            case 42:
                fragment = new OnboardingScreen42Fragment();
                break;
            default:
                break;
        }

        /** THEME CHANGE START **/
        applyEdgeToEdge(String.valueOf(target));

        if (fragment != null) {
            // Every screen reports back through the one fragmentListener created in onViewCreated.
            fragment.callback = fragmentListener;

            // Screens 17 and 42 ignore backStack: a FragmentPopAction is queued for the current
            // child's tag, the new screen is added under its number with no k() animation call,
            // and e is called with false.
            if (target == 17 || target == 42) {
                String name = String.valueOf(target);

                FragmentManager fragmentManager = getChildFragmentManager();
                BaseFragment3 currentFragment = fragmentManager.C(R.id.on_boarding_frame_layout);

                if (currentFragment != null) {
                    String currentTag = currentFragment.getTag();
                    if (currentTag != null) {
                        fragmentManager.x(new FragmentPopAction(fragmentManager, currentTag, -1, 1), false);
                    }
                }


                BackStackRecord transaction = new BackStackRecord(fragmentManager);

                isForward = true;

                transaction.f(R.id.on_boarding_frame_layout, fragment, name, 1);
                transaction.c(name);
                transaction.e(false);
            } else {

                if (backStack) {
                    String name = String.valueOf(target);
                    boolean isRtl = AppUtils.isRightToLeft(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()));

                    FragmentManager fragmentManager = getChildFragmentManager();

                    // The back-stack path does nothing at all when P() returns true.
                    if (!fragmentManager.P()) {
                        BaseFragment3 currentFragment = fragmentManager.C(R.id.on_boarding_frame_layout);

                        if (currentFragment != null) {
                            String fragmentName = currentFragment.getTag();
                            if (fragmentName != null) {
                                fragmentManager.x(new FragmentPopAction(fragmentManager, fragmentName, -1, 1), false);
                            }
                        }

                        BackStackRecord transaction = new BackStackRecord(fragmentManager);

                        if (currentFragment != null) {

                            /** CHANGE PREVIOUS FRAGMENT IMAGE TO SMALLER VERSION TO OPTIMIZE BACKSTACK MEMORY **/
                            if (currentFragment instanceof OnboardingFragment2) {
                                ((OnboardingFragment2) currentFragment).slideOut();
                            }
                        }


                        // Right-to-left languages use the _rtl variants of the enter and exit
                        // animations; the last two arguments to k are 0.
                        int enterRes = isRtl ? R.anim.onboarding_slide_in_right_rtl : R.anim.onboarding_slide_in_right;
                        int exitRes = isRtl ? R.anim.onboarding_slide_out_left_rtl : R.anim.onboarding_slide_out_left;
                        transaction.k(enterRes, exitRes, 0, 0);

                        // Unlike the other two paths, this one leaves isForward false.
                        isForward = false;

                        transaction.f(R.id.on_boarding_frame_layout, fragment, name, 1);
                        transaction.c(name);
                        transaction.e(true);
                    }
                } else {

                    String name = String.valueOf(target);
                    boolean isRtl = AppUtils.isRightToLeft(getActivity(), AppPreferences.getNativeLanguageCode(getActivity()));

                    FragmentManager fragmentManager = getChildFragmentManager();
                    // This path builds its transaction through FragmentTransactionFactory and,
                    // unlike the back-stack path, queues no pop of the current tag.
                    BackStackRecord transaction = FragmentTransactionFactory.create(fragmentManager, fragmentManager);
                    BaseFragment3 currentFragment = getChildFragmentManager().C(R.id.on_boarding_frame_layout);

                    if (currentFragment instanceof OnboardingFragment2) {
                        // When moving to screen 33 or 39, the outgoing screen's ActionTask2 code
                        // 26 runs after one second instead of slideOut being called at once.
                        if (name.equalsIgnoreCase(String.valueOf(33)) || name.equalsIgnoreCase(String.valueOf(39))) {
                            new Handler().postDelayed(new ActionTask2((OnboardingFragment2) currentFragment, (byte) 26), 1000);
                        } else {
                            ((OnboardingFragment2) currentFragment).slideOut();
                        }
                    }

                    int enterRes = isRtl ? R.anim.onboarding_slide_in_right_rtl : R.anim.onboarding_slide_in_right;
                    int exitRes = isRtl ? R.anim.onboarding_slide_out_left_rtl : R.anim.onboarding_slide_out_left;
                    transaction.k(enterRes, exitRes, 0, 0);

                    isForward = true;

                    transaction.f(R.id.on_boarding_frame_layout, fragment, name, 1);
                    transaction.c(name);
                    transaction.e(true);
                }

            }
        }
    }

    /**
     * Runs only while the activity exists and is not finishing, and only while productIds is null
     * or empty. The products listener is set before queryProducts is called with both subscription
     * IDs.
     */
    public final void loadProducts() {
        if (getActivity() != null && !getActivity().isFinishing()) {

            if (productIds == null || productIds.isEmpty()) {
                PurchaseManager2 purchaseManager = PurchaseManager2.getInstance(getActivity());
                purchaseManager.setProductsListener(new TaggedDelegate2(this, (byte) 29));

                ArrayList skuList = new ArrayList<>();
                skuList.add("com.fel.one.subscription");
                skuList.add("com.fel.one.family");

                purchaseManager.queryProducts(0, skuList);
            }
        }
    }

    /**
     * Maps the ordinal from AnalyticsLogger.toOrdinal onto View visibility constants: 0 gives
     * VISIBLE (0), 1 gives INVISIBLE (4) and 2 gives GONE (8); any other ordinal leaves
     * convertType at 0, which equals VISIBLE. For example, an ordinal of 2 returns 8.
     */
    public static int convertVisibility(int type) {
        // INIT const type
        byte convertType = 0;
        byte default_type = 0;
        byte none_type = 4;
        byte gone_type = 8;

        // ASSIGN const type
        default_type = (byte) View.VISIBLE;
        none_type = (byte) View.INVISIBLE;
        gone_type = (byte) View.GONE;

        switch (AnalyticsLogger.toOrdinal(type)) {
            case 0:
                convertType = default_type;
                break;
            case 1:
                convertType = none_type;
                break;
            case 2:
                convertType = gone_type;
                break;
        }

        return convertType;
    }
}
