package com.norvotix.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import com.norvotix.activities.baseGames.wpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppUtils;
import unnamed.ChooseWordFragment;
import unnamed.DragGridLayout;
import unnamed.EndGameDailyTaskFragment;
import unnamed.PairItem;
import unnamed.PhrasesDragItem;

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

    // A review task's kind is its subcategory: the day's mistakes of a lesson's words, with the review's rewards.
    @Test
    public void aReviewTaskNamesWhatItReviews() throws Exception {
        wpActivity game = GamesTest.openLesson(1, 1);
        game.getSharedPreferences("languages_daily_tasks", Context.MODE_PRIVATE).edit().putString("languages_user_data.db_16_0",
                "{\"category\":3,\"subcategory\":5,\"appId\":2,\"day\":" + AppUtils.getTodayEpochDay()
                        + ",\"state\":0,\"spec\":{\"topic\":1,\"subtopic\":1}}").commit();
        game.endScreens = new ArrayList<>(Arrays.asList(32));
        game.showNextScreen();
        GamesTest.idle(2);
        View task = GamesTest.screen(game);
        assertEquals("Review Mistakes words of People: Family", ((TextView) task.findViewById(R.id.descriptionTxt)).getText().toString());
        assertEquals("+80", ((TextView) task.findViewById(R.id.beesTxt)).getText().toString());
        assertEquals(View.VISIBLE, task.findViewById(R.id.smartHintsContainer).getVisibility());
    }

    // Taps a half of a phrase on the board (the first halves above, the second halves below).
    static void half(DragGridLayout grid, boolean first, int phrase) {
        GamesTest.tap(grid.findViewByTag(phrase, first));
        GamesTest.idle(0);
    }

    // Opens the complete-the-phrase board (phrases card 306) from the lesson's game chooser.
    static DragGridLayout completeThePhrase(wpActivity game) throws Exception {
        GamesTest.tap(GamesTest.card(game, 306));
        GamesTest.idle(2);
        return (DragGridLayout) game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments);
    }

    // Complete the phrase (phrases card 306): each phrase is cut in two; a first half tapped, then a second half that
    // isn't its own is a mistake and nothing is filed; its own second half joins it and the answer is filed (known at
    // the first try only without a mistake before it); all joined, the round ends.
    @Test
    public void completeThePhraseJoinsEachPhrasesHalves() throws Exception {
        wpActivity game = GameRoundsTest.openLesson(3, 1, 1);
        DragGridLayout grid = completeThePhrase(game);
        assertEquals(3, grid.phrases.size());
        half(grid, true, 1);
        half(grid, false, 2);
        assertTrue("a wrong half is a mistake", game.mistakes > 0);
        assertEquals(0, game.answerResults.size());
        for (int phrase = 1; phrase <= 3; phrase++) {
            half(grid, true, phrase);
            half(grid, false, phrase);
            assertEquals("the phrase is joined and filed", phrase, game.answerResults.size());
            assertEquals(phrase == 1 ? 0 : 1, GameRounds2Test.reported(game));
        }
        GameRounds2Test.assertRoundEnds(game);
    }

    // The games saved as the system keeps them while it recreates the screen (written to a parcel, read back): the
    // complete-the-phrase board's phrases come back with their halves and ids.
    @Test
    public void completeThePhraseKeepsItsPhrasesInSavedState() throws Exception {
        wpActivity game = GameRoundsTest.openLesson(3, 1, 1);
        DragGridLayout grid = completeThePhrase(game);
        Bundle state = new Bundle();
        game.onSaveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle saved = parcel.readBundle(getClass().getClassLoader()).getBundle("fragments").getBundle(grid.mWho);
        ArrayList phrases = ((PhrasesDragItem) saved.getParcelable("complete_phrases_arg_3")).items;
        for (int i = 0; i < grid.phrases.size(); i++) {
            PairItem shown = (PairItem) grid.phrases.get(i), back = (PairItem) phrases.get(i);
            assertEquals(shown.topText + "|" + shown.bottomText + "|" + shown.phraseId, back.topText + "|" + back.bottomText + "|" + back.phraseId);
        }
    }
}
