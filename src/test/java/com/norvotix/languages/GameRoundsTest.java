package com.norvotix.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.norvotix.languages.GamesTest.card;
import static com.norvotix.languages.GamesTest.find;
import static com.norvotix.languages.GamesTest.idle;
import static com.norvotix.languages.GamesTest.tap;
import static com.norvotix.languages.GameRounds2Test.text;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norvotix.activities.baseGames.wpActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppUtils;
import unnamed.EndGameHiddenWordsFragment;
import unnamed.FindMistakePhrasesFragment;
import unnamed.ListenAndWritePhrasesFragment;
import unnamed.MakePhrasesFragment;
import unnamed.ListenAndWriteFragment;
import unnamed.ListenAndChooseFragment;
import unnamed.MatchWordsFragment;

/** The game rounds of a lesson, opened from the dashboard and played as a user plays them. */
@RunWith(RobolectricTestRunner.class)
public class GameRoundsTest {

    // The Learn tab of a returning user (app: 2 words, 3 phrases) opens a lesson's games as taps on its tab and card do.
    static wpActivity openLesson(int app, int topicId, int subtopicId) throws Exception {
        return GamesTest.openLesson(app == 2 ? "Words" : "Phrases", topicId, subtopicId, wpActivity.class);
    }

    // Drags a card to where another card lies, as a finger does: the touches go to the card's window.
    static void drag(View card, View onto) {
        long now = SystemClock.uptimeMillis();
        int[] from = new int[2], to = new int[2];
        card.getLocationInWindow(from);
        onto.getLocationInWindow(to);
        float x0 = from[0] + card.getWidth() / 2f, y0 = from[1] + card.getHeight() / 2f;
        float x = x0 + to[0] - from[0], y = y0 + to[1] - from[1];
        View window = card.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 0; i < 2; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, y, 0));
            idle(0);
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String cardText(View card) {
        return (String) card.findViewById(R.id.item_drag_text).getTag();
    }

    // Drags each word on the match board onto its own translation, round after round, until the game ends.
    static void matchTheRest(wpActivity game, MatchWordsFragment match) {
        ViewGroup board = match.dragContainer;
        for (int round = 0; round < 3 && game.currentGameId == 209; round++) {
            for (int i = 0; i < 2; i++) {
                View word = board.findViewWithTag("Top_" + i);
                for (int j = 0; word != null && j < 2; j++) {
                    View bottom = board.findViewWithTag("Bottom_" + j);
                    if (bottom != null && match.matchModel.isMatchingPair(cardText(word), cardText(bottom), true)) {
                        drag(word, bottom);
                        idle(2);
                    }
                }
            }
            idle(5);
        }
    }

    // Match words (card 209) played with the first word dragged onto another word's translation first, then every word
    // onto its own; returns the word paired wrong.
    static String matchWithOneWrong(wpActivity game) {
        tap(card(game, 209));
        idle(2);
        MatchWordsFragment match = find(game.getSupportFragmentManager().getFragments(), MatchWordsFragment.class);
        View top = match.dragContainer.findViewWithTag("Top_0"), bottom = match.dragContainer.findViewWithTag("Bottom_0");
        String word = cardText(top);
        drag(top, match.matchModel.isMatchingPair(word, cardText(bottom), true) ? match.dragContainer.findViewWithTag("Bottom_1") : bottom);
        idle(2);
        matchTheRest(game, match);
        return word;
    }

    // Match words (card 209): the lesson's words and their translations on the board; a word dragged onto another
    // word's translation is a mistake and goes back, onto its own translation it scores; all matched, the game ends.
    @Test
    public void matchWordsPairsAWordWithItsTranslation() throws Exception {
        wpActivity game = openLesson(2, 1, 1);
        tap(card(game, 209));
        idle(2);
        MatchWordsFragment match = find(game.getSupportFragmentManager().getFragments(), MatchWordsFragment.class);
        assertEquals("the lesson's four words", 4, match.allWords.size());
        ViewGroup board = match.dragContainer;
        View top = board.findViewWithTag("Top_0");
        View right = null, wrong = null;
        for (int i = 0; i < 2; i++) {
            View bottom = board.findViewWithTag("Bottom_" + i);
            if (match.matchModel.isMatchingPair(cardText(top), cardText(bottom), true)) {
                right = bottom;
            } else {
                wrong = bottom;
            }
        }
        drag(top, wrong);
        idle(2);
        assertEquals("a wrong pair is a mistake", 1, game.mistakes);
        assertEquals(0, game.score);
        drag(top, right);
        idle(2);
        assertEquals("the right pair scores", 1, game.score);
        matchTheRest(game, match);
        assertEquals("every word matched", 4, game.score);
        assertEquals("the game ends", wpActivity.GAME_END, game.currentGameId);
    }

    // After a game the hidden words show how each word went; a tap on the word paired wrong checks it and keeps the
    // word as known in the user's progress.
    @Test
    public void aTapOnAHiddenWordMarksItKnown() throws Exception {
        wpActivity game = openLesson(2, 1, 1);
        String wrong = matchWithOneWrong(game);
        tap(game.getSupportFragmentManager().findFragmentByTag("game_24").getView().findViewById(R.id.hiddenWordsBtn));
        idle(2);
        EndGameHiddenWordsFragment hidden = (EndGameHiddenWordsFragment) game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments);
        ViewGroup rows = hidden.getView().findViewById(R.id.recyclerView);
        int i = 0;
        while (!wrong.equals(hidden.resultItems.get(i).word.text)) {
            i++;
        }
        assertFalse(AppUtils.isItemKnown(game, AppUtils.getCurrentCourseCode(game), 2, hidden.resultItems.get(i).word.id));
        tap(rows.getChildAt(i));
        idle(1);
        assertTrue("the row is checked", ((CompoundButton) rows.getChildAt(i).findViewById(R.id.hidden_word_check)).isChecked());
        assertTrue("the word is known", AppUtils.isItemKnown(game, AppUtils.getCurrentCourseCode(game), 2, hidden.resultItems.get(i).word.id));
    }

    // The phrases' pictures as a course download brings them (ImagesDirectory/Phrases/<ImageID>.png, one plain picture
    // for each ImageID of the bundled presentations): this build has no content server, and the game offers only the
    // pictures on the device.
    static void downloadPhrasePictures() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File folder = new File(context.getFilesDir(), "ImagesDirectory/Phrases");
        folder.mkdirs();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("FEL_Phrases.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY); Cursor images = db.rawQuery("select ImageID from Presentations", null)) {
            while (images.moveToNext()) {
                try (FileOutputStream out = new FileOutputStream(new File(folder, images.getInt(0) + ".png"))) {
                    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        }
    }

    // A finger's tap in the middle of a card's picture.
    static void tapPicture(View card) {
        StartTest.tap(card.findViewById(R.id.imageImg));
    }

    // Listen and choose (phrases card 305): the phrase is heard, a tap on a wrong picture is a mistake and the question stays,
    // the right one scores and the round ends.
    @Test
    public void listenAndChooseTakesThePictureOfThePhraseHeard() throws Exception {
        wpActivity game = openLesson(3, 1, 1);
        downloadPhrasePictures();
        tap(card(game, 305));
        idle(2);
        ListenAndChooseFragment listen = find(game.getSupportFragmentManager().getFragments(), ListenAndChooseFragment.class);
        int right = -1;
        for (int i = 0; i < listen.gameData.size(); i++) {
            if (listen.gameData.get(i).presentationId == listen.currentWord.progressId) {
                right = i;
            }
        }
        tapPicture(listen.recyclerView.getChildAt(right == 0 ? 1 : 0));
        idle(1);
        assertEquals("a wrong picture is a mistake", 1, game.mistakes);
        assertEquals(0, game.score);
        tapPicture(listen.recyclerView.getChildAt(right));
        idle(1);
        assertEquals("the right picture scores", 1, game.score);
        idle(5);
        assertEquals("the round ends", wpActivity.GAME_END, game.currentGameId);
    }

    // Find the mistake (phrases card 307): a right word of the phrase tapped counts the round as not found at once;
    // the word that was swapped in found, the corrected phrase shows, the answer is filed and the round ends.
    @Test
    public void findMistakeTakesTheSwappedWord() throws Exception {
        wpActivity game = openLesson(3, 1, 2);
        tap(card(game, 307));
        idle(2);
        FindMistakePhrasesFragment mistake = find(game.getSupportFragmentManager().getFragments(), FindMistakePhrasesFragment.class);
        ViewGroup phrase = mistake.answerLayout;
        View swapped = phrase.findViewWithTag(32768);
        List<String> words = Arrays.asList(mistake.currentWord.learnWord.toLowerCase().replaceAll("[.!?,]", "").split(" "));
        assertEquals("a tile for each word of " + words, words.size(), phrase.getChildCount());
        for (int i = 0; i < phrase.getChildCount(); i++) {
            View tile = phrase.getChildAt(i);
            assertTrue("a tile is a word", tile == swapped || words.contains(text(tile, R.id.drag_item_text)));
        }
        assertTrue("the tile shows its word", swapped.findViewById(R.id.drag_item_text).getHeight() > 0);
        View right = null;
        for (int i = 0; i < phrase.getChildCount(); i++) {
            if (phrase.getChildAt(i) != swapped) {
                right = phrase.getChildAt(i);
            }
        }
        tap(right);
        idle(1);
        assertEquals("a right word is no answer", 0, mistake.mode);
        assertEquals("the round is not found at once", 0, mistake.level);
        tap(swapped);
        idle(1);
        assertEquals("the mistake found, the answer is shown", 2, mistake.mode);
        assertEquals(View.VISIBLE, mistake.resultView.getVisibility());
        assertEquals("the answer is filed", 1, game.answerResults.size());
        idle(5);
        assertEquals("the round ends", wpActivity.GAME_END, game.currentGameId);
    }

    // Find the mistake on a one-word phrase ("Hello!"): its word is swapped at once and the options offer words of the
    // course's phrases; a wrong option is no answer, the phrase's own word is, and the round ends.
    @Test
    public void findMistakeOnAOneWordPhraseOffersOtherWords() throws Exception {
        wpActivity game = openLesson(3, 1, 1);
        tap(card(game, 307));
        idle(2);
        FindMistakePhrasesFragment mistake = find(game.getSupportFragmentManager().getFragments(), FindMistakePhrasesFragment.class);
        assertEquals("Hello!", mistake.currentWord.learnWord);
        assertEquals(1, mistake.mode);
        View right = mistake.optionLayout.findViewWithTag(65536);
        tap(mistake.optionLayout.getChildAt(right == mistake.optionLayout.getChildAt(0) ? 1 : 0));
        idle(1);
        assertEquals("a wrong word: not found at once", 0, mistake.level);
        tap(right);
        idle(1);
        assertEquals("the answer is filed", 1, game.answerResults.size());
        idle(5);
        assertEquals("the round ends", wpActivity.GAME_END, game.currentGameId);
    }

    // The letter chip of the grid that types c (or, other, one that does not).
    static View chip(ListenAndWriteFragment write, char c, boolean other) {
        for (int i = 0; i < write.lettersGrid.getChildCount(); i++) {
            char letter = (Character) write.letterPool.get(write.lettersGrid.getChildAdapterPosition(write.lettersGrid.getChildAt(i)));
            if ((Character.toLowerCase(letter) == Character.toLowerCase(c)) != other) {
                return write.lettersGrid.getChildAt(i);
            }
        }
        return null;
    }

    // Listen and write (card 202): the heard word is written with the letter chips; a wrong letter writes nothing
    // and two of them mark the word as not written at once; the word written, its answer is filed and the round ends.
    @Test
    public void listenAndWriteTypesTheHeardWord() throws Exception {
        wpActivity game = openLesson(2, 1, 1);
        tap(card(game, 202));
        idle(2);
        ListenAndWriteFragment write = find(game.getSupportFragmentManager().getFragments(), ListenAndWriteFragment.class);
        String word = new String(write.answerChars);
        tap(chip(write, word.charAt(0), true));
        idle(1);
        assertEquals("a wrong letter writes nothing", -1, write.writeIndex);
        assertEquals(1, write.answerMode);
        tap(chip(write, word.charAt(0), true));
        idle(1);
        assertEquals("a second wrong letter: the word is not written at once", 0, write.answerMode);
        for (int i = write.writeIndex + 1; i < word.length() && game.answerResults.isEmpty(); i++) {
            tap(chip(write, word.charAt(i), false));
            idle(1);
        }
        assertEquals("the word written, its answer is filed", 1, game.answerResults.size());
        idle(5);
        assertEquals("the round ends", wpActivity.GAME_END, game.currentGameId);
    }

    // The listen-and-write hint button writes the word's next letter.
    @Test
    public void listenAndWriteHintWritesTheNextLetter() throws Exception {
        wpActivity game = openLesson(2, 1, 1);
        tap(card(game, 202));
        idle(2);
        ListenAndWriteFragment write = find(game.getSupportFragmentManager().getFragments(), ListenAndWriteFragment.class);
        tap(write.getView().findViewById(R.id.hint_btn));
        idle(1);
        assertEquals("the first letter written", 0, write.writeIndex);
    }

    // The letter tile of the phrase game's grid that shows c (or, other, one that does not).
    static View tile(ListenAndWritePhrasesFragment write, char c, boolean other) {
        for (int i = 0; i < write.gridList.getChildCount(); i++) {
            TextView letter = write.gridList.getChildAt(i).findViewById(R.id.letter_text);
            if ((Character.toLowerCase(letter.getText().charAt(0)) == Character.toLowerCase(c)) != other) {
                return write.gridList.getChildAt(i).findViewById(R.id.letter_container);
            }
        }
        return null;
    }

    // Listen and write a phrase (phrases card 310): the heard phrase's missing letters are written with the letter
    // tiles; a wrong letter is a mistake and writes nothing, a second one marks the phrase as not written at once; the
    // phrase written scores and the round ends.
    @Test
    public void listenAndWriteAPhraseTypesTheHeardPhrase() throws Exception {
        wpActivity game = openLesson(3, 1, 1);
        tap(card(game, 310));
        idle(2);
        ListenAndWritePhrasesFragment write = find(game.getSupportFragmentManager().getFragments(), ListenAndWritePhrasesFragment.class);
        String phrase = write.currentWord.learnWord;
        int blank = write.findNextEmptyIndex();
        tap(tile(write, phrase.charAt(blank), true));
        idle(1);
        assertEquals("a wrong letter is a mistake", 1, game.mistakes);
        assertEquals("and writes nothing", blank, write.findNextEmptyIndex());
        assertEquals(1, write.answerGame);
        tap(tile(write, phrase.charAt(blank), true));
        idle(1);
        assertEquals("a second one: not written at once", 0, write.answerGame);
        for (int i = 0; write.clickable && i < phrase.length(); i++) {
            tap(tile(write, phrase.charAt(write.findNextEmptyIndex()), false));
            idle(1);
        }
        assertEquals("the phrase written scores", 1, game.score);
        idle(5);
        assertEquals("the round ends", wpActivity.GAME_END, game.currentGameId);
    }

    // Make phrases (card 219): the word cut into pieces is put together by tapping its pieces in order; a piece out
    // of order is a mistake and stays, each piece in order scores; the word made, the round ends.
    @Test
    public void makePhrasesPutsThePiecesInOrder() throws Exception {
        wpActivity game = openLesson(2, 1, 1);
        tap(card(game, 219));
        idle(2);
        MakePhrasesFragment make = find(game.getSupportFragmentManager().getFragments(), MakePhrasesFragment.class);
        int pieces = make.flowContainer.getChildCount();
        assertTrue("the word is cut into pieces", pieces > 1);
        tap(make.flowContainer.findViewWithTag(pieces - 1));
        idle(1);
        assertEquals("a piece out of order is a mistake", 1, game.mistakes);
        assertEquals(0, game.score);
        for (int piece = 0; piece < pieces; piece++) {
            tap(make.flowContainer.findViewWithTag(piece));
            idle(1);
        }
        assertEquals("each piece in order scores", pieces, game.score);
        idle(5);
        assertEquals("the word made, the round ends", wpActivity.GAME_END, game.currentGameId);
    }
}
