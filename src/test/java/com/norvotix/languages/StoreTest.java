package com.norvotix.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvotix.activities.MainActivity;
import com.norvotix.activities.SplashActivity;
import com.norvotix.activities.baseGames.wpActivity;

import java.time.Duration;

import unnamed.ActiveSubscriptionsFragment;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BackStackRecord;
import unnamed.BaseFragment3;
import unnamed.BuyShieldsDialog;
import unnamed.CancelFlowFragment;
import unnamed.Free3DaysTrialFragment;
import unnamed.PurchaseHistoryFragment;
import unnamed.PurchaseManager2;
import unnamed.LevelStateStore;
import unnamed.OfferHandler;
import unnamed.ShakeOfferFragment;
import unnamed.StoreCoursesTab;
import unnamed.StreakManager;
import unnamed.UiTask;
import unnamed.VideoAdsSubscriptionFragment;
import unnamed.VideoAdsSubscriptionFragment2;
import unnamed.VideoAdsSubscriptionFragment3;
import unnamed.VideoAdsSubscriptionFragment4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store: its tab, offers, purchases (billing answers unpaid) and the subscription screens. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    // A returning user's dashboard, started as the splash starts it.
    static MainActivity dashboard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_first_application_start_up", false).commit();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Intent next = StartTest.runUntilNext(Robolectric.buildActivity(SplashActivity.class, launch).setup().get(), 30_000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    // A tap as PressFeedbackListener takes it: down and up inside the view.
    static void tap(View view) {
        StartTest.tap(view);
        idle();
    }

    // The back key as the screen's view gets it.
    static void back(View screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Opens a screen over the dashboard as the app opens its store pages.
    static View open(MainActivity main, BaseFragment3 screen, String tag) {
        BackStackRecord ft = new BackStackRecord(main.getSupportFragmentManager());
        ft.doAddOp(R.id.FirstFrameContainer, screen, tag, 1);
        ft.commitInternal(false);
        idle();
        return screen.getView();
    }

    @Test
    public void storeTabShowsTheOffers() throws Exception {
        MainActivity main = dashboard();
        BottomNavigationView menu = main.findViewById(R.id.bottom_navigation);
        tap(menu.findViewById(R.id.dash_menu_store));
        assertEquals(View.VISIBLE, main.findViewById(R.id.pager).getVisibility());
        ViewGroup list = main.findViewById(R.id.storeRecycler);
        assertTrue("the store lists its packs", list.getChildCount() > 0);
        assertEquals(main.getString(R.string.more_menu_store_tab_courses),
                ((TextView) main.findViewById(R.id.title_tab_one)).getText().toString());
        // the courses tab counts the languages of the course data (English, English (US), German)
        assertEquals(main.getString(R.string.store_all_lang, "3"), ((TextView) main.findViewById(R.id.allLanguagesTxt)).getText().toString());
    }

    @Test
    public void hintsTabListsHintsAndShields() throws Exception {
        MainActivity main = dashboard();
        BottomNavigationView menu = main.findViewById(R.id.bottom_navigation);
        tap(menu.findViewById(R.id.dash_menu_store));
        tap(main.findViewById(R.id.tab_two));
        ViewGroup hints = main.findViewById(R.id.hintsRecycler);
        assertNotNull("the hints page shows", hints);
        assertTrue(hints.getChildCount() > 0);
        assertTrue("the shields row names its pack", shows(hints.getChildAt(0), main.getString(R.string.store_shields_count_p)));
        // picking a pack and buying it with flowers asks a user who is not signed in to register first
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
        AppPreferences.setFlowers(main, 100_000);
        tap(hints.getChildAt(0).findViewById(R.id.buyBtn));
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(main.findViewById(R.id.subscribeBtn));
        android.app.Dialog asked = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(asked != before && asked.isShowing());
        assertTrue(shows(asked.getWindow().getDecorView(), main.getString(R.string.dialog_register_to_buy_hints_title)));
        assertEquals(100_000, AppPreferences.getFlowers(main));
    }

    @Test
    public void freeThreeDaysOfferWithoutServerUnlocksNothing() throws Exception {
        MainActivity main = dashboard();
        Free3DaysTrialFragment offer = new Free3DaysTrialFragment();
        View screen = open(main, offer, "Free3DaysTrialFragment");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.purchase_button).getVisibility());
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(screen.findViewById(R.id.ok_button));
        for (int i = 0; i < 50 && offer.purchaseButton.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            idle();
        }
        // the trial is awarded by a server: without one the offer comes back and premium stays off
        assertEquals(View.VISIBLE, offer.purchaseButton.getVisibility());
        assertEquals(View.GONE, offer.loadingView.getVisibility());
        android.app.Dialog told = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the failure is told", told != before && told.isShowing());
        assertFalse(AppUtils.hasPremiumAccess(main));
    }

    @Test
    public void buyingThroughBillingLeavesPremiumOff() throws Exception {
        MainActivity main = dashboard();
        PurchaseManager2 billing = PurchaseManager2.getInstance(main);
        billing.launchPurchase(main, "com.fel.one.premium.lifetime");
        for (int i = 0; i < 50 && billing.purchaseInProgress; i++) {
            Thread.sleep(100);
            idle();
        }
        assertFalse("billing answered and the purchase flow ended", billing.purchaseInProgress);
        main.restorePurchases();
        idle();
        assertFalse(AppUtils.hasPremiumAccess(main));
        assertFalse(AppUtils.hasPremiumAccess(main));
    }

    @Test
    public void purchaseHistoryAndSubscriptionsWithNoPurchases() throws Exception {
        MainActivity main = dashboard();
        PurchaseHistoryFragment historyScreen = new PurchaseHistoryFragment();
        View history = open(main, historyScreen, "performance_purchase_history_fragment_tag");
        assertEquals(main.getString(R.string.stats_you_history_title),
                ((TextView) history.findViewById(R.id.title_selected)).getText().toString());
        back(history);
        assertFalse("back closes the history", historyScreen.isAdded());
        View subscriptions = open(main, new ActiveSubscriptionsFragment(), "ActiveSubscriptionsFragment");
        assertEquals(0, ((ViewGroup) subscriptions.findViewById(R.id.subscriptionsContainer)).getChildCount());
        assertTrue("what premium holds is listed", shows(subscriptions.findViewById(R.id.benefitsContainer), main.getString(R.string.scr_1a_t9)));
    }

    // Yesterday missed, a shield covered it (the dashboard's day change at the start uses it): the dashboard offers to buy
    // shields. With too few flowers its refill buys nothing and says so; with enough it fills them up to two.
    @Test
    public void shieldsAreBoughtWithFlowers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        unnamed.StreakData days = new unnamed.StreakData();
        days.currentStreak = 8;
        days.lastStreakDay = AppUtils.getTodayEpochDay() - 2;
        days.shieldsTotal = 1;
        StreakManager.saveStreakState(context, days, 0);
        StreakManager.streakPrefs(context).edit().putInt("migration_streak_state", 1).commit();
        AppPreferences.setFlowers(context, 100);
        MainActivity main = dashboard();
        BuyShieldsDialog shields = main.offerManager.buyShieldsDialog;
        assertTrue("the dashboard offers shields", shields.dialog.isShowing());
        tap(shields.dialog.findViewById(R.id.refillBtn));
        assertTrue(shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.store_hints_by_dialog_no_flowers_title)));
        assertEquals("too few flowers: nothing is bought", 100, AppPreferences.getFlowers(main));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        AppPreferences.setFlowers(main, 1000); // flowers earned meanwhile
        tap(shields.dialog.findViewById(R.id.refillBtn));
        // 200 flowers a shield, up to two
        assertEquals(600, AppPreferences.getFlowers(main));
        unnamed.StreakData streak = StreakManager.loadStreakData(main);
        assertEquals(2, streak.shieldsTotal - streak.shieldsUsed);
        assertFalse(shields.dialog.isShowing());
    }

    // The cancel flow's current step: the tag of the screen in its frame (the step number).
    static String step(BaseFragment3 flow) {
        idle();
        return flow.getChildFragmentManager().findFragmentById(R.id.on_boarding_frame_layout).getTag();
    }

    // The cancel flow as a subscription row opens it: reason, half-price offer, family offer (no price: skipped),
    // lifetime offer, what premium gives, the last step that opens the store's subscriptions.
    @Test
    public void cancelFlowOffersEndUnpaid() throws Exception {
        MainActivity main = dashboard();
        CancelFlowFragment flow = new CancelFlowFragment();
        Bundle args = new Bundle();
        args.putString("cancel_flow_product_id", "com.fel.one.subscription");
        flow.setArguments(args);
        View screen = open(main, flow, "CancelFlowLauncherFragment");
        assertEquals("1", step(flow));
        assertTrue(shows(screen, main.getString(R.string.cancel_reason_too_expensive)));
        assertFalse("no reason picked yet", flow.footerButton.isEnabled());
        ViewGroup reasons = screen.findViewById(R.id.cancelChoiceList);
        tap(reasons.getChildAt(0));
        assertTrue(flow.footerButton.isEnabled());
        tap(flow.footerButton);
        assertEquals("the half-price offer", "2", step(flow));
        assertTrue(shows(screen, main.getString(R.string.cancel_half_price_title)));
        // billing has no prices here: the offer can't be bought
        assertFalse(flow.footerButton.isEnabled());
        tap(flow.noThanksButton);
        for (int i = 0; i < 50 && !"3".equals(step(flow)); i++) {
            Thread.sleep(100);
        }
        assertEquals("no family price: the lifetime offer", "3", step(flow));
        assertTrue(shows(screen, main.getString(R.string.cancel_lifetime_title)));
        tap(flow.footerButton);
        assertFalse(AppUtils.hasPremiumAccess(main));
        tap(flow.noThanksButton);
        assertEquals("too expensive: what premium gives", "4", step(flow));
        tap(flow.noThanksButton);
        assertEquals("the last step", "11", step(flow));
        tap(flow.noThanksButton);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertTrue(play.getDataString().contains("sku=com.fel.one.subscription"));
        assertFalse("the flow closes once the store's subscriptions open", flow.isAdded());
    }

    // The other reasons lead to their own steps: a missing feature to the feature survey, switching app to what
    // premium holds (whose keep-learning button ends the flow), another reason to the feedback form.
    @Test
    public void cancelFlowOtherReasonsLeadToTheirSteps() throws Exception {
        MainActivity main = dashboard();
        String[] steps = {"6", "7", "8"};
        for (int reason = 2; reason <= 4; reason++) {
            CancelFlowFragment flow = new CancelFlowFragment();
            View screen = open(main, flow, "CancelFlowLauncherFragment");
            tap(((ViewGroup) screen.findViewById(R.id.cancelChoiceList)).getChildAt(reason));
            tap(flow.footerButton);
            assertEquals(steps[reason - 2], step(flow));
            if (reason == 3) {
                assertTrue(shows(screen, main.getString(R.string.scr_8_t5)));
                tap(flow.footerButton);
                assertFalse(flow.isAdded());
            } else {
                AppUtils.closeFragment(main, flow);
                idle();
            }
        }
    }

    // Low usage: the cancel flow's recap offers a lesson, which starts a game of the last lesson learned.
    @Test
    public void cancelFlowLowUsageStartsTheLastLesson() throws Exception {
        MainActivity main = dashboard();
        CancelFlowFragment flow = new CancelFlowFragment();
        View screen = open(main, flow, "CancelFlowLauncherFragment");
        tap(((ViewGroup) screen.findViewById(R.id.cancelChoiceList)).getChildAt(1));
        tap(flow.footerButton);
        assertEquals("the usage recap", "5", step(flow));
        for (int i = 0; i < 50 && !flow.statsLoaded; i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue("the recap's learning stats load", flow.statsLoaded);
        tap(flow.footerButton);
        for (int i = 0; i < 50 && !flow.gameLaunched; i++) {
            Thread.sleep(100);
            idle();
        }
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(wpActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(8, game.getIntExtra("gameTypeFlag", 0));
        // no lesson learned yet: the course's first lesson
        assertEquals(1, game.getIntExtra("TopicID", 0));
        assertEquals(1, game.getIntExtra("SubtopicID", 0));
    }

    // The store opened over a screen (openFrom 2): a free user taps a downloaded level past the first of the course's
    // words (locked without premium), then the locked dialog's button; back, by the button or the back key, closes it.
    @Test
    public void storeOverAScreenClosesOnBack() throws Exception {
        MainActivity main = dashboard();
        new unnamed.CourseManager(main).addCourse(16); // the user's course, as the onboarding adds it
        new LevelStateStore(main).saveLevelState(16, 2, 1, 2, 2);
        tap(main.findViewById(R.id.dashboard_course_button));
        tap(CoursesTest.list(main, "courses_main_fragment", R.id.main_courses_recycle_view).getChildAt(0).findViewById(R.id.active_course_words_id));
        for (int way = 0; way < 2; way++) {
            View levels = CoursesTest.list(main, "courses_all_list_fragment", R.id.levels_from_course_list_recycle_view).getChildAt(0);
            tap(((ViewGroup) levels.findViewById(R.id.levels_group_recycler)).getChildAt(1));
            tap(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
            BaseFragment3 store = main.getSupportFragmentManager().findFragmentByTag("more_store_fragment_tag");
            View screen = store.getView();
            assertTrue(((ViewGroup) screen.findViewById(R.id.storeRecycler)).getChildCount() > 0);
            View back = screen.findViewById(R.id.backBtn);
            assertEquals(View.VISIBLE, back.getVisibility());
            if (way == 0) {
                tap(back);
            } else {
                back(screen);
            }
            assertFalse(store.isAdded());
        }
    }

    static MainActivity storeTab() throws Exception {
        MainActivity main = dashboard();
        tap(main.findViewById(R.id.dash_menu_store));
        return main;
    }

    static <T> T find(unnamed.SupportFragmentManager manager, Class<T> kind) {
        for (Object f : manager.getFragments()) {
            if (kind.isInstance(f)) {
                return kind.cast(f);
            }
            T inner = find(((unnamed.HostFragment) f).getChildFragmentManager(), kind);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    // The store tab's premium card is for premium users (a new user doesn't see it); what it opens shows what
    // premium gives, and back, its close and its try-now buttons close it.
    @Test
    public void premiumDiscoverOpensFromTheStoreAndCloses() throws Exception {
        MainActivity main = storeTab();
        assertEquals(View.GONE, main.findViewById(R.id.discoverPremiumCardLayout).getVisibility());
        StoreCoursesTab tab = find(main.getSupportFragmentManager(), StoreCoursesTab.class);
        for (int way = 0; way < 3; way++) {
            tab.showFirstFrame();
            idle();
            View tryReview = main.findViewById(R.id.reviewTryNowBtn);
            assertNotNull("premium discover shows", tryReview);
            assertTrue(shows(main.findViewById(R.id.FirstFrameContainer), main.getString(R.string.store_discover_premium)));
            if (way == 0) {
                back((View) tryReview.getParent());
            } else {
                tap(way == 1 ? main.findViewById(R.id.closeBtn) : tryReview);
            }
            assertEquals(null, main.findViewById(R.id.reviewTryNowBtn));
        }
    }

    // The locked tools' premium dialog (UiTask 2): billing has no trial, so it offers the store, which its button opens.
    @Test
    public void trialDialogWithoutTrialLeadsToTheStore() throws Exception {
        MainActivity main = dashboard();
        new UiTask((byte) 2, main, false).run();
        idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView action = dialog.findViewById(R.id.toolsPremiumAction);
        assertEquals(main.getString(R.string.tlp_get), action.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.toolsPremiumDescription).getVisibility());
        tap(action);
        assertFalse(dialog.isShowing());
        assertEquals(R.id.dash_menu_store, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertFalse(AppUtils.hasPremiumAccess(main));
        new UiTask((byte) 2, main, true).run();
        idle();
        android.app.Dialog later = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(later.findViewById(R.id.toolsPremiumLater));
        assertFalse(later.isShowing());
    }

    // The video-ads subscription offer as the dashboard's card opens it: its screens in turn, then the plan
    // screen, which has no plans to sell (billing has none) and closes; "no thanks" closes the first screen.
    @Test
    public void videoAdsOfferScreensEndUnpaid() throws Exception {
        MainActivity main = dashboard();
        View first = open(main, new VideoAdsSubscriptionFragment(), "VideoAdsSubscriptionFragment");
        assertTrue(shows(first, main.getString(R.string.video_ads_35)));
        tap(first.findViewById(R.id.main_button));
        View second = find(main.getSupportFragmentManager(), VideoAdsSubscriptionFragment2.class).getView();
        tap(second.findViewById(R.id.main_button));
        View third = find(main.getSupportFragmentManager(), VideoAdsSubscriptionFragment3.class).getView();
        tap(third.findViewById(R.id.bottom_button));
        VideoAdsSubscriptionFragment4 plans = find(main.getSupportFragmentManager(), VideoAdsSubscriptionFragment4.class);
        tap(plans.getView().findViewById(R.id.bottom_button));
        assertFalse(AppUtils.hasPremiumAccess(main));
        tap(plans.getView().findViewById(R.id.btnClose));
        assertFalse(plans.isAdded());
        VideoAdsSubscriptionFragment again = new VideoAdsSubscriptionFragment();
        tap(open(main, again, "VideoAdsSubscriptionFragment").findViewById(R.id.no_thanks_button));
        assertFalse(again.isAdded());
    }

    // The shake offer (its remote switch on, a third start, a lapsed subscriber's category): its discount needs a
    // billing price, which billing here never has, so no offer is picked and the screen, opened as the dashboard
    // opens it, closes itself.
    @Test
    public void shakeOfferWithoutBillingPriceClosesItself() throws Exception {
        MainActivity main = dashboard();
        main.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putString("remote_config_json_Dashboard", "{\"shake_offer\":{\"show\":true}}")
                .putInt("start_app_session", 2).commit();
        assertEquals(null, OfferHandler.pickOffer(main, 1));
        ShakeOfferFragment shake = new ShakeOfferFragment();
        Bundle args = new Bundle();
        args.putInt("category", 1);
        shake.setArguments(args);
        open(main, shake, "AdShakeOfferFragment");
        assertFalse(shake.isAdded());
        assertFalse(AppUtils.hasPremiumAccess(main));
    }

    // Once the reverse trial's end time has passed, the dashboard tells the trial has ended over the courses, with
    // the bottom navigation hidden; "see the offers" goes back to the dashboard on the store tab.
    @Test
    public void reverseTrialEndTellsAndLeadsToTheStore() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_reverse_trial_is_show", true).putLong("pref_reverse_trial_is_ended", 1L).commit();
        MainActivity main = dashboard();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        View end = main.getSupportFragmentManager().findFragmentByTag("reverse_trial_end").getView();
        assertTrue(shows(end, main.getString(R.string.reverse_trial_end_title)));
        tap(end.findViewById(R.id.offersBtn));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("reverse_trial_end"));
        assertEquals(R.id.dash_menu_store, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }
}
