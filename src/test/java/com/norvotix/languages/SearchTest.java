package com.norvotix.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.norvotix.activities.MainActivity;
import com.norvotix.activities.SplashActivity;
import com.norvotix.activities.baseGames.wpActivity;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AlphabetReviewFragment;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BitmapLoader;
import unnamed.ChooseWordFragment;
import unnamed.CourseProgressStore;
import unnamed.FavoriteEntry;
import unnamed.FavoritePopupFragment;
import unnamed.FavoriteSubGroupsFragment;
import unnamed.FavoriteViewHolder;
import unnamed.FavoritesDatabase;
import unnamed.GameItems;
import unnamed.GameItemsContainer;
import unnamed.ItemsPerReviewFragment;
import unnamed.OptionAdapter;
import unnamed.ItemsPerReviewFragment2;
import unnamed.PatternScan;
import unnamed.ReviewInfoFragment;
import unnamed.ReviewLevelFragment;
import unnamed.ReviewTimeFragment;
import unnamed.ReportFirstFragment;
import unnamed.ReportFragment;
import unnamed.ReportIllustrationFragment;
import unnamed.SearchFilterFragment2;
import unnamed.SearchResultViewHolder;
import unnamed.SearchWordViewHolder;
import unnamed.SubscriptionManager;
import unnamed.SubscriptionStatus;
import unnamed.TopicItem;

/** Search, review and favourites, as a returning user reaches them from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    // Each test starts with the favourites of a new user: the app keeps its open favourites database in a static, which
    // would carry one test's lists into the next; reopened, it is the file of the test's own app.
    // So is the event bus, whose subscribers (an earlier test's search screens) would still answer its posts.
    @Before
    public void newFavourites() throws ReflectiveOperationException {
        FavoritesDatabase.favoritesDatabase = null;
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    // A test's sign-in ends with it (the signed-in user outlives the test's app).
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    // The user signs in with an account on this machine (made on first use).
    static void signIn(String email) throws InterruptedException {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.emailSignIn(email, "secret1", true);
        if (auth.getCurrentUser() == null) {
            auth.emailSignIn(email, "secret1", false);
        }
        run(500);
    }

    // A returning user's dashboard, as the launcher's splash opens it.
    static MainActivity dashboard() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_first_application_start_up", false).commit();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 30_000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertNotNull("the splash starts the dashboard", next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        run(2_000);
        return main;
    }

    // Runs the main looper for a while (loads run on real threads).
    static void run(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
    }

    // A finger's press and release inside the view (the app's buttons act on the release).
    static void tap(View view) {
        StartTest.tap(view);
    }

    // The content of the current course (English here) that a returning user has on the device.
    static void courseContentOnDevice(Context context) {
        for (String name : new String[] {"Words_16.db", "Phrases_16.db"}) {
            assertTrue(name, AppUtils.checkDatabase(context, name));
        }
    }

    // The test's own call: the current course's subscription status reads as an active subscription.
    static void subscribed(Context context) {
        SubscriptionStatus status = SubscriptionManager.getInstance(context).loadCurrentStatus(AppUtils.getCurrentCourseCode(context));
        status.state = 1;
        status.type = 1;
    }

    static ArrayList<String> texts(View view, ArrayList<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    // A subscribed returning user opens the search from the dashboard's search icon.
    static MainActivity searchScreen() throws InterruptedException {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        subscribed(main);
        tap(main.findViewById(R.id.search_icon));
        run(2_000);
        assertNotNull("the search screen opens", main.findViewById(R.id.search_edit_text));
        return main;
    }

    // The clickable view around the view with the tag (a filter chip, a row's button).
    static View clickable(View root, Object tag) {
        View view = root.findViewWithTag(tag);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    // The card of the review tab's row that shows the title (the innermost row holding both).
    static View card(View view, String title) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = card(((ViewGroup) view).getChildAt(i), title);
            if (found != null) {
                return found;
            }
        }
        View card = view.findViewById(R.id.cardContainer);
        return card != null && texts(view, new ArrayList<>()).contains(title) ? card : null;
    }

    @Test
    public void searchFindsWordsAndPhrasesByTheirText() throws Exception {
        MainActivity main = searchScreen();
        TextView field = main.findViewById(R.id.search_edit_text);

        field.setText("mother");
        run(2_000);
        RecyclerView words = main.findViewById(R.id.search_word_recycle_view);
        assertEquals(1, words.getAdapter().getItemCount());
        assertTrue(texts(words, new ArrayList<>()).toString(), texts(words, new ArrayList<>()).contains("mother"));
        field.setText("zebra");
        run(2_000);
        assertEquals(0, words.getAdapter().getItemCount());

        tap(main.findViewById(R.id.levels_phrases_tab));
        run(2_000);
        field.setText("station");
        run(2_000);
        RecyclerView phrases = main.findViewById(R.id.search_phrase_recycle_view);
        assertNotNull("the phrases page opens", phrases);
        assertEquals(1, phrases.getAdapter().getItemCount());
        assertTrue(texts(phrases, new ArrayList<>()).toString(), texts(phrases, new ArrayList<>()).contains("Where is the station?"));
    }

    @Test
    public void filtersNarrowTheWordsToTheChosenLevel() throws Exception {
        MainActivity main = searchScreen();
        RecyclerView words = main.findViewById(R.id.search_word_recycle_view);
        assertEquals(10, words.getAdapter().getItemCount());
        TextView filters = main.findViewById(R.id.show_filter_button);
        // The button shows once the page's progress (for the known/learned filters) has loaded (its bar hides while
        // the list is scrolled to its end).
        // (on a loaded machine the page's loads may hide and show it again: it is awaited laid out and shown)
        for (long end = System.currentTimeMillis() + 10_000; !(filters.isShown() && filters.getGlobalVisibleRect(new android.graphics.Rect())) && System.currentTimeMillis() < end; ) {
            run(500);
        }
        assertEquals("the filter button shows", View.VISIBLE, filters.getVisibility());
        tap(filters);
        run(2_000);
        SearchFilterFragment2 sheet = (SearchFilterFragment2) main.getSupportFragmentManager().findFragmentByTag("filter_fragment_2");
        assertTrue("the filter sheet opens", sheet != null && sheet.isVisible());
        // Level 2 (Elementary) holds station, airport and hotel.
        tap(clickable(sheet.getView(), "filter_4_2"));
        run(2_000);
        assertEquals(3, words.getAdapter().getItemCount());
        assertEquals("3 results", sheet.resultText.getText().toString());
        // The show button closes the sheet; the filter button counts the chosen filter.
        tap(sheet.showButton);
        run(2_000);
        assertTrue(sheet.isHidden());
        assertEquals(3, words.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.flt_34) + " (1)", filters.getText().toString());
    }

    @Test
    public void filtersNarrowThePhrasesByLevelAndTopic() throws Exception {
        MainActivity main = searchScreen();
        tap(main.findViewById(R.id.levels_phrases_tab));
        run(2_000);
        RecyclerView phrases = main.findViewById(R.id.search_phrase_recycle_view);
        int all = phrases.getAdapter().getItemCount();
        TextView filters = main.findViewById(R.id.show_filter_button);
        // The button waits for the phrases' progress, which loads after their list.
        for (long end = System.currentTimeMillis() + 10_000; !(filters.isShown() && filters.getGlobalVisibleRect(new android.graphics.Rect())) && System.currentTimeMillis() < end; ) {
            run(500);
        }
        assertEquals("the filter button shows", View.VISIBLE, filters.getVisibility());
        tap(filters);
        run(2_000);
        SearchFilterFragment2 sheet = (SearchFilterFragment2) main.getSupportFragmentManager().findFragmentByTag("filter_fragment_3");
        assertTrue("the filter sheet opens", sheet != null && sheet.isVisible());
        // Beginner holds the conversation phrases, Elementary the travel ones: each filter narrows the list.
        tap(clickable(sheet.getView(), "filter_4_1"));
        run(2_000);
        int beginner = phrases.getAdapter().getItemCount();
        assertTrue(beginner + " of " + all, beginner > 0 && beginner < all);
        tap(clickable(sheet.getView(), "filter_5_2"));
        run(2_000);
        assertEquals("no beginner phrase is about travel", 0, phrases.getAdapter().getItemCount());
    }

    // A finger drags the list up by dy px (down for a negative dy), slowly and resting before it lifts, so it doesn't fling.
    static void drag(View list, int dy) {
        long now = SystemClock.uptimeMillis();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, y = at[1] + (list.getHeight() + dy) / 2f;
        View window = list.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 21; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 50, MotionEvent.ACTION_MOVE, x, y - dy * Math.min(i, 20) / 20f, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 1_600, MotionEvent.ACTION_UP, x, y - dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The user opens the first word, scrolls on to the second and opens it: scrolled back, the first shows closed.
    @Test
    public void aWordClosedByOpeningTheNextShowsClosedWhenScrolledBackTo() throws Exception {
        MainActivity main = searchScreen();
        RecyclerView words = main.findViewById(R.id.search_word_recycle_view);
        tap(((SearchWordViewHolder) words.findViewHolderForAdapterPosition(0)).mainContent);
        run(1_000);
        assertTrue("the first word opens", ((SearchWordViewHolder) words.findViewHolderForAdapterPosition(0)).expandedOne.getHeight() > 0);
        for (int i = 0; i < 10 && words.findViewHolderForAdapterPosition(0) != null; i++) {
            drag(words, 150);
            run(500);
        }
        tap(((SearchWordViewHolder) words.findViewHolderForAdapterPosition(1)).mainContent);
        run(1_000);
        for (int i = 0; i < 10 && words.canScrollVertically(-1); i++) {
            drag(words, -150);
            run(500);
        }
        assertEquals("the first word shows closed", 0, ((SearchWordViewHolder) words.findViewHolderForAdapterPosition(0)).expandedOne.getHeight());
    }

    // The search screen with the word "mother" found and its row opened by a touch.
    static RecyclerView openedWord(MainActivity main) throws InterruptedException {
        ((TextView) main.findViewById(R.id.search_edit_text)).setText("mother");
        run(2_000);
        RecyclerView words = main.findViewById(R.id.search_word_recycle_view);
        tap(((SearchWordViewHolder) words.findViewHolderForAdapterPosition(0)).mainContent);
        run(1_000);
        return words;
    }

    // The user searches "mother", opens the word and taps it again: it closes and still shows the word.
    @Test
    public void aWordFoundBySearchClosesWhenTappedAgain() throws Exception {
        MainActivity main = searchScreen();
        RecyclerView words = openedWord(main);
        assertTrue("the word opens", ((SearchWordViewHolder) words.findViewHolderForAdapterPosition(0)).expandedOne.getHeight() > 0);
        tap(((SearchWordViewHolder) words.findViewHolderForAdapterPosition(0)).mainContent);
        run(1_000);
        assertEquals("the word shows closed", 0, ((SearchWordViewHolder) words.findViewHolderForAdapterPosition(0)).expandedOne.getHeight());
        assertTrue(texts(words, new ArrayList<>()).toString(), texts(words, new ArrayList<>()).contains("mother"));
    }

    static String dialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).toString();
    }

    @Test
    public void theStarAddsAWordToTheFavouritesAndTakesItOut() throws Exception {
        MainActivity main = searchScreen();
        // The course's main list (the favourites sync makes it when it first runs).
        CourseProgressStore favourites = new CourseProgressStore(main, AppUtils.getCurrentCourseCode(main));
        favourites.createFavoritesList(1);
        // A touch on the row opens it; its star then adds the word to the main list, and a second touch takes it out.
        RecyclerView words = openedWord(main);
        tap(((SearchWordViewHolder) words.findViewHolderForAdapterPosition(0)).favouriteImage);
        assertEquals("[1]", favourites.loadFavIds(2).toString());
        tap(((SearchWordViewHolder) words.findViewHolderForAdapterPosition(0)).favouriteImage);
        assertEquals("[]", favourites.loadFavIds(2).toString());
    }

    @Test
    public void aMistakeReportTakesACorrectionAndSaysWhenItCannotBeSent() throws Exception {
        MainActivity main = searchScreen();
        RecyclerView words = openedWord(main);
        // Reports need an account: a guest is asked to log in.
        tap(((SearchWordViewHolder) words.findViewHolderForAdapterPosition(0)).reportWrongContainer);
        run(1_000);
        assertTrue(dialogTexts(), dialogTexts().contains(main.getString(R.string.dialog_login_for_report_message)));
        ShadowDialog.getLatestDialog().dismiss();
        signIn("reporter@example.com");
        tap(((SearchWordViewHolder) words.findViewHolderForAdapterPosition(0)).reportWrongContainer);
        run(2_000);
        ReportFirstFragment first = (ReportFirstFragment) main.getSupportFragmentManager().findFragmentByTag("rapportFragment");
        assertTrue("the report screen opens", first != null && first.getView().isShown());
        assertTrue(texts(first.getView(), new ArrayList<>()).toString(), texts(first.getView(), new ArrayList<>()).contains("mother"));
        // The course row opens the word's report form; a correction of the word makes it sendable.
        tap(first.getView().findViewById(R.id.courseContainer));
        run(2_000);
        ReportFragment form = (ReportFragment) main.getSupportFragmentManager().findFragmentByTag("rapportItemFragment");
        assertTrue("the report form opens", form != null && form.getView().isShown());
        RecyclerView rows = form.getView().findViewById(R.id.recyclerView);
        View submit = form.getView().findViewById(R.id.submitBtn);
        assertEquals("nothing to send yet", 0.6f, submit.getAlpha(), 0.01f);
        ((TextView) rows.getChildAt(0).findViewById(R.id.variantEdit)).setText("mum");
        assertEquals(1f, submit.getAlpha(), 0.01f);
        // Sending needs the report server: the user is told that there is no connection.
        tap(submit);
        run(3_000);
        assertTrue(dialogTexts(), dialogTexts().contains(main.getString(R.string.internet_connection_message)));
    }

    @Test
    public void aGermanUsersTranslateTapOnAWordsReportShowsItsFailure() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences.setNativeLanguageCode(context, 24); // the words' meanings in German come with its course
        assertTrue(AppUtils.checkDatabase(context, "Words_24.db"));
        MainActivity main = searchScreen();
        RecyclerView words = openedWord(main);
        signIn("translator@example.com");
        tap(((SearchWordViewHolder) words.findViewHolderForAdapterPosition(0)).reportWrongContainer);
        run(2_000);
        View report = main.getSupportFragmentManager().findFragmentByTag("rapportFragment").getView();
        // No translation can be had here: the failure's message shows, the button comes back and no meaning shows.
        tap(report.findViewById(R.id.translateBtn));
        run(2_000);
        assertTrue(dialogTexts(), ShadowDialog.getLatestDialog().isShowing());
        assertTrue(report.findViewById(R.id.translateBtn).isShown());
        assertFalse(report.findViewById(R.id.meaningTxt).isShown());
    }

    @Test
    public void aPhrasesReportButtonAsksAGuestToLogIn() throws Exception {
        MainActivity main = searchScreen();
        tap(main.findViewById(R.id.levels_phrases_tab));
        run(2_000);
        ((TextView) main.findViewById(R.id.search_edit_text)).setText("station");
        run(2_000);
        RecyclerView phrases = main.findViewById(R.id.search_phrase_recycle_view);
        tap(((SearchResultViewHolder) phrases.findViewHolderForAdapterPosition(0)).mainContentWordsSearch);
        run(1_000);
        // The opened phrase's report button: a guest is asked to log in.
        tap(((SearchResultViewHolder) phrases.findViewHolderForAdapterPosition(0)).reportWrongContainer);
        run(1_000);
        assertTrue(dialogTexts(), dialogTexts().contains(main.getString(R.string.dialog_login_for_report_message)));
    }

    @Test
    public void anIllustrationReportTakesAComment() throws Exception {
        MainActivity main = searchScreen();
        // The word's picture (image 1) is on the device, as its download leaves it.
        java.io.File picture = new java.io.File(BitmapLoader.getImagePath(main, 2, 1));
        picture.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        signIn("illustrator@example.com");
        RecyclerView words = openedWord(main);
        tap(((SearchWordViewHolder) words.findViewHolderForAdapterPosition(0)).reportWrongContainer);
        run(2_000);
        // The picture on the report screen opens the illustration form.
        View first = main.getSupportFragmentManager().findFragmentByTag("rapportFragment").getView();
        tap(first.findViewById(R.id.imageContainer));
        run(2_000);
        ReportIllustrationFragment form = (ReportIllustrationFragment) main.getSupportFragmentManager().findFragmentByTag("rapportItemFragment");
        assertTrue("the illustration form opens", form != null && form.getView().isShown());
        View submit = form.getView().findViewById(R.id.submitBtn);
        assertTrue(!submit.isEnabled());
        ((TextView) form.getView().findViewById(R.id.commentEdit)).setText("The picture shows a father");
        assertTrue(submit.isEnabled());
        tap(submit);
        run(3_000);
        assertTrue(dialogTexts(), dialogTexts().contains(main.getString(R.string.internet_connection_message)));
    }

    @Test
    public void wordsPerReviewAreChosenFromTheTimeScreenAndKept() throws Exception {
        MainActivity main = dashboard();
        tap(main.findViewById(R.id.dash_menu_tools));
        run(3_000);
        tap(card(main.findViewById(R.id.DashboardFrameContainer), "By time"));
        run(3_000);
        // The time screen's info button offers the options; "Words per review" opens the slider.
        tap(main.findViewById(R.id.popup_menu_container).findViewById(R.id.infoBtn));
        run(1_000);
        assertTrue(dialogTexts(), dialogTexts().contains(main.getString(R.string.rev_op_re_t_w)));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.reviewBtn));
        run(2_000);
        ItemsPerReviewFragment items = (ItemsPerReviewFragment) main.getSupportFragmentManager().findFragmentByTag("ItemsPerReview");
        assertTrue("the slider opens", items != null && items.getView().isShown());
        TextView count = items.getView().findViewById(R.id.wpCountTxt);
        assertEquals("30 words", count.getText().toString());
        // The user drags the slider to 50 words (20 above the least, 30); the choice is kept for the next review.
        SeekBar bar = items.getView().findViewById(R.id.seekBar);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(20);
        drag.onStopTrackingTouch(bar);
        assertEquals("50 words", count.getText().toString());
        tap(items.getView().findViewById(R.id.backBtn));
        run(2_000);
        assertTrue(items.isRemoving() || !items.isAdded());
        assertEquals(50, AppPreferences.getReviewItemLimit(main, AppUtils.getCurrentCourseCode(main), 2, 1));
    }

    @Test
    public void reviewShowsItsCountsAndOpensItsScreens() throws Exception {
        MainActivity main = dashboard();
        tap(main.findViewById(R.id.dash_menu_tools));
        run(3_000);
        View review = main.findViewById(R.id.DashboardFrameContainer);
        ArrayList<String> shown = texts(review, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Review") && shown.contains("Favourites"));
        assertTrue(shown.toString(), shown.contains("By time") && shown.contains("Mistakes") && shown.contains("0 words") && shown.contains("0 phrases"));
        // The "By time" card opens its review screen over the dashboard.
        tap(card(main.findViewById(R.id.DashboardFrameContainer), "By time"));
        run(3_000);
        View popup = main.findViewById(R.id.popup_menu_container);
        assertTrue(main.getSupportFragmentManager().getFragments().toString(),
                main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ReviewTimeFragment && f.isAdded()));
        TextView count = popup.findViewById(R.id.countTxt);
        assertNotNull("the time screen shows in the popup container", count);
        ArrayList<String> screen = texts(popup, new ArrayList<>());
        assertTrue(screen.toString(), screen.contains("By time") && screen.contains("0 words"));
    }

    @Test
    public void theForgottenCardOpensItsScreenUnderItsName() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        tap(main.findViewById(R.id.dash_menu_tools));
        run(3_000);
        tap(card(main.findViewById(R.id.DashboardFrameContainer), main.getString(R.string.review_words_subtopic_forgotten)));
        run(3_000);
        ArrayList<String> screen = texts(main.findViewById(R.id.popup_menu_container), new ArrayList<>());
        assertTrue(screen.toString(), screen.contains(main.getString(R.string.review_words_subtopic_forgotten))
                && screen.contains(main.getString(R.string.review_no_content_message)));
    }

    @Test
    public void theMistakesCardOpensItsLevelScreenAndItsInfo() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        // Two words of the lesson "Family" were answered wrong (as the game keeps them).
        for (int word = 1; word <= 2; word++) {
            AppUtils.saveGameAnswer(main, AppUtils.getCurrentCourseCode(main), 2, 201, word, false);
        }
        tap(main.findViewById(R.id.dash_menu_tools));
        run(3_000);
        tap(card(main.findViewById(R.id.DashboardFrameContainer), main.getString(R.string.review_words_subtopic_mistakes)));
        run(3_000);
        assertTrue(main.getSupportFragmentManager().getFragments().toString(),
                main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ReviewLevelFragment && f.isAdded()));
        View popup = main.findViewById(R.id.popup_menu_container);
        ArrayList<String> screen = texts(popup, new ArrayList<>());
        assertTrue(screen.toString(), screen.contains(main.getString(R.string.review_words_subtopic_mistakes))
                && screen.contains("People") && screen.contains("2 words") && screen.contains("0 words"));
        // A tap on the topic's card opens its lessons.
        tap(((RecyclerView) popup.findViewById(R.id.level_recycler)).getChildAt(0).findViewById(R.id.cardContainer));
        run(1_000);
        assertTrue(texts(popup, new ArrayList<>()).toString(), texts(popup, new ArrayList<>()).contains("Family"));
        // Its info button explains the review.
        tap(popup.findViewById(R.id.infoBtn));
        run(2_000);
        ReviewInfoFragment info = (ReviewInfoFragment) main.getSupportFragmentManager().findFragmentByTag("OptionsReview");
        assertTrue("the info opens", info != null && info.getView().isShown());
    }

    // The favourites page (review tab) of a course whose main list holds the group "Travel" with the word "mother"
    // (and the other groups named).
    static FavoriteSubGroupsFragment favouritesPage(MainActivity main, ArrayList<PatternScan> lists, String... groups) throws InterruptedException {
        CourseProgressStore store = new CourseProgressStore(main, AppUtils.getCurrentCourseCode(main));
        // The course's main list (the favourites sync makes it when the server has none).
        store.createFavoritesList(1);
        FavoriteEntry list = AppUtils.getFavorite(main, AppUtils.getFavoriteTableName(main, null));
        PatternScan travel = store.addItem(1, list.name, "Travel");
        for (String group : groups) {
            store.addItem(1, list.name, group);
        }
        ContentValues word = new ContentValues();
        word.put("itemID", 1);
        word.put("name", "mother");
        word.put("parentID", travel.height);
        word.put("courseID", AppUtils.getCurrentCourseCode(main));
        word.put("typeID", 2);
        word.put("orderID", 0);
        word.put("sync", 0);
        FavoritesDatabase.getFavoritesDatabase(main).insertRow(list.name, word);
        lists.addAll(store.loadCategories(0, list.name));
        tap(main.findViewById(R.id.dash_menu_tools));
        run(3_000);
        // The user opens the review tab's Favourites page by its tab.
        ArrayList<View> tab = new ArrayList<>();
        main.findViewById(R.id.DashboardFrameContainer).findViewsWithText(tab, "Favourites", View.FIND_VIEWS_WITH_TEXT);
        tap(((View) tab.get(0).getParent()));
        run(2_000);
        ArrayList<unnamed.HostFragment> all = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof FavoriteSubGroupsFragment && all.get(i).getView() != null) {
                return (FavoriteSubGroupsFragment) all.get(i);
            }
            all.addAll(all.get(i).getChildFragmentManager().<unnamed.HostFragment>getFragments());
        }
        throw new AssertionError("no favourites page: " + all);
    }

    // The main list of the favourites page, opened by its units button (one level deeper).
    static FavoriteSubGroupsFragment openedList(MainActivity main, FavoriteSubGroupsFragment page) throws InterruptedException {
        RecyclerView top = page.getView().findViewById(R.id.topicsRecycler);
        assertEquals(1, top.getAdapter().getItemCount());
        FavoriteViewHolder mainList = (FavoriteViewHolder) top.findViewHolderForAdapterPosition(0);
        assertEquals(main.getString(R.string.fa_my_fa), mainList.nameText.getText().toString());
        tap(mainList.unitsButton);
        run(2_000);
        FavoriteSubGroupsFragment list = (FavoriteSubGroupsFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FavoriteSubGroupsFragment && f.isAdded() && f != page).findFirst().orElse(null);
        assertNotNull("the list opens", list);
        return list;
    }

    // "Travel" of the main list also holds a phrase (phrase 1 of the course).
    static void phraseInTravel(MainActivity main, PatternScan list) {
        ContentValues phrase = new ContentValues();
        phrase.put("itemID", 1);
        phrase.put("name", "phrase");
        phrase.put("parentID", list.entries.get(0).height);
        phrase.put("courseID", AppUtils.getCurrentCourseCode(main));
        phrase.put("typeID", 3);
        phrase.put("orderID", 1);
        phrase.put("sync", 0);
        FavoritesDatabase.getFavoritesDatabase(main).insertRow(list.label, phrase);
    }

    @Test
    public void aFavouritesGroupOpensFromItsListAndItsLearnButtonStartsItsWords() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        ArrayList<PatternScan> lists = new ArrayList<>();
        FavoriteSubGroupsFragment page = favouritesPage(main, lists);
        // (the games choice's Save answers only while word and phrase games are both ticked)
        phraseInTravel(main, lists.get(0));
        FavoriteSubGroupsFragment list = openedList(main, page);
        RecyclerView rows = list.getView().findViewById(R.id.topicsRecycler);
        assertEquals(1, rows.getAdapter().getItemCount());
        ArrayList<String> shown = texts(list.getView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.fa_my_fa)) && shown.contains("Travel") && shown.contains("2 units"));
        // The group's learn button opens the games choice of its list; its Save starts the favourites games with the word.
        tap(((FavoriteViewHolder) rows.findViewHolderForAdapterPosition(0)).learnButton);
        run(2_000);
        FavoritePopupFragment choice = (FavoritePopupFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FavoritePopupFragment).findFirst().orElse(null);
        assertTrue("the games choice opens", choice != null && choice.getView().isShown());
        assertEquals(lists.get(0).label, choice.tableName);
        // The user asks not to be shown the choice again.
        tap(choice.getView().findViewById(R.id.dontShowBtn));
        tap(choice.getView().findViewById(R.id.saveBtn));
        run(3_000);
        Intent games = gamesStarted(main);
        assertEquals(lists.get(0).label, games.getStringExtra("favoriteTable"));
        assertEquals(lists.get(0).entries.get(0).height, games.getIntExtra("favoriteParent", 0));
        // The next learn starts the games at once.
        tap(((FavoriteViewHolder) rows.findViewHolderForAdapterPosition(0)).learnButton);
        run(3_000);
        assertTrue("no choice", main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof FavoritePopupFragment));
        assertEquals(wpActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFavouritesGroupsBarsShowItsLearnedShareAndTheShareNotDueForRepeat() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        ArrayList<PatternScan> lists = new ArrayList<>();
        FavoriteSubGroupsFragment page = favouritesPage(main, lists);
        phraseInTravel(main, lists.get(0));
        String table = lists.get(0).label;
        // Both of "Travel"'s cards are answered: the word right today, the phrase 8 days ago in its first cycle (its
        // repeat is due).
        new CourseProgressStore(main, AppUtils.getCurrentCourseCode(main)).saveAnswer(2, lists.get(0).entries.get(0).height, 1, table, true);
        ContentValues answered = new ContentValues();
        answered.put("answered", 1);
        answered.put("cycle", 1);
        answered.put("timestamp", System.currentTimeMillis() - Duration.ofDays(8).toMillis());
        FavoritesDatabase.getFavoritesDatabase(main).updateTable(table, answered, "typeID = ?", new String[] {"3"});
        RecyclerView rows = openedList(main, page).getView().findViewById(R.id.topicsRecycler);
        FavoriteViewHolder travel = row(rows, "Travel");
        run(1_000);
        // All learned; half not due.
        assertEquals(travel.learnedProgress.getMax(), travel.learnedProgress.getProgress());
        assertEquals(travel.activeProgress.getMax() / 2, travel.activeProgress.getProgress());
    }

    // The games screen that the favourites page started (the dashboard's own restart comes first).
    static Intent gamesStarted(MainActivity main) {
        Intent games = shadowOf(main).getNextStartedActivity();
        while (games != null && !games.getComponent().getClassName().equals(wpActivity.class.getName())) {
            games = shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("the games start", games);
        return games;
    }

    @Test
    public void aFavouritesGroupsSeeVocabularyButtonStartsItsGamesOnAllItsCardsInOrder() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        // One unit a session (the learn button would take one card of the group).
        AppPreferences.setRemoteConfigJson(main, "Favorite", "{\"playItems\":1}");
        ArrayList<PatternScan> lists = new ArrayList<>();
        FavoriteSubGroupsFragment page = favouritesPage(main, lists);
        phraseInTravel(main, lists.get(0));
        RecyclerView rows = openedList(main, page).getView().findViewById(R.id.topicsRecycler);
        tap(row(rows, "Travel").seeVocabularyButton);
        run(3_000);
        Intent games = gamesStarted(main);
        assertEquals(11, games.getIntExtra("favoriteType", 0));
        assertEquals(lists.get(0).label, games.getStringExtra("favoriteTable"));
        // Every card of the group, in its order: the word "mother", then the phrase.
        ArrayList<?> cards = ((GameItemsContainer) games.getParcelableExtra("listWordsID")).items;
        assertEquals(2, cards.size());
        assertEquals(2, ((GameItems) cards.get(0)).appId);
        assertEquals(3, ((GameItems) cards.get(1)).appId);
    }

    @Test
    public void aFavouritesGroupsLearnPlaysItsChosenGamesAndItsAnswersMoveItsBar() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        ArrayList<PatternScan> lists = new ArrayList<>();
        FavoriteSubGroupsFragment page = favouritesPage(main, lists);
        phraseInTravel(main, lists.get(0));
        RecyclerView rows = openedList(main, page).getView().findViewById(R.id.topicsRecycler);
        assertEquals(0, row(rows, "Travel").learnedProgress.getProgress());
        // Learn: in the games choice the user unticks the first two word games (vocabulary, choose the letter) and saves.
        tap(row(rows, "Travel").learnButton);
        run(2_000);
        FavoritePopupFragment choice = gamesChoice(main);
        RecyclerView wordGames = choice.getView().findViewById(R.id.wordsRecycler);
        tap(wordGames.findViewHolderForAdapterPosition(0).itemView);
        tap(wordGames.findViewHolderForAdapterPosition(1).itemView);
        run(500);
        tap(choice.getView().findViewById(R.id.saveBtn));
        run(3_000);
        // The games open on the first game chosen, choose the word, with the group's word; the user answers it right.
        wpActivity game = Robolectric.buildActivity(wpActivity.class, gamesStarted(main)).setup().get();
        run(2_000);
        ChooseWordFragment choose = (ChooseWordFragment) game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments);
        assertEquals("mother", choose.currentWord.learnWord);
        tap((View) choose.getView().findViewWithTag("test_correct_choose").getParent());
        run(2_000);
        assertEquals(1, game.score);
        // Back on the favourites list, the group's learned bar shows one of its two cards.
        main.getOnBackPressedDispatcher().onBackPressed();
        run(1_000);
        FavoriteViewHolder travel = row(openedList(main, page).getView().findViewById(R.id.topicsRecycler), "Travel");
        run(1_000);
        assertEquals(travel.learnedProgress.getMax() / 2, travel.learnedProgress.getProgress());
    }

    @Test
    public void theAlphabetReviewsLettersAreTickedOneByOneAndItsReviewTakesThree() throws Exception {
        // A returning user of the alphabet dashboard who has learned its three letters opens the review tab's Letters.
        RuntimeEnvironment.getApplication().getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putInt("last_app", 1).commit();
        MainActivity main = dashboard();
        GameRounds2Test.learnTheLetters(main);
        tap(main.findViewById(R.id.dash_menu_tools));
        run(3_000);
        tap(card(main.findViewById(R.id.DashboardFrameContainer), "Letters"));
        run(3_000);
        AlphabetReviewFragment review = (AlphabetReviewFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AlphabetReviewFragment).findFirst().orElse(null);
        RecyclerView letters = review.getView().findViewById(R.id.alphabetRecycler);
        assertEquals(3, letters.getAdapter().getItemCount());
        CheckBox selectAll = review.getView().findViewById(R.id.checkBox);
        // A tap on a letter ticks it (and the select-all box); two letters are too few for a review.
        for (int i = 0; i < 2; i++) {
            OptionAdapter.OptionRowHolder row = (OptionAdapter.OptionRowHolder) letters.findViewHolderForAdapterPosition(i);
            assertEquals(((TopicItem) review.abcItems.get(i)).title, row.title.getText().toString());
            tap(row.itemView);
            run(500);
            assertTrue(row.check.isChecked() && ((TopicItem) review.abcItems.get(i)).selected && selectAll.isChecked());
        }
        tap(review.getView().findViewById(R.id.reviewBtn));
        run(1_000);
        assertTrue(dialogTexts(), dialogTexts().contains(main.getString(R.string.re_al_ex_ti, "3")));
        // Its OK closes it over the list, whose two letters stay ticked.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        run(500);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing() && ((OptionAdapter.OptionRowHolder) letters.findViewHolderForAdapterPosition(1)).check.isChecked());
        // The third letter's tick lets the review start on the three.
        tap(letters.findViewHolderForAdapterPosition(2).itemView);
        run(500);
        tap(review.getView().findViewById(R.id.reviewBtn));
        run(1_000);
        // (the dashboard's own restart comes first)
        Intent started = shadowOf(main).getNextStartedActivity();
        while (started.getStringArrayExtra("SubtopicsID") == null) {
            started = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(java.util.Arrays.asList("1", "2", "3"), java.util.Arrays.asList(started.getStringArrayExtra("SubtopicsID")));
    }

    // Taps the row of the open options panel that shows the text (scrolled into view).
    static void choose(String option) {
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.optionRecycler);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            options.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = options.findViewHolderForAdapterPosition(i).itemView;
            if (texts(row, new ArrayList<>()).contains(option)) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    // The row of a favourites list that shows the name (scrolled into view).
    static FavoriteViewHolder row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            FavoriteViewHolder holder = (FavoriteViewHolder) rows.findViewHolderForAdapterPosition(i);
            if (holder.nameText.getText().toString().equals(name)) {
                return holder;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void aListsOptionsLetTheUserTickGroupsAndDeleteThem() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        FavoriteSubGroupsFragment list = openedList(main, favouritesPage(main, new ArrayList<>(), "Food"));
        View screen = list.getView();
        RecyclerView rows = screen.findViewById(R.id.topicsRecycler);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The list's options button offers deleting: the list then takes ticks.
        tap(screen.findViewById(R.id.stateBtn));
        run(1_000);
        choose(main.getString(R.string.fa_op_del));
        run(1_000);
        assertEquals(main.getString(R.string.fa_fn_de), ((TextView) screen.findViewById(R.id.toolbarTitleTxt)).getText().toString());
        // Ticking "Food" opens the bar of its delete button; the user confirms.
        View bottom = screen.findViewById(R.id.bottomBtn);
        assertEquals(0, bottom.getLayoutParams().height);
        tap(row(rows, "Food").containerLayout);
        run(1_000);
        assertTrue(bottom.getLayoutParams().height > 0);
        assertEquals(main.getString(R.string.fa_to_del), ((TextView) screen.findViewById(R.id.bottomButtonTxt)).getText().toString());
        tap(bottom);
        run(1_000);
        assertTrue(dialogTexts(), dialogTexts().contains(main.getString(R.string.fa_di_de_ms_pl)));
        tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        run(1_000);
        // "Food" is gone from the list and from the favourites; the list leaves its ticking mode.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Travel", row(rows, "Travel").nameText.getText().toString());
        CourseProgressStore store = new CourseProgressStore(main, AppUtils.getCurrentCourseCode(main));
        assertEquals(1, store.loadCategories(1, AppUtils.getFavoriteTableName(main, null)).size());
        assertEquals(main.getString(R.string.fa_my_fa), ((TextView) screen.findViewById(R.id.toolbarTitleTxt)).getText().toString());
    }

    @Test
    public void aListsOptionsLetTheUserMoveTickedGroupsIntoAnother() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        FavoriteSubGroupsFragment list = openedList(main, favouritesPage(main, new ArrayList<>(), "Food"));
        View screen = list.getView();
        RecyclerView rows = screen.findViewById(R.id.topicsRecycler);
        // Options, "Move to group": the user ticks "Food" and moves it.
        tap(screen.findViewById(R.id.stateBtn));
        run(1_000);
        choose(main.getString(R.string.fa_op_gr));
        run(1_000);
        tap(row(rows, "Food").containerLayout);
        run(1_000);
        assertEquals(main.getString(R.string.fa_to_mo), ((TextView) screen.findViewById(R.id.bottomButtonTxt)).getText().toString());
        tap(screen.findViewById(R.id.bottomBtn));
        run(2_000);
        // The group chooser lists the other groups; "Travel" opens, and its move button moves "Food" into it.
        View chooser = main.getSupportFragmentManager().findFragmentByTag("fav_group_fragment_1").getView();
        RecyclerView groups = chooser.findViewById(R.id.topicsRecycler);
        assertEquals(1, groups.getAdapter().getItemCount());
        tap(groups.findViewHolderForAdapterPosition(0).itemView);
        run(2_000);
        View travel = main.getSupportFragmentManager().findFragmentByTag("fav_group_fragment_2").getView();
        tap(travel.findViewById(R.id.bottomBtn));
        run(2_000);
        // The list shows "Travel" alone again, out of its ticking mode; "Food" is in "Travel".
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.fa_my_fa), ((TextView) screen.findViewById(R.id.toolbarTitleTxt)).getText().toString());
        CourseProgressStore store = new CourseProgressStore(main, AppUtils.getCurrentCourseCode(main));
        String table = AppUtils.getFavoriteTableName(main, null);
        ArrayList<PatternScan> top = store.loadCategories(1, table);
        assertEquals(1, top.size());
        ArrayList<String> inTravel = new ArrayList<>();
        for (PatternScan item : store.loadCategories(top.get(0).height, table)) {
            inTravel.add(item.tag);
        }
        assertTrue(inTravel.toString(), inTravel.contains("Food"));
    }

    // A ticked group moved into a group two levels down ("Europe" in "Travel"): every group screen is put away.
    @Test
    public void aListsTickedGroupMovedTwoLevelsDownPutsEveryGroupScreenAway() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        ArrayList<PatternScan> lists = new ArrayList<>();
        FavoriteSubGroupsFragment list = openedList(main, favouritesPage(main, lists, "Food"));
        new CourseProgressStore(main, AppUtils.getCurrentCourseCode(main)).addItem(lists.get(0).entries.get(0).height, lists.get(0).label, "Europe");
        View screen = list.getView();
        tap(screen.findViewById(R.id.stateBtn));
        run(1_000);
        choose(main.getString(R.string.fa_op_gr));
        run(1_000);
        tap(row(screen.findViewById(R.id.topicsRecycler), "Food").containerLayout);
        run(1_000);
        tap(screen.findViewById(R.id.bottomBtn));
        run(2_000);
        for (int level = 1; level <= 2; level++) {
            RecyclerView groups = main.getSupportFragmentManager().findFragmentByTag("fav_group_fragment_" + level).getView().findViewById(R.id.topicsRecycler);
            tap(groups.findViewHolderForAdapterPosition(0).itemView);
            run(2_000);
        }
        tap(main.getSupportFragmentManager().findFragmentByTag("fav_group_fragment_3").getView().findViewById(R.id.bottomBtn));
        run(2_000);
        for (int level = 1; level <= 3; level++) {
            assertTrue("group screen " + level, main.getSupportFragmentManager().findFragmentByTag("fav_group_fragment_" + level).isHidden());
        }
    }

    @Test
    public void aListsUnitsOptionOpensItsSliderAndBackClosesIt() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        FavoriteSubGroupsFragment page = favouritesPage(main, new ArrayList<>());
        RecyclerView top = page.getView().findViewById(R.id.topicsRecycler);
        // The main list's options offer its units per review: the slider opens over the list.
        tap(((FavoriteViewHolder) top.findViewHolderForAdapterPosition(0)).optionsButton);
        run(1_000);
        choose(main.getString(R.string.fa_op_un));
        run(2_000);
        ItemsPerReviewFragment2 units = (ItemsPerReviewFragment2) main.getSupportFragmentManager().findFragmentByTag("favoriteUnitsPerSession");
        assertTrue("the slider opens", units != null && units.getView().isShown());
        assertEquals(main.getString(R.string.fa_op_un), ((TextView) units.getView().findViewById(R.id.titleTxt)).getText().toString());
        // Its back button closes it (the list reloads its limits).
        tap(units.getView().findViewById(R.id.backBtn));
        run(2_000);
        assertTrue(!units.isAdded());
    }

    @Test
    public void aListsEditOptionOpensItsGamesChoice() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        FavoriteSubGroupsFragment page = favouritesPage(main, new ArrayList<>());
        RecyclerView top = page.getView().findViewById(R.id.topicsRecycler);
        // The main list's options offer editing its games: the games choice of the list opens over it.
        tap(((FavoriteViewHolder) top.findViewHolderForAdapterPosition(0)).optionsButton);
        run(1_000);
        choose(main.getString(R.string.fa_op_ed));
        run(2_000);
        FavoritePopupFragment games = (FavoritePopupFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FavoritePopupFragment).findFirst().orElse(null);
        assertTrue("the games choice opens", games != null && games.getView().isShown());
        assertEquals(AppUtils.getFavoriteTableName(main, null), games.tableName);
        View save = games.getView().findViewById(R.id.saveBtn);
        assertEquals(main.getString(R.string.fa_cg_s), ((TextView) save).getText().toString());
        // The list (one word, no phrases) offers its word games, all ticked; the user unticks two of them.
        RecyclerView wordGames = games.getView().findViewById(R.id.wordsRecycler);
        int all = AppPreferences.getFavoriteGames(main, games.tableName).size();
        tap(wordGames.findViewHolderForAdapterPosition(0).itemView);
        tap(wordGames.findViewHolderForAdapterPosition(1).itemView);
        run(500);
        // Save stores the games still ticked for the list and closes the choice.
        tap(save);
        run(2_000);
        ArrayList<Integer> saved = AppPreferences.getFavoriteGames(main, games.tableName);
        assertTrue(saved.toString(), saved.size() == all - 2 && !saved.contains(201) && !saved.contains(202));
        assertTrue("the choice closes", !games.isAdded());
    }

    // The name dialog that an option opened: the user types the name and confirms.
    static void typeName(String name) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.editText)).setText(name);
        tap(dialog.findViewById(R.id.right_btn));
    }

    // Puts more words into "Travel" (the favourites page's group with the word "mother"), itemIDs from 2.
    static void wordsInTravel(MainActivity main, PatternScan list, int count) {
        for (int id = 2; id < 2 + count; id++) {
            ContentValues word = new ContentValues();
            word.put("itemID", id);
            word.put("name", "word " + id);
            word.put("parentID", list.entries.get(0).height);
            word.put("courseID", AppUtils.getCurrentCourseCode(main));
            word.put("typeID", 2);
            word.put("orderID", id);
            word.put("sync", 0);
            FavoritesDatabase.getFavoritesDatabase(main).insertRow(list.label, word);
        }
    }

    // The user chooses the option of the main list (its row's options button on the favourites page).
    static void mainListOption(FavoriteSubGroupsFragment page, String option) throws InterruptedException {
        RecyclerView top = page.getView().findViewById(R.id.topicsRecycler);
        tap(((FavoriteViewHolder) top.findViewHolderForAdapterPosition(0)).optionsButton);
        run(1_000);
        choose(option);
        run(2_000);
    }

    static FavoritePopupFragment gamesChoice(MainActivity main) {
        return (FavoritePopupFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FavoritePopupFragment).findFirst().orElse(null);
    }

    @Test
    public void aListsUnitsAreKeptAndItsGamesChoiceTakesThatManyWords() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        // The favourites values of the remote config as a fetch keeps them: at least two units a session.
        AppPreferences.setRemoteConfigJson(main, "Favorite", "{\"playItems\":2}");
        ArrayList<PatternScan> lists = new ArrayList<>();
        FavoriteSubGroupsFragment page = favouritesPage(main, lists);
        // "Travel" holds five words.
        wordsInTravel(main, lists.get(0), 4);
        // The units slider starts at the least; the user moves it one step (three units) and goes back.
        mainListOption(page, main.getString(R.string.fa_op_un));
        View units = main.getSupportFragmentManager().findFragmentByTag("favoriteUnitsPerSession").getView();
        SeekBar slider = units.findViewById(R.id.seekBar);
        assertEquals(0, slider.getProgress());
        slider.setProgress(1);
        assertEquals(main.getString(R.string.fav_op_u, "3"), ((TextView) units.findViewById(R.id.wpCountTxt)).getText().toString());
        tap(units.findViewById(R.id.backBtn));
        run(2_000);
        // The list's games choice takes three of its five words.
        mainListOption(page, main.getString(R.string.fa_op_cg));
        FavoritePopupFragment games = gamesChoice(main);
        assertTrue("the games choice opens", games != null && games.getView().isShown() && games.fromOptions);
        assertEquals(3, games.words);
    }

    @Test
    public void aListsGamesChoiceReachesItsLastPhraseGame() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        ArrayList<PatternScan> lists = new ArrayList<>();
        FavoriteSubGroupsFragment page = favouritesPage(main, lists);
        // "Travel" holds a phrase too, so the choice lists the phrase games under the word games.
        phraseInTravel(main, lists.get(0));
        mainListOption(page, main.getString(R.string.fa_op_cg));
        FavoritePopupFragment games = gamesChoice(main);
        // The user scrolls down to the last phrase game and unticks it; Save keeps the others.
        RecyclerView phraseGames = games.getView().findViewById(R.id.phrasesRecycler);
        int last = phraseGames.getAdapter().getItemCount() - 1;
        View row = phraseGames.findViewHolderForAdapterPosition(last).itemView;
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        run(500);
        assertTrue("the row is on screen", row.getGlobalVisibleRect(new android.graphics.Rect()));
        int all = AppPreferences.getFavoriteGames(main, games.tableName).size();
        tap(row);
        run(500);
        tap(games.getView().findViewById(R.id.saveBtn));
        run(2_000);
        ArrayList<Integer> saved = AppPreferences.getFavoriteGames(main, games.tableName);
        int game = ((unnamed.GameItem) ((unnamed.OptionAdapter) phraseGames.getAdapter()).items.get(last)).gameId;
        assertTrue(saved.toString(), saved.size() == all - 1 && !saved.contains(game));
    }

    @Test
    public void aGroupsRenameOptionRenamesIt() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        FavoriteSubGroupsFragment list = openedList(main, favouritesPage(main, new ArrayList<>()));
        RecyclerView rows = list.getView().findViewById(R.id.topicsRecycler);
        // "Travel"'s options: Rename shows its name; the user names it "Journeys".
        tap(row(rows, "Travel").optionsButton);
        run(1_000);
        choose(main.getString(R.string.fa_op_rn));
        run(1_000);
        assertEquals("Travel", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.editText)).getText().toString());
        typeName(" Journeys ");
        run(1_000);
        assertTrue("the dialog closes", !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Journeys", row(rows, "Journeys").nameText.getText().toString());
        CourseProgressStore store = new CourseProgressStore(main, AppUtils.getCurrentCourseCode(main));
        assertEquals("Journeys", store.loadCategories(1, AppUtils.getFavoriteTableName(main, null)).get(0).tag);
    }

    @Test
    public void aListsAddGroupOptionMakesTheGroup() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        FavoriteSubGroupsFragment list = openedList(main, favouritesPage(main, new ArrayList<>(), "Food"));
        // The list's options: Add group asks for a name; the user names it "Sports".
        tap(list.getView().findViewById(R.id.stateBtn));
        run(1_000);
        choose(main.getString(R.string.fa_op_ad_gr));
        run(1_000);
        typeName("Sports");
        run(2_000);
        RecyclerView rows = list.getView().findViewById(R.id.topicsRecycler);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Sports", row(rows, "Sports").nameText.getText().toString());
        ArrayList<String> groups = new ArrayList<>();
        CourseProgressStore store = new CourseProgressStore(main, AppUtils.getCurrentCourseCode(main));
        for (PatternScan group : store.loadCategories(1, AppUtils.getFavoriteTableName(main, null))) {
            groups.add(group.tag);
        }
        assertTrue(groups.toString(), groups.contains("Sports"));
    }

    @Test
    public void theAddButtonOfAListWithOneGroupMakesAnother() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        FavoriteSubGroupsFragment list = openedList(main, favouritesPage(main, new ArrayList<>()));
        tap(list.getView().findViewById(R.id.addBtn));
        run(1_000);
        choose(main.getString(R.string.fa_op_ad_gr));
        run(1_000);
        typeName("Sports");
        run(2_000);
        RecyclerView rows = list.getView().findViewById(R.id.topicsRecycler);
        assertEquals("Sports", row(rows, "Sports").nameText.getText().toString());
    }

    @Test
    public void aWordAnsweredWrongIsCountedOnTheMistakesCard() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        BottomNavigationView menu = main.findViewById(R.id.bottom_navigation);
        tap(menu.findViewById(R.id.dash_menu_tools));
        run(3_000);
        // the user leaves the review for a game, where the first word is answered wrong (as the game keeps it)
        tap(menu.findViewById(R.id.dash_menu_learn));
        run(1_000);
        AppUtils.saveGameAnswer(main, AppUtils.getCurrentCourseCode(main), 2, 201, 1, false);
        tap(menu.findViewById(R.id.dash_menu_tools));
        run(3_000);
        View mistakes = (View) card(main.findViewById(R.id.DashboardFrameContainer), main.getString(R.string.review_words_subtopic_mistakes)).getParent();
        assertTrue(texts(mistakes, new ArrayList<>()).toString(), texts(mistakes, new ArrayList<>()).contains("1 words"));
    }

    @Test
    public void backOnTheHandsFreePageGoesBackToLearn() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        tap(main.findViewById(R.id.dash_menu_tools));
        run(3_000);
        tap(main.findViewById(R.id.levels_words_tab));
        run(3_000);
        // The user scrolls down to the page's Start, leaves the app and comes back to the page (it resumes).
        View start = main.findViewById(R.id.main_hands_free_button);
        start.requestRectangleOnScreen(new android.graphics.Rect(0, 0, start.getWidth(), start.getHeight()), true);
        new android.app.Instrumentation().callActivityOnPause(main);
        new android.app.Instrumentation().callActivityOnResume(main);
        run(1_000);
        // The back key leaves for the Learn tab, as from the rest of the Tools tab.
        long now = SystemClock.uptimeMillis();
        main.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        main.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        run(1_000);
        assertEquals(R.id.dash_menu_learn, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    // The texts of the open options panel's rows.
    static ArrayList<String> options() {
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.optionRecycler);
        ArrayList<String> shown = new ArrayList<>();
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            options.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            shown.addAll(texts(options.findViewHolderForAdapterPosition(i).itemView, new ArrayList<>()));
        }
        return shown;
    }

    @Test
    public void aListHoldingAsManyGroupsAsTheRemoteConfigAllowsOffersNoNewGroup() throws Exception {
        MainActivity main = dashboard();
        courseContentOnDevice(main);
        // The favourites values of the remote config as a fetch keeps them: two groups in a group at most.
        AppPreferences.setRemoteConfigJson(main, "Favorite", "{\"maxSubgroups\":2}");
        FavoriteSubGroupsFragment list = openedList(main, favouritesPage(main, new ArrayList<>(), "Food"));
        // The list holds "Travel" and "Food": its options offer no Add group.
        tap(list.getView().findViewById(R.id.stateBtn));
        run(1_000);
        ArrayList<String> shown = options();
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.fa_op_del)) && !shown.contains(main.getString(R.string.fa_op_ad_gr)));
    }
}
