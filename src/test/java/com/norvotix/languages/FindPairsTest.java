package com.norvotix.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.EndGameFragment;
import unnamed.FindPairsFragment;
import unnamed.HostFragment;
import unnamed.ProgressDatabaseHelper;
import unnamed.ShareImageData;
import unnamed.StreakData;
import unnamed.StreakManager;

/** The find-pairs bonus game: the dashboard opens it once the user has studied long enough since the last one. */
@RunWith(RobolectricTestRunner.class)
public class FindPairsTest {

    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static <T> T find(List<? extends HostFragment> fragments, Class<T> type) {
        for (HostFragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            if (fragment.children != null) {
                T found = find(fragment.children.getFragments(), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // The dashboard of a returning user who learned six words of the first level two days ago, with their pictures.
    static MainActivity openDashboard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_first_application_start_up", false).commit();
        for (String name : new String[] {"Words_16.db", "Phrases_16.db"}) {
            assertTrue(name, AppUtils.checkDatabase(context, name));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = StartTest.runUntilNext(splash, 30_000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(2);
        File pictures = new File(main.getFilesDir(), "ImagesDirectory/Words");
        pictures.mkdirs();
        for (int word = 1; word <= 6; word++) {
            ContentValues row = new ContentValues();
            row.put("languageID", AppUtils.getCurrentCourseCode(main));
            row.put("p_WP_ID", word);
            row.put("activityState", 1);
            row.put("activityCycle", 1);
            row.put("learnedDay", AppUtils.getStartOfDay(-1L) - 2 * 86_400_000L);
            row.put("changed", 0);
            ProgressDatabaseHelper.getInstance(main).insert("progressWords", null, row);
            try (FileOutputStream out = new FileOutputStream(new File(pictures, word + ".png"))) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return main;
    }

    // The dashboard's bonus check with the user's streak at `streak` and the last bonus at 50; waits for the deck.
    static FindPairsFragment checkBonus(MainActivity main, int streak) throws Exception {
        StreakData data = new StreakData();
        data.currentStreak = streak;
        StreakManager.saveStreakState(main, data, 0);
        AppPreferences.setFindPairsSkipTimestamp(main, 50);
        main.offerManager.checkFindPairsBonus(main);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            idle(1);
            FindPairsFragment game = find(main.getSupportFragmentManager().getFragments(), FindPairsFragment.class);
            if (game != null) {
                return game;
            }
        }
        return null;
    }

    static View card(FindPairsFragment game, ShareImageData item) {
        return game.rootView.findViewWithTag("item_" + item.sourceIndex);
    }

    static boolean faceUp(FindPairsFragment game, ShareImageData item) {
        return ((ViewSwitcher) card(game, item).findViewById(R.id.viewSwitch)).getDisplayedChild() == 1;
    }

    static ShareImageData pairOf(FindPairsFragment game, ShareImageData item) {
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
        ViewGroup grid = game.rootView.findViewById(R.id.matrixContainer);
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
        ShareImageData other = (ShareImageData) game.items.get(1) == pairOf(game, first)
                ? (ShareImageData) game.items.get(2) : (ShareImageData) game.items.get(1);

        card(game, first).performClick();
        card(game, other).performClick();
        idle(0);
        assertTrue(faceUp(game, first) && faceUp(game, other));
        // A third card waits while the wrong pair is shown.
        card(game, pairOf(game, first)).performClick();
        assertEquals(0, pairOf(game, first).status);
        idle(2);
        assertTrue(!faceUp(game, first) && !faceUp(game, other));
        assertEquals(0, first.status);
        assertEquals(0, other.status);

        card(game, first).performClick();
        card(game, pairOf(game, first)).performClick();
        idle(2);
        assertTrue(faceUp(game, first) && faceUp(game, pairOf(game, first)));
        assertEquals(2, first.status);
        assertNull(game.getActivity().getSupportFragmentManager().findFragmentByTag("FindPairsEndGame"));

        for (Object item : game.items) {
            ShareImageData card = (ShareImageData) item;
            if (card.status == 0) {
                card(game, card).performClick();
                card(game, pairOf(game, card)).performClick();
            }
        }
        idle(2);
        assertTrue(game.getActivity().getSupportFragmentManager().findFragmentByTag("FindPairsEndGame") instanceof EndGameFragment);
    }
}
