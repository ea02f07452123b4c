/*
 * Drives the app in Robolectric from the launcher intent through SplashActivity to MainActivity,
 * then checks what each screen shows and how taps, back presses and activity results move between
 * screens. runUntilNext advances the main looper while also sleeping in real time, so the splash's
 * work on other threads can finish, and returns the first activity the splash starts. dashboard
 * builds on it to reach a returning user's MainActivity. The tap helpers send a down/up touch pair
 * and refuse to tap a view that is hidden, has no area, or lies under a dialog of the same
 * activity. Steps share state through the app's "languages_preferences" file, the FirebaseAuth
 * instance and Robolectric's shown-dialog list, so tests that sign in also sign out, and StoreTest
 * reuses runUntilNext and tap.
 */
package com.norvotix.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.norvotix.activities.MainActivity;
import com.norvotix.activities.NPSActivity;
import com.norvotix.activities.SplashActivity;
import com.norvotix.activities.baseGames.wpActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.HostFragment;
import unnamed.LearnFragment;
import unnamed.MoreSettingsFragment;
import unnamed.MoreStoreFragment;
import unnamed.NotificationItem;
import unnamed.NotificationPopupFragment;
import unnamed.NpsFragment;
import unnamed.ReviewFragment;
import unnamed.YouFragment;

/** The start, as a user starts the app from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    // Runs the main looper until the screen starts another one (its background work runs on real threads).
    static Intent runUntilNext(Activity activity, long millis) throws InterruptedException {
        // Each pass moves the looper's clock on by one simulated second, but the budget is
        // measured in wall time, not looper time; null comes back once it runs out with nothing
        // started.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // getNextStartedActivity takes the intent off Robolectric's list, so the caller must
            // use this return value rather than ask again.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // The short sleep gives the splash's background threads real time to post their
            // results before the next idle.
            Thread.sleep(50);
        }
        return null;
    }

    // A returning user's start: the launcher's splash, then the dashboard it opens.
    static MainActivity dashboard() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, before the splash reads the file; with this flag false the
        // splash moves on to the dashboard, while newUserGetsTheOnboarding, which skips this
        // write, gets the onboarding.
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_first_application_start_up", false).commit();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup drives the splash through create, start and resume to a visible state, which
        // starts its launch work.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = runUntilNext(splash, 30_000);
        assertNotNull("the splash starts the dashboard", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from the splash's own intent, so any extras the splash put on it reach
        // MainActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Two simulated seconds let the dashboard's posted work run before a test inspects it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return main;
    }

    // A finger put down and lifted at (x, y) of the view.
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events share one down time, and the up comes 50 ms later, so it reads as a short
        // press rather than a long one.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        // Runs the click handlers that the up event posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A finger on the middle of the view's part that shows, scrolled to first as a user scrolls: the touch goes to the
    // view's window, so a view of 0 px, off the screen, under another or under a dialog's window is not tapped.
    static void tap(View view) {
        // With immediate set to true, parents scroll at once instead of animating, so the idle
        // below sees the final position.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        // getGlobalVisibleRect is clipped by every parent, so a view scrolled away or clipped to
        // nothing fails here, named by its toString.
        assertTrue(view + " shows with an area", view.isShown() && view.getGlobalVisibleRect(shown) && !shown.isEmpty());
        // A dialog of the view's activity shown after the view's window (any dialog, over an activity's view) lies over it.
        View root = view.getRootView();
        // over starts true when the view lies in no shown dialog, that is, in the activity's own
        // window, which lies under every one of that activity's dialogs.
        boolean over = ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog.getWindow().getDecorView() == root);
        // Dialogs of other activities are skipped. For the rest, once the view's own dialog window
        // is reached, each dialog listed after it counts as over the view. Example: view in B with
        // A, B, C shown; A is not checked, B sets over, and C must not be showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (activityOf(dialog.getContext()) != activityOf(view.getContext())) continue;
            View window = dialog.getWindow().getDecorView();
            over |= window == root;
            assertFalse(view + " is not under a dialog " + dialog.getClass() + " " + texts(window), over && window != root && dialog.isShowing() && window.isShown());
        }
        // The visible rect's centre is sent to the root view, so Android's own hit test picks the
        // receiver, and a view lying on top would take the tap.
        tap(root, shown.exactCenterX(), shown.exactCenterY());
    }

    /**
     * Unwraps getBaseContext through ContextWrapper layers, since dialogs and views may hold
     * wrapped contexts. It returns null when the chain ends without an Activity.
     */
    static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) context = ((android.content.ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Joins the text of every TextView under v depth-first, each followed by "|", for assertion
     * messages; a view that is neither a TextView nor a ViewGroup gives "".
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        String all = "";
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all += texts(((ViewGroup) v).getChildAt(i));
        return all;
    }

    @Test
    public void newUserGetsTheOnboarding() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getActivityInfo's targetActivity names SplashActivity only when the launcher entry is an
        // alias pointing at it.
        assertEquals(SplashActivity.class.getName(), context.getPackageManager().getActivityInfo(launch.getComponent(), 0).targetActivity);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The returned intent is ignored: within 5 s the onboarding shows inside the splash
        // itself.
        runUntilNext(splash, 5_000);
        View onboarding = splash.findViewById(R.id.SplashActivityContainer);
        assertEquals(View.VISIBLE, onboarding.getVisibility());
        assertNotNull("it covers the splash's logo", onboarding.getBackground());
        // More than half the container's height, so the pager is laid out at real size, not
        // collapsed.
        assertTrue("its slides fill it", splash.findViewById(R.id.on_boarding_screen_slide_view_pager).getHeight() > onboarding.getHeight() / 2);
    }

    @Test
    public void returningUserGetsTheDashboard() throws Exception {
        MainActivity main = dashboard();
        BottomNavigationView menu = main.findViewById(R.id.bottom_navigation);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // Five menu items, matching the five tabs that eachTabOpensItsScreen walks.
        assertEquals(5, menu.getMenu().size());
        // A user who was not invited gets no invitation gift prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void eachTabOpensItsScreen() throws Exception {
        MainActivity main = dashboard();
        BottomNavigationView menu = main.findViewById(R.id.bottom_navigation);
        // tabs and screens are parallel arrays. Index i pairs a menu item with the fragment class
        // its tap must put in DashboardFrameContainer; for example, index 1 pairs dash_menu_tools
        // with ReviewFragment.
        int[] tabs = {R.id.dash_menu_you, R.id.dash_menu_tools, R.id.dash_menu_store, R.id.dash_menu_more, R.id.dash_menu_learn};
        Class<?>[] screens = {YouFragment.class, ReviewFragment.class, MoreStoreFragment.class, MoreSettingsFragment.class, LearnFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(menu.findViewById(tabs[i]));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(tabs[i], menu.getSelectedItemId());
            HostFragment screen = main.getSupportFragmentManager().findFragmentById(R.id.DashboardFrameContainer);
            assertNotNull("tab " + i + " opens a screen", screen);
            assertEquals(screens[i], screen.getClass());
            // isVisible covers the fragment's state, and isShown covers its view and every
            // ancestor.
            assertTrue(screens[i].getSimpleName() + " is shown", screen.isVisible() && screen.getView().isShown());
        }
    }

    // The You tab's statistics page of a signed-in user of a course without the alphabet or its media (German): the
    // progress card's tab bar shows its two tabs, words and phrases, and no empty one.
    @Test
    public void theProgressCardOfACourseWithoutTheAlphabetShowsTwoTabs() throws Exception {
        // Written before dashboard so that the dashboard opens on course 24.
        unnamed.AppPreferences.setCurrentCourseCode(RuntimeEnvironment.getApplication(), 24);
        // If the sign-in with true fails, the same credentials with false must succeed, so the
        // test goes on signed in either way.
        if (!FirebaseAuth.getInstance().emailSignIn("learner@example.com", "secret12", true).isSuccessful()) {
            assertTrue(FirebaseAuth.getInstance().emailSignIn("learner@example.com", "secret12", false).isSuccessful());
        }
        // finally signs out even when an assertion fails, because the FirebaseAuth instance
        // outlives this test.
        try {
            MainActivity main = dashboard();
            tap(main.findViewById(R.id.bottom_navigation).findViewById(R.id.dash_menu_you));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            YouFragment you = (YouFragment) main.getSupportFragmentManager().findFragmentById(R.id.DashboardFrameContainer);
            int[] tabs = {R.id.tab_one, R.id.tab_two, R.id.tab_three};
            // pageOrder lists page numbers in tab order, so indexOf(2) picks the tab that shows
            // page 2; with pageOrder [0, 2, 1] it taps tab_two.
            tap(you.getView().findViewById(tabs[you.pageOrder.indexOf(2)]));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            RecyclerView list = main.findViewById(R.id.you_stats_recycle_view);
            View bar = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only the rows the RecyclerView has laid out are scanned. The row of view type 1
                // holds the progress card, and if several are laid out the last one wins.
                if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == 1) {
                    bar = ((unnamed.ProgressViewHolder) list.getChildViewHolder(list.getChildAt(i))).tabContainer;
                }
            }
            int shown = 0;
            // tab_four is counted too, so any extra tab that shows pushes the count past 2.
            for (int id : new int[] {R.id.tab_one, R.id.tab_two, R.id.tab_three, R.id.tab_four}) {
                if (bar.findViewById(id).isShown()) shown++;
            }
            assertEquals(2, shown);
        } finally {
            FirebaseAuth.getInstance().signOut();
        }
    }

    // The toolbar's flowers open the store.
    @Test
    public void theFlowersOpenTheStore() throws Exception {
        MainActivity main = dashboard();
        tap(main.findViewById(R.id.flowersContainer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The flowers switch the bottom menu to the store item instead of opening a separate
        // screen.
        assertEquals(R.id.dash_menu_store, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.DashboardFrameContainer).getView().isShown());
    }

    // The Learn tab lists the course's lessons under their topics, the first topic's open: a tap on the other topic's
    // card opens its lessons, and a tap on its first lesson's card opens the lesson's games.
    // A notification's yes button does what its id names: the alarms prompt (54, which a new install gets) opens the
    // system's alarm or notification settings, and leaves the list.
    @Test
    public void aNotificationsButtonOpensItsScreen() throws Exception {
        MainActivity main = dashboard();
        tap(main.findViewById(R.id.notificationsBtn));
        // Looked up by tag after the tap's idle; the row at adapter position 0 is the first
        // notification.
        NotificationPopupFragment popup = main.getSupportFragmentManager().findFragmentByTag("dashboard_notification_fragment");
        View row = popup.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // items is cast to a raw List to read element 0, whose type must be 54.
        assertEquals(54, ((NotificationItem) ((List) popup.adapter.items).get(0)).type);
        tap(row.findViewById(R.id.yesBtn));
        Intent settings = shadowOf(main).getNextStartedActivity();
        // The unescaped dots match any character, and the alternation accepts either settings
        // action, so the test passes whichever of the two the app starts.
        assertTrue(settings.getAction(), settings.getAction().matches("android.settings.(REQUEST_SCHEDULE_EXACT_ALARM|APP_NOTIFICATION_SETTINGS)"));
        // After the yes button the first item is no longer of type 54, so the prompt has left the
        // list.
        assertNotEquals(54, ((NotificationItem) ((List) popup.adapter.items).get(0)).type);
    }

    @Test
    public void aLessonCardOnTheLearnTabOpensItsGames() throws Exception {
        wpActivity game = GamesTest.openLesson(2, 1);
        assertEquals("Food and drink", game.getIntent().getStringExtra("SubtopicTitleGame"));
        // The game activity opened for that lesson shows card 208.
        assertTrue(GamesTest.card(game, 208).isShown());
    }

    @Test
    public void npsSurveyTakesAScore() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A user on a third launch who has earned 150 bees comes back from a game after 11 s on the dashboard.
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit().putInt("app_session_count", 3).commit();
        MainActivity main = dashboard();
        // Rewards are added to the live dashboard before the game comes back to it.
        unnamed.CourseRewards.addRewards(main, 1, 0, 150);
        // Moving lastResumeTime back by 11_000 ms makes the dashboard look resumed 11 s ago
        // without waiting.
        main.lastResumeTime -= 11_000;
        main.startActivityForResult(new Intent(main, wpActivity.class), 777);
        // receiveResult takes the started game intent and delivers RESULT_OK for request 777, as a
        // game finishing would.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first activity started after that result must be the survey.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(NPSActivity.class.getName(), opened.getComponent().getClassName());
        Activity nps = Robolectric.buildActivity(NPSActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NpsFragment survey = ((NPSActivity) nps).getSupportFragmentManager().findFragmentByTag("NPS");
        assertTrue(survey.getView().isShown());
        // The next button stays hidden until a score is picked.
        assertEquals(View.GONE, survey.nextButton.getVisibility());

        // The user touches the score 7, then the next button.
        RecyclerView scores = nps.findViewById(R.id.nps_score_list);
        // Eleven rows; position 7, tapped below, gives mark 7, so positions map straight to scores
        // 0 to 10.
        assertEquals(11, scores.getAdapter().getItemCount());

        View seven = scores.getLayoutManager().findViewByPosition(7);
        // The tap goes to the list itself, at the row's centre in the list's coordinates (getLeft
        // and getTop are relative to the list), so the list's own touch handling picks the row.
        tap(scores, seven.getLeft() + seven.getWidth() / 2f, seven.getTop() + seven.getHeight() / 2f);
        assertEquals(7, survey.mark);
        assertEquals(View.VISIBLE, survey.nextButton.getVisibility());
        tap(survey.nextButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Pager page 1 is the feedback question.
        assertEquals(1, survey.pager.getCurrentItem());
        assertEquals(1, context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getInt("pref_show_survey", 0));
        // "No" to the feedback question ends the survey; the score goes back to the dashboard as the result.
        tap(nps.findViewById(R.id.nps_feedback_no));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(nps.isFinishing());
        // The activity result code carries the chosen score, 7 here.
        assertEquals(7, shadowOf(nps).getResultCode());
    }

    @Test
    public void infoDialogOpensAndCloses() throws Exception {
        MainActivity main = dashboard();
        // A game started from the dashboard comes back with "no content for children" (88): the info dialog opens.
        Intent game = new Intent(main, wpActivity.class);
        main.startActivityForResult(game, 777);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), 88, null);
        // Runs the result handling, which shows the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.no_child_content_dialog_button),
                ((TextView) dialog.findViewById(R.id.okBtn_txt)).getText().toString());
        // Its ok button closes it.
        tap(dialog.findViewById(R.id.ok_btn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The ok button dismisses the dialog without leaving the dashboard.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backFromTheStoreTabReturnsToLearn() throws Exception {
        MainActivity main = dashboard();
        BottomNavigationView menu = main.findViewById(R.id.bottom_navigation);
        tap(menu.findViewById(R.id.dash_menu_store));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The store opened from the bottom menu (openFrom 1) declines back: the dashboard's back goes to Learn.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.id.dash_menu_learn, menu.getSelectedItemId());
        assertEquals(LearnFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.DashboardFrameContainer).getClass());
        // The back press was used inside the dashboard and did not close the app.
        assertFalse(main.isFinishing());
    }

    @Test
    public void backFromTheYouTabReturnsToLearn() throws Exception {
        MainActivity main = dashboard();
        BottomNavigationView menu = main.findViewById(R.id.bottom_navigation);
        tap(menu.findViewById(R.id.dash_menu_you));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The You screen holds the focus; the back key is still the dashboard's.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.id.dash_menu_learn, menu.getSelectedItemId());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.DashboardFrameContainer).getView().isShown());
    }

    @Test
    public void backClosesAScreenOpenedOverTheDashboard() throws Exception {
        MainActivity main = dashboard();
        BottomNavigationView menu = main.findViewById(R.id.bottom_navigation);
        // A signed-in user's tap on the dashboard's invite card opens the invite screen over the dashboard: back closes it.
        com.google.firebase.auth.FirebaseAuth.getInstance().emailSignIn("ana@example.com", "secret1", true);
        tap(main.findViewById(R.id.bigCardOffer));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Signed out right after the tap, so the rest of the test runs as a signed-out user.
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        // The invite screen sits in a host fragment tagged menu_without_menu, whose child fragment
        // manager holds it.
        HostFragment invite = main.getSupportFragmentManager().findFragmentByTag("menu_without_menu");
        assertTrue(invite.getChildFragmentManager().findFragmentByTag("tag_menu_16").getView().isShown());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Back removed the whole host, not only its child.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("menu_without_menu"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.DashboardFrameContainer).getView().isShown());
        // The active subscriptions opened over the store tab (as the store's manage button does): its back
        // button closes it and the store tab stays.
        tap(menu.findViewById(R.id.dash_menu_store));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The transaction is built by hand on the dashboard's fragment manager to add the
        // subscriptions screen into FirstFrameContainer, over the store tab.
        unnamed.BackStackRecord ft = new unnamed.BackStackRecord(main.getSupportFragmentManager());
        ft.doAddOp(R.id.FirstFrameContainer, new unnamed.ActiveSubscriptionsFragment(), "ActiveSubscriptionsFragment", 1);
        ft.e(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HostFragment subscriptions = main.getSupportFragmentManager().findFragmentByTag("ActiveSubscriptionsFragment");
        tap(subscriptions.getView().findViewById(R.id.buttonBack));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(subscriptions.isAdded());
        assertEquals(R.id.dash_menu_store, menu.getSelectedItemId());
        // Closing the subscriptions screen leaves the store fragment in the dashboard's container.
        assertEquals(MoreStoreFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.DashboardFrameContainer).getClass());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi") // a phone's screen: the word page's buttons below its picture
    public void optionsDialogOpensAndCloses() throws Exception {
        // The first lesson's vocabulary game (card 201); its word page's options button.
        wpActivity game = GamesTest.openLesson(1, 1);
        // findViewById's result is cast to View so findViewWithTag can run; the card tagged with
        // the Integer 201 is tapped.
        tap(((View) game.findViewById(R.id.gamesRecyclerView)).findViewWithTag(201));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(game.findViewById(R.id.optionsBtn));
        // The options dialog is the latest one shown, since the tap idled the looper.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(game.getString(R.string.vocabulary_options_hide_word_title),
                ((TextView) dialog.findViewById(R.id.isKnowTitleTxt)).getText().toString());
        tap(dialog.findViewById(R.id.cancelBtn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void splashRestartsWhenTheNativeLanguageChangesWhileItRuns() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_first_application_start_up", false).commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        // The user's native language is set to another one before the splash goes on.
        int code = unnamed.AppPreferences.getNativeLanguageCode(context);
        // The other code is written: 3 when the current one is 2, else 2, so the stored value
        // always differs; for example, 5 becomes 2.
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putInt("pref_native_language_code_languages_user_data.db", code == 2 ? 3 : 2).commit();
        Intent next = runUntilNext(splash, 30_000);
        // The splash starts itself again, marked RESTARTED, instead of the dashboard.
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("RESTARTED", false));
    }

    @Test
    public void anUpdatedAppShowsWhatsNewOnceThenTheDashboard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_first_application_start_up", false).putInt("whats_new_build_number", 535).commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
        // Nothing is started within 5 s: the splash waits on its page.
        assertNull(runUntilNext(splash, 5_000));
        View next = splash.findViewById(R.id.whats_new_continue_btn);
        assertTrue("the splash shows what is new", next.isShown());
        tap(next);
        shadowOf(Looper.getMainLooper()).idle();
        // The continue button starts the dashboard from the splash.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The next start goes straight to the dashboard.
        assertEquals(MainActivity.class, dashboard().getClass());
    }
}
