package com.norvotix.languages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BindArgs;
import unnamed.BitmapLoader;
import unnamed.CourseDatabaseHelper;
import unnamed.CourseName;
import unnamed.CourseProgressUtil;
import unnamed.DashSubtopicRowData;
import unnamed.DashboardFragment;
import unnamed.DatabaseProvider;
import unnamed.DialogController;
import unnamed.DownloadRequest;
import unnamed.DownloadWaitFragment;
import unnamed.LevelStateStore;
import unnamed.LevelUpDialog;
import unnamed.LevelsFromCourseFragment;
import unnamed.MoreSettingsFragment;
import unnamed.ExclusionFilter;
import unnamed.FavoritesDatabase;
import unnamed.ProgressDatabaseProvider;
import unnamed.ProgressLoaderTask;
import unnamed.ResourceTable;
import unnamed.TransferItem;
import unnamed.TransferProgressFragment;
import unnamed.CourseManager;
import unnamed.HostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.norvotix.activities.MainActivity;
import com.norvotix.activities.SplashActivity;
import com.norvotix.activities.baseGames.wpActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Courses: the course list, a course's levels, the course databases, the level-up and loading dialogs, downloads. */
@RunWith(RobolectricTestRunner.class)
public class CoursesTest {

    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // A returning user's dashboard, started as the app starts it (splash, then the dashboard it opens).
    static MainActivity dashboard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_first_application_start_up", false).commit();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = StartTest.runUntilNext(splash, 30_000);
        assertNotNull("the splash starts the dashboard", next);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(2);
        return main;
    }

    // A finger's tap: down and up inside the view (the app's PressFeedbackListener acts on the release).
    static void tap(View view) {
        StartTest.tap(view);
        idle(2);
    }

    static RecyclerView list(MainActivity main, String tag, int id) {
        HostFragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, fragment);
        RecyclerView list = fragment.getView().findViewById(id);
        idle(1); // binds, then lays out what the binding animated
        return list;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // A tap on the row of a menu list that shows this text.
    static void tapRow(RecyclerView menu, String text) {
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            idle(0);
            View row = menu.findViewHolderForAdapterPosition(i).itemView;
            if (text.equals(text(row, R.id.labelTxt))) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    static String dialogTexts() {
        StringBuilder texts = new StringBuilder();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        return texts.toString();
    }

    static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void courseListAddsAndSwitchesCourses() throws Exception {
        MainActivity main = dashboard();
        new CourseManager(main).switchCourse(16); // the course the onboarding chose
        tap(main.findViewById(R.id.dashboard_course_button));
        RecyclerView mine = list(main, "courses_main_fragment", R.id.main_courses_recycle_view);
        assertEquals(1, mine.getAdapter().getItemCount());
        assertNotNull("it covers the dashboard", main.getSupportFragmentManager().findFragmentByTag("courses_main_fragment").getView().getBackground());

        // Add a course: the list offers the course languages that the user hasn't added, not the native one (English).
        tap(main.findViewById(R.id.add_courses_button));
        RecyclerView offered = list(main, "courses_all_list_fragment", R.id.all_courses_list_recycle_view);
        assertEquals(2, offered.getAdapter().getItemCount());
        View german = offered.getChildAt(0);
        assertEquals("German", text(german, R.id.courses_item_text));
        assertNotNull("with its flag", ((ImageView) german.findViewById(R.id.courses_item_flag_image)).getDrawable());
        tap(german.findViewById(R.id.card_view));
        assertEquals(24, new CourseManager(main).getLastCourseId());
        assertEquals(24, AppUtils.getCourseId(main));

        // The user's courses: the current one first; a tap on another row opens it, a tap on its card switches.
        mine = list(main, "courses_main_fragment", R.id.main_courses_recycle_view);
        assertEquals(2, mine.getAdapter().getItemCount());
        View english = mine.getChildAt(1);
        assertEquals("English", text(english, R.id.courses_item_text));
        tap(english.findViewById(R.id.course_row_card));
        mine = list(main, "courses_main_fragment", R.id.main_courses_recycle_view);
        tap(mine.getChildAt(1).findViewById(R.id.course_row_expandable_layout));
        assertEquals(16, new CourseManager(main).getLastCourseId());
        // The switch's loading dialog (shown after a delay) went with it.
        idle(1);
        assertTrue(main.loadingDialog == null || !main.loadingDialog.dialog.isShowing());
    }

    // A course whose data is not on the device (the start's English here): its dashboard shows the download's
    // wait screen, and the download's failure (no content server) with a retry.
    @Test
    public void aCourseWithoutDataShowsTheWaitScreenAndItsFailure() throws Exception {
        MainActivity main = dashboard();
        HostFragment learn = main.getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_learn);
        DashboardFragment dashboard = GamesTest.find(learn.getChildFragmentManager().getFragments(), DashboardFragment.class);
        DownloadWaitFragment wait = dashboard.getChildFragmentManager().findFragmentByTag("dashboard_wait_fragment");
        assertNotNull("the German course waits for its download", wait);
        assertTrue(wait.retryView.isShown());
        assertEquals("download_fail", wait.retryView.getTag());
        // A finger on "Tap to try again": the download is asked for again, and with no server fails again.
        int asked = ShadowLog.getLogsForTag("ResourceDownloader").size();
        tap(wait.retryView);
        assertEquals(asked + 1, ShadowLog.getLogsForTag("ResourceDownloader").size());
        assertEquals("download_fail", wait.retryView.getTag());
    }

    // A course switched to in My courses: back on Learn, the tabs and dashboards are the new course's (German: words and
    // phrases, no alphabet, so the third tab is hidden and empty; no wait screen of English's alphabet), also when
    // Learn is tapped again.
    @Test
    public void aCourseSwitchedInMyCoursesGivesLearnItsTabsAndDashboards() throws Exception {
        MainActivity main = dashboard();
        assertEquals("Alphabet|Words|Phrases|", StartTest.texts(main.findViewById(R.id.titleToolbarContainer)));
        tap(main.findViewById(R.id.dashboard_course_button));
        tap(main.findViewById(R.id.add_courses_button));
        tap(list(main, "courses_all_list_fragment", R.id.all_courses_list_recycle_view).getChildAt(0).findViewById(R.id.card_view));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(2);
        assertEquals("Words|Phrases||", StartTest.texts(main.findViewById(R.id.titleToolbarContainer)));
        HostFragment learn = main.getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_learn);
        for (HostFragment page : learn.getChildFragmentManager().getFragments()) {
            assertEquals(24, ((DashboardFragment) page).languageId);
            assertNull(page.getChildFragmentManager().findFragmentByTag("dashboard_wait_fragment"));
        }
        tap(main.findViewById(R.id.dash_menu_you));
        tap(main.findViewById(R.id.dash_menu_learn));
        assertEquals("Words|Phrases||", StartTest.texts(main.findViewById(R.id.titleToolbarContainer)));
    }

    // The Learn tab's tabs page between the course's dashboards: Words shows the word lessons and Phrases the phrase
    // lessons with their counts, whose card opens the phrases chooser; Alphabet the alphabet's (its download's wait
    // screen here); a restart opens the last tab.
    @Test
    public void learnTabsShowTheCoursesDashboardsAndTheLastOneOpensAgain() throws Exception {
        MainActivity main = GamesTest.openDashboard();
        assertEquals("Alphabet|Words|Phrases|", StartTest.texts(main.findViewById(R.id.titleToolbarContainer)));
        assertEquals("People|Words|0|/4|Family|4 words|", StartTest.texts(shown(main).contentLayout.getChildAt(0)));
        tap(main.findViewById(R.id.tab_three));
        assertEquals(3, shown(main).appId);
        ViewGroup lessons = shown(main).contentLayout.getChildAt(0).findViewById(R.id.subitems_container);
        assertEquals("Greetings|3 phrases|", StartTest.texts(lessons.getChildAt(0)));
        tap(lessons.getChildAt(0).findViewById(R.id.cardContainer));
        wpActivity game = Robolectric.buildActivity(wpActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle(2);
        assertNotNull("the phrases chooser", GamesTest.card(game, 301));
        tap(main.findViewById(R.id.tab_one));
        assertEquals(1, shown(main).appId);
        DownloadWaitFragment wait = shown(main).getChildFragmentManager().findFragmentByTag("dashboard_wait_fragment");
        assertTrue(wait.getView().isShown());
        assertEquals("it follows the course's first level's download", "1_16_1_1", wait.progressTag);
        assertEquals(1, shown(GamesTest.openDashboard()).appId);
    }

    // The dashboard that the Learn tab shows.
    static DashboardFragment shown(MainActivity main) {
        HostFragment learn = main.getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_learn);
        for (HostFragment page : learn.getChildFragmentManager().getFragments()) {
            if (page.getView().getGlobalVisibleRect(new Rect())) return (DashboardFragment) page;
        }
        return null;
    }

    // The course row's words part opens the course's word levels: a played level shows its stored progress (introduced,
    // active, known), and a downloaded level past the first, locked without premium, its title too.
    @Test
    public void courseRowWordsPartOpensTheCourseLevelsWithTheirProgress() throws Exception {
        MainActivity main = dashboard();
        new CourseManager(main).switchCourse(16);
        new LevelStateStore(main).saveLevelState(16, 2, 1, 1, 2);
        new LevelStateStore(main).saveLevelState(16, 2, 1, 2, 2);
        CourseProgressUtil.saveLevelProgress(main, 16, 2, "1", new float[]{0.5f, 0.25f, 0.1f});
        RecyclerView levels = openLevels(main, R.id.active_course_words_id);
        LevelsFromCourseFragment screen = main.getSupportFragmentManager().findFragmentByTag("courses_all_list_fragment");
        assertEquals(Integer.valueOf(16), screen.languageId); // the row's course, its words
        assertEquals(Integer.valueOf(2), screen.levelType);
        assertEquals(2, levels.getAdapter().getItemCount());
        View played = levels.getChildAt(0);
        assertTrue(((CompoundButton) played.findViewById(R.id.level_item_checkbox)).isChecked());
        assertEquals(600, ((ProgressBar) played.findViewById(R.id.level_item_progress_first)).getProgress()); // known counts in both
        assertEquals(350, ((ProgressBar) played.findViewById(R.id.level_item_progress_second)).getProgress());
        assertEquals(100, ((ProgressBar) played.findViewById(R.id.level_item_progress_third)).getProgress());
        View second = levels.getChildAt(1);
        assertTrue(second.findViewById(R.id.level_item_subtitle).isShown());
        assertEquals("Elementary - 3 words", text(second, R.id.level_item_subtitle));
    }

    // The course row's phrases part opens the phrase levels; a level not downloaded has no progress bars, and a tap on
    // it asks for its download: with no content server it stays waiting.
    @Test
    public void courseRowPhrasesPartOpensTheLevelsWhereAWaitingLevelAsksForItsDownload() throws Exception {
        MainActivity main = dashboard();
        new CourseManager(main).switchCourse(16);
        RecyclerView levels = openLevels(main, R.id.active_course_phrases_id);
        assertEquals(Integer.valueOf(3), ((LevelsFromCourseFragment) main.getSupportFragmentManager().findFragmentByTag("courses_all_list_fragment")).levelType);
        View waiting = levels.getChildAt(1);
        assertFalse(((CompoundButton) waiting.findViewById(R.id.level_item_checkbox)).isChecked());
        assertEquals(View.GONE, waiting.findViewById(R.id.level_item_progress_first).getVisibility());
        tap(waiting.findViewById(R.id.level_item_layout));
        idle(2);
        assertEquals(5, new LevelStateStore(main).getLevelState(16, 3, 1, 2, false)); // not left "downloading" (3)
    }

    // The course button, then a part (words, phrases) of the current course's row: the levels of its one group.
    static RecyclerView openLevels(MainActivity main, int part) {
        tap(main.findViewById(R.id.dashboard_course_button));
        tap(list(main, "courses_main_fragment", R.id.main_courses_recycle_view).getChildAt(0).findViewById(part));
        RecyclerView groups = list(main, "courses_all_list_fragment", R.id.levels_from_course_list_recycle_view);
        assertEquals(1, groups.getAdapter().getItemCount());
        return groups.getChildAt(0).findViewById(R.id.levels_group_recycler);
    }

    @Test
    public void courseDatabasesAreCopiedAtTheFirstStartAndRead() throws Exception {
        MainActivity main = dashboard();
        for (String name : new String[]{"Courses.db", "FEL_Words.db", "FEL_Phrases.db"}) {
            assertTrue(name, main.getDatabasePath(name).exists());
        }
        Cursor languages = CourseDatabaseHelper.getInstance(main).runQuery("Select LanguageID from Languages");
        assertEquals(3, languages.getCount());
        languages.close();
        ArrayList<CourseName> names = AppUtils.getLanguageList(main); // from the words database
        assertEquals("German", names.get(1).name);
        assertEquals(26, new ExclusionFilter(main).getAlphabetLetters().size()); // the phrase games' letters: the course's (Languages)
        assertTrue(ProgressDatabaseProvider.getInstance(main).isDatabaseOpen());
    }

    @Test
    public void translationDatabasesOfADownloadedLevelAreCopiedWhenMissing() throws Exception {
        MainActivity main = dashboard();
        // The user had downloaded the first words and phrases levels (state 2); their translation files are gone.
        LevelStateStore states = new LevelStateStore(main);
        states.saveLevelState(16, 2, 1, 1, 2);
        states.saveLevelState(16, 3, 1, 1, 2);
        String[] files = {"Words_16.db", "Phrases_16.db"};
        for (String name : files) {
            main.getDatabasePath(name).delete();
        }
        Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(); // the dashboard comes back
        idle(1);
        for (String name : files) {
            assertTrue(name, main.getDatabasePath(name).exists());
        }
        assertFalse(main.getDatabasePath("Words_24.db").exists()); // a course whose levels wait for a download
    }

    @Test
    public void transferScreenAsksAGuestToSignInAndShowsASignedInUserTheirData() throws Exception {
        MainActivity main = dashboard();
        tap(main.findViewById(R.id.dash_menu_more));
        MoreSettingsFragment more = main.getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_more);
        RecyclerView menu = more.getView().findViewById(R.id.recycle_view);
        String row = main.getString(R.string.more_menu_item_transfer_progress);
        tapRow(menu, row); // a guest is asked to sign in
        assertEquals("Not signed in|" + main.getString(R.string.dialog_transfer_not_login_message) + "|OK|", dialogTexts());
        ShadowDialog.getLatestDialog().dismiss();
        // Signed in, with the earlier app's progress of the English course on the device: it is offered for transfer.
        FirebaseAuth.getInstance().emailSignIn("ana@example.com", "secret1", true);
        new CourseManager(main).switchCourse(16);
        ContentValues old = new ContentValues();
        old.put("courseID", 16);
        old.put("status", 1);
        DatabaseProvider.getInstance(main).insert("OldPhrases", null, old);
        idle(1);
        tapRow(menu, row);
        TransferProgressFragment transfer = more.getChildFragmentManager().findFragmentByTag("tag_menu_24");
        assertEquals(main.getString(R.string.transfer_message), ((TextView) transfer.getView().findViewById(R.id.transferContentTxt)).getText().toString());
        assertEquals(View.VISIBLE, transfer.coursesContainer.getVisibility());
        assertEquals(2, transfer.adapter.items.size()); // the earlier app's flowers, then the course
        TransferItem english = (TransferItem) transfer.adapter.items.get(1);
        assertEquals("English course", english.title);
        assertEquals(main.getString(R.string.transfer_item_description_not_sync), english.description);
        assertEquals(View.VISIBLE, transfer.allDataContainer.getVisibility()); // select all, and the transfer button
    }

    // A course's row that arrives on the shown transfer screen (English (US), not moved yet) goes in the courses' order,
    // before German, and the list is told of a row inserted there.
    @Test
    public void aCourseRowArrivingOnTheTransferScreenIsInsertedInItsPlace() throws Exception {
        MainActivity main = dashboard();
        new CourseManager(main).switchCourse(24);
        TransferProgressFragment transfer = openTransfer(main, "eva@example.com", new int[] {16, 24}, 1);
        try {
            int[] inserted = {-1};
            transfer.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int start, int count) {
                    inserted[0] = start;
                }
            });
            transfer.adapter.updateItem(new TransferItem(80, 0, 0, "English (US) course", main.getString(R.string.transfer_item_description_not_sync), false));
            idle(1);
            assertEquals("English (US) course", ((TransferItem) transfer.adapter.items.get(2)).title);
            assertEquals("German course", ((TransferItem) transfer.adapter.items.get(3)).title);
            assertEquals(2, inserted[0]);
        } finally {
            FirebaseAuth.getInstance().signOut();
        }
    }

    // A course whose earlier progress is already in the cloud shows its row as done.
    @Test
    public void aCourseAlreadyInTheCloudShowsItsTransferRowDone() throws Exception {
        MainActivity main = dashboard();
        TransferProgressFragment transfer = openTransfer(main, "ida@example.com", new int[] {16}, 3);
        try {
            View english = transfer.transferRecyclerView.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("English course", text(english, R.id.titleTxt));
            assertEquals(main.getString(R.string.transfer_item_description_sync), text(english, R.id.descriptionTxt));
            assertEquals(View.VISIBLE, english.findViewById(R.id.doneImg).getVisibility());
        } finally {
            FirebaseAuth.getInstance().signOut();
        }
    }

    // Signed in under this address, with the earlier app's progress of these courses in this status on the device: the
    // More tab's transfer screen.
    static TransferProgressFragment openTransfer(MainActivity main, String email, int[] courses, int status) {
        tap(main.findViewById(R.id.dash_menu_more));
        MoreSettingsFragment more = main.getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_more);
        FirebaseAuth.getInstance().emailSignIn(email, "secret1", true);
        new CourseManager(main).switchCourse(16);
        for (int course : courses) {
            ContentValues old = new ContentValues();
            old.put("courseID", course);
            old.put("status", status);
            DatabaseProvider.getInstance(main).insert("OldPhrases", null, old);
        }
        idle(1);
        tapRow(more.getView().findViewById(R.id.recycle_view), main.getString(R.string.more_menu_item_transfer_progress));
        return more.getChildFragmentManager().findFragmentByTag("tag_menu_24");
    }

    // A signed-in user's lesson progress that the server doesn't take stays marked as changed, to be sent again.
    @Test
    public void lessonProgressThatFailsToUploadStaysToBeSentAgain() throws Exception {
        MainActivity main = dashboard();
        FirebaseAuth.getInstance().emailSignIn("lea@example.com", "secret1", true);
        try {
            AppPreferences.getPreferences(main).edit().putString("current_user_db", "lea.db").commit();
            ContentValues row = new ContentValues();
            row.put("languageID", 16);
            row.put("TopicID", 1);
            row.put("SubtopicID", 1);
            row.put("Progress", 0.5);
            row.put("changed", 1);
            DatabaseProvider.getInstance(main).insert("progressAbc", null, row);
            new ProgressLoaderTask(main).doInBackground(new Integer[] {16, 1, 0});
            idle(1);
            Cursor changed = DatabaseProvider.getInstance(main).rawQuery("Select changed from progressAbc where languageID = 16");
            assertTrue(changed.moveToFirst());
            assertEquals(1, changed.getInt(0));
            changed.close();
        } finally {
            FirebaseAuth.getInstance().signOut();
        }
    }

    // A dialog that puts its game away finishes the game; with no game it does nothing.
    @Test
    public void aDialogPuttingItsGameAwayFinishesIt() throws Exception {
        new DialogController((byte) 0).dismissHost();
        wpActivity game = GamesTest.openLesson(1, 1);
        new DialogController((byte) 0, game, null).dismissHost();
        assertTrue(game.isFinishing());
    }

    // A dashboard row handed on in a parcel (the game's copy of the dashboard list) keeps its level ids.
    @Test
    public void aSubtopicRowThroughAParcelKeepsItsLevelIds() {
        Parcel parcel = Parcel.obtain();
        new DashSubtopicRowData(3, "Greetings", "hello", null, new int[] {1, 2}, true).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DashSubtopicRowData row = DashSubtopicRowData.CREATOR.createFromParcel(parcel);
        assertArrayEquals(new int[] {1, 2}, row.levelIds);
        assertTrue(row.locked);
    }

    // Back on Learn after the start, the dashboard checks the levels: none new since the stored ones (the course data's,
    // stored at the first start), no dialog; a new word level shows the level-up dialog, which tells it and stores the
    // levels, and whose choose-level button opens the course's word levels.
    @Test
    public void backOnLearnANewLevelShowsTheLevelUpDialogWhoseChooseLevelOpensTheLevels() throws Exception {
        MainActivity main = dashboard();
        AppPreferences.getPreferences(main).edit().putBoolean("pref_user_levels_availability", true).commit();
        tap(main.findViewById(R.id.dash_menu_you));
        tap(main.findViewById(R.id.dash_menu_learn));
        assertNull(main.offerManager.userLevelsDialog);
        // stored before the course data grew to its 2/2 word levels: one translated, two with sounds
        FavoritesDatabase.getLevelsDatabase(main).updateWordLevels(AppUtils.getCurrentCourseCode(main), AppPreferences.getNativeLanguageCode(main), 1, 2);
        tap(main.findViewById(R.id.dash_menu_you));
        tap(main.findViewById(R.id.dash_menu_learn));
        LevelUpDialog levelUp = main.offerManager.userLevelsDialog;
        assertNotNull("the level-up dialog", levelUp);
        assertTrue(levelUp.dialog.isShowing());
        assertEquals(main.getString(R.string.dialog_new_content_available_string_words, "1"),
                text(levelUp.dialog.getWindow().getDecorView(), R.id.level_up_message_text_words));
        assertEquals(View.GONE, levelUp.dialog.findViewById(R.id.level_up_message_text_alphabet).getVisibility());
        assertEquals(View.GONE, levelUp.dialog.findViewById(R.id.level_up_message_text_phrases).getVisibility());
        assertEquals(2, AppUtils.getAudioLevel(2, main, 16)); // the course data's word levels, stored
        tap(levelUp.dialog.findViewById(R.id.level_up_choose_level_button_container));
        assertFalse(levelUp.dialog.isShowing());
        LevelsFromCourseFragment levels = main.getSupportFragmentManager().findFragmentByTag("courses_all_list_fragment");
        assertEquals(Integer.valueOf(2), levels.levelType);
    }

    @Test
    public void loadingDialogShowsOnlyForSlowWorkAndGoesWhenItEnds() throws Exception {
        MainActivity main = dashboard();
        main.showProgress(); // quick work: done before the dialog's delay, it never shows
        main.hideProgress();
        idle(1);
        assertFalse(main.loadingDialog.dialog.isShowing());
        main.showProgress(); // slow work: the dialog shows after its delay, and goes when the work ends
        idle(1);
        assertTrue(main.loadingDialog.dialog.isShowing());
        assertNotNull(main.loadingDialog.dialog.findViewById(R.id.lottieView));
        main.hideProgress();
        idle(1);
        assertFalse(main.loadingDialog.dialog.isShowing());
    }

    // The download server's signed address of a level's word sounds in the native language (16): the archive goes to
    // the folder that the players read that course's word sounds from.
    @Test
    public void aLevelsNativeSoundArchiveGoesWhereItsSoundsAreRead() throws Exception {
        ResourceTable table = ResourceTable.getInstance(RuntimeEnvironment.getApplication(), false);
        Context context = (Context) table.contextRef.get(); // the app's context that the shared manager keeps
        ArrayList tasks = new ArrayList();
        new BindArgs(table, 16, 1, 2, tasks, (byte) 2).accept("https://example.com/Level_1.zip");
        File sound = new File(((DownloadRequest) tasks.get(0)).filePath, "1.mp3");
        sound.getParentFile().mkdirs();
        assertTrue(sound.createNewFile());
        assertNotNull("the unpacked word's sound is found", BitmapLoader.getAudioUri(context, 16, 2, null, 1));
    }

}
