package com.norvotix.languages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.norvotix.activities.baseGames.wpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ChooseWordFragment;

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
}
