/*
 * Robolectric tests that run the app's screens, receivers and services on the JVM and check what
 * the user or the system would see. Most screen tests share one path: startDashboard marks the
 * user as returning, runs the launcher's splash until it starts the dashboard, then builds
 * MainActivity from that intent and keeps its controller in a field. The helpers below then tap or
 * drag views and idle the main looper after each gesture, so posted work, fragment transactions
 * and delays finish before the assertions. Receivers and services are mostly driven directly with
 * hand-built intents, and Robolectric's shadows record the notifications, alarms, started
 * activities, services and broadcasts that the tests inspect. The default time zone and locale are
 * captured per test and restored afterwards.
 */
package com.norvotix.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.NPSActivity;
import com.norvotix.activities.SplashActivity;
import com.norvotix.activities.baseGames.YoutubePlayerActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.utils.AppIconCheckReceiver;
import com.norvotix.utils.FireBaseMessageExtend;
import com.norvotix.utils.InAppNotificationRestarter;
import com.norvotix.utils.InAppNotificationService;
import com.norvotix.utils.NotificationPublisher;
import com.norvotix.utils.MediaPlayerService;
import com.norvotix.utils.notifications.AlarmReceiver;
import com.norvotix.utils.notifications.ButtonsReceiver;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import unnamed.AppPreferences;
import unnamed.AppRatingHelper;
import unnamed.AppUtils;
import unnamed.BaseActivity2;
import unnamed.DashboardMenuEvent;
import unnamed.HandsFreeLevelsFragment;
import unnamed.HandsFreeMainFragment;
import unnamed.HandsFreeSettingsFragment;
import unnamed.HostFragment;
import unnamed.InAppNotifier;
import unnamed.MoreMenuFragment4;
import unnamed.MoreSettingsFragment;
import unnamed.NotificationItem;
import unnamed.NotificationPermissionFragment;
import unnamed.NotificationPopupFragment;
import unnamed.NotificationSettingsFragment;
import unnamed.NpsFragment;
import unnamed.OnBoardingFragment;
import unnamed.RateAppFragment;
import unnamed.RemoteConfigReader;
import unnamed.ResourceDownloader;
import unnamed.ReviewFragment;
import unnamed.StoreItemModel;

/** The more menu and its settings screens, reminders, push messages and the media service. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit 4 creates a new instance of the class for each test, so these two fields hold the
     * process defaults as they were just before the current test ran.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();

    // The app sets the machine's zone and language (the language menu restarts it in the new language).
    @After
    public void restoreZoneAndLanguage() {
        // Runs after every test, whether it passed or failed, so a zone set by setLocalHour or a
        // locale set by the language restart does not reach later tests.
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    // The app reads the hour of the real clock: a zone is chosen in which it is now this hour.
    private static void setLocalHour(int hour) {
        // The offset is the wanted hour minus the current UTC hour, in milliseconds. For example,
        // at 14 UTC a wanted 23 gives 9 × 3,600,000 = 32,400,000 ms and a wanted 12 gives
        // −7,200,000 ms, so the local clock reads that hour for the rest of the current UTC hour.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(new SimpleTimeZone((hour - utcHour) * 3_600_000, "test"));
    }

    /**
     * Set by startDashboard and null before it runs; tests keep it to move the dashboard through
     * its lifecycle, for example pause and resume.
     */
    private ActivityController<MainActivity> dashboard;

    // The tools tab's hands-free page, once its levels are loaded.
    private static HandsFreeMainFragment openHandsFree(MainActivity main) throws Exception {
        // The tools tab fills the dashboard's frame container with a ReviewFragment whose app bar
        // holds the page tabs.
        tap(main.findViewById(R.id.dash_menu_tools));
        ReviewFragment review = main.getSupportFragmentManager().findFragmentById(R.id.DashboardFrameContainer);
        tap(review.appBar.findViewById(R.id.levels_words_tab)); // the second page's tab
        // Assumes that the hands-free page is the second entry of the review pager's page list,
        // the one that the tapped tab selects.
        HandsFreeMainFragment handsFree = (HandsFreeMainFragment) review.adapter.pages.get(1);
        // The levels load on a background thread.
        for (int i = 0; i < 100 && handsFree.displayGroups == null; i++) {
            // Idling lets the main thread run the results that the background load posts back to
            // it, while the sleep gives the real worker thread time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return handsFree;
    }

    /**
     * Returns the dashboard after a normal app start, with the controller stored in the dashboard
     * field.
     */
    private MainActivity startDashboard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The current course's content that a returning user has on the device.
        for (String name : new String[] {"Words_16.db", "Phrases_16.db"}) {
            // Fails at once, naming the missing file, if the course content of course 16 is not on
            // the test device; without it the dashboard would not open as it does for a returning
            // user.
            assertTrue(name, AppUtils.checkDatabase(context, name));
        }
        // commit writes synchronously, so the flag is stored before the splash reads it; with
        // first start-up false the splash takes the returning user's route instead of the
        // onboarding.
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_first_application_start_up", false).commit();
        // The same intent that the launcher uses, so the splash sees an ordinary app start.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // StartTest's helper runs the splash, with a limit of 30_000, until it starts another
        // activity, and returns that intent, or null if nothing was started.
        Intent next = StartTest.runUntilNext(splash, 30_000);
        assertNotNull("the splash starts the dashboard", next);
        // The splash's startup load ends on a background thread: the dashboard stays the one opened.
        for (int i = 0; i < 100 && splash.dataTask.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(50);
        }
        // The task's completion is posted to the main looper; idling runs it before the check that
        // no second activity was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the dashboard opens once", shadowOf(splash).getNextStartedActivity());
        // The dashboard is built from the splash's own intent so that any extras it carries reach
        // MainActivity; setup runs create, start and resume and makes it visible.
        dashboard = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Two seconds of looper time for the dashboard's delayed posts, for example its first
        // fragment transactions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return dashboard.get();
    }

    // A finger's tap: down and up inside the view.
    private static void tap(View view) {
        // StartTest's helper sends the finger's touch; the idle after it gives click handlers,
        // fragment transactions and short animations one second of looper time to finish.
        StartTest.tap(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // A finger put on a slider and moved to its right end.
    private static void drag(View slider) {
        // All three events share the down time t, as one gesture needs, and are dispatched to the
        // slider itself, so the coordinates are in the slider's own frame.
        long t = SystemClock.uptimeMillis();
        // The vertical middle of the view; for a slider 40 px high the finger runs along y = 20.
        float y = slider.getHeight() / 2f;
        // The finger goes down at x = 1 and moves to x = getWidth() 50 ms later, then lifts 100 ms
        // after the down; for a 300 px slider that is from (1, 20) to (300, 20), the far end of
        // its track.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, slider.getWidth(), y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, slider.getWidth(), y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Taps the More item of the dashboard's bottom menu and returns the fragment that this shows.
     */
    private static MoreSettingsFragment openMoreTab(MainActivity main) {
        tap(main.findViewById(R.id.dash_menu_more));
        // The dashboard tags each bottom fragment with "dash_bottom_fragment_" followed by the
        // menu item's view id, so the More tab is found by that id.
        MoreSettingsFragment more = main.getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_more);
        assertNotNull("the More tab shows the more menu", more);
        return more;
    }

    // A tap on the row of the more tab's menu that has this title.
    private static HostFragment openItem(MoreSettingsFragment more, int title, int item) {
        // title is a string resource id matched against the row texts; item is the menu id of the
        // section, used in its fragment tag "tag_menu_" + item.
        tapRow(menu(more), more.getString(title));
        return shownItem(more, item);
    }

    // The more tab's menu that shows: back from a section lays a new one over it.
    private static RecyclerView menu(MoreSettingsFragment more) {
        // The root menu is tagged "tag_menu_0" and its fragment's root view is the list; it is
        // looked up anew on every call instead of kept, since the list that shows can change.
        return (RecyclerView) more.getChildFragmentManager().findFragmentByTag("tag_menu_0").getView();
    }

    // The more tab's screen of this menu id, once opened.
    private static HostFragment shownItem(MoreSettingsFragment more, int item) {
        // Sections live in the More fragment's child fragment manager, each under "tag_menu_" and
        // its menu id; both the fragment and its created view must be present.
        HostFragment screen = more.getChildFragmentManager().findFragmentByTag("tag_menu_" + item);
        assertNotNull("menu " + item + " is open", screen);
        assertNotNull(screen.getView());
        return screen;
    }

    // A tap on the row of a menu list that shows this text.
    private static View tapRow(RecyclerView menu, String text) {
        // Returns the tapped row so callers can inspect views inside it, for example its switch.
        View row = findRow(menu, text);
        tap(row);
        return row;
    }

    // The row of a menu list that shows this text.
    private static View findRow(RecyclerView menu, String text) {
        View row = null;
        // Visits each adapter position in turn and stops at the first row whose label matches
        // exactly, so with duplicate labels the first one wins; an empty list leaves row null and
        // the assertion below fails.
        for (int i = 0; i < menu.getAdapter().getItemCount() && row == null; i++) {
            // A RecyclerView only binds the holders it lays out, so each position is scrolled into
            // view and the looper idled before its holder is asked for; without this,
            // findViewHolderForAdapterPosition returns null for rows off screen.
            menu.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View candidate = menu.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(((TextView) candidate.findViewById(R.id.labelTxt)).getText().toString())) {
                row = candidate;
            }
        }
        assertNotNull("the menu has the row " + text, row);
        return row;
    }

    // Each row of the menu opens its section under its title, and the section's back button shows the menu again.
    @Test
    public void moreMenuOpensItsScreens() throws Exception {
        MoreSettingsFragment more = openMoreTab(startDashboard());
        // Each pair is a row's title string and the menu id of the section it opens, for example
        // the notifications row and section 40.
        int[][] rows = {{R.string.more_menu_item_native_lang, 8}, {R.string.more_menu_item_goal, 9}, {R.string.more_menu_item_learning_modes, 4}, {R.string.more_menu_item_appearance, 27},
                {R.string.more_menu_item_notifications, 40}, {R.string.more_menu_item_course_settings, 18}, {R.string.more_menu_item_video_tut, 34},
                {R.string.c_n_s_1, 55}, {R.string.remove_account_settings_item, 21}, {R.string.more_menu_item_restore_p, 29},
                {R.string.more_menu_item_about, 7}};
        for (int[] row : rows) {
            // Opens the section and checks, through shownItem, that it is under its expected tag
            // before its title is read.
            View screen = openItem(more, row[0], row[1]).getView();
            assertEquals(more.getString(row[0]), ((TextView) screen.findViewById(R.id.title_selected)).getText().toString());
            tap(screen.findViewById(R.id.buttonBack));
            // The last fragment in the child manager is the one added most recently, which is the
            // one on top.
            List<HostFragment> shown = more.getChildFragmentManager().getFragments();
            assertEquals("section " + row[1] + ": the menu shows over it", "tag_menu_0", shown.get(shown.size() - 1).getTag());
            View menu = shown.get(shown.size() - 1).getView();
            // The menu covers the section only if its background is fully opaque and it is as tall
            // as its parent; a translucent or shorter menu would let the section show through.
            assertTrue("section " + row[1] + ": the menu hides it", menu.getBackground().getOpacity() == PixelFormat.OPAQUE && menu.getHeight() == ((View) menu.getParent()).getHeight());
        }
        // The appearance row, section 27, is backed by MoreMenuFragment4, the type that the
        // appearance screen's rows come from.
        assertTrue(openItem(more, R.string.more_menu_item_appearance, 27) instanceof MoreMenuFragment4);
        // The about section's text names the app and its version as the test build shows them.
        assertEquals("Languages, version 1.0", ((TextView) openItem(more, R.string.more_menu_item_about, 7).getView().findViewById(R.id.aboutTxt)).getText().toString());
    }

    // Signed in, the menu's "Invite friends" opens the refer screen under its title; signed out, it asks to sign in:
    // its cancel closes it, and its Sign in opens the sign-in page.
    @Test
    public void moreMenusInviteFriendsOpensTheReferScreenOnceSignedIn() throws Exception {
        MainActivity main = startDashboard();
        MoreSettingsFragment more = openMoreTab(main);
        // The Firebase Auth instance shared by the process; the sign-in below changes what the
        // menu does for the invite row.
        com.google.firebase.auth.FirebaseAuth auth = com.google.firebase.auth.FirebaseAuth.getInstance();
        // Either call succeeding is enough; the second call runs only if the first did not
        // succeed.
        assertTrue(auth.emailSignIn("friend@example.com", "secret12", true).isSuccessful() || auth.emailSignIn("friend@example.com", "secret12", false).isSuccessful());
        // The finally block signs out even when an assertion in between fails, so the signed-out
        // steps below and later tests do not see a signed-in user.
        try {
            View screen = openItem(more, R.string.str_in_ti, 16).getView();
            assertEquals(more.getString(R.string.str_in_ti), ((TextView) screen.findViewById(R.id.title_selected)).getText().toString());
            // The share button of the refer screen must be visible, meaning the screen was opened
            // rather than just added.
            assertTrue(screen.findViewById(R.id.referShareBtn).isShown());
            tap(screen.findViewById(R.id.buttonBack));
        } finally {
            auth.signOut();
        }
        // Signed out now, the same row shows a dialog instead of opening section 16.
        tapRow(menu(more), more.getString(R.string.str_in_ti));
        // ShadowDialog returns the most recently shown dialog of the process, so it is read right
        // after the tap that should show it.
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(more.getString(R.string.more_need_sign_in_cancel), ((TextView) ask.findViewById(R.id.cancelTxt)).getText().toString());
        tap(ask.findViewById(R.id.cancelTxt));
        assertFalse(ask.isShowing());
        // The cancelled dialog is gone, so a second tap on the row shows a new one, read again
        // below.
        tapRow(menu(more), more.getString(R.string.str_in_ti));
        ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(ask.findViewById(R.id.signInButton));
        assertFalse(ask.isShowing());
        // The sign-in page is added to the activity's own fragment manager, not the More tab's,
        // and is given two seconds to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        HostFragment signIn = main.getSupportFragmentManager().findFragmentByTag("performance_sign_in_fragment_tag");
        assertNotNull("Sign in opens the sign-in page", signIn);
        assertTrue(signIn.getView().findViewById(R.id.sign_in_email).isShown());
    }

    // Restore purchases asks the store; with no store's billing service here the user is told that nothing was restored.
    @Test
    public void restorePurchasesTellsWhenTheStoreIsUnavailable() throws Exception {
        MoreSettingsFragment more = openMoreTab(startDashboard());
        // A tap on the section's restore button starts the store query; the result dialog is shown
        // once the query fails.
        tap(openItem(more, R.string.more_menu_item_restore_p, 29).getView().findViewById(R.id.restoreBtn));
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog's title is the one the app uses when nothing could be restored.
        assertEquals(more.getString(R.string.more_restore_failed_title), ((TextView) shown.findViewById(R.id.title_txt)).getText().toString());
    }

    // With the streak goal's notification channel turned off in the system, the goal screen's reminder switch asks to
    // turn it on, and the dialog's Settings opens that channel's system settings.
    @Test
    public void theGoalsReminderSwitchAsksToTurnOnItsBlockedChannel() throws Exception {
        MainActivity main = startDashboard();
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The app has registered this channel during start-up; it is read back from the manager to
        // be changed.
        android.app.NotificationChannel channel = manager.getNotificationChannel("StreakGoal");
        // IMPORTANCE_NONE is the state of a channel that the user has turned off in the system
        // settings.
        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
        // Registering the changed channel again stores the blocked importance in the notification
        // manager, where the app reads it.
        manager.createNotificationChannel(channel);
        MoreSettingsFragment more = openMoreTab(main);
        tap(openItem(more, R.string.more_menu_item_goal, 9).getView().findViewById(R.id.switchSett));
        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the channel dialog shows", ask != null && ask.isShowing());
        // The positive button of the dialog is its Settings button; the activity it starts is
        // recorded by the shadow rather than opened.
        tap(ask.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        Intent settings = shadowOf(main).getNextStartedActivity();
        // The system's per-channel settings page takes the channel's id in EXTRA_CHANNEL_ID, which
        // must name the blocked channel.
        assertEquals(android.provider.Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals("StreakGoal", settings.getStringExtra(android.provider.Settings.EXTRA_CHANNEL_ID));
    }

    /**
     * The dashboard's notifications button opens the popup over the dashboard, and the popup's
     * back button removes it.
     */
    @Test
    public void notificationsButtonOpensThePopupAndItsBackClosesIt() throws Exception {
        MainActivity main = startDashboard();
        tap(main.findViewById(R.id.notificationsBtn));
        NotificationPopupFragment popup = main.getSupportFragmentManager().findFragmentByTag("dashboard_notification_fragment");
        assertNotNull("the notifications popup opens", popup);
        // Opening the popup hides the unread count badge; INVISIBLE keeps its space in the layout.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.container_notif_count).getVisibility());
        // The list is never empty: with no notifications it holds the placeholder item.
        assertTrue("it lists the notifications (or that there are none)", popup.recyclerView.getAdapter().getItemCount() > 0);
        // A list of zero height would hold items without showing any, so its laid-out height is
        // checked too.
        assertTrue("the list has room", popup.recyclerView.getHeight() > 0);
        tap(popup.getView().findViewById(R.id.buttonBack));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dashboard_notification_fragment"));
    }

    // The invite card stays with Learn: on the More tab's Privacy settings (default size) the save button is in reach,
    // and it stores the choices and leaves for the menu.
    @Test
    public void privacySettingsSaveIsInReachWithoutTheInviteCard() throws Exception {
        MainActivity main = startDashboard();
        MoreSettingsFragment more = openMoreTab(main);
        // The save button is found before the tap so that the same view is tapped even if the
        // section is replaced.
        View save = openItem(more, R.string.c_n_s_1, 55).getView().findViewById(R.id.consent_save_services);
        // The invite card sits on the dashboard above the tab content; on the More tab it is GONE,
        // leaving the save button on screen.
        assertEquals(View.GONE, main.findViewById(R.id.bigCardOffer).getVisibility());
        tap(save);
        // After saving, the root menu is the top fragment of the More tab again.
        List<HostFragment> shown = more.getChildFragmentManager().getFragments();
        assertEquals("tag_menu_0", shown.get(shown.size() - 1).getTag());
    }

    // Clear all marks every listed notification read under its course: the list keeps only its placeholder, and
    // the popup opened again lists none of them.
    @Test
    public void clearAllEmptiesTheNotificationsPopup() throws Exception {
        MainActivity main = startDashboard();
        // Notifications are kept per course, so they are queued under the course that the
        // dashboard shows.
        int course = AppUtils.getCurrentCourseCode(main);
        // 3 and 4 are the kinds of the queued notifications, the numbers that listedTypes reports
        // back for them.
        InAppNotifier.queueNotification(3, main, course);
        InAppNotifier.queueNotification(4, main, course);
        tap(main.findViewById(R.id.notificationsBtn));
        NotificationPopupFragment popup = main.getSupportFragmentManager().findFragmentByTag("dashboard_notification_fragment");
        // containsAll is used because the popup may also list other notifications, in any order.
        assertTrue(listedTypes(popup).containsAll(Arrays.asList(3, 4)));
        View clear = popup.getView().findViewById(R.id.clearBtn);
        tap(clear);
        // With nothing left to clear, the clear button is removed from the layout.
        assertEquals(View.GONE, clear.getVisibility());
        // Only the placeholder, kind 1, is left in the adapter.
        assertEquals(Arrays.asList(1), listedTypes(popup));
        // The placeholder row's item view is itself the TextView that shows the no-notifications
        // text.
        assertEquals(main.getString(R.string.more_notifications_none), ((TextView) popup.recyclerView.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        tap(popup.getView().findViewById(R.id.buttonBack));
        // The reopened popup builds its list anew, so this checks that the read marks were stored
        // and not only taken out of the old adapter.
        tap(main.findViewById(R.id.notificationsBtn));
        popup = main.getSupportFragmentManager().findFragmentByTag("dashboard_notification_fragment");
        assertFalse(listedTypes(popup).contains(3));
        assertFalse(listedTypes(popup).contains(4));
    }

    // The kinds of the notifications that the popup lists, in order (1: the "no notifications" placeholder).
    private static List<Integer> listedTypes(NotificationPopupFragment popup) {
        List<Integer> types = new ArrayList<>();
        // The adapter's items are read as a raw list and each one is cast to NotificationItem; the
        // order is kept, so index 0 is the first row.
        for (Object item : (List) popup.adapter.items) {
            types.add(((NotificationItem) item).type);
        }
        return types;
    }

    // The back key pressed in a more-menu section leaves it as its toolbar's back button does: the menu shows again.
    @Test
    public void backKeyLeavesAMoreMenuSection() throws Exception {
        MoreSettingsFragment more = openMoreTab(startDashboard());
        // Three sections, each given as its row's title and its menu id.
        for (int[] section : new int[][] {{R.string.more_menu_item_learning_modes, 4}, {R.string.more_menu_item_notifications, 40}, {R.string.more_menu_item_restore_p, 29}}) {
            HostFragment screen = openItem(more, section[0], section[1]);
            View focused = screen.getView();
            // A down and an up of KEYCODE_BACK make one full key press, dispatched from the
            // section's root view.
            focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            // The back handling pops a fragment transaction; a second of looper time lets it
            // complete before the fragment list is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            List<HostFragment> shown = more.getChildFragmentManager().getFragments();
            assertEquals("section " + section[1] + ": the menu shows over it", "tag_menu_0", shown.get(shown.size() - 1).getTag());
        }
    }

    /**
     * Walks the hands-free settings reached from the learning modes: order, pronunciation, pause
     * and repeat count each open their own screen, store a value, and the settings screen shows it
     * on return.
     */
    @Test
    public void handsFreeSettingsFromTheLearningModes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Code 24 is the native language that the language-menu test reaches by tapping German;
        // set before the dashboard starts so the app reads it on opening.
        AppPreferences.setNativeLanguageCode(context, 24); // a course in another language than the user's
        MoreSettingsFragment more = openMoreTab(startDashboard());
        HostFragment modes = openItem(more, R.string.more_menu_item_learning_modes, 4);
        // The row opens the hands-free settings as section 35 of the More tab.
        tapRow(modes.getView().findViewById(R.id.recyclerMenu), context.getString(R.string.h_f_v_t));
        View settings = shownItem(more, 35).getView();
        int course = AppUtils.getCurrentCourseCode(context);
        // The fourth description, before any change, is the default order's text.
        assertEquals(context.getString(R.string.h_f_s_i4_a), ((TextView) settings.findViewById(R.id.descriptionTxt4)).getText().toString());

        // Order: shuffled, then back to the settings, which show it.
        tap(settings.findViewById(R.id.hands_free_pronunciation2));
        // Section 52 is the order screen; its second option stores order 2 for the current course.
        View order = shownItem(more, 52).getView();
        tap(order.findViewById(R.id.hands_free_pronunciation_layout_2));
        assertEquals(2, AppPreferences.getHandsFreeOrder(course, context, 2));
        // Each choice screen's own back button returns to section 35, whose view is looked up
        // again since the screen is shown anew.
        tap(order.findViewById(R.id.handsSettingsBackButton));
        settings = shownItem(more, 35).getView();
        // After shuffled was chosen, the same description reads the second order's text.
        assertEquals(context.getString(R.string.h_f_s_i4_b), ((TextView) settings.findViewById(R.id.descriptionTxt4)).getText().toString());

        // Pronunciation: the course's language alone.
        tap(settings.findViewById(R.id.hands_free_pronunciation));
        // Section 50 is the pronunciation screen; its third option stores 3.
        View pronunciation = shownItem(more, 50).getView();
        tap(pronunciation.findViewById(R.id.hands_free_pronunciation_layout_3));
        assertEquals(3, AppPreferences.getHandsFreePronunciation(course, context, 2));
        tap(pronunciation.findViewById(R.id.handsSettingsBackButton));
        settings = shownItem(more, 35).getView();
        // With that choice the second description names only the course's language, as the app
        // titles it.
        assertEquals(AppUtils.getLanguageTitleForApp(context, course), ((TextView) settings.findViewById(R.id.descriptionTxt2)).getText().toString());

        // Pause and repeat: a finger drags each slider to its end.
        tap(settings.findViewById(R.id.hands_free_pause));
        // Section 51 is the pause screen; a drag to the end of its slider stores a pause above 2
        // seconds for the course.
        View pause = shownItem(more, 51).getView();
        drag(pause.findViewById(R.id.seekBar));
        float seconds = AppPreferences.getHandsFreePause(course, context, 2);
        assertTrue(seconds > 2f);
        tap(pause.findViewById(R.id.handsSettingsBackButton));
        settings = shownItem(more, 35).getView();
        // The summary formats the stored float with String.valueOf, so a stored 5.0f shows as
        // "5.0" inside the string h_f_s_i3_b.
        assertEquals(context.getString(R.string.h_f_s_i3_b, String.valueOf(seconds)), ((TextView) settings.findViewById(R.id.descriptionTxt3)).getText().toString());
        tap(settings.findViewById(R.id.hands_free_repeat));
        // Section 53 is the repeat screen, whose slider sets how many times a word is repeated.
        View repeat = shownItem(more, 53).getView();
        drag(repeat.findViewById(R.id.seekBar_word));
        // The drag to the slider's end stores 10, the largest repeat count; the call reads it
        // through the activity that hosts the More tab.
        assertEquals(10, AppPreferences.getHandsFreeRepeatCount((BaseActivity2) more.getActivity(), 2));
        // The screen's own label updates at once with the new count.
        assertEquals(context.getString(R.string.h_f_s_i15, "10"), ((TextView) repeat.findViewById(R.id.hands_free_settings_repeat_word_text)).getText().toString());
    }

    // The course settings' units row opens its slider under its title: a drag stores the items a unit plays, reset
    // brings back the course's default.
    @Test
    public void unitsSliderSetsTheItemsOfALessonUnit() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MoreSettingsFragment more = openMoreTab(startDashboard());
        HostFragment courseSettings = openItem(more, R.string.more_menu_item_course_settings, 18);
        // The units row of the course settings list opens the slider screen on top of the More
        // tab's fragments.
        tapRow(courseSettings.getView().findViewById(R.id.recycle_view), context.getString(R.string.more_menu_item_units_t));
        List<HostFragment> shown = more.getChildFragmentManager().getFragments();
        // The slider screen is taken as the newest fragment of the More tab's child manager.
        View units = shown.get(shown.size() - 1).getView();
        assertEquals(context.getString(R.string.more_menu_item_units_t), ((TextView) units.findViewById(R.id.title_selected)).getText().toString());
        // The course's default number of items a unit plays comes from remote configuration; it is
        // read before the drag to compare with.
        int playItems = RemoteConfigReader.getFavoriteLimits(context).playItems;
        drag(units.findViewById(R.id.seekBar));
        int course = AppUtils.getCurrentCourseCode(context);
        // After the drag to the far end, the course's "ir" setting is above the default.
        assertTrue(AppPreferences.getSettingValue(course, context, "ir") > playItems);
        tap(units.findViewById(R.id.resetBtn));
        // Reset stores the default again, and the screen's count label shows it through the string
        // fav_op_u.
        assertEquals(playItems, AppPreferences.getSettingValue(course, context, "ir"));
        assertEquals(context.getString(R.string.fav_op_u, String.valueOf(playItems)), ((TextView) units.findViewById(R.id.wpCountTxt)).getText().toString());
    }

    // The chosen games mode's "select" (lit once the mode is on) lists the course's word games under its title, all
    // ticked at first; untick one and the mode keeps the others.
    @Test
    public void chosenGamesSelectKeepsTheTickedGames() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MoreSettingsFragment more = openMoreTab(startDashboard());
        View modes = openItem(more, R.string.more_menu_item_learning_modes, 4).getView();
        // The modes list, separate from the menu list of the same screen, holds the switchable
        // modes and their options.
        RecyclerView list = modes.findViewById(R.id.recyclerMode);
        String chooseGames = context.getString(R.string.more_menu_item_choose_game_title);
        // "Select" is dimmed and does nothing until the mode is on.
        tap(findRow(list, chooseGames).findViewById(R.id.optionsLayout));
        assertNull(more.getChildFragmentManager().findFragmentByTag("tag_menu_48"));
        // A tap on the row itself switches the mode on.
        tapRow(list, chooseGames);
        // The row is looked up again because switching the mode rebinds the list, which can hand
        // the position a different view.
        tap(findRow(list, chooseGames).findViewById(R.id.optionsLayout));
        View select = shownItem(more, 48).getView();
        // Section 48 is the game choice, titled with the choose-game select string.
        assertEquals(context.getString(R.string.more_menu_item_choose_game_select), ((TextView) select.findViewById(R.id.title_selected)).getText().toString());
        ViewGroup games = select.findViewById(R.id.gamesList);
        // One check button per game of category 2, the course's word games as AppUtils lists them.
        assertEquals(AppUtils.getGameIdsForCategory(context, 2).size(), games.getChildCount());
        CompoundButton first = (CompoundButton) games.getChildAt(0);
        // The first button is game 201, ticked because every game is chosen until the user unticks
        // one.
        assertEquals(AppUtils.getGameTitle(context, 201), first.getText().toString());
        assertTrue(first.isChecked());
        tap(first);
        // The stored list of chosen games is read after the untick; it lacks 201 and holds one id
        // fewer than the buttons.
        ArrayList<Integer> kept = AppPreferences.getLearnGames(context);
        assertFalse(kept.contains(201));
        assertEquals(games.getChildCount() - 1, kept.size());
    }

    /**
     * The learning modes section switches the child filter on and makes the deaf and chosen-games
     * modes exclude each other.
     */
    @Test
    public void learningModesSwitchTheChildFilterAndTheExclusiveModes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MoreSettingsFragment more = openMoreTab(startDashboard());
        View modes = openItem(more, R.string.more_menu_item_learning_modes, 4).getView();
        // The child row is in the menu list, not the modes list, and a single tap stores ch as 1.
        tapRow(modes.findViewById(R.id.recyclerMenu), context.getString(R.string.more_menu_item_child));
        assertEquals("child filter on", 1, AppPreferences.getSettings(context).ch);
        RecyclerView list = modes.findViewById(R.id.recyclerMode);
        tapRow(list, context.getString(R.string.more_menu_item_deaf));
        // The deaf row stores dm as 1; the first time, it also shows an explanation dialog.
        assertEquals("deaf mode on", 1, AppPreferences.getSettings(context).dm);
        // The first time, a dialog tells what silent mode does: the user reads it and taps OK.
        android.app.Dialog told = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // StartTest's helper collects the texts inside the dialog's decor view, which must include
        // the silent mode's explanation.
        assertTrue(StartTest.texts(told.getWindow().getDecorView()).contains(context.getString(R.string.us_se_dm_ft_m)));
        tap(told.findViewById(R.id.ok_btn));
        assertFalse(told.isShowing());
        // Choosing the games turns deaf mode off.
        tapRow(list, context.getString(R.string.more_menu_item_choose_game_title));
        // Turning on chosen games stores cg as 1 and at the same time sets dm back to 0.
        assertEquals(1, AppPreferences.getSettings(context).cg);
        assertEquals(0, AppPreferences.getSettings(context).dm);
    }

    // In deaf mode the Tools tab leaves out hands-free: its strip shows the review and the favourites, no third tab.
    @Test
    public void deafModeLeavesToolsWithTwoTabs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity main = startDashboard();
        // The More tab is opened on the same dashboard that is checked afterwards, so the mode
        // change is seen by the tools tab.
        View modes = openItem(openMoreTab(main), R.string.more_menu_item_learning_modes, 4).getView();
        tapRow(modes.findViewById(R.id.recyclerMode), context.getString(R.string.more_menu_item_deaf));
        // The first-time dialog that deaf mode shows is closed with its OK button before the
        // section is left.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        // Back leaves the learning modes for the menu before switching tabs.
        tap(modes.findViewById(R.id.buttonBack));
        tap(main.findViewById(R.id.dash_menu_tools));
        shadowOf(Looper.getMainLooper()).idle();
        // The tools tab's fragment is found through the same "dash_bottom_fragment_" tag scheme as
        // the More tab.
        View tools = main.getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_tools).getView();
        // The second tab's title is the favourites title, so the strip holds review and
        // favourites.
        assertEquals(context.getString(R.string.review_for_you_tab_favorite), ((TextView) tools.findViewById(R.id.title_tab_two)).getText().toString());
        assertFalse("no third tab", tools.findViewById(R.id.levels_phrases_tab).isShown());
    }

    /**
     * NotificationPublisher, a broadcast receiver, posts the notification that its intent carries
     * under the intent's id, unless the id's offer does not apply to the user or notifications are
     * turned off.
     */
    @Test
    public void publisherPostsItsNotificationUnlessItsOfferDoesNotApply() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        // A notification on the "Promotions" channel with a plain title; the title is what the
        // posted one is checked by.
        Notification reminder = new Notification.Builder(context, "Promotions").setContentTitle("Come back")
                .setSmallIcon(android.R.drawable.ic_dialog_info).build();
        // The template intent carries the notification; each call below copies it with new
        // Intent(due), so the ids put on the copies do not pile up on the template.
        Intent due = new Intent(context, NotificationPublisher.class).putExtra("notification", reminder);
        // The trial reminder (111) needs the all-courses subscription, the ad-free reminder (500) an active course:
        // an unpaid user gets neither.
        new NotificationPublisher().onReceive(context, new Intent(due).putExtra("notification-id", 111));
        new NotificationPublisher().onReceive(context, new Intent(due).putExtra("notification-id", 500));
        assertEquals(0, notifications.size());
        // With notifications turned off for the app, even an id without conditions posts nothing.
        notifications.setNotificationsEnabled(false);
        new NotificationPublisher().onReceive(context, new Intent(due).putExtra("notification-id", 7));
        assertEquals(0, notifications.size());
        notifications.setNotificationsEnabled(true);
        new NotificationPublisher().onReceive(context, new Intent(due).putExtra("notification-id", 7));
        // Posted under id 7, the notification that the intent carried is shown with its title.
        assertEquals("Come back", notifications.getNotification(7).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /**
     * AppIconCheckReceiver switches the launcher entry from SplashV1 to SplashV2 once the app has
     * not been opened for a long time, and switches it back on its reset action.
     */
    @Test
    public void iconCheckChangesTheLauncherIconAfterDaysAway() {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packages = context.getPackageManager();
        // The last open time is set 20 × 86,400,000 = 1,728,000,000 ms, that is 20 days, before
        // now.
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putLong("pref_last_open_time", System.currentTimeMillis() - 20 * 86_400_000L).commit();
        // While a screen of the app is open the icon stays; the app's lifecycle observer lifts the block when it goes.
        AppIconCheckReceiver.iconResetBlocked = true;
        new AppIconCheckReceiver().onReceive(context, new Intent(context, AppIconCheckReceiver.class));
        // Blocked, the receiver changes nothing: SplashV2 keeps its manifest default state.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, packages.getComponentEnabledSetting(new ComponentName(context, "com.norvotix.SplashV2")));
        AppIconCheckReceiver.iconResetBlocked = false;
        new AppIconCheckReceiver().onReceive(context, new Intent(context, AppIconCheckReceiver.class));
        // With the block lifted, SplashV2 is enabled and SplashV1 disabled, so the launcher shows
        // the other icon.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packages.getComponentEnabledSetting(new ComponentName(context, "com.norvotix.SplashV2")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packages.getComponentEnabledSetting(new ComponentName(context, "com.norvotix.SplashV1")));
        // The next check is a day later.
        ShadowAlarmManager.ScheduledAlarm next = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        // 86,000,000 ms is a little under 24 hours, so the check allows a next alarm set one day
        // ahead despite the time the test takes.
        assertTrue(next.triggerAtTime > System.currentTimeMillis() + 86_000_000L);
        // The reset brings the first icon back.
        new AppIconCheckReceiver().onReceive(context, new Intent(context, AppIconCheckReceiver.class).setAction("com.norvotix.BACKGROUND_ICON_RESET"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packages.getComponentEnabledSetting(new ComponentName(context, "com.norvotix.SplashV1")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packages.getComponentEnabledSetting(new ComponentName(context, "com.norvotix.SplashV2")));
    }

    /**
     * The in-app notification service is started when the dashboard goes to the background, runs
     * its work on its own thread, is asked back after its task is removed, and is stopped when the
     * dashboard returns.
     */
    @Test
    public void inAppNotificationServiceRunsWhileTheDashboardIsAway() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        startDashboard();
        // Pausing the dashboard starts the service; the shadow records the start intent instead of
        // running the service.
        dashboard.pause();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(InAppNotificationService.class.getName(), started.getComponent().getClassName());
        // The service is built from the recorded intent and given one start command, with flags 0
        // and start id 1, as the system would.
        InAppNotificationService service = Robolectric.buildService(InAppNotificationService.class, started).create().startCommand(0, 1).get();
        // The service waits a second before it starts its worker thread, so one second of looper
        // time is run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull("its work starts a second later", service.workerThread);
        // Waits up to 5 s of real time for the worker to end, so its work does not overlap the
        // steps below.
        service.workerThread.join(5_000);

        // Swiped away, it stops and asks the restarter, which starts it again at once while the app is in front.
        service.onTaskRemoved(null);
        // The last broadcast the application sent is the one the service sent on removal,
        // addressed to the restarter.
        Intent restart = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(InAppNotificationRestarter.class.getName(), restart.getComponent().getClassName());
        // The broadcast is delivered by calling the receiver directly with that intent.
        new InAppNotificationRestarter().onReceive(app, restart);
        Intent again = shadowOf(app).getNextStartedService();
        // The restarter marks the service started from a broadcast through the fromBroadcast
        // extra.
        assertTrue(again.getBooleanExtra("fromBroadcast", false));

        dashboard.resume();
        // Resuming the dashboard stops the service; the shadow records which one.
        assertEquals(InAppNotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /**
     * The onboarding's notification step shows when notifications are off, tells the paywall it
     * was shown, asks for POST_NOTIFICATIONS on Allow, and moves on on Deny.
     */
    @Test
    public void onboardingAsksForNotificationsAndTellsThePaywall() throws Exception {
        // The onboarding as AccountTest walks it, from its daily goal (8) up to its notifications step.
        SplashActivity splash = AccountTest.startNewUser();
        AccountTest.tap(splash.findViewById(R.id.get_started_button));
        OnBoardingFragment flow = AccountTest.flow(splash);
        // Jumps the flow straight to screen 8, the daily goal, without going through the screens
        // before it.
        flow.showScreen(8, false);
        AccountTest.idle(3);
        // Picks the third option, index 2, on the top screen, the daily goal, so its footer button
        // can go on.
        AccountTest.pick(AccountTest.top(flow), 2);
        // With notifications off, the flow adds the notification permission step after the goal.
        shadowOf((NotificationManager) splash.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Two footer taps move from the goal through the next screen to the notification step.
        for (int i = 0; i < 2; i++) {
            AccountTest.tap(flow.footerButton);
            AccountTest.idle(3);
        }
        assertTrue(AccountTest.top(flow) instanceof NotificationPermissionFragment);
        // The notification screen mode stored as 1 is what the paywall reads to learn that the
        // step was shown.
        assertEquals("the paywall learns that the step was shown", 1, AppPreferences.getNotificationScreenMode(splash));
        AccountTest.tap(AccountTest.top(flow).getView().findViewById(R.id.allow_button));
        // The Allow button requests the POST_NOTIFICATIONS runtime permission; the shadow records
        // the request instead of asking.
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        AccountTest.tap(AccountTest.top(flow).getView().findViewById(R.id.deny_button));
        assertFalse("later goes on", AccountTest.top(flow) instanceof NotificationPermissionFragment);
    }

    // A game whose end shows its queued screens: 9 is the rate screen.
    private static RateAppFragment rateScreenAtAGamesEnd(wpActivity game) {
        // A second of looper time first lets the game activity finish its setup before a screen is
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Of the arguments, only the 9 has a meaning that this test relies on, the rate screen.
        game.showNextFragment(0, 9, 0, 1, true, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RateAppFragment rate = null;
        // Searches the activity's fragments for the rate screen; if there were several, the last
        // found is returned.
        for (Object f : game.getSupportFragmentManager().getFragments()) {
            if (f instanceof RateAppFragment) rate = (RateAppFragment) f;
        }
        assertNotNull(rate);
        return rate;
    }

    @Test
    public void rateScreenAtAGamesEndIsShownOnceAndLaterGoesOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A game activity built without extras, which is enough to queue and show its end screens.
        wpActivity game = Robolectric.buildActivity(wpActivity.class, new Intent(context, wpActivity.class)).setup().get();
        RateAppFragment rate = rateScreenAtAGamesEnd(game);
        assertTrue(rate.getView().findViewById(R.id.rateAppBtn).isShown());
        // The stored -1 marks the rate screen as already shown, so it is not queued again.
        assertEquals("not queued again", -1L, context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getLong("end_game_rate", 0));
        tap(rate.getView().findViewById(R.id.laterBtn));
        assertTrue("later goes on: with nothing else queued the game closes", game.isFinishing());
    }

    // Rate app asks for the in-app review; with no Play Store here it falls back to the store page and goes on.
    @Test
    public void rateButtonOpensTheReviewAndGoesOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        wpActivity game = Robolectric.buildActivity(wpActivity.class, new Intent(context, wpActivity.class)).setup().get();
        tap(rateScreenAtAGamesEnd(game).getView().findViewById(R.id.rateAppBtn));
        assertEquals("market://details?id=" + context.getPackageName(), shadowOf(game).getNextStartedActivity().getDataString());
        // After the store page is opened, the game closes.
        assertTrue(game.isFinishing());
    }

    // The video tutorials list the downloaded tutorials' categories; a category opens its videos, a video plays.
    @Test
    public void videoTutorialsListPlaysATutorial() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The app reads its downloaded tutorials from the "tutorials" directory of its files;
        // mkdirs creates it if it is not there.
        java.io.File dir = new java.io.File(context.getFilesDir(), "tutorials");
        dir.mkdirs();
        // The list of course 16: category 3 titled "Lessons" with one video, 5, titled
        // "Greetings".
        java.nio.file.Files.writeString(new java.io.File(dir, "16").toPath(), "{\"3\":{\"category\":\"Lessons\",\"subcategory\":{\"5\":\"Greetings\"}}}");
        // The video addresses, keyed by category and then by video id, matching the list written
        // above.
        java.nio.file.Files.writeString(new java.io.File(dir, "tutorials").toPath(), "{\"3\":{\"5\":\"https://youtube.com/shorts/abc123\"}}");
        MainActivity main = startDashboard();
        RecyclerView list = openItem(openMoreTab(main), R.string.more_menu_item_video_tut, 34).getView().findViewById(R.id.recycle_view);
        // The first row of the tutorials list, bound since it is on screen, is the only category
        // written.
        View category = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lessons", ((TextView) category.findViewById(R.id.titleTxt)).getText().toString());
        // A tap on the row's container opens it and adds its videos inside subitems_container.
        tap(category.findViewById(R.id.container));
        View video = ((ViewGroup) category.findViewById(R.id.subitems_container)).getChildAt(0);
        assertEquals("Greetings", ((TextView) video.findViewById(R.id.titleTxt)).getText().toString());
        tap(video);
        // The video row starts the player activity rather than playing in place; the shadow
        // records the start intent.
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the video's address from the tutorials file in its "url" extra.
        assertEquals("https://youtube.com/shorts/abc123", play.getStringExtra("url"));
    }

    /**
     * The hands-free page lists the course's levels, starts only once something is chosen, and on
     * the first start shows its settings popup before playing.
     */
    @Test
    public void handsFreeListsTheLevelsAndFirstShowsItsSettings() throws Exception {
        MainActivity main = startDashboard();
        HandsFreeMainFragment handsFree = openHandsFree(main);
        assertTrue("the course's levels are listed", handsFree.recycleView.getAdapter().getItemCount() > 0);
        // The start button stays disabled while no topic is chosen.
        assertFalse("nothing chosen, nothing to start", handsFree.handsFreeButton.isEnabled());
        // A topic's card opens its lessons under it.
        tap(handsFree.recycleView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardContainer));
        ViewGroup lessons = handsFree.recycleView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.subitems_container);
        // "Family" is the first lesson of the first topic in the course content on the test
        // device.
        assertEquals("Family", ((TextView) lessons.getChildAt(0).findViewById(R.id.subtopicTitleTxt)).getText().toString());
        // All topics chosen: the count and the time are shown and it can start.
        tap(handsFree.handsFreeCheckBox);
        assertTrue(handsFree.handsFreeButton.isEnabled());
        assertFalse(handsFree.countsText.getText().toString().isEmpty());
        // The first start shows the settings first.
        tap(handsFree.handsFreeButton);

        HandsFreeSettingsFragment settings = null;
        // The settings fragment is found by its type among the activity's fragments; the last one
        // found is kept.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HandsFreeSettingsFragment) settings = (HandsFreeSettingsFragment) f;
        }
        assertNotNull(settings);
        // The settings are shown in a dialog that the fragment holds, with the default order
        // description.
        assertTrue(settings.dialogHolder.dialog.isShowing());
        assertEquals(settings.getString(R.string.h_f_s_i4_a), settings.descriptionView4.getText().toString());

        // Its levels row opens the level choice over it; a second level added shows when the popup comes back.
        tap(settings.dialogHolder.dialog.findViewById(R.id.hands_free_levels));
        // The level choice is added to the activity's fragment manager under the tag
        // "hands_free_setting".
        HandsFreeLevelsFragment levels = main.getSupportFragmentManager().findFragmentByTag("hands_free_setting");
        assertNotNull(levels);
        RecyclerView list = levels.getView().findViewById(R.id.hands_free_settings_levels_recycler_view);
        assertTrue("more than one level to choose", list.getAdapter().getItemCount() > 1);
        // Ticking the second level adds level 2 to level 1, and the choice is stored for the
        // current course as the text "1,2".
        tap(list.getChildAt(1).findViewById(R.id.hands_free_level_check));
        assertEquals("1,2", AppPreferences.getHandsFreeLevels(AppUtils.getCurrentCourseCode(main), main, 2));
        tap(levels.getView().findViewById(R.id.handsSettingsBackButton));
        assertTrue(settings.dialogHolder.dialog.isShowing());
        // Back from the level choice returns to the still open popup, whose levels row shows the
        // stored text inside h_f_s_l_c.
        assertEquals(settings.getString(R.string.h_f_s_l_c, "1,2"), settings.levelsView.getText().toString());

        // Its start button: the settings count as seen (the next start skips them), the popup goes and the words play.
        tap(settings.dialogHolder.dialog.findViewById(R.id.continueBtn));
        // Starting stores the flag so the next start skips the popup, the behaviour the
        // media-service test relies on.
        assertTrue(AppPreferences.getPreferences(main).getBoolean("pref_hands_free_setting_start", false));
        assertFalse(settings.isAdded());
        // launchMode 111 is the value the hands-free start passes to the lesson it launches.
        assertEquals(111, startedLesson(main).getIntExtra("launchMode", 0));
    }

    // The lesson that the hands-free start launches, once its words are loaded.
    private static Intent startedLesson(MainActivity main) throws InterruptedException {
        Intent play = null;
        // At most 100 rounds of 100 ms of looper time plus 50 ms of real sleep;
        // getNextStartedActivity consumes each intent it returns, so the loop stops at the first
        // one started.
        for (int i = 0; i < 100 && play == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            play = shadowOf(main).getNextStartedActivity();
            Thread.sleep(50); // the words load on a real thread
        }
        assertNotNull("the chosen words' lesson starts", play);
        // The lesson that plays the words is a wpActivity.
        assertEquals(wpActivity.class.getName(), play.getComponent().getClassName());
        return play;
    }

    /**
     * The language menu stores the tapped native language, puts its words on the device and
     * restarts the app from the splash in that language.
     */
    @Test
    public void languageMenuChangesTheNativeLanguageAndRestarts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity main = startDashboard();
        View menu = openItem(openMoreTab(main), R.string.more_menu_item_native_lang, 8).getView();
        // The rows' labels start with a left-to-right mark, so the text matched must include it to
        // find the row.
        tapRow(menu.findViewById(R.id.recycle_view), "\u200EGerman"); // the list writes left to right
        // Code 24 is the code stored for German.
        assertEquals(24, AppPreferences.getNativeLanguageCode(context));
        // Its words are put on the device (by the downloader, which is one for the process: it keeps the first test's app).
        Context downloads = (Context) ResourceDownloader.getInstance(context, false).contextRef.get();
        // The words' database of language 24 is looked up through the context that the downloader
        // holds, since it writes there.
        assertTrue(downloads.getDatabasePath("Words_24.db").exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The app starts again in the new language.
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent marks the splash as started again by the RESTARTED extra.
        assertTrue(restart.getBooleanExtra("RESTARTED", false));
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        // A splash built from the restart intent has its resources configured with German,
        // language "de", as first locale.
        assertEquals("its screens' words are German", "de", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * The hands-free start launches its lesson, which connects to the app's media service,
     * controls the service's session, follows the stored play state, and has a notification whose
     * buttons carry intents.
     */
    @Test
    public void handsFreePlaysTheChosenWordsThroughTheMediaService() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A user who has seen the start's settings before (the app keeps that in this flag).
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_hands_free_setting_start", true).commit();
        MainActivity main = startDashboard();
        HandsFreeMainFragment handsFree = openHandsFree(main);
        tap(handsFree.handsFreeCheckBox);
        tap(handsFree.handsFreeButton);
        Intent play = startedLesson(main);
        assertEquals(111, play.getIntExtra("launchMode", 0));
        // Android binds the player to the app's media service.
        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class).create().get();
        // Registers the service's binder for its component, so a bindService to MediaPlayerService
        // inside this test connects to this instance; the intent action is the platform's media
        // browser service action.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, MediaPlayerService.class), service.onBind(new Intent("android.media.browse.MediaBrowserService")));
        wpActivity game = Robolectric.buildActivity(wpActivity.class, play).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The lesson's media browser is created during its setup and its browser is connected
        // through the binder registered above.
        assertNotNull(game.mediaBrowser);
        assertTrue("the player is connected to the media service", game.mediaBrowser.impl.browser.isConnected());
        // The player controls the service's session (Robolectric does not carry the session's state to it).
        assertNotNull(MediaControllerCompat.getMediaController(game));
        // The service's session is active once the lesson has connected.
        assertTrue(service.mediaSession.isActive());
        // The media keys (the service keeps them as the hands-free play state): pause stops the player, play goes on.
        assertTrue(game.vocabularPlaying);
        // The lesson watches the stored hands-free play state; storing false pauses the playing
        // words after the looper runs.
        AppPreferences.setHandsFreePlayState(context, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(game.vocabularPlaying);
        // Storing true again resumes the lesson, as the play key would.
        AppPreferences.setHandsFreePlayState(context, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("play resumes", game.vocabularPlaying);
        // Its notification's buttons reach the media service.
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(576);
        assertNotNull("the hands-free notification shows", shown);
        // The second action of the notification, one of its media buttons, carries a pending
        // intent.
        assertNotNull(shown.actions[1].actionIntent);
    }

    // The appearance section's sounds row switches its setting, and its switch shows it.
    @Test
    public void soundsSwitchShowsAndChangesTheSetting() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MoreSettingsFragment more = openMoreTab(startDashboard());
        RecyclerView rows = openItem(more, R.string.more_menu_item_appearance, 27).getView().findViewById(R.id.recycle_view);
        // The starting value is read rather than assumed, so the test works whether sounds start
        // on or off.
        boolean on = AppPreferences.getSettings(context).sm == 1;
        // The switch is taken from the tapped row that tapRow returns.
        CompoundButton sw = tapRow(rows, context.getString(R.string.more_menu_item_sound)).findViewById(R.id.switchView);
        assertEquals(!on, sw.isChecked());
        // sm is stored as 1 for on and 0 for off, the values that the starting read compares
        // against.
        assertEquals(on ? 0 : 1, AppPreferences.getSettings(context).sm);
    }

    /**
     * The appearance row of the appearance section opens section 37, whose dark and light boxes
     * store the app's appearance.
     */
    @Test
    public void aChangedSettingIsStored() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MoreSettingsFragment more = openMoreTab(startDashboard());
        tapRow(openItem(more, R.string.more_menu_item_appearance, 27).getView().findViewById(R.id.recycle_view), context.getString(R.string.m_m_i_t));
        View appearance = shownItem(more, 37).getView();
        tap(appearance.findViewById(R.id.appearance_checkbox_dark));
        // The dark box stores appearance state 2 and the light box state 1.
        assertEquals("dark", 2, AppPreferences.getAppearanceState(context));
        tap(appearance.findViewById(R.id.appearance_checkbox_light));
        assertEquals("light", 1, AppPreferences.getAppearanceState(context));
    }

    /**
     * The notification settings list holds a promotions row; switching it off makes the push
     * service post nothing for a push message.
     */
    @Test
    public void promotionsSwitchedOffInNotificationSettingsStopPushMessages() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationSettingsFragment screen = (NotificationSettingsFragment) openItem(openMoreTab(startDashboard()), R.string.more_menu_item_notifications, 40);
        RecyclerView rows = screen.getView().findViewById(R.id.recycle_view);
        int promotions = -1;
        // The promotions row is found by its item type 46 in the adapter, not by its position;
        // with several such items the last one is kept.
        for (int i = 0; i < screen.adapter.items.size(); i++) {
            if (((StoreItemModel) screen.adapter.items.get(i)).type == 46) {
                promotions = i;
            }
        }
        assertTrue("the screen lists the promotions channel", promotions >= 0);
        // The row is scrolled into view and the looper idled so that its holder is bound before it
        // is read.
        rows.scrollToPosition(promotions);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = rows.findViewHolderForAdapterPosition(promotions).itemView;
        assertEquals(context.getString(R.string.more_menu_channel_promotions_t), ((TextView) row.findViewById(R.id.labelTxt)).getText().toString());
        // The row's model is selected, meaning promotions are on, until it is tapped.
        assertTrue("on until switched off", ((StoreItemModel) screen.adapter.items.get(promotions)).selected);
        // A tap on the whole row flips its model's selected state.
        tap(row);
        assertFalse(((StoreItemModel) screen.adapter.items.get(promotions)).selected);

        // A messaging event intent with the notification payload keys that Firebase's messaging
        // service reads for a title and a body.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "New course").putExtra("gcm.notification.body", "Try it today");
        // The service is built and started with the push intent as Firebase would deliver it; with
        // promotions off, no notification is posted.
        Robolectric.buildService(FireBaseMessageExtend.class, push).create().startCommand(0, 1);
        assertEquals(0, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    // The alarm that the app sets for the end of the trial, as Android delivers it to AlarmReceiver when due.
    private static Intent setTrialEndReminder(Context context) {
        // Schedules the trial-end reminder for the test's app through the same two calls that the
        // app uses.
        AppRatingHelper.scheduleAlarm(context, "TRIAL_END_NOTIFICATION", 0, 0, "open_tools",
                AppRatingHelper.computeTriggerTime(0, 0, 1, context, "TRIAL_END_NOTIFICATION"));
        // The alarm manager's shadow keeps the alarm instead of firing it; its pending intent is
        // read back below.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertNotNull("the reminder is set", alarm);
        // The trigger time is checked to be in the future.
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        // The intent saved in the alarm's pending intent is the one Android hands to AlarmReceiver
        // when the alarm is due.
        return shadowOf(alarm.operation).getSavedIntent();
    }

    /**
     * The trial-end reminder is shown only outside quiet hours and only while notifications are
     * turned on.
     */
    @Test
    public void reminderIsShownWhenDueOutsideQuietHours() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        Intent due = setTrialEndReminder(context);

        // 23:00 local time falls in the quiet hours, so the receiver posts nothing.
        setLocalHour(23);
        new AlarmReceiver().onReceive(context, due);
        assertEquals("nothing at night", 0, notifications.size());

        // Midday is outside the quiet hours, so only the turned-off notifications stop the
        // reminder here.
        setLocalHour(12);
        notifications.setNotificationsEnabled(false);
        new AlarmReceiver().onReceive(context, due);
        assertEquals("nothing while notifications are off", 0, notifications.size());

        notifications.setNotificationsEnabled(true);
        // The same due intent is delivered a third time; with notifications on at midday it posts
        // one notification.
        new AlarmReceiver().onReceive(context, due);
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        // The posted reminder's title is the trial-end string.
        assertEquals(context.getString(R.string.to_tr_no_ti), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    // A reminder time kept only under the default user is copied to the course it was asked for.
    @Test
    public void anotherCoursesReminderTimeLeavesTheCurrentCoursesAlone() {
        Context context = RuntimeEnvironment.getApplication();
        int current = AppUtils.getCurrentCourseCode(context);
        int other = current + 1;
        // Makes "user_1.db" the current user's database, so reads for the current user use its
        // keys.
        AppPreferences.getPreferences(context).edit().putString("current_user_db", "user_1.db").commit();
        // The current course has 20:15 under user_1.db; the other course has 9:30 only under the
        // default user's database.
        AppPreferences.getSettingsPreferences(context).edit()
                .putInt("setting_user_1.db_" + current + "_t_h", 20).putInt("setting_user_1.db_" + current + "_t_m", 15)
                .putInt("setting_languages_user_data.db_" + other + "_t_h", 9).putInt("setting_languages_user_data.db_" + other + "_t_m", 30)
                .commit();

        // For the other course the hour comes from the default user's keys, the copy the method
        // makes for a course with no time of its own.
        assertEquals(9, AppPreferences.getReminderTime(context, other)[0]);
        // The copy for the other course must not replace the current course's own 20:15.
        int[] time = AppPreferences.getReminderTime(context, current);
        assertEquals("hour", 20, time[0]);
        assertEquals("minute", 15, time[1]);
    }

    // Alarms do not outlive a restart of the phone: the boot broadcast sets the reminders again.
    @Test
    public void remindersAreSetAgainAfterARestart() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Each test gets a new application, so there are no alarms before the boot broadcast.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // The package is set so the broadcast goes only to this app's receivers, including the
        // boot receiver that sets the reminders.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        // The broadcast is delivered on the main looper, so it is idled before the alarms are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> types = new java.util.ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Each alarm's kind is the "type" extra of the intent its pending intent saved.
            types.add(shadowOf(alarm.operation).getSavedIntent().getStringExtra("type"));
        }
        // Both the SHARE and TRIAL reminders are set again; the list is printed if either is
        // missing.
        assertTrue(types.toString(), types.contains("SHARE") && types.contains("TRIAL"));
    }

    /**
     * ButtonsReceiver's close action removes the shown reminder and, for all types but
     * COMPLETEDAILY, sets the reminder again.
     */
    @Test
    public void dismissButtonClosesTheReminderAndSetsItAgain() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        // Midday, so the reminder is not held back by the quiet hours.
        setLocalHour(12);
        new AlarmReceiver().onReceive(context, setTrialEndReminder(context));
        assertEquals(1, notifications.size());

        // The intent that the notification's close button sends: the close action, the reminder's
        // type, its id and the id of the notification to cancel.
        Intent dismiss = new Intent(context, ButtonsReceiver.class).setAction("close_notification")
                .putExtra("type", "TRIAL_END_NOTIFICATION").putExtra("id", 0).putExtra("notificationID", 1600);
        new ButtonsReceiver().onReceive(context, dismiss);
        assertEquals(0, notifications.size());

        // "Remind me later": a dismissed reminder is set again, except the daily goal's.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // The alarm count before the dismissals below, to measure what each one adds.
        int before = alarms.getScheduledAlarms().size();
        // A dismissed daily-goal reminder is not set again, so the count stays.
        new ButtonsReceiver().onReceive(context, new Intent(dismiss).putExtra("type", "COMPLETEDAILY").putExtra("id", 1));
        assertEquals(before, alarms.getScheduledAlarms().size());
        // A dismissed SUBSCRIPTION reminder is set again: one alarm more, and the next one holds
        // that type.
        new ButtonsReceiver().onReceive(context, new Intent(dismiss).putExtra("type", "SUBSCRIPTION").putExtra("id", 1));
        assertEquals(before + 1, alarms.getScheduledAlarms().size());
        assertEquals("SUBSCRIPTION", shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getStringExtra("type"));
    }

    /**
     * A push message with a notification payload is shown with its title and body; a message that
     * carries the uninstall-tracking key is not shown.
     */
    @Test
    public void pushMessageIsShown() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "New course").putExtra("gcm.notification.body", "Try it today");
        // Starts the messaging service with the push, with start id 1, as Firebase would deliver
        // it.
        Robolectric.buildService(FireBaseMessageExtend.class, push).create().startCommand(0, 1);
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("New course", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Try it today", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // An uninstall-tracking message shows nothing.
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // The same push with the "lr-uninstall-tracking" key added.
        Intent tracking = new Intent(push).putExtra("lr-uninstall-tracking", "1");
        Robolectric.buildService(FireBaseMessageExtend.class, tracking).create().startCommand(0, 2);
        assertEquals(0, notifications.size());
    }

    // A push of the push SDK (a broadcast) goes to the app's handler that the manifest names; an offer is shown only
    // when the store can make it: with no store on this machine (billing never ready) it is kept back.
    @Test
    public void pushSdkOfferMessageIsKeptBackByTheAppsHandlerWithoutAStore() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // A push delivered as a broadcast with the C2DM receive action; the offer sits in the
        // "custom" JSON under "offer_one".
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("title", "Half price").putExtra("alert", "This week only").putExtra("custom", "{\"a\":{\"offer_one\":\"50\"}}");
        // Checks first that a receiver in the app's manifest matches the intent, so the empty
        // result below is not for want of a receiver.
        assertTrue("the push SDK's receiver takes it", shadowOf(app).hasReceiverForIntent(push));
        app.sendBroadcast(push);
        // The broadcast is handed to the receiver on the main looper, so it is idled before the
        // notifications are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }

    // The survey that the dashboard opens (NPSActivity): a score, then feedback, then thanks; it ends with the score.
    @Test
    public void npsSurveyTakesAScoreAndFeedback() {
        NPSActivity activity = Robolectric.buildActivity(NPSActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        NpsFragment nps = activity.getSupportFragmentManager().findFragmentByTag("NPS");
        // The next button is hidden until a score is picked.
        assertEquals(View.GONE, nps.nextButton.getVisibility());
        // A finger on the score 4.
        RecyclerView scores = nps.getView().findViewById(R.id.nps_score_list);
        // The position in the score list is the score itself, so position 4 gives a mark of 4.
        tap(scores.findViewHolderForAdapterPosition(4).itemView);
        assertEquals(4, nps.mark);
        tap(nps.nextButton);
        // Next moves the survey's pager from the score page, 0, to the feedback question, 1.
        assertEquals("asks for feedback", 1, nps.pager.getCurrentItem());
        // Yes moves on to the text page, 2.
        tap(nps.getView().findViewById(R.id.nps_feedback_yes));
        assertEquals(2, nps.pager.getCurrentItem());
        ((TextView) nps.getView().findViewById(R.id.nps_feedback_input)).setText("More games");
        // The looper runs so the typed feedback reaches the fragment before next is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(nps.nextButton);
        assertEquals("thanks", 3, nps.pager.getCurrentItem());
        // The text typed is kept in the fragment's feedback field.
        assertEquals("More games", nps.feedback);
        tap(nps.nextButton);
        assertTrue(activity.isFinishing());
        // The activity's result code carries the score, 4.
        assertEquals(4, shadowOf(activity).getResultCode());
    }

    // A video tutorial, started as its list row starts it (the ids as text): the player page gets the video, the
    // back button closes it, and watched for 20 seconds it counts as watched under its category and video.
    @Test
    public void videoTutorialPlaysAndCountsAsWatched() {
        Context context = RuntimeEnvironment.getApplication();
        // The ids are passed as strings, as the tutorials list row passes them.
        Intent start = new Intent(context, YoutubePlayerActivity.class).putExtra("categoryID", "3").putExtra("subcategoryID", "5")
                .putExtra("subcategory", "Greetings").putExtra("url", "https://youtube.com/shorts/abc123");
        ActivityController<YoutubePlayerActivity> controller = Robolectric.buildActivity(YoutubePlayerActivity.class, start).setup();
        YoutubePlayerActivity player = controller.get();
        assertEquals("Greetings", ((TextView) player.findViewById(R.id.title_selected)).getText().toString());
        // The player loads a page into its WebView with a base URL; the shadow keeps the page's
        // data for inspection.
        String page = shadowOf((WebView) player.findViewById(R.id.youtubeWebView)).getLastLoadDataWithBaseURL().data;
        // The page names the video by the id at the end of its address, "abc123".
        assertTrue(page.contains("data-video-id=\"abc123\""));
        // Moving the start time 21,000 ms back makes the elapsed time 21 s, above the 20-second
        // mark.
        player.startTime -= 21_000; // watched for 21 seconds
        tap(player.findViewById(R.id.backBtn));
        assertTrue(player.isFinishing());
        // The watched mark is checked only after the activity is destroyed.
        controller.destroy();
        // The mark is stored as "tutorial_watched_" followed by the category id and the video id,
        // here 3 and 5.
        assertTrue(context.getSharedPreferences("video_tutorial_settings", Context.MODE_PRIVATE).getBoolean("tutorial_watched_3_5", false));
    }

    // The headset's or lock screen's media buttons, as the platform's media session hands them to the session's
    // callback (Robolectric's controller does not carry them from a MEDIA_BUTTON start to the session): pause, play,
    // next reach the hands-free player.
    @Test
    public void mediaButtonsControlHandsFreePlayback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class).create().get();
        // Java reflection reads the session's private mCallback field, which holds a handler
        // object around the callback.
        java.lang.reflect.Field handler = android.media.session.MediaSession.class.getDeclaredField("mCallback");
        handler.setAccessible(true);
        Object callbackHandler = handler.get(service.mediaSession.getMediaSession());
        // The handler object's own private mCallback field is the MediaSession.Callback that the
        // platform calls for media buttons.
        java.lang.reflect.Field callback = callbackHandler.getClass().getDeclaredField("mCallback");
        callback.setAccessible(true);
        android.media.session.MediaSession.Callback session = (android.media.session.MediaSession.Callback) callback.get(callbackHandler);

        // Play stores the hands-free play state as on and sets the session to STATE_PLAYING.
        session.onMediaButtonEvent(mediaButton(KeyEvent.KEYCODE_MEDIA_PLAY));
        assertTrue(AppPreferences.isHandsFreePlayOn(context));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, service.mediaSession.getController().getPlaybackState().getState());
        // Pause stores the play state as off and sets the session to STATE_PAUSED.
        session.onMediaButtonEvent(mediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE));
        assertFalse(AppPreferences.isHandsFreePlayOn(context));
        assertEquals(PlaybackStateCompat.STATE_PAUSED, service.mediaSession.getController().getPlaybackState().getState());
        // Next sets "pref_hands_free_play_next", the preference that the hands-free player reads.
        session.onMediaButtonEvent(mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT));
        assertTrue(AppPreferences.getPreferences(context).getBoolean("pref_hands_free_play_next", false));
    }

    /**
     * A media button intent whose key event is the down half of the given key, as the callback
     * receives it.
     */
    private static Intent mediaButton(int key) {
        return new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, key));
    }
}
