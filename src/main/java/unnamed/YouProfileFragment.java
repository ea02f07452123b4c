/*
 * Builds and maintains a profile screen. After a fade-in, it fills a main container with a child
 * ProfileFragment when the user is signed in, or with a registration header after a sign-out
 * event. It then binds flower, bee and hint counts, an asynchronously loaded report list and an
 * invite section whose reward comes from remote config. RefreshEvent messages from EventBus,
 * received only between onStart and onStop, rebind those sections or stack sign-in, register,
 * password-reset and change-email fragments on the activity's FirstFrameContainer, finding them
 * again by tag strings. The activity is held weakly from onViewCreated until onDestroyView, and
 * most methods read it, so they rely on onViewCreated having run.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.perf.metrics.Trace;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;

public class YouProfileFragment extends BaseFragment3 {
    /**
     * The view given to onViewCreated, reused by later rebinds from events and configuration
     * changes. It is null after onDestroyView, and the three bind methods return early when it is.
     */
    public View rootView;
    /**
     * Taken from the activity's system service in onViewCreated; showRegisterHeader does nothing
     * while it is null.
     */
    public LayoutInflater inflater;
    /**
     * Looked up in onViewCreated and nulled in onDestroyView; case 66 skips its delayed post when
     * it is null.
     */
    public NestedScrollView scrollView;
    /**
     * Weak so the fragment does not keep the activity alive. It is set in onViewCreated and
     * cleared then nulled in onDestroyView. Methods such as bindStats and openRegister call get()
     * on it directly, so they must run between those two calls.
     */
    public WeakReference<BaseActivity> activityRef;

    /**
     * Makes showProfileFragment add the ProfileFragment once. It is reset by orientation changes,
     * event 8 and showRegisterHeader so that the next signed-in call adds it again.
     */
    public boolean profileShown = false;
    /**
     * Action read from the "action" argument. showRegisterHeader opens register for 18 and sign-in
     * for 17, then sets it to -1 so it acts once.
     */
    public int pendingAction;
    /**
     * Last orientation seen, compared in onConfigurationChanged. It holds -1 until onViewCreated
     * records the real value.
     */
    public int orientation = -1;

    /**
     * Rebuilds the four sections when the orientation really changed, so content is rebound for
     * the new layout.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Foldable devices that report the tablet layout keep their current content across
        // configuration changes.
        if (getResources().getInteger(R.integer.tablete) == 1 && AppUtils.isFoldable(activityRef.get())) {
            return;
        }

        // Going from portrait (1) to landscape (2) differs from the stored 1, so profileShown is
        // cleared, the profile is re-added, the three other sections rebind and 2 is stored. A
        // later change that keeps orientation 2, such as a keyboard change, rebuilds nothing.
        if (orientation != newConfig.orientation) {
            profileShown = false;
            showProfileFragment(rootView);
            bindStats(rootView);
            bindReports(rootView);
            bindInviteSection(rootView);
            orientation = newConfig.orientation;
        }
    }

    /**
     * Inflates without attaching to the container; the framework attaches the view, and all
     * content is bound later in onViewCreated.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.performance_principal_layout, container, false);
    }

    /**
     * Stops event delivery and drops the view fields. If the activity still exists, it then
     * removes the register, sign-in, forgot-password and profile tags from the activity's fragment
     * manager. The removals must come before the weak reference is cleared, because removeFragment
     * returns early once it is null.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);

        rootView = null;
        scrollView = null;
        inflater = null;

        if (activityRef.get() != null) {
            removeFragment("performance_password_forgot_fragment_tag");
            removeFragment("performance_register_fragment_tag");
            removeFragment("performance_sign_in_fragment_tag");
            removeFragment("performance_profile_fragment_tag");

            activityRef.clear();
            activityRef = null;
        }
    }

    /**
     * Sticky subscription on the main thread, so the last RefreshEvent posted is delivered again
     * each time onStart registers. event.type selects the action. event.value is an optional text
     * payload, used as an email or message string by cases 15, 14, 7 and 3.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        if (event == null) {
            return;
        }

        String payload = event.value;
        BaseFragment3 tmpFragment;
        FragmentHost fragmentManager;
        BackStackRecord fragmentTransaction;

        switch (event.type) {
            // Rebinds the stats, reports and invite sections but leaves the profile container
            // untouched.
            case 16:
                bindStats(rootView);
                bindReports(rootView);
                bindInviteSection(rootView);
                break;
            // Copies the payload into the register page's message view and the change-email page's
            // email input, for whichever is attached and has its view. A null payload changes
            // neither.
            case 15:
                if (activityRef.get() != null) {
                    tmpFragment = activityRef.get().getSupportFragmentManager().D("performance_register_fragment_tag");
                    if (tmpFragment != null && ((DialogFragmentBase) tmpFragment).messageView != null && payload != null) {
                        ((DialogFragmentBase) tmpFragment).messageView.setText(payload);
                    }

                    tmpFragment = activityRef.get().getSupportFragmentManager().D("performance_change_email_fragment_tag");
                    if (tmpFragment != null && ((ChangeEmailFragment) tmpFragment).emailInput != null && payload != null) {
                        ((ChangeEmailFragment) tmpFragment).emailInput.setText(payload);
                    }
                }
                break;
            case 14:
                // open reset password page
                if (activityRef.get() != null) {
                    // Adds a PasswordResetFragment carrying the payload as hiddenEmail under the
                    // forgot-password tag, which case 3, case 8 and onDestroyView remove.
                    fragmentManager = activityRef.get().getSupportFragmentManager();
                    fragmentTransaction = FragmentTransactionFactory.create(fragmentManager, fragmentManager);
                    fragmentTransaction.k(AppUtils.getBackAnimation(getContext()), AppUtils.getCloseAnimation(getContext()), 0, 0);
                    PasswordResetFragment fPasswordReset = new PasswordResetFragment();
                    fPasswordReset.hiddenEmail = payload;
                    fragmentTransaction.f(R.id.FirstFrameContainer, fPasswordReset, "performance_password_forgot_fragment_tag", 1);
                    fragmentTransaction.e(true);
                }
                break;
            case 12:
                // show change email scene
                if (activityRef != null && activityRef.get() != null) {
                    FragmentHost fm = activityRef.get().getSupportFragmentManager();
                    BackStackRecord ft = FragmentTransactionFactory.create(fm, fm);
                    ft.k(AppUtils.getBackAnimation(getContext()), AppUtils.getCloseAnimation(getContext()), 0, 0);
                    ChangeEmailFragment fChangeEmail = new ChangeEmailFragment();
                    ft.f(R.id.FirstFrameContainer, fChangeEmail, "performance_change_email_fragment_tag", 1);
                    ft.e(false);
                }
                break;
            case 10:
                //register fragment
                openRegister(false);
                break;
            case 7:
                // The 500 ms DelayedRunnable is posted before any check, so it runs even when the
                // method returns below. The no-argument Handler uses the main looper because this
                // subscriber runs on the main thread.
                Handler handler = new Handler();
                handler.postDelayed(new DelayedRunnable(this, (byte) 1), 500);

                // This return ends the whole handler, not just the case, when the activity is gone
                // or AppUtils.isHostActive returns true.
                if (activityRef.get() == null || AppUtils.isHostActive(activityRef.get())) {
                    return;
                }

                // Reuses an open sign-in page by clearing only its password. Otherwise it opens a
                // new SignInFragment2 whose arguments carry the payload and false under the two
                // sign_in_argument keys.
                tmpFragment = activityRef.get().getSupportFragmentManager().D("performance_sign_in_fragment_tag");
                if (tmpFragment != null) {
                    //sign-in page already open, only clear the password

                    if (((SignInFragment2) tmpFragment).passwordEditText != null) {
                        ((SignInFragment2) tmpFragment).passwordEditText.setText("");
                    }
                } else {
                    fragmentManager = activityRef.get().getSupportFragmentManager();
                    fragmentTransaction = FragmentTransactionFactory.create(fragmentManager, fragmentManager);
                    fragmentTransaction.k(AppUtils.getBackAnimation(getContext()), AppUtils.getCloseAnimation(getContext()), 0, 0);

                    SignInFragment2 signIn = new SignInFragment2();

                    Bundle argsss = new Bundle();
                    argsss.putString("sign_in_argument_one", payload);
                    argsss.putBoolean("sign_in_argument_two", false);

                    signIn.setArguments(argsss);
                    fragmentTransaction.f(R.id.FirstFrameContainer, signIn, "performance_sign_in_fragment_tag", 1);
                    fragmentTransaction.e(false);
                }
                break;
            case 5:
                openSignIn();
                break;
            case 6:
                bindStats(rootView);
                break;
            case 3:
                //remove forgot password fragment and refresh the sign-in fields
                if (activityRef.get() != null) {
                    // First removes any password-reset page from the activity's manager. Then,
                    // under the same early return as case 7, it puts the payload email into an
                    // open sign-in page and clears its password; no new sign-in page is created
                    // here.
                    tmpFragment = activityRef.get().getSupportFragmentManager().D("performance_password_forgot_fragment_tag");
                    if (tmpFragment != null) {
                        fragmentManager = activityRef.get().getSupportFragmentManager();
                        // Built directly from the manager rather than through
                        // FragmentTransactionFactory, and without the animation arguments the
                        // opening transactions pass.
                        fragmentTransaction = new BackStackRecord(fragmentManager);
                        fragmentTransaction.i(tmpFragment);
                        fragmentTransaction.e(false);
                    }
                }

                if (activityRef.get() == null || AppUtils.isHostActive(activityRef.get())) {
                    return;
                }

                tmpFragment = activityRef.get().getSupportFragmentManager().D("performance_sign_in_fragment_tag");
                if (tmpFragment != null) {
                    //fill in the email and clear the password
                    if (((SignInFragment2) tmpFragment).emailEditText != null && payload != null) {
                        ((SignInFragment2) tmpFragment).emailEditText.setText(payload);
                    }

                    if (((SignInFragment2) tmpFragment).passwordEditText != null) {
                        ((SignInFragment2) tmpFragment).passwordEditText.setText("");
                    }
                }
                break;
            case 66:
                // Posts DelayedRunnable with byte 0 on the scroll view after one second; once the
                // view is destroyed the event is ignored.
                if (scrollView != null) {
                    scrollView.postDelayed(new DelayedRunnable(this, (byte) 0), 1000);
                }
                break;
            case 8:
                // Returns the screen to its signed-out state. It clears profileShown, removes the
                // four sign-in related pages and puts the registration header into the main
                // container, which also runs any pending action.
                profileShown = false;

                removeFragment("performance_change_email_fragment_tag");
                removeFragment("performance_password_forgot_fragment_tag");
                removeFragment("performance_register_fragment_tag");
                removeFragment("performance_sign_in_fragment_tag");
                showRegisterHeader(rootView);
                break;
            default:
                // Type 104 refreshes the ProfileFragment, which is looked up in the child fragment
                // manager because showProfileFragment adds it there, not to the activity's
                // manager. Every other unlisted type is ignored.
                if (event.type == 104) {
                    if (activityRef.get() != null) {
                        BaseFragment3 fragment = getChildFragmentManager().D("performance_profile_fragment_tag");
                        if (fragment != null) {
                            ((ProfileFragment) fragment).refreshProfile();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Registers only when not already registered, since EventBus throws if the same subscriber
     * registers twice. Registering also makes pending sticky events arrive.
     */
    @Override
    public final void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters on every stop, so non-sticky events posted while stopped are never received.
     */
    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Times the whole setup with a trace that is stopped on both exit paths. Orientation is
     * recorded first so onConfigurationChanged has a baseline. Without an activity the method
     * returns early, leaving activityRef unset and no section bound. Otherwise it fades in the
     * content, stores the activity, inflater, root and scroll view, then builds the profile,
     * stats, reports and invite sections.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Trace toolbarTrace = PerformanceTracer.startTrace("YouProfileFragment");
        super.onViewCreated(view, savedInstanceState);

        orientation = AppUtils.getOrientation(getActivity());

        if (AppUtils.isCurrentCourseSpecial(getContext())) {
            view.findViewById(R.id.performance_scroll).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        if (getActivity() == null) {
            toolbarTrace.stop();
            return;
        }

        if (getArguments() != null) {
            // Consumes the "action" argument and removes it, so a view recreated from the same
            // arguments does not repeat the action. Without arguments pendingAction stays 0, which
            // matches neither 17 nor 18.
            pendingAction = getArguments().getInt("action");
            getArguments().remove("action");
        }

        View viewToAnimate = view.findViewById(R.id.contentView);
        AnimatorSet animatorSet = new AnimatorSet();

        List<Animator> animatorList = new ArrayList<>();
        List<AnimatorBuilder> animatorBuilderList = new ArrayList<>();

        // A single fade-in builder of 360 ms with factor 1. The contains check against the
        // still-empty list always passes, so its animators are always added.
        AnimatorBuilder builderFadeIn = new AnimatorBuilder((byte) 0);
        builderFadeIn.durationMillis = 360;
        builderFadeIn.factor = 1;
        if (!animatorBuilderList.contains(builderFadeIn)) {
            animatorBuilderList.add(builderFadeIn);
            animatorList.addAll(Arrays.asList(builderFadeIn.createAnimators(viewToAnimate)));
        }

        List<AnimatorBuilder> r = new ArrayList<>();
        List<Animator> ai = new ArrayList<>();

        r.addAll(animatorBuilderList);
        ai.addAll(animatorList);

        animatorSet.setStartDelay(0);

        // Resets rotation and centres the pivot on the view's current measured size before the
        // animators start together with no delay.
        viewToAnimate.setRotation(0.0f);
        viewToAnimate.setRotationY(0.0f);
        viewToAnimate.setRotationX(0.0f);

        viewToAnimate.setPivotX(viewToAnimate.getMeasuredWidth() / 2.0f);
        viewToAnimate.setPivotY(viewToAnimate.getMeasuredHeight() / 2.0f);

        animatorSet.playTogether(ai);
        animatorSet.start();

        activityRef = new WeakReference<>(((BaseActivity) getActivity()));
        rootView = view;
        // The inflater comes from the activity's service rather than the fragment's, and
        // showRegisterHeader depends on it.
        inflater = (LayoutInflater) activityRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        scrollView = (NestedScrollView) view.findViewById(R.id.performance_scroll);

        // Same rebuild order as onConfigurationChanged; each method reads the fields set just
        // above.
        showProfileFragment(rootView);
        bindStats(rootView);
        bindReports(rootView);
        bindInviteSection(rootView);

        // Logs whether the view is being restored from saved state.
        Logger7.getInstance().debug("mvoreovrre", "1. YouProfileFragment: " + (savedInstanceState != null));
        toolbarTrace.stop();
    }

    /**
     * Opens the registration page, a SignInFragment, on FirstFrameContainer under the register
     * tag; the flag becomes its showAccountButton. It reads activityRef without checks, so it may
     * only be called while the reference is set. Case 10 and pendingAction 18 both pass false.
     */
    public final void openRegister(boolean showAccountOrSignInButton) {
        FragmentHost fragmentManager = activityRef.get().getSupportFragmentManager();
        BackStackRecord ft = FragmentTransactionFactory.create(fragmentManager, fragmentManager);
        ft.k(AppUtils.getBackAnimation(getContext()), AppUtils.getCloseAnimation(getContext()), 0, 0);
        SignInFragment fRegister = new SignInFragment();
        fRegister.showAccountButton = showAccountOrSignInButton;
        ft.f(R.id.FirstFrameContainer, fRegister, "performance_register_fragment_tag", 1);
        ft.e(false);
    }

    /**
     * Opens a PerformanceSignInFragment under the sign-in tag, the same tag cases 7 and 3 look up.
     * Nothing happens when the reference is null, the activity is gone or it is finishing.
     */
    public final void openSignIn() {
        if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
            return;
        }

        FragmentHost fragmentManager = activityRef.get().getSupportFragmentManager();
        BackStackRecord fragmentTransaction = FragmentTransactionFactory.create(fragmentManager, fragmentManager);
        fragmentTransaction.k(AppUtils.getBackAnimation(getContext()), AppUtils.getCloseAnimation(getContext()), 0, 0);
        PerformanceSignInFragment fPerformanceSignInFragment = new PerformanceSignInFragment();
        fragmentTransaction.f(R.id.FirstFrameContainer, fPerformanceSignInFragment, "performance_sign_in_fragment_tag", 1);
        fragmentTransaction.e(true);
    }

    /**
     * When signed in, removes the sign-in related pages, resizes the main container and adds a
     * fresh child ProfileFragment once per profileShown cycle. When not signed in, it shows
     * nothing now and posts a RetryRunnable with this root after 100 ms.
     */
    public final void showProfileFragment(View root) {
        if (activityRef.get() == null) {
            return;
        }

        // The cast requires the hosting activity to be a BaseAuthActivity.
        if (((BaseAuthActivity) activityRef.get()).isUserSignedIn()) {
            //remove the sign-in pages if they are present
            removeFragment("performance_change_email_fragment_tag");
            removeFragment("performance_password_forgot_fragment_tag");
            removeFragment("performance_register_fragment_tag");
            removeFragment("performance_sign_in_fragment_tag");

            // A null root or missing container leaves nothing to fill, so the method stops after
            // the removals.
            if (activityRef.get() == null || root == null) {
                return;
            }

            FrameLayout rootFrame = root.findViewById(R.id.performance_sign_main_container);
            if (rootFrame == null) {
                return;
            }

            // Clears whatever the container held, such as the registration header, and switches it
            // to wrap-content height with a weight from resources. The cast requires the
            // container's parent to be a LinearLayout.
            rootFrame.removeAllViews();
            LinearLayout.LayoutParams mainFramelayoutParams = (LinearLayout.LayoutParams) rootFrame.getLayoutParams();
            mainFramelayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mainFramelayoutParams.weight = getResources().getInteger(R.integer.layout_width_percentage);
            rootFrame.setLayoutParams(mainFramelayoutParams);

            // The flag is set before the transaction, so repeated signed-in calls add the profile
            // once. If an exception is caught below, the flag stays set until something resets it.
            if (!profileShown) {
                profileShown = true;

                try {
                    FragmentHost ft = getChildFragmentManager();
                    // Any earlier ProfileFragment with the tag is removed first, so after a
                    // rotation-triggered reset only one instance stays in the child manager.
                    BaseFragment3 oldProfile = ft.D("performance_profile_fragment_tag");
                    if (oldProfile != null) {
                        BackStackRecord removeTransaction = new BackStackRecord(ft);
                        removeTransaction.i(oldProfile);
                        removeTransaction.e(true);
                    }
                    BackStackRecord fragmentTransaction = new BackStackRecord(ft);
                    ProfileFragment profileFragment = new ProfileFragment();
                    fragmentTransaction.f(R.id.performance_sign_main_container, profileFragment, "performance_profile_fragment_tag", 1);
                    fragmentTransaction.e(true);
                } catch (Exception ignored) {
                }
            }
        } else {
            Handler h = new Handler();
            h.postDelayed(new RetryRunnable(this, root, (byte) 1), 100);
        }
    }

    /**
     * Replaces the main container's content with the registration header, wires its register and
     * have-account buttons, then carries out pendingAction once. profileShown is cleared first so
     * a later sign-in adds the profile again. An exception inside the try block is swallowed and
     * leaves pendingAction unchanged.
     */
    public final void showRegisterHeader(View root) {
        profileShown = false;

        if (root == null) {
            return;
        }

        try {
            FrameLayout rootFrame = root.findViewById(R.id.performance_sign_main_container);
            if (rootFrame == null || inflater == null) {
                return;
            }

            rootFrame.removeAllViews();

            ViewGroup parent = null;
            // Inflated with a null parent, so the header's own XML layout params are not applied;
            // full-width, wrap-content LinearLayout params are set explicitly.
            View view = inflater.inflate(R.layout.performance_sign_register_header, parent);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView regButton = view.findViewById(R.id.register_button);
            new PressFeedbackListener(regButton, true).setReleaseHandler(new DismissCallback(this, (byte) 2));

            TextView haveAcountButton = view.findViewById(R.id.register_have_account_button);
            new PressFeedbackListener(haveAcountButton, true).setReleaseHandler(new ViewActionHandler(this, (byte) 27));

            rootFrame.addView(view);
            scrollView.postDelayed(new RunnableTask2(this, root, (byte) 29), 10);

            // action passed in the "action" argument
            if (pendingAction == 18) {
                openRegister(false);
            } else if (pendingAction == 17) {
                openSignIn();
            }

            // Reset after one use. A fragment opened with action 18 opens register on the first
            // header display, and a later sign-out event shows the header without reopening it.
            pendingAction = -1;
        } catch (Exception ignored) {
        }
    }

    /**
     * Fills the flower, bee and hint counts for the current course and wires a tap handler for
     * each stat. Every count is formatted by AppUtils.formatNumber with false. It reads
     * activityRef directly, so onViewCreated must have set it.
     */
    public final void bindStats(View parent) {
        if (parent == null) {
            return;
        }

        TextView tvFlowers = (TextViewCustom) parent.findViewById(R.id.flowersCount_txt);
        TextView tvBees = (TextViewCustom) parent.findViewById(R.id.beesCount_txt);
        TextView tvEasyHints = (TextViewCustom) parent.findViewById(R.id.easyHint_txt);
        TextView tvSmartHints = (TextViewCustom) parent.findViewById(R.id.smartHint_txt);

        LinearLayout containerEasyHints = parent.findViewById(R.id.easyHintsContainer);
        LinearLayout containerSmartHints = parent.findViewById(R.id.smartHintsContainer);
        View purchaseHistoryBtn = parent.findViewById(R.id.purchaseHistoryBtn);
        LinearLayout goToStoreBtn = parent.findViewById(R.id.goToStoreBtn);

        LinearLayout flowersContainer = parent.findViewById(R.id.flowersContainer);
        LinearLayout beesContainer = parent.findViewById(R.id.beesContainer);

        int courseCode = AppUtils.getCurrentCourseCode(activityRef.get());
        int[] learningProgress = new int[]{0, 0};
        Cursor cursor;

        // StringUtils.queryByCourse gets a SQL prefix ending in "courseID = " together with the
        // course code. Column 1 of the first row is the bee sum; bees stay 0 when the cursor is
        // null or has no rows.
        cursor = StringUtils.queryByCourse(courseCode, ProgressDatabaseHelper.getInstance(activityRef.get()), "Select courseID, SUM(bees) from earnings where courseID = ");
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                learningProgress[1] = cursor.getInt(1);
            }

            cursor.close();
        }

        learningProgress[0] = AppPreferences.getFlowers(activityRef.get());
        // Index 0 holds easy hints and index 1 smart hints, the two counts shown; index 2 is read
        // into easterEggs.
        int hintCount[] = CalbeTor.loadHints(activityRef.get());

        int savedUserFlowers = learningProgress[0];
        int savedUserBees = learningProgress[1];
        int easyHints = hintCount[0];
        int smartHints = hintCount[1];
        int easterEggs = hintCount[2];

        tvFlowers.setText(AppUtils.formatNumber(savedUserFlowers, false));
        tvBees.setText(AppUtils.formatNumber(savedUserBees, false));
        tvEasyHints.setText(AppUtils.formatNumber(easyHints, false));
        tvSmartHints.setText(AppUtils.formatNumber(smartHints, false));

        // The purchase history button starts hidden. A ViewPaddingController wrapping it becomes
        // the callback of the CallbackHolder that transactionHelper targets, and that helper is
        // given to HistoryLoadTask, which starts only when the fragment has a context.
        purchaseHistoryBtn.setVisibility(View.GONE);

        TutorialHelper transactionHelper = new TutorialHelper((byte) 2);
        ViewPaddingController viewPaddingController = new ViewPaddingController(purchaseHistoryBtn);

        CallbackHolder listenerHolder = (CallbackHolder) transactionHelper.target;
        if (listenerHolder == null) {
            listenerHolder = new CallbackHolder((byte) 1);
            transactionHelper.target = listenerHolder;
        }
        listenerHolder.callback = viewPaddingController;

        Context context = getContext();
        if (context != null) {
            new HistoryLoadTask(transactionHelper, 0, context, true).start();
        }

        // One SupportReporter is shared by the flower, bee and both hint handlers; only the flower
        // and bee containers are null-checked before wiring.
        SupportReporter se = new SupportReporter(activityRef.get());

        if (flowersContainer != null) {
            new PressFeedbackListener(flowersContainer, true).setReleaseHandler(new BackClickAction(this, se));
        }

        if (beesContainer != null) {
            new PressFeedbackListener(beesContainer, true).setReleaseHandler(new LinkClickListener2(this, se, (byte) 1));
        }

        new PressFeedbackListener(containerEasyHints, true).setReleaseHandler(new LinkClickListener2(this, se, (byte) 0));
        new PressFeedbackListener(containerSmartHints, true).setReleaseHandler(new MultiCallbackHolder(this, se));
        new PressFeedbackListener(purchaseHistoryBtn, true).setClickHandler(new PurchaseClickListener(this, (byte) 0));
        new PressFeedbackListener(goToStoreBtn, true).setReleaseHandler(new InAppNotifier((byte) 21));
    }

    /**
     * Shows the invite-and-earn section with the referral reward inserted into its message and
     * button texts.
     */
    public final void bindInviteSection(View parent) {
        if (parent == null || activityRef.get() == null) {
            return;
        }

        View inviteSectionContainer = parent.findViewById(R.id.inviteAndEarnContainer);
        inviteSectionContainer.setVisibility(View.VISIBLE);

        View inviteButton = parent.findViewById(R.id.shareAdBtn);
        // 500 is the fallback reward; remote config "AppValues" can replace it with a positive
        // "referrer-reward". With {"referrer-reward": 750} both texts show 750. A value of 0, a
        // missing key (getInt throws JSONException) or malformed JSON keeps 500.
        int friendBonus = 500;

        String rcParameters = AppPreferences.getRemoteConfigJson(activityRef.get(), "AppValues");

        if (rcParameters != null) {
            try {
                JSONObject data = new JSONObject(rcParameters);
                int remainingFlowers = data.getInt("referrer-reward");
                if (remainingFlowers > 0) {
                    friendBonus = remainingFlowers;
                }
            } catch (JSONException ignored) {
            }
        }

        // friendBonus is always positive here, so this is friendBonus as a double, formatted with
        // true.
        double refFloatVal = friendBonus > 0 ? friendBonus : 500.0;
        String friendBonusStr = AppUtils.formatNumber(refFloatVal, true);

        TextView messageLabel = parent.findViewById(R.id.messageTxt);
        TextView buttonLabel = parent.findViewById(R.id.flowers_txt);
        messageLabel.setText(activityRef.get().getString(R.string.more_menu_share_earn_main, friendBonusStr));
        buttonLabel.setText(activityRef.get().getString(R.string.more_menu_share_earn_button, friendBonusStr));

        new PressFeedbackListener(inviteButton, true).setReleaseHandler(new ReadCompleteListener(this, (byte) 0));
    }

    /**
     * Starts loading the report list. The section stays hidden unless AppUtils.isHostActive
     * returns true; then a looping loading animation plays while page 1 is requested for the
     * current course and native language. Only setupReportsList makes the container visible.
     */
    public final void bindReports(View rootView) {
        if (getContext() == null || rootView == null) {
            return;
        }

        View reportsHolderView = rootView.findViewById(R.id.reportsContainer);
        // Hidden first, so a rebind from events or rotation hides earlier results until new data
        // arrives.
        reportsHolderView.setVisibility(View.GONE);

        boolean isHostActive = AppUtils.isHostActive(activityRef.get());
        if (!isHostActive) {
            reportsHolderView.setVisibility(View.GONE);
            return;
        }

        View showAllBtn = rootView.findViewById(R.id.showAllBtn);
        ConstraintLayout reportsParentLayout = rootView.findViewById(R.id.reportsParent);
        RecyclerView recyclerView = reportsHolderView.findViewById(R.id.recyclerView);
        recyclerView.setVisibility(View.GONE);

        LottieAnimationView lottieAnimationView = reportsParentLayout.findViewById(R.id.lottieAnimationView);
        if (lottieAnimationView != null) {
            // Dark mode picks the dark variant of the loading animation asset.
            lottieAnimationView.setAnimation(AppUtils.isDarkMode(activityRef.get()) ? "loading_data_general_dark.json" : "loading_data_general.json");
            // loop forever
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            lottieAnimationView.playAnimation();
        }

        new PressFeedbackListener(showAllBtn).setClickHandler(new CallbackAdapter2(this, (byte) 0));

        // The BatteryClickListener, given this fragment, the handler and the container, is stored
        // as primary on the handler's SqliteSchemaHelper target, created here if absent, before
        // loadReportPage runs.
        MultiActionHandler dataCallbackHandler = new MultiActionHandler((byte) 5, false);
        BatteryClickListener listener = new BatteryClickListener(this, dataCallbackHandler, reportsHolderView);
        SqliteSchemaHelper callbackHolder = (SqliteSchemaHelper) dataCallbackHandler.target;
        if (callbackHolder == null) {
            callbackHolder = new SqliteSchemaHelper((byte) 11, false);
            dataCallbackHandler.target = callbackHolder;
        }
        callbackHolder.primary = listener;

        dataCallbackHandler.loadReportPage(activityRef.get(), AppUtils.getCurrentCourseCode(activityRef.get()),
                AppPreferences.getNativeLanguageCode(activityRef.get()), 1);
    }

    /**
     * Shows the loaded reports in a RecyclerView, or hides the whole section when there are none.
     * It does nothing once the fragment has no context.
     */
    public final void setupReportsList(View reportsHolderView, int totalCount, ArrayList data) {
        if (getContext() == null) {
            return;
        }

        // Null or empty data hides the container, and with it the loading animation.
        if (data == null || data.isEmpty()) {
            reportsHolderView.setVisibility(View.GONE);
            return;
        }

        reportsHolderView.setVisibility(View.VISIBLE);

        LottieAnimationView lottieAnimationView = reportsHolderView.findViewById(R.id.lottieAnimationView);
        lottieAnimationView.setVisibility(View.GONE);
        lottieAnimationView.cancelAnimation();

        RecyclerView recyclerView = reportsHolderView.findViewById(R.id.recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        MultiTypeAdapter2 customHistoryListAdapter = new MultiTypeAdapter2(getContext(), data, (byte) 4);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(customHistoryListAdapter);

        // Row clicks go to a CallbackAdapter bound to this fragment.
        customHistoryListAdapter.itemClickListener = new CallbackAdapter(this);

        View showAllBtn = reportsHolderView.findViewById(R.id.showAllBtn);
        // Show-all appears only when there are more than two reports in total: totalCount 5 shows
        // it, totalCount 2 hides it.
        showAllBtn.setVisibility(totalCount > 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * Removes the fragment with the given tag from the activity's fragment manager. It does
     * nothing when the activity is gone or no fragment has that tag, so callers may pass tags that
     * are not present.
     */
    public final void removeFragment(String tag) {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }

        BaseFragment3 fragmentChangeEmail = activityRef.get().getSupportFragmentManager().D(tag);

        if (fragmentChangeEmail == null) {
            return;
        }

        FragmentHost fragmentManager = activityRef.get().getSupportFragmentManager();
        BackStackRecord ft = FragmentTransactionFactory.create(fragmentManager, fragmentManager);

        // Zeros are passed where the opening transactions pass the back and close animation ids.
        ft.k(0, 0, 0, 0);
        ft.i(fragmentChangeEmail);
        ft.e(true);
    }
}
