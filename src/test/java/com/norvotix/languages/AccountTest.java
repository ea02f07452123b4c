package com.norvotix.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norvotix.activities.SplashActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.auth.FirebaseAuth;

import unnamed.AppPreferences;
import unnamed.HostFragment;
import unnamed.Languages;
import unnamed.OnBoardingFragment;

/** Onboarding, consent, sign-in and the guest menu, as a new user meets them. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    // The sign-in stand-in is one object for the process: no test leaves a user signed in for the next, and none
    // starts with one that an earlier test class left.
    @org.junit.Before
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // A finger's press and release in the middle of the view (the app's buttons react to touches).
    static void tap(View view) {
        StartTest.tap(view);
        idle(2);
    }

    static SplashActivity startNewUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        StartTest.runUntilNext(splash, 5_000);
        return splash;
    }


    // The onboarding's screen on top: its tag is its number.
    static HostFragment top(OnBoardingFragment flow) {
        List<HostFragment> list = flow.getChildFragmentManager().c.q();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    // The row at index in the screen's list.
    static View row(HostFragment screen, int index) {
        return find(screen.getView(), androidx.recyclerview.widget.RecyclerView.class).getChildAt(index);
    }

    // Picks the row at index in the screen's list.
    static void pick(HostFragment screen, int index) {
        tap(row(screen, index));
    }

    // The onboarding opened at a step, as the welcome screen opens it (openStartUpFragment).
    static OnBoardingFragment openAt(SplashActivity splash, int step) {
        ((unnamed.OnboardingFragment6) findFragment(splash.getSupportFragmentManager(), unnamed.OnboardingFragment6.class)).openStartUpFragment(step);
        idle(3);
        OnBoardingFragment flow = flow(splash);
        assertEquals(String.valueOf(step), top(flow).getTag());
        return flow;
    }

    static OnBoardingFragment flow(SplashActivity splash) {
        for (HostFragment f : splash.getSupportFragmentManager().getFragments()) {
            if (f instanceof OnBoardingFragment) return (OnBoardingFragment) f;
        }
        return null;
    }

    // Presses the button and gives the onboarding time to slide the next screen in; returns the new top screen's number.
    static String press(OnBoardingFragment flow, View button) {
        tap(button);
        idle(3);
        return top(flow).getTag();
    }

    // The reviews (23) ask for a rating in a dialog over the screen: the user reads the question and taps "Not now".
    static void notNow() {
        android.app.Dialog rate = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains(RuntimeEnvironment.getApplication().getString(R.string.rating_dialog_title)));
        tap(rate.findViewById(R.id.not_now_button));
        assertFalse(rate.isShowing());
    }

    // The message's "OK" closes it, as the user does before trying again.
    static void ok() {
        android.app.AlertDialog message = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(message.getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        assertFalse(message.isShowing());
    }

    // A new user's onboarding, step by step as each screen names the next: each asks its own question.
    @Test
    public void newUserGoesThroughTheOnboarding() throws Exception {
        SplashActivity splash = startNewUser();
        tap(splash.findViewById(R.id.get_started_button));
        OnBoardingFragment flow = flow(splash);
        assertEquals("1", top(flow).getTag());
        idle(3);
        // The course to learn (2): the course picked becomes the current one, then the native language (3).
        assertEquals("2", press(flow, flow.footerButton));
        assertEquals(splash.getString(R.string.n_on_s8), flow.beeText.getText().toString());
        View second = row(top(flow), 1);
        int course = ((unnamed.CourseName) ((unnamed.MultiTypeAdapter) ((androidx.recyclerview.widget.RecyclerView) second.getParent()).getAdapter()).items.get(1)).id;
        assertEquals("3", press(flow, second));
        assertEquals(course, unnamed.AppUtils.getCurrentCourseCode(splash));
        assertEquals(splash.getString(R.string.n_on_s9), flow.beeText.getText().toString());
        pick(top(flow), 1);
        unnamed.NativeLanguageAdapter languages = (unnamed.NativeLanguageAdapter) find(top(flow).getView(), androidx.recyclerview.widget.RecyclerView.class).getAdapter();
        assertEquals(((unnamed.StoreItemModel) languages.languages.get(1)).languageId, AppPreferences.getNativeLanguageCode(splash));
        // How much of the language (4), named in the question: the second answer is level 2.
        assertEquals("4", press(flow, flow.footerButton));
        String language = unnamed.AppUtils.getLanguageTitleForApp(splash, course);
        assertEquals(splash.getString(R.string.n_on_s10).replace("%s", language), flow.beeText.getText().toString());
        pick(top(flow), 1);
        assertEquals(2, AppPreferences.getOnboardingLanguageLevel(splash));
        // Why learn (6): Continue waits for a reason; its reply (7).
        assertEquals("6", press(flow, flow.footerButton));
        assertFalse(flow.footerButton.isEnabled());
        pick(top(flow), 0);
        assertEquals("7", press(flow, flow.footerButton));
        // The daily goal (8): 15 minutes is stored as the user goes on, and the goal's reply (9) follows.
        assertEquals("8", press(flow, flow.footerButton));
        pick(top(flow), 2);
        assertEquals("9", press(flow, flow.footerButton));
        assertEquals(Languages.DAILY_GOAL_15, AppPreferences.getSettings(splash).go);
        // Notifications are off: the app asks for them (10); "don't allow" goes on to what the user can achieve (11).
        shadowOf((android.app.NotificationManager) splash.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        assertEquals("10", press(flow, flow.footerButton));
        assertEquals("11", press(flow, top(flow).getView().findViewById(R.id.deny_button)));
        // Where to start (12), "I already know some": the reply (13), then the streak page (18; the games are skipped
        // by default).
        assertEquals("12", press(flow, flow.footerButton));
        pick(top(flow), 1);
        assertEquals(2, AppPreferences.getPreferences(splash).getInt("pref_onboarding_language_user_value", -1));
        assertEquals("13", press(flow, flow.footerButton));
        assertEquals("18", press(flow, flow.footerButton));
        // The streak goal (19) waits for a goal, then the account offer (20).
        assertEquals("19", press(flow, flow.footerButton));
        assertFalse(flow.footerButton.isEnabled());
        pick(top(flow), 0);
        assertEquals("20", press(flow, flow.footerButton));
        // "Later" skips the account: the reviews (23), then the offers; billing has no plan to sell, so the
        // onboarding ends and the dashboard opens.
        assertEquals("23", press(flow, top(flow).getView().findViewById(R.id.later_button)));
        assertTrue(AppPreferences.getPreferences(splash).getBoolean("pref_onboarding_skip_register", false));
        notNow();
        tap(flow.footerButton);
        Intent next = StartTest.runUntilNext(splash, 5_000);
        assertEquals(com.norvotix.activities.MainActivity.class.getName(), next.getComponent().getClassName());
        com.norvotix.activities.MainActivity main = Robolectric.buildActivity(com.norvotix.activities.MainActivity.class, next).setup().get();
        idle(2);
        com.google.android.material.bottomnavigation.BottomNavigationView menu = main.findViewById(R.id.bottom_navigation);
        assertTrue(menu.isShown());
        assertEquals(5, menu.getMenu().size());
    }

    // With the games on (remote config "skipgames": false), the where-to-start reply leads to the test game (14)
    // and the lesson's loading (15), which needs the course content from the server: offline, the loading gives
    // way to the no-connection message and its OK button.
    @Test
    public void gamesWaitForTheCourseContent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putString("remote_config_json_Onboarding", "{\"skipgames\":false}").commit();
        SplashActivity splash = startNewUser();
        shadowOf((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        OnBoardingFragment flow = openAt(splash, 13);
        assertEquals("14", press(flow, flow.footerButton));
        assertEquals("15", press(flow, flow.footerButton));
        unnamed.OnboardingType3Fragment8 loading = (unnamed.OnboardingType3Fragment8) top(flow);
        idle(3);
        assertFalse(loading.topLayout.expanded);
        assertTrue(loading.bottomLayout.expanded);
        assertTrue(loading.getView().findViewById(R.id.ok_button).isShown());
    }

    // The reviews (23) in the slides' style (remote config "user_reviews": 1) lead to the offers; with no plan to sell
    // and the account not skipped, the privacy consent (26) comes with its words, and its answer opens the dashboard.
    @Test
    public void reviewSlidesThenPrivacyConsent() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putString("remote_config_json_Onboarding", "{\"user_reviews\":1}").commit();
        SplashActivity splash = startNewUser();
        OnBoardingFragment flow = openAt(splash, 23);
        assertTrue(top(flow) instanceof unnamed.OnboardingSlideTwoFragment);
        notNow();
        assertEquals("26", press(flow, flow.footerButton));
        android.widget.TextView accept = top(flow).getView().findViewById(R.id.consent_accept_all);
        assertEquals(splash.getString(R.string.consent_accept_all), accept.getText().toString());
        tap(accept);
        assertTrue(splash.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getBoolean("pref_consent_settings-1", false));
        Intent next = StartTest.runUntilNext(splash, 5_000);
        assertEquals(com.norvotix.activities.MainActivity.class.getName(), next.getComponent().getClassName());
    }

    // "Later" on the account offer (20), then the reviews (23): with no plan to sell, the offers (24) give way to the
    // onboarding's end, which opens the dashboard once.
    @Test
    public void onboardingEndOpensOneDashboard() throws Exception {
        SplashActivity splash = startNewUser();
        OnBoardingFragment flow = openAt(splash, 20);
        assertEquals("23", press(flow, top(flow).getView().findViewById(R.id.later_button)));
        notNow();
        tap(flow.footerButton);
        assertNotNull(StartTest.runUntilNext(splash, 5_000));
        idle(3);
        assertNull("no second dashboard", shadowOf(splash).getNextStartedActivity());
    }

    // The More tab's Privacy settings row (55) shows the consent screen; a switch changes that consent.
    @Test
    public void consentSettingsChangeAConsent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences prefs = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("pref_first_application_start_up", false).putBoolean("pref_consent_settings-1", true).commit();
        com.norvotix.activities.MainActivity main = StartTest.dashboard();
        tap(main.findViewById(R.id.dash_menu_more));
        CoursesTest.tapRow(main.findViewById(R.id.recycle_view), main.getString(R.string.c_n_s_1));
        HostFragment settings = findFragment(main.getSupportFragmentManager(), unnamed.ConsentSettingsFragment.class);
        android.widget.CompoundButton analytics = settings.getView().findViewById(R.id.analytics_switch);
        assertTrue(analytics.isChecked());
        tap(settings.getView().findViewById(R.id.analytics_icon));
        assertFalse(prefs.getBoolean("pref_consent_settings-1", true));
        // "Accept all" stores every consent and leaves the screen: the More menu shows over it.
        tap(settings.getView().findViewById(R.id.consent_accept_all));
        assertTrue(prefs.getBoolean("pref_consent_settings-1", false));
        List<HostFragment> shown = settings.getParentFragmentManager().getFragments();
        assertEquals("tag_menu_0", shown.get(shown.size() - 1).getTag());
    }

    // The account offer (20) taken: the ways to sign in (28), each named; "other ways" folds its row away and opens the
    // other providers; "Continue with email" opens the e-mail sign-in page (30).
    @Test
    public void accountOfferShowsTheWaysToSignIn() throws Exception {
        SplashActivity splash = startNewUser();
        OnBoardingFragment flow = openAt(splash, 20);
        android.widget.TextView create = top(flow).getView().findViewById(R.id.ok_button);
        assertEquals(splash.getString(R.string.onb_create_account), create.getText().toString());
        assertEquals("28", press(flow, create));
        assertFalse(AppPreferences.getPreferences(splash).getBoolean("pref_onboarding_skip_register", true));
        View page = top(flow).getView();
        com.norvotix.widgets.expendableLayoutExtends.ExpandableRelativeLayout row = page.findViewById(R.id.expanded_one);
        com.norvotix.widgets.expendableLayoutExtends.ExpandableRelativeLayout others = page.findViewById(R.id.expanded_two);
        assertTrue(row.expanded);
        assertFalse(others.expanded);
        tap(page.findViewById(R.id.sign_in_other));
        idle(4);
        assertFalse(row.expanded);
        assertTrue(others.expanded);
        assertEquals(splash.getString(R.string.onb_continue_yahoo), ((android.widget.TextView) page.findViewById(R.id.sign_in_yahoo_button)).getText().toString());
        assertEquals("30", press(flow, page.findViewById(R.id.sign_in_email)));
        assertTrue(top(flow) instanceof unnamed.OnboardingSignInFragment3);
    }

    // The texts that the last dialog shows.
    static String dialogTexts() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        StringBuilder texts = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    static void collect(View view, StringBuilder texts) {
        if (view instanceof android.widget.TextView) texts.append(((android.widget.TextView) view).getText()).append('|');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), texts);
        }
    }

    // "I have an account" on the welcome screen, then the sign-in page (29) with the email and password typed.
    static OnBoardingFragment signIn(String email, String password) throws Exception {
        SplashActivity splash = startNewUser();
        tap(splash.findViewById(R.id.already_have_account_button));
        OnBoardingFragment flow = flow(splash);
        HostFragment page = top(flow);
        assertEquals("29", page.getTag());
        ((android.widget.EditText) page.getView().findViewById(R.id.register_email_edit_text)).setText(email);
        ((android.widget.EditText) page.getView().findViewById(R.id.register_password_edit_text)).setText(password);
        idle(2);
        tap(page.getView().findViewById(R.id.register_button));
        idle(2);
        return flow;
    }

    @Test
    public void registerSignOutAndSignInOnThisMachine() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String accountMissing = context.getString(R.string.sign_in_dialog_account_not_exist_title);
        String wrongPassword = context.getString(R.string.sign_in_dialog_wrong_password_title);
        // A new email: the app offers to create the account, and creating it signs the user in.
        signIn("dora@example.com", "secret1");
        assertTrue(dialogTexts().contains(accountMissing));
        tap(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        idle(1);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        assertEquals("dora@example.com", auth.getCurrentUser().info.email);
        auth.signOut();
        // The wrong password is refused with the app's dialog, the right one signs in.
        OnBoardingFragment flow = signIn("dora@example.com", "secret2");
        assertTrue(dialogTexts().contains(wrongPassword));
        assertNull(auth.getCurrentUser());
        ok();
        assertEquals("29", top(flow).getTag());
        signIn("dora@example.com", "secret1");
        assertEquals("dora@example.com", auth.getCurrentUser().info.email);
    }

    // The You tab's profile page as the dashboard's menu and the page's tab open it.
    static HostFragment youProfilePage(com.norvotix.activities.MainActivity main) {
        tap(main.findViewById(R.id.bottom_navigation).findViewById(R.id.dash_menu_you));
        idle(2);
        unnamed.YouFragment you = (unnamed.YouFragment) main.getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_you);
        androidx.viewpager2.widget.ViewPager2 pager = you.getView().findViewById(R.id.parentViewPager);
        int page = you.pageOrder.indexOf(1);
        tap(you.getView().findViewById(StreaksTest.YOU_TABS[page]));
        idle(2);
        return (HostFragment) you.getChildFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(page));
    }

    // Signed out, the user signs in again from the You tab ("I already have an account", then e-mail): a wrong password
    // gets the app's dialog, the right one signs in; the profile shows the account's name and e-mail, and its sign-out
    // control signs out.
    @Test
    public void signInAgainFromTheYouTab() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        assertTrue(auth.emailSignIn("eve@example.com", "secret1", true).isSuccessful());
        auth.signOut();
        com.norvotix.activities.MainActivity main = StartTest.dashboard();
        tap(youProfilePage(main).getView().findViewById(R.id.register_have_account_button));
        tap(main.getSupportFragmentManager().findFragmentByTag("performance_sign_in_fragment_tag").getView().findViewById(R.id.sign_in_email));
        unnamed.SignInFragment2 page = (unnamed.SignInFragment2) main.getSupportFragmentManager().findFragmentByTag("performance_sign_in_fragment_tag");
        page.emailEditText.setText("eve@example.com");
        page.passwordEditText.setText("secret2");
        tap(page.getView().findViewById(R.id.sign_in_button));
        assertTrue(dialogTexts().contains(context.getString(R.string.sign_in_dialog_wrong_password_title)));
        ok();
        assertTrue(page.passwordEditText.isShown());
        page.passwordEditText.setText("secret1");
        tap(page.getView().findViewById(R.id.sign_in_button));
        assertEquals("eve@example.com", auth.getCurrentUser().info.email);
        // The app starts again for the signed-in user: the splash, then the dashboard.
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(main.isFinishing());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        com.norvotix.activities.MainActivity again = Robolectric.buildActivity(com.norvotix.activities.MainActivity.class, StartTest.runUntilNext(splash, 30_000)).setup().get();
        idle(2);
        HostFragment profile = (HostFragment) youProfilePage(again).getChildFragmentManager().findFragmentByTag("performance_profile_fragment_tag");
        View view = profile.getView();
        assertEquals("eve@example.com", ((android.widget.TextView) view.findViewById(R.id.profile_user_email)).getText().toString());
        assertTrue(view.findViewById(R.id.profile_user_name).isShown());
        tap(view.findViewById(R.id.profile_user_sign_out));
        tap(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(auth.getCurrentUser() == null || auth.getCurrentUser().isAnonymous());
    }

    @Test
    public void registrationRefusesAShortPassword() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        signIn("bo@example.com", "12345");
        tap(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(dialogTexts().contains(context.getString(R.string.p_t_s_t)));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void passwordResetNeedsTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SplashActivity splash = startNewUser();
        tap(splash.findViewById(R.id.already_have_account_button));
        OnBoardingFragment flow = flow(splash);
        tap(top(flow).getView().findViewById(R.id.forgot_password_button));
        idle(2);
        HostFragment page = top(flow);
        assertEquals("31", page.getTag());
        ((android.widget.EditText) page.getView().findViewById(R.id.register_email_edit_text)).setText("dora@example.com");
        // The reset mail is sent by the app's server, which this build has not: the request fails and the user is told.
        tap(page.getView().findViewById(R.id.register_button));
        for (int i = 0; i < 50 && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(100);
            idle(1);
        }
        assertEquals(context.getString(R.string.promo_code_result_unexpected_error_code), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Offline, the app says that it needs the internet.
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(page.getView().findViewById(R.id.register_button));
        assertTrue(dialogTexts().contains(context.getString(R.string.internet_connection_title)));
    }

    static HostFragment findFragment(unnamed.SupportFragmentManager manager, Class<?> type) {
        for (HostFragment f : manager.getFragments()) {
            if (type.isInstance(f)) return f;
            if (f.children != null) {
                HostFragment found = findFragment(f.children, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void guestMenuShowsTheGuestPasses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_first_application_start_up", false).commit();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = StartTest.runUntilNext(splash, 30_000);
        com.norvotix.activities.MainActivity main = Robolectric.buildActivity(com.norvotix.activities.MainActivity.class, next).setup().get();
        idle(2);
        // The guest menu (36), opened as the dashboard opens its menus: no control of the app opens it (no More row,
        // notification or store row leads to it for a user whom billing never saw pay).
        main.openMenuFragment(36, -1);
        idle(3);
        HostFragment menu = findFragment(main.getSupportFragmentManager(), unnamed.GuestMenuFragment.class);
        // No pass given yet, out of the limit that the remote config sets (5 by default).
        assertEquals("0/5", ((android.widget.TextView) menu.getView().findViewById(R.id.guestCountTxt)).getText().toString());
        // Invite offers the guest pass through the system's share sheet.
        tap(menu.getView().findViewById(R.id.inviteBtn));
        idle(3);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void consentScreenStoresTheAnswerAndCloses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_first_application_start_up", false).putBoolean("pref_consent_screen_show", true).commit();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = StartTest.runUntilNext(splash, 30_000);
        com.norvotix.activities.MainActivity main = Robolectric.buildActivity(com.norvotix.activities.MainActivity.class, next).setup().get();
        idle(3);
        HostFragment consent = main.getSupportFragmentManager().findFragmentByTag("consent_fragment");
        assertNotNull("the dashboard asks for consent", consent);
        tap(consent.getView().findViewById(R.id.consent_accept_all));
        for (int kind = 1; kind <= 4; kind++) {
            assertTrue(context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getBoolean("pref_consent_settings-" + kind, false));
        }
        assertNull("the answered screen goes", main.getSupportFragmentManager().findFragmentByTag("consent_fragment"));
        assertFalse(context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getBoolean("pref_consent_screen_show", true));
    }
}
