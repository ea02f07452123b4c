package com.norvotix.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvotix.activities.MainActivity;
import com.norvotix.activities.SplashActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.widgets.graphGoal.GoalGraphView;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.ChallengeStatsListener;
import unnamed.ChangeSource;
import unnamed.ChallengeWords;
import unnamed.DailyGoalReplyFragment;
import unnamed.DatabaseHelper2;
import unnamed.DocumentSet;
import unnamed.FavoritesDatabase;
import unnamed.GraphAppsTabFragment;
import unnamed.GraphStatsFragment;
import unnamed.HostFragment;
import unnamed.LevelStateStore;
import unnamed.MultiActionHandler;
import unnamed.ProfileFragment;
import unnamed.ProgressDatabaseHelper;
import unnamed.OnBoardingFragment;
import unnamed.ParamsHolder;
import unnamed.QueryResult;
import unnamed.RemoteConfigReader;
import unnamed.ReportAllFragment;
import unnamed.ReportDetailFragment;
import unnamed.ShieldFoundFragment;
import unnamed.StreakCalendarFragment;
import unnamed.StatsEntry;
import unnamed.StreakData;
import unnamed.StreakEarnedFragment;
import unnamed.StreakGoalSelectFragment;
import unnamed.StreakCheckpointFragment;
import unnamed.StreakCompletedFragment;
import unnamed.StreakManager;
import unnamed.StreakSelectFirstGoalFragment;
import unnamed.YouFragment;
import unnamed.YouProfileFragment;
import unnamed.YouStatsFragment;
import unnamed.ViewSnapshot;
import unnamed.YouTodayFragment;
import unnamed.WordsSaveThread;
import unnamed.effectParams2;

/** Streaks: the streak rules of StreakManager, the You tab and the streak calendar. */
@RunWith(RobolectricTestRunner.class)
public class StreaksTest {

    private final Context context = RuntimeEnvironment.getApplication();

    // The app's database helper is one for the process: each test starts with no streak.
    @Before
    public void noStreakYet() {
        StreakManager.saveStreakState(context, new StreakData(), 0);
    }

    // A game of `seconds` played on `day`, as the games report it.
    private StreakData play(int day, long seconds) {
        StreakManager.recordGameTime(day, 10, seconds, context);
        return StreakManager.loadStreakData(context);
    }

    @Test
    public void aDayPlayedExtendsTheStreakAndAMissedDayBreaksIt() {
        int today = AppUtils.getTodayEpochDay();
        assertEquals(1, play(today - 5, 60).currentStreak);
        assertEquals(2, play(today - 4, 60).currentStreak);
        // a second game the same day counts once
        assertEquals(2, play(today - 4, 60).currentStreak);
        assertEquals(3, play(today - 3, 60).currentStreak);
        // no time played, no streak day
        assertEquals(3, play(today - 2, 0).currentStreak);
        // day today-2 and today-1 missed: the streak starts again, the best one stays
        StreakData data = play(today, 60);
        assertEquals(1, data.currentStreak);
        assertEquals(3, data.bestStreak);
        assertEquals(today, data.lastStreakDay);
        assertEquals(3, StreakManager.streakPrefs(context).getInt("last_best_streak", 0));
    }

    // The day change (the dashboard's check on start): days missed since the last streak day.
    private StreakData dayChange(int streak, int lastDay, int shields) {
        StreakData data = new StreakData();
        data.currentStreak = streak;
        data.bestStreak = streak;
        data.lastStreakDay = lastDay;
        data.shieldsTotal = shields;
        StreakManager.saveStreakState(context, data, 0);
        StreakManager.streakPrefs(context).edit().putInt("migration_streak_state", 1).commit();
        new StreakManager((byte) 19).syncStreakFromCloud(context, false, true, null);
        return StreakManager.loadStreakData(context);
    }

    @Test
    public void theDayChangeBreaksAMissedStreakAndAShieldRepairsIt() {
        int today = AppUtils.getTodayEpochDay();
        // played yesterday: nothing changes
        StreakData kept = dayChange(8, today - 1, 0);
        assertEquals(8, kept.currentStreak);
        assertEquals(0, kept.missedDays);
        // yesterday missed, no shield: the streak breaks, and a shield could still repair it
        StreakData broken = dayChange(8, today - 2, 0);
        assertEquals(0, broken.currentStreak);
        assertEquals(8, broken.lastStreak);
        assertEquals(1, broken.missedDays);
        assertTrue(StreakManager.needsShield(broken));
        // yesterday missed with a shield: the shield covers it and the streak goes on today
        StreakData shielded = dayChange(8, today - 2, 1);
        assertEquals(8, shielded.currentStreak);
        assertEquals(today - 1, shielded.lastShieldDay);
        assertEquals(0, shielded.getAvailableShields());
        assertEquals(9, play(today, 60).currentStreak);
    }

    @Test
    public void theStreakGoalIsReachedOnItsLastDay() {
        int today = AppUtils.getTodayEpochDay();
        int flowers = AppPreferences.getFlowers(context);
        new StreakManager((byte) 19).setGoalRange(3, context, 7);
        for (int day = today - 6; day < today; day++) {
            play(day, 60);
        }
        assertFalse(StreakManager.isGoalReached(context));
        assertEquals(7, play(today, 60).currentStreak);
        assertTrue(StreakManager.isGoalReached(context));
        // the reward: 5 flowers a day past the goal's start
        assertEquals(flowers + 20, AppPreferences.getFlowers(context));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void tap(View view) {
        StartTest.tap(view);
    }

    // The course's alphabet is on the device (the levels' availability is known, the course's is on): the You tab
    // leads with the today page (the alphabet challenge).
    private void withTheAlphabetChallenge() {
        AppPreferences.getPreferences(context).edit().putBoolean("pref_user_levels_availability", true).commit();
        FavoritesDatabase.getLevelsDatabase(context)
                .updateAlphabetLevelAvailable(AppUtils.getCurrentCourseCode(context), 1);
    }

    // The You tab, opened by a tap on the dashboard's menu.
    private static YouFragment you(MainActivity main) {
        tap(main.findViewById(R.id.bottom_navigation).findViewById(R.id.dash_menu_you));
        idle();
        return (YouFragment) main.getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_you);
    }

    static final int[] YOU_TABS = {R.id.tab_one, R.id.tab_two, R.id.tab_three};

    @Test
    public void theYouTabsTabsShowTodayProfileAndStats() throws Exception {
        withTheAlphabetChallenge();
        YouFragment you = you(StartTest.dashboard());
        ViewPager2 pager = you.getView().findViewById(R.id.parentViewPager);
        assertEquals(java.util.Arrays.asList(0, 1, 2), you.pageOrder);
        String[] titles = {"Today|", "Profile|", "Statistics|"};
        Class<?>[] pages = {YouTodayFragment.class, YouProfileFragment.class, YouStatsFragment.class};
        for (int page = 2; page >= 0; page--) {
            tap(you.getView().findViewById(YOU_TABS[page]));
            idle();
            Object shown = you.getChildFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(page));
            assertEquals(pages[page], shown.getClass());
            assertTrue(((HostFragment) shown).getView().isShown());
            // the tapped tab is marked: bold, in the selected colour
            for (int tab = 0; tab < 3; tab++) {
                TextView title = (TextView) ((android.view.ViewGroup) you.getView().findViewById(YOU_TABS[tab])).getChildAt(0);
                assertEquals(titles[tab], StartTest.texts(title));
                assertEquals(tab == page, title.getTypeface() == android.graphics.Typeface.DEFAULT_BOLD);
                assertEquals(tab == page, title.getCurrentTextColor() == context.getColor(R.color.dash_selected_tab_text_color));
            }
        }
    }

    // Today's page shows the daily challenge's card; a tap on it starts the challenge: the download of its words
    // shows the loading dialog with its animation (there is no words server here), which its close button closes.
    @Test
    public void theTodayPagesChallengeCardStartsTheChallenge() throws Exception {
        signIn();
        try {
            withTheAlphabetChallenge();
            MainActivity main = GamesTest.openDashboard();
            View today = youPage(main, 0).getView();
            RecyclerView list = today.findViewById(R.id.todayRecyclerView);
            View card = list.getChildAt(1);
            assertEquals(context.getString(R.string.y_t_a_it_ch_de), StartTest.texts(card.findViewById(R.id.descriptionTxt)).replace("|", ""));
            tap(card.findViewById(R.id.cardContainer));
            idle();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            View animation = loading.findViewById(R.id.loadingLottie);
            assertTrue(animation.isShown() && animation.getWidth() > 0 && animation.getHeight() > 0);
            tap(loading.findViewById(R.id.closeBtn));
            assertFalse(loading.isShowing());
        } finally {
            FirebaseAuth.getInstance().signOut();
        }
    }

    // The month's words, once the download has saved them, are kept with their month: the card's next tap opens the
    // challenge on them instead of downloading the month again.
    @Test
    public void theChallengeOpensOnTheMonthsSavedWords() throws Exception {
        signIn();
        try {
            withTheAlphabetChallenge();
            MainActivity main = GamesTest.openDashboard();
            // bread (word 5) is a word of the challenge as the course's alphabet holds its letters
            DatabaseHelper2.getInstance(main).ensureOpen();
            for (String letter : new String[] {"D", "E", "R"}) {
                DatabaseHelper2.getInstance(main).database.execSQL("Insert or replace into Media (MediaID, LanguageID, TypeID, ParentMediaID, OrderID,"
                        + " InfoS1, InfoS2) Values (?, 16, 9, 101, ?, ?, ?)", new Object[] {900 + letter.charAt(0), letter.charAt(0), letter, letter.toLowerCase()});
            }
            new WordsSaveThread(new ChallengeWords((byte) 20, false), main, 16,
                    new ArrayList<>(Arrays.asList(new int[] {AppUtils.getTodayEpochDay(), 1, 5})), 0, AppUtils.getTodayStartUtc()).run();
            RecyclerView list = youPage(main, 0).getView().findViewById(R.id.todayRecyclerView);
            tap(list.getChildAt(1).findViewById(R.id.cardContainer));
            idle();
            assertEquals(wpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            FirebaseAuth.getInstance().signOut();
        }
    }

    // The challenge's statistics from the server merge with the device's row: each count keeps the larger value, the
    // wins in a row as the others.
    @Test
    public void theChallengesStatisticsFromTheServerKeepTheLargerCounts() {
        ContentValues local = new ContentValues();
        local.put("userID", "u1");
        local.put("courseID", 16);
        local.put("played", 5);
        local.put("inRow", 4);
        local.put("lastTries", "");
        FavoritesDatabase.getChallengeDatabase(context).insertProgress(local);
        HashMap<String, Object> remote = new HashMap<>();
        remote.put("course_id", 16);
        remote.put("played", 3);
        remote.put("row", 1);
        DocumentSet documents = new DocumentSet();
        documents.entries.put("16", new ChangeSource(null, remote));
        new ChallengeStatsListener(null, context, 16, "u1", false)
                .onSuccess(new QueryResult(null, new ViewSnapshot(null, null, documents, null, false, null, false, false, false), null));
        ParamsHolder merged = ChallengeWords.loadProgress(16, context, "u1");
        assertEquals(5, merged.played);
        assertEquals(4, merged.inRow);
    }

    // A guest's statistics page asks to sign in; its button shows the profile page, whose sign-in opens.
    @Test
    public void aGuestsStatisticsPageAsksToSignIn() throws Exception {
        MainActivity main = StartTest.dashboard();
        View locked = youPage(main, 2).getView().findViewById(R.id.lockedContainer);
        assertTrue(StartTest.texts(locked).startsWith(context.getString(R.string.you_stats_sign_in_message) + "|"));
        tap(locked.findViewById(R.id.locked_sign_in));
        idle();
        YouFragment you = (YouFragment) main.getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_you);
        assertEquals(you.pageOrder.indexOf(1), ((ViewPager2) you.getView().findViewById(R.id.parentViewPager)).getCurrentItem());
        tap(main.findViewById(R.id.register_have_account_button));
        idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("performance_sign_in_fragment_tag"));
    }

    // The guest's statistics page shows its sign-in panel once, though the page builds it when made and when shown.
    @Test
    public void aGuestsStatisticsPageShowsOneSignInPanel() throws Exception {
        View locked = youPage(StartTest.dashboard(), 2).getView().findViewById(R.id.lockedContainer);
        assertEquals(1, ((android.view.ViewGroup) locked).getChildCount());
    }

    @Test
    public void theFirstStreakDayFindsAFreeShieldOnTheWayToTheCalendar() throws Exception {
        play(AppUtils.getTodayEpochDay(), 60);
        MainActivity main = StartTest.dashboard();
        tap(main.findViewById(R.id.streakShieldBtn));
        idle();
        ShieldFoundFragment found = (ShieldFoundFragment) main.getSupportFragmentManager().findFragmentByTag("FoundStreakShieldFragment");
        assertNotNull(found);
        assertEquals(1, StreakManager.loadStreakData(context).getAvailableShields());
        tap(found.getView().findViewById(R.id.continueBtn));
        idle();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("StreakFragment"));
    }

    @Test
    public void theStreakButtonOpensTheCalendar() throws Exception {
        MainActivity main = StartTest.dashboard();
        tap(main.findViewById(R.id.streakShieldBtn));
        idle();
        StreakCalendarFragment calendar = (StreakCalendarFragment) main.getSupportFragmentManager()
                .findFragmentByTag("StreakFragment");
        assertNotNull(calendar);
        // the month's weeks, its last days included, are all laid out
        RecyclerView days = calendar.getView().findViewById(R.id.gridA);
        assertEquals(days.getAdapter().getItemCount(), days.getChildCount());
        // its message (icon, text and button) takes a finger's tap
        tap(calendar.getView().findViewById(R.id.messagesContainer));
    }

    @Test
    public void aGuestsMissedDayBreaksTheStreakAtTheDashboard() throws Exception {
        StreakData data = new StreakData();
        data.currentStreak = 8;
        data.lastStreakDay = AppUtils.getTodayEpochDay() - 2;
        StreakManager.saveStreakState(context, data, 0);
        StartTest.dashboard();
        assertEquals(0, StreakManager.loadStreakData(context).currentStreak);
        assertTrue(StreakManager.needsShield(StreakManager.loadStreakData(context)));
    }

    // The Learn tab's alphabet (its download done, as the download records it): the rules topic's card and its lesson
    // count the lesson's one rule.
    @Test
    public void theRulesCardCountsItsLessonsRules() throws Exception {
        MainActivity main = GamesTest.openDashboard();
        new LevelStateStore(main).saveFirstLevelState(AppUtils.getCurrentCourseCode(main), 2);
        tap(main.findViewById(R.id.tab_one));
        idle();
        View rules = CoursesTest.shown(main).contentLayout.getChildAt(1);
        tap(rules.findViewById(R.id.cardContainer));
        assertEquals("Rules|Alphabet|1|Start|Nouns|1 rules|", StartTest.texts(rules));
    }

    // A signed-in user: the account kept on this machine (made by the first test that asks for it).
    private static void signIn() {
        if (!FirebaseAuth.getInstance().emailSignIn("learner@example.com", "secret12", true).isSuccessful()) {
            assertTrue(FirebaseAuth.getInstance().emailSignIn("learner@example.com", "secret12", false).isSuccessful());
        }
    }

    // The You tab's page of the given kind (0 today, 1 profile, 2 stats), as the dashboard's menu and the page's tab
    // open it.
    private static HostFragment youPage(MainActivity main, int kind) {
        YouFragment you = you(main);
        ViewPager2 pager = you.getView().findViewById(R.id.parentViewPager);
        int page = you.pageOrder.indexOf(kind);
        tap(you.getView().findViewById(YOU_TABS[page]));
        idle();
        return (HostFragment) you.getChildFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(page));
    }

    // The profile page's counts: the flowers' row opens its help (no help articles here: the user is told), and the
    // store button opens the store tab.
    @Test
    public void theProfilesFlowersRowOpensItsHelpAndTheStoreButtonTheStore() throws Exception {
        MainActivity main = StartTest.dashboard();
        View page = youPage(main, 1).getView();
        tap(page.findViewById(R.id.flowersContainer));
        idle();
        assertEquals(context.getString(R.string.support_unavailable), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        tap(page.findViewById(R.id.goToStoreBtn));
        idle();
        assertEquals(R.id.dash_menu_store, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void theStatsListShowsEveryCardWithTodaysGoalReached() throws Exception {
        // a signed-in user (the stats are locked for guests) who played 20 minutes today
        signIn();
        try {
            play(AppUtils.getTodayEpochDay(), 20 * 60);
            HostFragment stats = youPage(StartTest.dashboard(), 2);
            RecyclerView list = stats.getView().findViewById(R.id.you_stats_recycle_view);
            // achievements, progress, daily goal, (the alphabet challenge,) active words: every card is laid out
            assertTrue(list.getChildCount() >= 4);
            assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
            View goalCard = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == 2) {
                    goalCard = list.getChildAt(i);
                }
            }
            GoalGraphView graph = goalCard.findViewById(R.id.graphView);
            effectParams2 todayBar = null;
            for (Object item : graph.dayItems) {
                if (((effectParams2) item).today) {
                    todayBar = (effectParams2) item;
                }
            }
            assertTrue("today's bar shows the daily goal reached", todayBar.goalReached);
        } finally {
            FirebaseAuth.getInstance().signOut();
        }
    }

    // The daily goal card compares this week with the whole week before, its first day included: a long game on
    // that day (Sunday, no remote config naming another) and a short one today show this week as worse.
    @Test
    public void theGoalCardComparesWithTheWholeWeekBefore() throws Exception {
        signIn();
        try {
            java.util.Calendar week = java.util.Calendar.getInstance(java.util.Locale.US);
            week.setFirstDayOfWeek(java.util.Calendar.SUNDAY);
            week.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.SUNDAY);
            play(AppUtils.toEpochDays(week.getTimeInMillis()) - 7, 600 * 60);
            play(AppUtils.getTodayEpochDay(), 20 * 60);
            RecyclerView list = youPage(StartTest.dashboard(), 2).getView().findViewById(R.id.you_stats_recycle_view);
            View goalCard = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() == 2) {
                    goalCard = list.getChildAt(i);
                }
            }
            assertEquals(View.VISIBLE, goalCard.findViewById(R.id.percentContainer).getVisibility());
            android.widget.ImageView level = goalCard.findViewById(R.id.levelImg);
            assertEquals(R.drawable.icon_level_worse, shadowOf(level.getDrawable()).getCreatedFromResId());
        } finally {
            FirebaseAuth.getInstance().signOut();
        }
    }

    // The statistics page scrolls each card, and the progress card's circle, into view above the bottom bar.
    @Test
    public void theStatsPageScrollsEachCardAndTheProgressCircleIntoView() throws Exception {
        signIn();
        try {
            // a words lesson's game played first: the circle counts the word learned among the course's words
            GamesTest.playToTheEnd(GamesTest.openLesson(1, 1), false);
            MainActivity main = StartTest.dashboard();
            RecyclerView list = youPage(main, 2).getView().findViewById(R.id.you_stats_recycle_view);
            android.graphics.Rect bar = new android.graphics.Rect();
            main.findViewById(R.id.bottom_navigation).getGlobalVisibleRect(bar);
            ArrayList<View> shown = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                shown.add(list.getChildAt(i));
            }
            shown.add(list.findViewById(R.id.progressSelector));
            for (View view : shown) {
                view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
                android.graphics.Rect area = new android.graphics.Rect();
                assertTrue(view + " shows", view.getHeight() > 0 && view.getGlobalVisibleRect(area) && area.top < bar.top && area.height() > 0);
            }
            View circle = list.findViewById(R.id.progressSelector);
            assertTrue(StartTest.texts(circle), StartTest.texts(circle).matches("[1-7]/7\\|Words\\|.*"));
            tap(list.findViewById(R.id.progressTabContainer).findViewById(R.id.tab_three));
            idle();
            assertTrue(StartTest.texts(circle), StartTest.texts(circle).matches("[0-6]/6\\|Phrases\\|.*"));
            // the Alphabet tab shows the letters (none passed of the bundled three), its switch the rules
            tap(list.findViewById(R.id.progressTabContainer).findViewById(R.id.tab_one));
            idle();
            assertTrue(StartTest.texts(circle), StartTest.texts(circle).startsWith("0/3|Letters|"));
            tap(list.findViewById(R.id.rulesBtn));
            idle();
            assertTrue(StartTest.texts(circle), StartTest.texts(circle).startsWith("0/1|Alphabet|"));
        } finally {
            FirebaseAuth.getInstance().signOut();
        }
    }

    // A signed-in user's reports, as the report server's last answers left them on the device (its handlers keep each
    // page and each report's detail): the profile's "show all" lists them with their review states, and a report
    // opens its detail over the list.
    @Test
    public void theProfilesShowAllListsTheUsersReportsAndOpensOne() throws Exception {
        signIn();
        try {
            MainActivity main = StartTest.dashboard();
            int course = AppUtils.getCurrentCourseCode(context);
            org.json.JSONArray page = new org.json.JSONArray();
            String[] states = {"COMPLETED", "RECEIVED", "SUBMITTED"};
            for (int id = 1; id <= 3; id++) {
                page.put(new org.json.JSONObject().put("id", id).put("status", states[id - 1]).put("what", "native")
                        .put("project", "word").put("reported", "mother " + id).put("items", new org.json.JSONArray()));
            }
            MultiActionHandler.saveReportPage(context, course, AppPreferences.getNativeLanguageCode(context), 3, 1, page.toString());
            String detail = "{\"report\":{\"id\":1,\"items\":[{\"type\":\"word\",\"original\":\"mother\",\"value\":\"mum\"}]},"
                    + "\"status_history\":[{\"status\":\"COMPLETED\"},{\"status\":\"SUBMITTED\"}]}";
            context.getSharedPreferences("languages_reports", 0).edit().putString("report_detail_id_" + AppPreferences.getCurrentUserId(context) + "_" + course + "_1", detail).commit();
            View showAll = youPage(main, 1).getView().findViewById(R.id.showAllBtn);
            assertTrue("more reports than the profile shows", showAll.isShown());
            tap(showAll);
            idle();
            ReportAllFragment all = (ReportAllFragment) main.getSupportFragmentManager().findFragmentByTag("ReportAllFragment");
            RecyclerView list = all.getView().findViewById(R.id.recyclerView);
            assertEquals(3, list.getAdapter().getItemCount());
            View first = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("mother 1", ((TextView) first.findViewById(R.id.value1Txt)).getText().toString());
            assertEquals(context.getString(R.string.rep_det_stat_4), ((TextView) first.findViewById(R.id.stateTxt)).getText().toString());
            tap(first.findViewById(R.id.cardContainer));
            idle();
            ReportDetailFragment shown = (ReportDetailFragment) main.getSupportFragmentManager().findFragmentByTag("ReportDetailFragment");
            android.view.ViewGroup lines = shown.getView().findViewById(R.id.reportLines);
            assertEquals(context.getString(R.string.rep_ba_it_ca_wo) + ": mother \u2192 mum", ((TextView) lines.getChildAt(0)).getText().toString());
            assertEquals(context.getString(R.string.rep_det_stat_1), ((TextView) lines.getChildAt(1)).getText().toString());
            assertEquals(context.getString(R.string.rep_det_stat_4), ((TextView) lines.getChildAt(2)).getText().toString());
        } finally {
            FirebaseAuth.getInstance().signOut();
        }
    }

    @Test
    public void theYouTabsInviteOpensTheReferScreenWhichSharesAndAsksWhoInvited() throws Exception {
        MainActivity main = StartTest.dashboard();
        tap(youPage(main, 1).getView().findViewById(R.id.shareAdBtn));
        idle();
        View refer = main.getSupportFragmentManager().findFragmentByTag("ReferFragment").getView();
        assertEquals(context.getString(R.string.more_menu_share_earn_main, "500"),
                ((TextView) refer.findViewById(R.id.referMessageTxt)).getText().toString());
        tap(refer.findViewById(R.id.referShareBtn));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        tap(refer.findViewById(R.id.referInvitedByBtn));
        idle();
        Dialog asked = ShadowDialog.getLatestDialog();
        ((TextView) asked.findViewById(R.id.userNameEdit)).setText("@anna");
        tap(asked.findViewById(R.id.nextBtn));
        idle();
        // the name went to the lookup, which has no server here: its error is told and the screen is back
        assertFalse(asked.isShowing());
        Dialog told = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.dialog_wrong_title), ((TextView) told.findViewById(R.id.title_txt)).getText().toString());
        assertTrue(refer.findViewById(R.id.referMessageTxt).isShown());
    }

    // A game host of the first lesson (the games' own start) showing an end-game screen by its action code, as the
    // end-of-game flow opens it.
    private static wpActivity endScreen(int screen, Bundle args) throws Exception {
        wpActivity game = GamesTest.openLesson(1, 1);
        game.openScreen(game.currentScreen, screen, -1, 1, true, args);
        idle();
        return game;
    }

    @Test
    public void theFirstPlayedDayShowsStreakCompletedAndGoesOnToTheFirstGoal() throws Exception {
        // a lesson played for a minute, to its end: the streak screen is queued after the end of game
        wpActivity game = GamesTest.openLesson(1, 1);
        game.lastSessionTime -= 60_000;
        game.finishGame();
        idle();
        assertTrue(game.endScreens.contains(36));
        game.showNextScreen();
        idle();
        StreakCompletedFragment completed = GamesTest.find(game.getSupportFragmentManager().getFragments(), StreakCompletedFragment.class);
        assertNotNull(completed);
        assertEquals(1, completed.streakState.currentStreak);
        // the first days' message (the empty message line shows it as its hint)
        assertEquals(context.getString(R.string.str_eg_str_be_top_mes_1),
                ((TextView) completed.getView().findViewById(R.id.topMessageTxt)).getHint().toString());
        // the back key keeps the screen
        completed.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(completed.isAdded());
        tap(completed.getView().findViewById(R.id.continueBtn));
        idle();
        assertNotNull("a first streak day goes on to choosing the first goal",
                GamesTest.find(game.getSupportFragmentManager().getFragments(), StreakSelectFirstGoalFragment.class));
    }

    @Test
    public void theFirstGoalScreenStoresTheChosenGoal() throws Exception {
        wpActivity game = endScreen(37, new Bundle());
        StreakSelectFirstGoalFragment first = GamesTest.find(game.getSupportFragmentManager().getFragments(), StreakSelectFirstGoalFragment.class);
        RecyclerView goals = first.getView().findViewById(R.id.recyclerSelectGoal);
        assertEquals(4, goals.getChildCount());
        int[] checkpoints = (int[]) RemoteConfigReader.getStreakCheckpoints(context).owner;
        // the first checkpoint is the goal until a row is chosen
        assertEquals(checkpoints[0], StreakManager.loadStreakData(context).goal[1]);
        tap(goals.getChildAt(2));
        idle();
        assertEquals(checkpoints[2], StreakManager.loadStreakData(context).goal[1]);
        // nothing else queued: committing closes the games
        tap(first.getView().findViewById(R.id.commitBtn));
        idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void theCheckpointShowsTheFlowersEarnedSoFarAndClosesTheGame() throws Exception {
        int today = AppUtils.getTodayEpochDay();
        new StreakManager((byte) 19).setGoalRange(1, context, 7);
        for (int day = today - 2; day <= today; day++) {
            play(day, 60);
        }
        // the streak screen goes on to the checkpoint of a goal not reached yet
        wpActivity game = endScreen(36, new Bundle());
        tap(GamesTest.find(game.getSupportFragmentManager().getFragments(), StreakCompletedFragment.class).getView().findViewById(R.id.continueBtn));
        idle();
        StreakCheckpointFragment checkpoint = GamesTest.find(game.getSupportFragmentManager().getFragments(), StreakCheckpointFragment.class);
        // three days of a goal from day 1: two days at 5 flowers
        assertEquals(context.getString(R.string.str_eg_co_go_fl, "10"),
                ((TextView) checkpoint.getView().findViewById(R.id.flowersTxt)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(checkpoint.getView().findViewById(R.id.continueBtn));
        idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void aReachedGoalShowsItsFlowersAndTheNextGoalIsStored() throws Exception {
        int today = AppUtils.getTodayEpochDay();
        new StreakManager((byte) 19).setGoalRange(1, context, 5);
        for (int day = today - 4; day <= today; day++) {
            play(day, 60);
        }
        // the streak screen goes on to choosing the next goal
        wpActivity game = endScreen(36, new Bundle());
        tap(GamesTest.find(game.getSupportFragmentManager().getFragments(), StreakCompletedFragment.class).getView().findViewById(R.id.continueBtn));
        idle();
        StreakGoalSelectFragment select = GamesTest.find(game.getSupportFragmentManager().getFragments(), StreakGoalSelectFragment.class);
        assertEquals(context.getString(R.string.str_eg_co_go_fl, "20"),
                ((TextView) select.getView().findViewById(R.id.flowersTxt)).getText().toString());
        RecyclerView goals = select.getView().findViewById(R.id.recyclerSelectGoal);
        assertEquals(3, goals.getChildCount());
        tap(goals.getChildAt(0));
        idle();
        int next = (Integer) StreakManager.goalOptions(context, false).get(2);
        assertEquals(5, StreakManager.loadStreakData(context).goal[0]);
        assertEquals(next, StreakManager.loadStreakData(context).goal[1]);
        assertFalse(StreakManager.isGoalReached(context));
        View commit = select.getView().findViewById(R.id.commitBtn);
        assertTrue(commit.isEnabled());
        tap(commit);
        idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void aBrokenStreakOffersItsRepairWhenTheDashboardOpens() throws Exception {
        dayChange(8, AppUtils.getTodayEpochDay() - 2, 0);
        MainActivity main = StartTest.dashboard();
        Dialog repair = ShadowDialog.getLatestDialog();
        assertNotNull("the dashboard offers the repair of the lost streak", repair);
        assertTrue(repair.isShowing());
        assertEquals(context.getString(R.string.str_di_rep_str_ti, "8"),
                ((TextView) repair.findViewById(R.id.messageTxt)).getText().toString());
        assertEquals(context.getString(R.string.str_di_rep_str_bu_1, "500"),
                ((TextView) repair.findViewById(R.id.priceTxt)).getText().toString());
        // a new user's flowers don't pay for it
        tap(repair.findViewById(R.id.buyBtn));
        idle();
        assertTrue(ShadowDialog.getLatestDialog() != repair
                && AccountTest.dialogTexts().contains(context.getString(R.string.store_hints_by_dialog_no_flowers_message)));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        // with the flowers the purchase server makes the repair: offline the user is told, nothing is spent
        AppPreferences.setFlowers(context, 500);
        shadowOf((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(repair.findViewById(R.id.buyBtn));
        idle();
        assertTrue(AccountTest.dialogTexts().contains(context.getString(R.string.internet_connection_message)));
        assertEquals(500, AppPreferences.getFlowers(context));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        assertTrue(repair.isShowing());
        tap(repair.findViewById(R.id.noThanksBtn));
        idle();
        assertFalse(repair.isShowing());
        // offered once a day
        assertEquals(AppUtils.getTodayEpochDay(), StreakManager.streakPrefs(context).getInt("last_show_repair_streak_dialog", 0));
    }

    @Test
    public void aFourteenDayStreakFindsShieldsAfterTheGame() throws Exception {
        int today = AppUtils.getTodayEpochDay();
        for (int day = today - 13; day <= today; day++) {
            play(day, 60);
        }
        wpActivity game = endScreen(36, new Bundle());
        StreakCompletedFragment completed = GamesTest.find(game.getSupportFragmentManager().getFragments(), StreakCompletedFragment.class);
        tap(completed.getView().findViewById(R.id.continueBtn));
        idle();
        ShieldFoundFragment found = GamesTest.find(game.getSupportFragmentManager().getFragments(), ShieldFoundFragment.class);
        assertNotNull("14 days with fewer than two shields find shields", found);
        // topped up to two shields
        assertEquals(2, StreakManager.loadStreakData(context).getAvailableShields());
        assertEquals(context.getString(R.string.str_fo_sh_eg_bu),
                ((TextView) found.getView().findViewById(R.id.continueBtn)).getText().toString());
    }

    @Test
    public void aRepairedStreakIsShownEarnedBackAndGoesOnToANewGoal() throws Exception {
        // as the streak-completed screen opens it once a repair is bought
        Bundle repaired = new Bundle();
        repaired.putInt("RepairedStreakCount", 8);
        wpActivity game = endScreen(42, repaired);
        StreakEarnedFragment earned = GamesTest.find(game.getSupportFragmentManager().getFragments(), StreakEarnedFragment.class);
        assertEquals(context.getString(R.string.str_eg_ba_st_ti, "8"),
                ((TextView) earned.getView().findViewById(R.id.titleTxt)).getText().toString());
        tap(earned.getView().findViewById(R.id.continueBtn));
        idle();
        StreakGoalSelectFragment select = GamesTest.find(game.getSupportFragmentManager().getFragments(), StreakGoalSelectFragment.class);
        assertNotNull("no goal reached: a new goal is chosen", select);
        assertTrue(select.recommit);
    }

    @Test
    public void theDailyGoalReplyTellsTheChosenGoalsPoints() throws Exception {
        SplashActivity splash = AccountTest.startNewUser();
        tap(splash.findViewById(R.id.get_started_button));
        idle();
        OnBoardingFragment flow = AccountTest.flow(splash);
        flow.showScreen(8, false);
        AccountTest.idle(3);
        AccountTest.pick(AccountTest.top(flow), 2);
        AccountTest.tap(flow.footerButton);
        idle();
        DailyGoalReplyFragment reply = (DailyGoalReplyFragment) AccountTest.top(flow);
        int points = AppPreferences.getSettings(context).go * 25;
        assertEquals(android.text.Html.fromHtml(context.getString(R.string.n_on_s44, AppUtils.getTextColorHex(context), String.valueOf(points)), 0).toString(),
                reply.beeTextView.getHint().toString().replace("\n", " "));
    }

    @Test
    public void aSignedInUserSeesTheProfileAndTheAchievements() throws Exception {
        // signed in as the sign-in page leaves the user: the account and its email kept
        signIn();
        AppPreferences.setUserMail(context, "learner@example.com");
        // the achievements' steps as the remote config's fetch keeps them
        AppPreferences.setRemoteConfigJson(context, "Achievements", "{\"words\":{\"2\":{\"value\":50,\"name\":\"Word collector\"},"
                + "\"1\":{\"value\":10,\"name\":\"First words\"},\"3\":{\"value\":100,\"name\":\"Word master\"}}}");
        try {
            MainActivity main = StartTest.dashboard();
            HostFragment profilePage = youPage(main, 1);
            HostFragment profile = (HostFragment) profilePage.getChildFragmentManager().findFragmentByTag("performance_profile_fragment_tag");
            assertNotNull("the You tab's profile page shows the profile", profile);
            assertEquals("learner@example.com", ((TextView) profile.getView().findViewById(R.id.profile_user_email)).getText().toString());
            // the stats page's achievements card opens the achievements
            RecyclerView list = youPage(main, 2).getView().findViewById(R.id.you_stats_recycle_view);
            // the user waits for the page to settle in the pager before tapping its card
            idle();
            tap(list.getChildAt(0).findViewById(R.id.seeAchievementsBtn));
            idle();
            HostFragment achievements = (HostFragment) main.getSupportFragmentManager().findFragmentByTag("AchievementsInfoFragment");
            assertNotNull("the stats card opens the achievements", achievements);
            assertTrue(achievements.getView().isShown());
            // the words' achievements in the order of their steps, none reached yet
            RecyclerView words = achievements.getView().findViewById(R.id.wordsRecycler);
            for (int i = 0; i < 50 && words.getChildCount() < 3; i++) {
                idle();
                Thread.sleep(50);
            }
            assertEquals("Word collector", ((TextView) words.getChildAt(1).findViewById(R.id.titleTxt)).getText().toString());
            assertEquals(0.4f, words.getChildAt(0).getAlpha(), 0.01f);
        } finally {
            FirebaseAuth.getInstance().signOut();
        }
    }

    @Test
    public void theProfilesEditScreenOffersTheGalleryAndTheCamera() throws Exception {
        signIn();
        try {
            MainActivity main = StartTest.dashboard();
            HostFragment profile = (HostFragment) youPage(main, 1).getChildFragmentManager().findFragmentByTag("performance_profile_fragment_tag");
            tap(profile.getView().findViewById(R.id.profile_user_edit));
            idle();
            HostFragment edit = (HostFragment) main.getSupportFragmentManager().findFragmentByTag("performance_edit_profile_fragment_tag");
            assertNotNull("the profile's edit button opens its edit screen", edit);
            tap(edit.getView().findViewById(R.id.profile_photo_edit));
            idle();
            Dialog source = ShadowDialog.getLatestDialog();
            assertEquals(context.getString(R.string.p_b_e18), ((TextView) source.findViewById(R.id.cameraBtn)).getText().toString());
            // the gallery starts the image picker, whose answer the photo screen takes
            tap(source.findViewById(R.id.galleryBtn));
            idle();
            org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
            assertEquals(911, picker.requestCode);
            assertFalse(source.isShowing());
        } finally {
            FirebaseAuth.getInstance().signOut();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoPickedInTheGalleryBecomesTheProfilesPhoto() throws Exception {
        signIn();
        try {
            MainActivity main = StartTest.dashboard();
            ProfileFragment profile = (ProfileFragment) youPage(main, 1).getChildFragmentManager().findFragmentByTag("performance_profile_fragment_tag");
            tap(profile.getView().findViewById(R.id.profile_user_edit));
            idle();
            HostFragment edit = (HostFragment) main.getSupportFragmentManager().findFragmentByTag("performance_edit_profile_fragment_tag");
            tap(edit.getView().findViewById(R.id.profile_photo_edit));
            idle();
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.galleryBtn));
            idle();
            // the gallery hands back a red photo
            File picked = new File(context.getCacheDir(), "picked.jpg");
            Bitmap red = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(picked)) {
                red.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            idle();
            HostFragment shown = (HostFragment) main.getSupportFragmentManager().findFragmentByTag("performance_show_photo_fragment_tag");
            tap(shown.getView().findViewById(R.id.accept));
            idle();
            HostFragment photo = (HostFragment) main.getSupportFragmentManager().findFragmentByTag("performance_edit_photo_fragment_tag");
            tap(photo.getView().findViewById(R.id.edit_photo_accept));
            idle();
            // the photo screens close, and the profile shows the picked photo
            assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("performance_edit_photo_fragment_tag"));
            assertEquals(null, main.getSupportFragmentManager().findFragmentByTag("performance_show_photo_fragment_tag"));
            Bitmap shownPhoto = ((BitmapDrawable) profile.profileImage.getDrawable()).getBitmap();
            assertEquals(512, shownPhoto.getWidth());
            assertTrue(Color.red(shownPhoto.getPixel(256, 256)) > 200 && Color.green(shownPhoto.getPixel(256, 256)) < 50);
        } finally {
            FirebaseAuth.getInstance().signOut();
        }
    }

    @Test
    public void theProgressCardGraphsTheAppsStatistics() throws Exception {
        signIn();
        try {
            MainActivity main = StartTest.dashboard();
            youPage(main, 2);
            // the card opens on the words' page
            GraphAppsTabFragment apps = null;
            for (HostFragment page : main.getSupportFragmentManager().getFragments()) {
                if (page instanceof GraphAppsTabFragment && ((GraphAppsTabFragment) page).appId == 2) {
                    apps = (GraphAppsTabFragment) page;
                }
            }
            assertNotNull("the progress card pages the apps' graphs", apps);
            GraphStatsFragment stats = GamesTest.find(apps.getChildFragmentManager().getFragments(), GraphStatsFragment.class);
            assertNotNull(stats);
            // without a subscription: the last days at zero (the card's lock is over them)
            assertEquals(2, stats.appId);
            assertFalse(stats.graphView.entries.isEmpty());
            assertEquals(View.VISIBLE, stats.getView().findViewById(R.id.descriptionContainer).getVisibility());
        } finally {
            FirebaseAuth.getInstance().signOut();
        }
    }

    // The words' graph counts the words learned each day: a learned word that is not among the course's words, learned
    // last, leaves today's words counted.
    @Test
    public void theWordsGraphCountsTodaysWordsThoughTheLastLearnedIsNoCourseWord() throws Exception {
        signIn();
        try {
            MainActivity main = StartTest.dashboard();
            long today = AppUtils.getStartOfDay(-1L);
            // words 1 and 2 are the course's (presented) words, word 99 is not
            long[][] learned = {{1, today - 3 * 86_400_000L}, {2, today + 60_000L}, {99, today + 120_000L}};
            for (long[] word : learned) {
                ContentValues row = new ContentValues();
                row.put("languageID", AppUtils.getCurrentCourseCode(main));
                row.put("p_WP_ID", word[0]);
                row.put("activityState", 1);
                row.put("activityCycle", 1);
                row.put("learnedDay", word[1]);
                row.put("changed", 0);
                ProgressDatabaseHelper.getInstance(main).insert("progressWords", null, row);
            }
            youPage(main, 2);
            GraphStatsFragment stats = null;
            for (HostFragment page : main.getSupportFragmentManager().getFragments()) {
                if (page instanceof GraphAppsTabFragment && ((GraphAppsTabFragment) page).appId == 2) {
                    stats = GamesTest.find(((GraphAppsTabFragment) page).getChildFragmentManager().getFragments(), GraphStatsFragment.class);
                }
            }
            for (int i = 0; i < 50 && stats.graphView == null; i++) {
                idle();
                Thread.sleep(50);
            }
            // the last bar is today's: word 2
            ArrayList<?> bars = stats.graphView.entries;
            assertEquals(1, ((StatsEntry) bars.get(bars.size() - 1)).value);
        } finally {
            FirebaseAuth.getInstance().signOut();
        }
    }

    @Test
    public void aPickedPhotoIsShownAndAcceptedForTheProfile() throws Exception {
        MainActivity main = StartTest.dashboard();
        // a picture (Robolectric's ImageView reads file and content pictures through a descriptor it can't close)
        android.net.Uri picked = android.net.Uri.parse("android.resource://" + context.getPackageName() + "/drawable/active_image");
        // the profile's gallery choice, answered by the image picker
        Intent pick = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        main.startActivityForResult(pick, 911);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        HostFragment photo = (HostFragment) main.getSupportFragmentManager().findFragmentByTag("performance_show_photo_fragment_tag");
        assertNotNull("the picked photo is shown", photo);
        assertEquals(context.getString(R.string.p_b_e20), ((TextView) photo.getView().findViewById(R.id.title_txt)).getText().toString());
        tap(photo.getView().findViewById(R.id.accept));
        idle();
        assertTrue("accepted, it is kept as the avatar", new java.io.File(context.getFilesDir(), "avatar.jpg").exists());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("performance_edit_photo_fragment_tag"));
    }
}


