/*
 * Drives the find-pairs bonus from the dashboard as a user would. openDashboard seeds six learned
 * words with their pictures, and checkBonus sets the streak and the last-bonus mark, then switches
 * tabs so that Learn checks for the bonus again. checkBonus then polls for the game fragment.
 * card, faceUp and pairOf locate a deck item's view, its shown side and its twin, and each test
 * uses them to tap cards and read state. The tests cover the opening threshold, the deck's shape,
 * matching and mismatching, the end screen, and the bonus opening after a skipped year bonus.
 */
package com.norvotix.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.norvotix.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.DatabaseHelper;
import unnamed.EndGameFragment;
import unnamed.FindPairsFragment;
import unnamed.ProgressDatabaseHelper;
import unnamed.ShareImageData;
import unnamed.StreakData;
import unnamed.StreakManager;

/** The find-pairs bonus game: the dashboard opens it once the user has studied long enough since the last one. */
@RunWith(RobolectricTestRunner.class)
public class FindPairsTest {

    // The dashboard of a returning user who learned six words of the first level two days ago, with their pictures.
    static MainActivity openDashboard() throws Exception {
        // Starts from the shared returning-user dashboard and adds progress rows plus a picture
        // file for each word, stored in the app's files directory.
        MainActivity main = GamesTest.openDashboard();
        File pictures = new File(main.getFilesDir(), "ImagesDirectory/Words");
        pictures.mkdirs();
        for (int word = 1; word <= 6; word++) {
            ContentValues row = new ContentValues();
            row.put("languageID", AppUtils.getCurrentCourseCode(main));
            row.put("p_WP_ID", word);
            row.put("activityState", 1);
            row.put("activityCycle", 1);
            // 86_400_000 ms is one day, so the learned day lies 172,800,000 ms (two days) before
            // the value getStartOfDay returns.
            row.put("learnedDay", AppUtils.getStartOfDay(-1L) - 2 * 86_400_000L);
            row.put("changed", 0);
            // Six rows with p_WP_ID 1 to 6 make the six pairs behind the twelve cards asserted
            // later.
            ProgressDatabaseHelper.getInstance(main).insert("progressWords", null, row);
            // Each picture is named after its word id (for example 3.png), and try-with-resources
            // closes the stream even if compress fails.
            try (FileOutputStream out = new FileOutputStream(new File(pictures, word + ".png"))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return main;
    }

    // The user's streak (kept today) at `streak` and the last bonus at 50: the user goes to Tools and back to Learn,
    // where the dashboard checks the bonus (no dialog covers Learn); waits for the deck.
    static FindPairsFragment checkBonus(MainActivity main, int streak) throws Exception {
        StreakData data = new StreakData();
        data.currentStreak = streak;
        // Setting the last streak day to today keeps the streak counted as current.
        data.lastStreakDay = AppUtils.getTodayEpochDay();
        StreakManager.saveStreakState(main, data, 0);
        // The bonus distance is the streak minus this mark: 250 gives 200, which opens no game,
        // and 400 gives 350, which the tests expect to open it.
        AppPreferences.setFindPairsSkipTimestamp(main, 50);
        // Leaving Learn and coming back is what makes the dashboard run its bonus check again.
        StartTest.tap(main.findViewById(R.id.dash_menu_tools));
        GamesTest.idle(1);
        StartTest.tap(main.findViewById(R.id.dash_menu_learn));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("no dialog covers Learn", dialog.isShowing());
        }
        // Polls up to 50 times with a 100 ms sleep, about five seconds in all. A null return is
        // how the first test detects that no game opened.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            GamesTest.idle(1);
            FindPairsFragment game = GamesTest.find(main.getSupportFragmentManager().getFragments(), FindPairsFragment.class);
            if (game != null) {
                return game;
            }
        }
        return null;
    }

    static View card(FindPairsFragment game, ShareImageData item) {
        // Each card view carries the tag "item_" plus its item's sourceIndex.
        return game.rootView.findViewWithTag("item_" + item.sourceIndex);
    }

    static boolean faceUp(FindPairsFragment game, ShareImageData item) {
        // The switcher's child 1 is the picture side, and child 0 is the back.
        return ((ViewSwitcher) card(game, item).findViewById(R.id.viewSwitch)).getDisplayedChild() == 1;
    }

    static ShareImageData pairOf(FindPairsFragment game, ShareImageData item) {
        // The identity check skips the item itself, so the other card with the same imageId is
        // returned, or null if there is none.
        for (Object other : game.items) {
            if (other != item && ((ShareImageData) other).imageId == item.imageId) {
                return (ShareImageData) other;
            }
        }
        return null;
    }

    @Test
    public void theBonusCheckOpensTheGameOnceTheUserHasStudiedLongEnough() throws Exception {
        MainActivity main = openDashboard();
        // 200 since the last bonus is below the first step (5 minutes): no game.
        assertNull(checkBonus(main, 250));
        FindPairsFragment game = checkBonus(main, 400);
        assertNotNull(game);
        // getGlobalVisibleRect returns false when no part of the view is on screen.
        assertFalse("the bottom menu slides away", main.findViewById(R.id.bottom_navigation).getGlobalVisibleRect(new Rect()));
        // The user leaves the app and comes back: the dashboard checks its dialogs again, and opens no second game.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);
        Thread.sleep(2000);
        GamesTest.idle(1);
        // Exactly one game fragment must exist after the pause and resume cycle.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FindPairsFragment).count());
        ViewGroup grid = game.rootView.findViewById(R.id.matrixContainer);
        // Four rows of three cards give 12 cards, that is, six words times two.
        assertEquals(4, grid.getChildCount());
        assertEquals(3, ((ViewGroup) grid.getChildAt(0)).getChildCount());
        assertEquals(12, game.items.size());
        for (Object item : game.items) {
            assertNotNull(pairOf(game, (ShareImageData) item));
        }
    }

    @Test
    public void aWrongPairTurnsBackARightPairStaysAndAllPairsEndTheGame() throws Exception {
        FindPairsFragment game = checkBonus(openDashboard(), 400);
        ShareImageData first = (ShareImageData) game.items.get(0);
        // Picks a card that is not first's twin: if item 1 is the twin, item 2 cannot also be, so
        // item 2 is used.
        ShareImageData other = (ShareImageData) game.items.get(1) == pairOf(game, first)
                ? (ShareImageData) game.items.get(2) : (ShareImageData) game.items.get(1);

        StartTest.tap(card(game, first));
        StartTest.tap(card(game, other));
        GamesTest.idle(0);
        assertTrue(faceUp(game, first) && faceUp(game, other));
        // A third card waits while the wrong pair is shown.
        StartTest.tap(card(game, pairOf(game, first)));
        assertEquals(0, pairOf(game, first).status);
        // Two idle passes let the mismatch delay pass, after which both cards turn back.
        GamesTest.idle(2);
        assertTrue(!faceUp(game, first) && !faceUp(game, other));
        assertEquals(0, first.status);
        assertEquals(0, other.status);

        StartTest.tap(card(game, first));
        StartTest.tap(card(game, pairOf(game, first)));
        GamesTest.idle(2);
        assertTrue(faceUp(game, first) && faceUp(game, pairOf(game, first)));
        // Status 2 marks a matched card, while 0 marks one still in play.
        assertEquals(2, first.status);
        assertNull(game.getActivity().getSupportFragmentManager().findFragmentByTag("FindPairsEndGame"));

        // Taps every card still at status 0 together with its twin, which completes the remaining
        // pairs.
        for (Object item : game.items) {
            ShareImageData card = (ShareImageData) item;
            if (card.status == 0) {
                StartTest.tap(card(game, card));
                StartTest.tap(card(game, pairOf(game, card)));
            }
        }
        GamesTest.idle(2);
        // The end screen is looked up by the fragment tag "FindPairsEndGame".
        assertTrue(game.getActivity().getSupportFragmentManager().findFragmentByTag("FindPairsEndGame") instanceof EndGameFragment);
    }

    @Test
    public void aSkippedYearBonusLetsTheFindPairsBonusOpen() throws Exception {
        MainActivity main = openDashboard();
        // Ten minutes learned today (as ReminderTask counts them): back on Learn, the year bonus is offered.
        ContentValues today = new ContentValues();
        today.put("day", AppUtils.getTodayEpochDay());
        today.put("duration", 700);
        DatabaseHelper.getInstance(main).insert("yearDuration", null, today);
        StartTest.tap(main.findViewById(R.id.dash_menu_tools));
        StartTest.tap(main.findViewById(R.id.dash_menu_learn));
        // The latest dialog is the year bonus offer, which the skip button dismisses.
        Dialog bonus = ShadowDialog.getLatestDialog();
        assertTrue(bonus.isShowing());
        StartTest.tap(bonus.findViewById(R.id.skipBtn));
        GamesTest.idle(2);
        assertFalse(bonus.isShowing());
        // After the skip, the same 400 streak still opens the find-pairs game.
        assertNotNull(checkBonus(main, 400));
        // The database helper outlives the test: the next test starts with nothing learned today.
        DatabaseHelper.getInstance(main).delete("yearDuration", null, null);
    }
}
