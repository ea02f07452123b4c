package com.norvotix.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.norvotix.activities.baseGames.wpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppUtils;
import unnamed.ChooseWordFragment;
import unnamed.EndGameDailyTaskFragment;

/** The back key in the word games, as a user presses it in a game that the dashboard opened. */
@RunWith(RobolectricTestRunner.class)
public class GamesBackTest {

    static void back(View screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        GamesTest.idle(1);
    }

    // The choose-word game (card 208) hands the back key to the games, which close.
    @Test
    public void backInAGameLeavesTheGames() throws Exception {
        wpActivity game = GamesTest.openLesson(1, 1);
        GamesTest.tap(GamesTest.card(game, 208));
        GamesTest.idle(2);
        ChooseWordFragment choose = GamesTest.find(game.getSupportFragmentManager().getFragments(), ChooseWordFragment.class);
        assertNotNull(choose);
        assertFalse(game.isFinishing());
        back(choose.getView());
        assertTrue("back in the game closes the games", game.isFinishing());
    }

    // The day's task screen (32) queued after a game: nothing in the app queues it or stores a task, so the test puts
    // today's task (finish the lesson Family) and the 32 where the program keeps them. Continue on the summary shows
    // the task with the lesson's title and its rewards; next goes on, and with nothing left the games close.
    @Test
    public void aQueuedDailyTaskShowsAfterTheSummary() throws Exception {
        wpActivity game = GamesTest.openLesson(1, 1);
        GamesTest.keepTodaysStreak(game, 3);
        game.getSharedPreferences("languages_daily_tasks", Context.MODE_PRIVATE).edit().putString("languages_user_data.db_16_0",
                "{\"category\":1,\"subcategory\":0,\"appId\":2,\"day\":" + AppUtils.getTodayEpochDay()
                        + ",\"state\":0,\"spec\":{\"topic\":1,\"subtopic\":1}}").commit();
        GamesTest.playToTheEnd(game, false);
        game.endScreens.add(32);
        GamesTest.continueFromTheSummary(game);
        assertTrue(game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments) instanceof EndGameDailyTaskFragment);
        View task = GamesTest.screen(game);
        assertEquals("Finish the lesson Family", ((TextView) task.findViewById(R.id.descriptionTxt)).getText().toString());
        assertEquals("+40", ((TextView) task.findViewById(R.id.beesTxt)).getText().toString());
        assertEquals("+20", ((TextView) task.findViewById(R.id.flowersTxt)).getText().toString());
        assertEquals("a lesson's task gives no smart hint", View.GONE, task.findViewById(R.id.smartHintsContainer).getVisibility());
        GamesTest.tap(task.findViewById(R.id.nextBtn));
        GamesTest.idle(2);
        assertTrue("next goes on: no screen is left, the games close", game.isFinishing());
    }
}
