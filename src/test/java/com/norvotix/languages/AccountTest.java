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
        if (view.getHeight() == 0) {
            // Below the fold of the small test screen: the finger lands on the view as it measures itself.
            view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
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

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 320, view.getMeasuredHeight());
    }

    // The row at index in the screen's list, laid out.
    static View row(HostFragment screen, int index) {
        androidx.recyclerview.widget.RecyclerView list = find(screen.getView(), androidx.recyclerview.widget.RecyclerView.class);
        layOut(list);
        return list.getChildAt(index);
    }

    // Picks the row at index in the screen's list.
    static void pick(HostFragment screen, int index) {
        row(screen, index).performClick();
        idle(2);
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

    @Test
    public void newUserGoesThroughTheOnboarding() throws Exception {
        SplashActivity splash = startNewUser();
        tap(splash.findViewById(R.id.get_started_button));
        OnBoardingFragment flow = flow(splash);
        assertEquals("1", top(flow).getTag());
        idle(3);
        assertEquals("6", press(flow, flow.footerButton));
        // How much of the language: the second answer is level 2.
        pick(top(flow), 1);
        assertEquals(2, AppPreferences.getOnboardingLanguageLevel(splash));
        assertTrue(flow.footerButton.isEnabled());
        // Why learn: Continue waits for a reason.
        assertEquals("5", press(flow, flow.footerButton));
        assertFalse(flow.footerButton.isEnabled());
        pick(top(flow), 0);
        assertTrue(flow.footerButton.isEnabled());
        // The daily goal: 15 minutes is stored as the user goes on, and the goal's reply follows.
        assertEquals("7", press(flow, flow.footerButton));
        pick(top(flow), 2);
        assertEquals("8", press(flow, flow.footerButton));
        assertEquals(Languages.DAILY_GOAL_15, AppPreferences.getSettings(splash).go);
        // Notifications are off: the app asks for them; "don't allow" goes on to where to start.
        shadowOf((android.app.NotificationManager) splash.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        assertEquals("9", press(flow, flow.footerButton));
        assertEquals("11", press(flow, top(flow).getView().findViewById(R.id.deny_button)));
        // "I already know some": the reply (13), then the streak page (18; the games are skipped by default).
        pick(top(flow), 1);
        assertEquals(2, AppPreferences.getPreferences(splash).getInt("pref_onboarding_language_user_value", -1));
        assertEquals("13", press(flow, flow.footerButton));
        assertEquals("18", press(flow, flow.footerButton));
        // The streak goal waits for a goal, then the account offer (20).
        assertEquals("10", press(flow, flow.footerButton));
        assertFalse(flow.footerButton.isEnabled());
        pick(top(flow), 0);
        assertEquals("20", press(flow, flow.footerButton));
        // "Later" skips the account: the reviews (23), then the offers; billing has no plan to sell, so the
        // onboarding ends and the dashboard opens.
        assertEquals("23", press(flow, top(flow).getView().findViewById(R.id.later_button)));
        assertTrue(AppPreferences.getPreferences(splash).getBoolean("pref_onboarding_skip_register", false));
        tap(flow.footerButton);
        Intent next = StartTest.runUntilNext(splash, 5_000);
        assertEquals(com.norvotix.activities.MainActivity.class.getName(), next.getComponent().getClassName());
        com.norvotix.activities.MainActivity main = Robolectric.buildActivity(com.norvotix.activities.MainActivity.class, next).setup().get();
        idle(2);
        com.google.android.material.bottomnavigation.BottomNavigationView menu = main.findViewById(R.id.bottom_navigation);
        assertTrue(menu.isShown());
        assertEquals(5, menu.getMenu().size());
    }

    // The course step (4), opened as the welcome screen opens the onboarding at a step: the course picked
    // becomes the current one, then the native language (3), then how much of the language (6).
    @Test
    public void courseThenNativeLanguage() throws Exception {
        SplashActivity splash = startNewUser();
        OnBoardingFragment flow = openAt(splash, 4);
        View second = row(top(flow), 1);
        int course = ((unnamed.CourseName) ((unnamed.MultiTypeAdapter) ((androidx.recyclerview.widget.RecyclerView) second.getParent()).getAdapter()).items.get(1)).id;
        assertEquals("3", press(flow, second));
        assertEquals(course, unnamed.AppUtils.getCurrentCourseCode(splash));
        pick(top(flow), 1);
        unnamed.NativeLanguageAdapter languages = (unnamed.NativeLanguageAdapter) find(top(flow).getView(), androidx.recyclerview.widget.RecyclerView.class).getAdapter();
        assertEquals(((unnamed.StoreItemModel) languages.languages.get(1)).languageId, AppPreferences.getNativeLanguageCode(splash));
        assertEquals("6", press(flow, flow.footerButton));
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

    // The quick questions (12) lead this app (not a single-course one) to the second slide (2) and the offers; with no
    // plan to sell and the account not skipped, the privacy consent (26) comes, and its answer opens the dashboard.
    @Test
    public void quickQuestionsThenPrivacyConsent() throws Exception {
        SplashActivity splash = startNewUser();
        OnBoardingFragment flow = openAt(splash, 12);
        assertEquals("2", press(flow, flow.footerButton));
        assertEquals("26", press(flow, flow.footerButton));
        tap(top(flow).getView().findViewById(R.id.consent_accept_all));
        assertTrue(splash.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getBoolean("pref_consent_settings-1", false));
        Intent next = StartTest.runUntilNext(splash, 5_000);
        assertEquals(com.norvotix.activities.MainActivity.class.getName(), next.getComponent().getClassName());
    }

    // The more menu's consent settings (55) show the consent screen; a switch changes that consent.
    @Test
    public void consentSettingsChangeAConsent() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        android.content.SharedPreferences prefs = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("pref_first_application_start_up", false).putBoolean("pref_consent_settings-1", true).commit();
        com.norvotix.activities.MainActivity main = StartTest.dashboard();
        main.openMenuFragment(55, -1);
        idle(3);
        HostFragment settings = findFragment(main.getSupportFragmentManager(), unnamed.ConsentSettingsFragment.class);
        android.widget.CompoundButton analytics = settings.getView().findViewById(R.id.analytics_switch);
        assertTrue(analytics.isChecked());
        analytics.performClick();
        idle(2);
        assertFalse(prefs.getBoolean("pref_consent_settings-1", true));
    }

    // The account offer (20) taken: the ways to sign in (28); "other ways" folds its row away and opens the other providers.
    @Test
    public void accountOfferShowsTheWaysToSignIn() throws Exception {
        SplashActivity splash = startNewUser();
        OnBoardingFragment flow = openAt(splash, 20);
        assertEquals("28", press(flow, top(flow).getView().findViewById(R.id.ok_button)));
        assertFalse(AppPreferences.getPreferences(splash).getBoolean("pref_onboarding_skip_register", true));
        View page = top(flow).getView();
        com.norvotix.widgets.expendableLayoutExtends.ExpandableRelativeLayout row = page.findViewById(R.id.expanded_one);
        com.norvotix.widgets.expendableLayoutExtends.ExpandableRelativeLayout others = page.findViewById(R.id.expanded_two);
        assertTrue(row.expanded);
        assertFalse(others.expanded);
        // The panels fold by their measured sizes: the page is laid out as a screen would be, frame by frame.
        layOut(page);
        tap(page.findViewById(R.id.sign_in_other));
        for (int i = 0; i < 4; i++) {
            idle(1);
            layOut(page);
        }
        assertFalse(row.expanded);
        assertTrue(others.expanded);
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
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(3);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        assertEquals("dora@example.com", auth.getCurrentUser().info.email);
        auth.signOut();
        // The wrong password is refused with the app's dialog, the right one signs in.
        signIn("dora@example.com", "secret2");
        assertTrue(dialogTexts().contains(wrongPassword));
        assertNull(auth.getCurrentUser());
        signIn("dora@example.com", "secret1");
        assertEquals("dora@example.com", auth.getCurrentUser().info.email);
    }

    @Test
    public void registrationRefusesAShortPassword() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        signIn("bo@example.com", "12345");
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2);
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
        assertEquals("30", page.getTag());
        ((android.widget.EditText) page.getView().findViewById(R.id.register_email_edit_text)).setText("dora@example.com");
        // The reset mail is sent by the app's server: offline, the app says that it needs the internet.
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
        // The more menu's guest entry (36), opened as the dashboard opens its menus.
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
