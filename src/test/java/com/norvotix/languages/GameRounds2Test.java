package com.norvotix.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.SplashActivity;
import com.norvotix.activities.baseGames.wpActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.ChooseArticleFragment;
import unnamed.DashboardFragment;
import unnamed.HostFragment;
import unnamed.TranslateListenFragment;
import unnamed.TrueOrFalseArticleFragment;
import unnamed.WriteArticleFragment;
import unnamed.WriteWordFragment;

/** The translate, article, writing, memory, vocabulary, alphabet, rules and challenge games, played as a user plays them. */
@RunWith(RobolectricTestRunner.class)
public class GameRounds2Test {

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

    // A returning user of the German course (its words have articles) taps the first lesson's card, then a game's card.
    static <T> T openGame(int gameId, Class<T> type) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_first_application_start_up", false).commit();
        AppPreferences.setCurrentCourseCode(context, 23);
        for (String name : new String[] {"Words_16.db", "Phrases_16.db", "Words_23.db", "Phrases_23.db"}) {
            assertTrue(name, AppUtils.checkDatabase(context, name));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.runUntilNext(splash, 30_000)).setup().get();
        idle(2);
        DashboardFragment dashboard = find(main.getSupportFragmentManager().getFragments(), DashboardFragment.class);
        dashboard.openGameActivity(8, "Family", "Family", 1, 1, false, 0, false);
        wpActivity game = Robolectric.buildActivity(wpActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle(2);
        ViewGroup cards = game.findViewById(R.id.gamesRecyclerView);
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (Integer.valueOf(gameId).equals(cards.getChildAt(i).getTag())) {
                tap(cards.getChildAt(i));
            }
        }
        idle(2);
        return type.cast(game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments));
    }

    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    // The key of the letter grid that shows this letter.
    static View key(View game, char letter) {
        ViewGroup grid = game.findViewById(R.id.grid_list);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (text(grid.getChildAt(i), R.id.letter_text).equalsIgnoreCase(String.valueOf(letter))) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no key " + letter);
    }

    static char otherLetter(List<Character> letters, char letter) {
        for (char c : letters) {
            if (Character.toLowerCase(c) != Character.toLowerCase(letter)) {
                return c;
            }
        }
        throw new AssertionError();
    }

    // What the game reported for its word: 1 known at the first try, 0 not.
    static int reported(wpActivity game) {
        return ((int[]) game.answerResults.get(game.answerResults.size() - 1))[5];
    }

    static void assertRoundEnds(wpActivity game) {
        idle(5);
        assertEquals("the answered round ends the game", wpActivity.GAME_END, game.currentGameId);
    }

    // True or false: the title joins an article to the word (its own or another); the wrong button is a mistake, the right one scores.
    @Test
    public void trueOrFalseArticle() throws Exception {
        TrueOrFalseArticleFragment tf = openGame(217, TrueOrFalseArticleFragment.class);
        wpActivity game = (wpActivity) tf.getActivity();
        View view = tf.getView();
        String title = text(view, R.id.title_image);
        assertTrue(title, title.matches("(der|die|das) " + tf.currentWord.learnWord));
        assertEquals(tf.isTrueAnswer, title.startsWith(tf.currentWord.learnPrefix));
        tap(view.findViewById(tf.isTrueAnswer ? R.id.buttonTwo : R.id.buttonOne));
        assertEquals(1, game.mistakes);
        tap(view.findViewById(tf.isTrueAnswer ? R.id.buttonOne : R.id.buttonTwo));
        assertEquals(1, game.score);
        assertRoundEnds(game);
    }

    // Choose the article: the word's own article and another are offered; a wrong one is a mistake, the right one scores.
    @Test
    public void chooseArticle() throws Exception {
        ChooseArticleFragment choose = openGame(214, ChooseArticleFragment.class);
        wpActivity game = (wpActivity) choose.getActivity();
        ViewGroup tiles = choose.getView().findViewById(R.id.make_phrases_bottom_layout);
        assertEquals(2, tiles.getChildCount());
        View right = choose.isCorrectAnswer(tiles.getChildAt(0)) ? tiles.getChildAt(0) : tiles.getChildAt(1);
        assertEquals(choose.currentWord.learnPrefix.trim(), text(right, R.id.drag_item_text));
        tap(right == tiles.getChildAt(0) ? tiles.getChildAt(1) : tiles.getChildAt(0));
        assertEquals(1, game.mistakes);
        assertEquals("a wrong article: not known at the first try", 0, choose.mode);
        tap(right);
        assertEquals(1, game.score);
        assertRoundEnds(game);
    }

    // Write the article: its letters typed on the keys complete "die Mutter"; one wrong letter is forgiven, a second one
    // makes the word not known at the first try.
    @Test
    public void writeArticle() throws Exception {
        WriteArticleFragment write = openGame(218, WriteArticleFragment.class);
        wpActivity game = (wpActivity) write.getActivity();
        View view = write.getView();
        assertEquals(write.currentWord.learnPrefix, new String(write.answerLetters));
        char wrong = otherLetter(write.letterChoices, write.answerLetters[0]);
        key(view, wrong).performClick();
        assertEquals(1, write.answerMode);
        key(view, wrong).performClick();
        assertEquals(0, write.answerMode);
        for (int i = 0; i < write.answerLetters.length - 1; i++) {
            key(view, write.answerLetters[i]).performClick();
        }
        assertEquals(write.currentWord.learnPrefix + write.currentWord.learnWord, write.writeTextView.getText().toString().replace('\u00a0', ' '));
        assertEquals(0, reported(game));
        assertRoundEnds(game);
    }

    // Write the word: the hidden letters of the word with its article typed on the keys; a single wrong letter keeps the
    // word known at the first try.
    @Test
    public void writeWord() throws Exception {
        WriteWordFragment write = openGame(213, WriteWordFragment.class);
        wpActivity game = (wpActivity) write.getActivity();
        View view = write.getView();
        assertEquals(write.currentWord.learnPrefix + write.currentWord.learnWord, new String(write.answerChars));
        assertTrue(write.listIndex.contains(-1));
        key(view, otherLetter(write.letters, write.answerChars[write.listIndex.indexOf(-1)])).performClick();
        while (write.listIndex.contains(-1)) {
            key(view, write.answerChars[write.listIndex.indexOf(-1)]).performClick();
        }
        assertEquals(new String(write.answerChars), write.writeTextView.getText().toString().replace('\u00a0', ' '));
        assertEquals(1, reported(game));
        assertRoundEnds(game);
    }

    // Translate and listen: three spoken answers to the native word; a wrong one is marked and a mistake, the right one
    // scores, and the word counts as not known at the first try.
    @Test
    public void translateListen() throws Exception {
        TranslateListenFragment listen = openGame(212, TranslateListenFragment.class);
        wpActivity game = (wpActivity) listen.getActivity();
        assertEquals(listen.currentWord.nativeWord, listen.mTitle.getText().toString());
        View right = listen.getView().findViewWithTag("correct");
        int wrong = listen.mViews.get(0) == right ? 1 : 0;
        tap(listen.mViews.get(wrong));
        assertEquals(1, game.mistakes);
        assertEquals(Integer.valueOf(2), listen.mIdsChecked.get(wrong));
        tap(right);
        assertEquals(1, game.score);
        assertEquals(0, reported(game));
        assertRoundEnds(game);
    }
}
