package com.norvotix.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.norvotix.languages.GamesTest.card;
import static com.norvotix.languages.GamesTest.find;
import static com.norvotix.languages.GamesTest.idle;
import static com.norvotix.languages.GamesTest.tap;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.SplashActivity;
import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.widgets.recyclerviewpager.RecyclerViewPager;
import com.norvotix.widgets.svg.CustomSvgView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;


import unnamed.AbcChooseLetterFragment;
import unnamed.AbcVocabularyFragment;
import unnamed.AlphabetEntry;
import unnamed.AlphabetFillBlankFragment;
import unnamed.AlphabetUpperLowerFragment;
import unnamed.AlphabetVowelConsonantFragment;
import unnamed.AlphabetReviewFragment;
import unnamed.AnswerFragment;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.CalbeTor;
import unnamed.BitmapLoader;
import unnamed.ChooseArticleFragment;
import unnamed.DatabaseHelper2;
import unnamed.VocabularyFragmentBase;
import unnamed.VocabularySpeechFragment;
import unnamed.FragmentRedirectPro;
import unnamed.GameItems;
import unnamed.GameResult;
import unnamed.GameSummaryFragment;
import unnamed.HostFragment;
import unnamed.LetterEntry;
import unnamed.ListenAndWriteFragment;
import unnamed.MatchWordsFragment;
import unnamed.MemoryFragment;
import unnamed.PairFragment;
import unnamed.ProgressData;
import unnamed.ProgressDatabaseHelper;
import unnamed.ReviewRulesFragment;
import unnamed.RulesChooseWordFragment;
import unnamed.RulesFillFragment;
import unnamed.TranslateListenFragment;
import unnamed.TranslatePhrasesFragment;
import unnamed.TrueOrFalseArticleFragment;
import unnamed.WriteArticleFragment;
import unnamed.WriteWordFragment;

/** The translate, article, writing, memory, vocabulary, alphabet, rules and challenge games, played as a user plays them. */
@RunWith(RobolectricTestRunner.class)
public class GameRounds2Test {

    // A returning user of the German course (its words have articles) taps the first lesson's card, then a game's card.
    static <T> T openGame(int gameId, Class<T> type) throws Exception {
        return openGame(24, gameId, type);
    }

    static <T> T openGame(int course, int gameId, Class<T> type) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences.setCurrentCourseCode(context, course);
        for (String name : new String[] {"Words_24.db", "Phrases_24.db"}) {
            assertTrue(name, AppUtils.checkDatabase(context, name));
        }
        wpActivity game = GameRoundsTest.openLesson(gameId > 300 ? 3 : 2, 1, 1);
        tap(card(game, gameId));
        idle(2);
        return type.cast(game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments));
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
        return ((ProgressData) game.answerResults.get(game.answerResults.size() - 1)).priority;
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

    // Write the article: its letters typed on the keys complete "mother"; one wrong letter is forgiven, a second one
    // makes the word not known at the first try.
    @Test
    public void writeArticle() throws Exception {
        WriteArticleFragment write = openGame(218, WriteArticleFragment.class);
        wpActivity game = (wpActivity) write.getActivity();
        View view = write.getView();
        assertEquals(write.currentWord.learnPrefix, new String(write.answerLetters));
        char wrong = otherLetter(write.letterChoices, write.answerLetters[0]);
        tap(key(view, wrong));
        assertEquals(1, write.answerMode);
        tap(key(view, wrong));
        assertEquals(0, write.answerMode);
        for (int i = 0; i < write.answerLetters.length - 1; i++) {
            tap(key(view, write.answerLetters[i]));
        }
        assertEquals(write.currentWord.learnPrefix + write.currentWord.learnWord, write.writeTextView.getText().toString().replace('\u00a0', ' '));
        assertEquals(0, reported(game));
        assertRoundEnds(game);
    }

    // Listen and write a word with its article: a wrong letter writes nothing; the article's letters and the word's, the
    // space between them passed over, write it; the answer is filed and the round ends.
    @Test
    public void listenAndWriteAWordWithItsArticle() throws Exception {
        ListenAndWriteFragment write = openGame(202, ListenAndWriteFragment.class);
        wpActivity game = (wpActivity) write.getActivity();
        String word = new String(write.answerChars);
        assertEquals(write.currentWord.learnPrefix + write.currentWord.learnWord, word);
        tap(GameRoundsTest.chip(write, word.charAt(0), true));
        assertEquals("a wrong letter writes nothing", -1, write.writeIndex);
        for (char letter : word.replace(" ", "").toCharArray()) {
            tap(GameRoundsTest.chip(write, letter, false));
            idle(0);
        }
        assertEquals("the word written, its answer is filed", 1, game.answerResults.size());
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
        tap(key(view, otherLetter(write.letters, write.answerChars[write.listIndex.indexOf(-1)])));
        while (write.listIndex.contains(-1)) {
            tap(key(view, write.answerChars[write.listIndex.indexOf(-1)]));
        }
        assertEquals(new String(write.answerChars), write.writeTextView.getText().toString().replace('\u00a0', ' '));
        assertEquals(1, reported(game));
        assertRoundEnds(game);
    }

    // The write-the-word hint button: one hint writes the whole word and ends the round.
    @Test
    public void writeWordHint() throws Exception {
        WriteWordFragment write = openGame(213, WriteWordFragment.class);
        int hints = CalbeTor.loadHints(write.getActivity())[0];
        tap(write.getView().findViewById(R.id.hint_btn));
        assertEquals("a hint spent", hints - 1, CalbeTor.loadHints(write.getActivity())[0]);
        assertEquals(new String(write.answerChars), write.writeTextView.getText().toString().replace('\u00a0', ' '));
        assertRoundEnds((wpActivity) write.getActivity());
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

    // Translate the phrase (the phrases app's lesson): a wrong piece makes it not known at the first try; its pieces
    // tapped in order build the phrase, and the round ends.
    @Test
    public void translatePhrases() throws Exception {
        TranslatePhrasesFragment translate = openGame(308, TranslatePhrasesFragment.class);
        wpActivity game = (wpActivity) translate.getActivity();
        View view = translate.getView();
        assertEquals(translate.currentWord.nativeWord, text(view, R.id.translate_phrases_original_text));
        ViewGroup pieces = view.findViewById(R.id.translate_phrases_bottom_layout);
        assertTrue(pieces.getChildCount() > translate.phrases.length);
        tap(pieces.findViewWithTag(pieces.getChildCount() - 1));
        assertEquals(0, translate.displayMode);
        assertEquals(0, translate.position);
        for (int i = 0; i < translate.phrases.length; i++) {
            tap(pieces.findViewWithTag(i));
            idle(1);
        }
        assertEquals(translate.currentWord.learnWord, text(view, R.id.translate_phrases_text).trim());
        assertEquals(0, reported(game));
        assertRoundEnds(game);
    }

    // A returning user of the English course opens the phrases lesson of "Thank you.", "Please." and "How are you?" on
    // its game chooser.
    private static wpActivity openPhrasesLesson() throws Exception {
        return GameRoundsTest.openLesson(3, 1, 2);
    }

    // Find the combination (309): "Thank you" and its words in the other order; the other order is a mistake, the right
    // one scores and the game ends on its summary.
    @Test
    public void findTheCombination() throws Exception {
        wpActivity game = openPhrasesLesson();
        tap(card(game, 309));
        idle(2);
        View round = game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments).getView();
        TextView right = round.findViewWithTag("test_correct_choose");
        TextView wrong = round.findViewById(right.getId() == R.id.textButtonOne ? R.id.textButtonTwo : R.id.textButtonOne);
        assertEquals("Thank you", right.getText().toString());
        assertEquals("you Thank", wrong.getText().toString());
        tap((View) wrong.getParent());
        assertEquals(1, game.mistakes);
        tap((View) right.getParent());
        assertEquals(1, game.score);
        idle(5);
        assertTrue(game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments) instanceof GameSummaryFragment);
    }

    // Listen and find the combination (311): the phrase is heard, not shown translated; the right order at once scores,
    // and back in the lesson the chooser counts the phrase (one of three).
    @Test
    public void listenAndFindTheCombination() throws Exception {
        wpActivity game = openPhrasesLesson();
        tap(card(game, 311));
        idle(2);
        FragmentRedirectPro round = (FragmentRedirectPro) game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments);
        assertEquals(View.INVISIBLE, round.getView().findViewById(R.id.title_image).getVisibility());
        tap((View) round.getView().findViewWithTag("test_correct_choose").getParent());
        assertEquals(1, game.score);
        idle(5);
        assertTrue(game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments) instanceof GameSummaryFragment);
        assertEquals("33%", text(card(openPhrasesLesson(), 311), R.id.circleGameProgress));
    }

    // Match the phrases (304) shows each phrase with its spaces, without its end sign ("How are you").
    @Test
    public void matchThePhrasesKeepsTheirSpaces() throws Exception {
        wpActivity game = openPhrasesLesson();
        tap(card(game, 304));
        idle(2);
        MatchWordsFragment match = (MatchWordsFragment) game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments);
        for (String top : new String[] {"Top_0", "Top_1"}) {
            TextView phrase = match.dragContainer.findViewWithTag(top).findViewById(R.id.item_drag_text);
            assertEquals(((String) phrase.getTag()).replaceAll("[.?]", ""), phrase.getText().toString());
        }
    }

    static void say(String text) {
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        idle(1);
    }

    // Vocabulary and speech (the English course, whose speech is supported): the mic hears the word said; the right
    // word earns bees and shows what was said, a wrong one earns none and shows the word; next pages on to the game's end.
    @Test
    public void vocabularySpeech() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName recognizer = new ComponentName("com.example.speech", "com.example.speech.Recognizer");
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(recognizer);
        shadowOf(context.getPackageManager()).addIntentFilterForService(recognizer, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        shadowOf((android.app.Application) context).grantPermissions(Manifest.permission.RECORD_AUDIO);
        VocabularyFragmentBase vocabulary = openGame(16, 201, VocabularyFragmentBase.class);
        wpActivity game = (wpActivity) vocabulary.getActivity();
        VocabularySpeechFragment page = find(game.getSupportFragmentManager().getFragments(), VocabularySpeechFragment.class);
        assertEquals("mother", page.description.learnWord);
        tap(vocabulary.getView().findViewById(R.id.hint_btn));
        idle(1);
        say("Mother");
        int bees = game.localBees;
        assertTrue(bees > 0);
        tap(vocabulary.getView().findViewById(R.id.hint_btn));
        idle(1);
        say("father");
        assertEquals(bees, game.localBees);
        assertEquals(2, page.phonemeList.getAdapter().getItemCount());
        assertEquals("mother", text(page.phonemeList.getChildAt(0), R.id.speechTxt)); // the newest: the word, not what was heard
        for (int i = 1; i < vocabulary.wordItems.size(); i++) {
            tap(vocabulary.getView().findViewById(R.id.next_container));
            idle(3);
            assertEquals(i, vocabulary.pageIndex);
        }
        tap(vocabulary.getView().findViewById(R.id.next_container));
        assertRoundEnds(game);
        // The German course (24) is heard in German.
        VocabularyFragmentBase german = openGame(24, 201, VocabularyFragmentBase.class);
        assertEquals("de-DE", find(german.getActivity().getSupportFragmentManager().getFragments(), VocabularySpeechFragment.class).speechRecognizerHelper.languageTag);
    }

    // The vocabulary of a user who knows the lesson's first word (known on another day): its card is left out.
    static VocabularyFragmentBase openVocabularyKnowingItsFirstWord() throws Exception {
        VocabularyFragmentBase first = openGame(201, VocabularyFragmentBase.class);
        ContentValues known = new ContentValues();
        known.put("languageID", 24);
        known.put("p_WP_ID", ((GameItems) first.wordItems.get(0)).progressId);
        known.put("isKnow", 1);
        known.put("changed", 0);
        ProgressDatabaseHelper.getInstance(first.getActivity()).insert("progressWords", null, known);
        VocabularyFragmentBase vocabulary = openGame(201, VocabularyFragmentBase.class);
        assertEquals(first.wordItems.size() - 1, vocabulary.wordItems.size());
        return vocabulary;
    }

    // Vocabulary with a known word opens and counts it among the hidden words.
    @Test
    public void vocabularyWithAKnownWordCountsItHidden() throws Exception {
        VocabularyFragmentBase vocabulary = openVocabularyKnowingItsFirstWord();
        assertEquals("Hidden words: 1", text(vocabulary.getView(), R.id.hiddenCountTxt));
    }

    // Vocabulary with a known word: play tapped and tapped again to pause, with no card marked known, then next: every
    // card stays.
    @Test
    public void vocabularyPausedThenPagedOnKeepsEveryCard() throws Exception {
        VocabularyFragmentBase vocabulary = openVocabularyKnowingItsFirstWord();
        int cards = vocabulary.wordItems.size();
        tap(vocabulary.getView().findViewById(R.id.play_btn));
        tap(vocabulary.getView().findViewById(R.id.play_btn));
        assertTrue(vocabulary.pausedByUser);
        tap(vocabulary.getView().findViewById(R.id.next_container));
        idle(3);
        assertEquals(1, vocabulary.pageIndex);
        assertEquals(cards, vocabulary.wordItems.size());
    }

    // The rules game (the alphabet and rules dashboard): a tapped rule's fill game spells its word from letter tiles;
    // a wrong tile costs the first try, the word's letters in order complete it and the rule's games go on.
    @Test
    public void rulesFill() throws Exception {
        RulesActivity rules = GamesTest.openLesson("Alphabet", 2, 2, RulesActivity.class);
        RulesChooseWordFragment chooser = find(rules.getSupportFragmentManager().getFragments(), RulesChooseWordFragment.class);
        tap(((ViewGroup) chooser.getView().findViewById(R.id.rulesRecyclerView)).getChildAt(0));
        idle(3);
        RulesFillFragment fill = (RulesFillFragment) rules.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments);
        String word = fill.title;
        assertEquals("___", text(fill.getView(), R.id.rules_fill_word_txt));
        tap(tile(fill, word.charAt(1)));
        assertEquals("a wrong tile costs the first try", 0, fill.firstTryFlag);
        for (int i = 0; i < word.length(); i++) {
            tap(tile(fill, word.charAt(i)));
            assertEquals("the letters written so far show", word.substring(0, i + 1) + "__".substring(0, word.length() - i - 1),
                    text(fill.getView(), R.id.rules_fill_word_txt));
        }
        GameResult result = (GameResult) rules.sessionResults.get(0);
        assertEquals(0, result.correctAnswers);
        assertEquals(1, result.wrongAnswers);
        assertEquals("the rule's next game", 1, rules.currentGameIndex);
    }

    // A rule's word of two words (cat written "big cat"): the space between them isn't a tile, so the second word's
    // first letter follows the first word's last and the word is spelled to its end.
    @Test
    public void rulesFillGoesOnPastASpace() throws Exception {
        RulesActivity rules = GamesTest.openLesson("Alphabet", 2, 2, RulesActivity.class);
        DatabaseHelper2.getInstance(rules).ensureOpen();
        // Both rule words (312 cat, 313 dog) become "big cat": the game picks either.
        DatabaseHelper2.getInstance(rules).database.execSQL("Update Media Set InfoS1 = ? Where MediaID In (312, 313)", new Object[] {"big cat"});
        try {
            RulesChooseWordFragment chooser = find(rules.getSupportFragmentManager().getFragments(), RulesChooseWordFragment.class);
            tap(((ViewGroup) chooser.getView().findViewById(R.id.rulesRecyclerView)).getChildAt(0));
            idle(3);
            RulesFillFragment fill = (RulesFillFragment) rules.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments);
            assertEquals("big cat", fill.title);
            for (char letter : "bigc".toCharArray()) {
                tap(tile(fill, letter));
            }
            assertEquals("big c__", text(fill.getView(), R.id.rules_fill_word_txt));
            assertEquals("no wrong tile", 1, fill.firstTryFlag);
        } finally {
            DatabaseHelper2.getInstance(rules).database.execSQL("Update Media Set InfoS1 = ? Where MediaID = 312", new Object[] {"cat"});
            DatabaseHelper2.getInstance(rules).database.execSQL("Update Media Set InfoS1 = ? Where MediaID = 313", new Object[] {"dog"});
        }
    }

    // A returning user of the alphabet dashboard who has learned its three letters opens the alphabet review (the
    // review tab's Letters), selects them all and starts it: the review game opens on them (the course's stroke files
    // downloaded).
    // The progress of a user who has learned the alphabet course's three letters.
    static void learnTheLetters(MainActivity main) {
        for (int letter = 1; letter <= 3; letter++) {
            ContentValues learned = new ContentValues();
            learned.put("languageID", 16);
            learned.put("TopicID", 101);
            learned.put("SubtopicID", letter);
            learned.put("GameType", 1);
            learned.put("Progress", 1f);
            ProgressDatabaseHelper.getInstance(main).insert("progressAbc", "", learned);
        }
    }

    static AbcActivity openAlphabetReview() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        writeStrokes(context);
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_first_application_start_up", false).putInt("last_app", 1).commit();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.runUntilNext(splash, 30_000)).setup().get();
        idle(2);
        learnTheLetters(main);
        tap(main.findViewById(R.id.dash_menu_tools));
        idle(3);
        tap(SearchTest.card(main.findViewById(R.id.DashboardFrameContainer), "Letters")); // the Review page's Letters card
        AlphabetReviewFragment review = null;
        for (int i = 0; i < 20 && (review == null || review.abcItems.isEmpty()); i++) {
            idle(1);
            Thread.sleep(50); // the learned letters load on a background thread
            review = find(main.getSupportFragmentManager().getFragments(), AlphabetReviewFragment.class);
        }
        assertEquals("the learned letters are listed", 3, review.abcItems.size());
        tap(review.getView().findViewById(R.id.selectAllBtn));
        idle(1);
        tap(review.getView().findViewById(R.id.reviewBtn));
        idle(1);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Arrays.asList("1", "2", "3"), Arrays.asList(started.getStringArrayExtra("SubtopicsID")));
        AbcActivity abc = Robolectric.buildActivity(AbcActivity.class, started).setup().get();
        idle(2);
        return abc;
    }

    // The course's stroke files (a course download brings them): each letter's capital and small letter, one stroke
    // down the middle, with its filled direction mark.
    static void writeStrokes(Context context) throws Exception {
        JSONObject letters = new JSONObject();
        for (int letter = 1; letter <= 3; letter++) {
            JSONObject sets = new JSONObject();
            for (String set : new String[] {"c", "s"}) {
                sets.put(set, new JSONArray().put("M630 100 L630 1160"));
                sets.put(set + "1", new JSONArray().put("M600 100 L660 100 L630 160 Z"));
            }
            letters.put(String.valueOf(letter), sets);
        }
        File file = new File(BitmapLoader.getStrokesFilePath(context));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), letters.toString().getBytes(StandardCharsets.UTF_8));
    }

    // A finger drawn on the letter (the touches go to its window): along its stroke (the points the view samples it
    // by), or from its start away off the letter.
    static void trace(CustomSvgView letter, boolean along) {
        List<int[]> stroke = (List<int[]>) letter.guidePoints.get(0);
        List<int[]> path = along ? stroke : Arrays.asList(stroke.get(0), new int[] {letter.viewSize - 1, letter.viewSize - 1});
        long t = SystemClock.uptimeMillis();
        int[] at = new int[2];
        letter.getLocationInWindow(at);
        View window = letter.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + path.get(0)[0], at[1] + path.get(0)[1], 0));
        for (int[] point : path) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, at[0] + point[0], at[1] + point[1], 0));
        }
        int[] end = path.get(path.size() - 1);
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, at[0] + end[0], at[1] + end[1], 0));
        idle(1);
    }

    static HostFragment current(AbcActivity abc) {
        return abc.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments);
    }

    // Answers the round shown right, as a user who knows the letters, and waits for the next one.
    static void answer(AbcActivity abc) {
        HostFragment round = current(abc);
        if (round instanceof AbcVocabularyFragment) {
            tap(round.getView().findViewById(R.id.next_container));
            idle(3);
            round = find(abc.getSupportFragmentManager().getFragments(), AnswerFragment.class);
        }
        if (round instanceof AnswerFragment) {
            AnswerFragment letter = (AnswerFragment) round;
            if (letter.svgView.mode != 2) {
                trace(letter.svgView, true);
            }
            tap(letter.getView().findViewById(R.id.nextBtn));
        } else if (round instanceof AbcChooseLetterFragment) {
            tap(round.getView().findViewById(((AbcChooseLetterFragment) round).randomId == 1 ? R.id.buttonOne : R.id.buttonTwo));
        } else if (round instanceof PairFragment) {
            tap(pairOption((PairFragment) round, true));
        } else if (round instanceof AlphabetVowelConsonantFragment) {
            AlphabetVowelConsonantFragment sort = (AlphabetVowelConsonantFragment) round;
            while (sort.index < sort.vowelItems.size()) {
                tap(sortButton(sort, true));
            }
        } else if (round instanceof MemoryFragment) {
            MemoryFragment memory = (MemoryFragment) round;
            for (int letterId : new ArrayList<>(memory.voiceIds)) {
                tap(memoryTile(memory, letterId, true));
                idle(1);
            }
        } else if (round instanceof AlphabetFillBlankFragment) {
            tap(fillChip((AlphabetFillBlankFragment) round, true));
        } else if (round instanceof AlphabetUpperLowerFragment) {
            AlphabetUpperLowerFragment cases = (AlphabetUpperLowerFragment) round;
            for (int i = 0; i < cases.capitalSmallList.size() * 2 && cases.index < cases.capitalSmallList.size(); i++) {
                tap(caseButton(cases, true));
            }
        }
        idle(5);
    }

    // The review's round of this kind: the rounds before it answered right.
    static HostFragment round(AbcActivity abc, int kind) {
        for (int i = 0; abc.iterations.get(abc.currentIndex).kind != kind; i++) {
            assertTrue("round " + abc.iterations.get(abc.currentIndex).kind + " goes on", i < abc.iterations.size());
            answer(abc);
        }
        return current(abc);
    }

    // The pair's option of the letter's small form, or the other one.
    static View pairOption(PairFragment pair, boolean right) {
        String small = ((LetterEntry) pair.pairs.get(pair.pager.page)).letter.toLowerCase();
        return pair.optionOne.getText().toString().equals(small) == right ? pair.optionOne : pair.optionTwo;
    }

    // The button of the shown letter's group (vowel or consonant), or the other one.
    static View sortButton(AlphabetVowelConsonantFragment sort, boolean right) {
        boolean vowel = ((AlphabetEntry) sort.vowelItems.get(sort.index)).type.equals("vowel");
        return vowel == right ? sort.vowelButton : sort.consonantButton;
    }

    // The button of the shown letter's case (small or capital), or the other one.
    static View caseButton(AlphabetUpperLowerFragment cases, boolean right) {
        boolean small = Character.isLowerCase(cases.capitalSmallList.get(cases.index).character);
        return small == right ? cases.lowercaseButton : cases.uppercaseButton;
    }

    // The letter chip that fills the word's blank, or another.
    static View fillChip(AlphabetFillBlankFragment fill, boolean right) {
        ViewGroup chips = fill.getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < chips.getChildCount(); i++) {
            if ((((LetterEntry) chips.getChildAt(i).getTag()).index == fill.gameData.currentLetter.index) == right) {
                return chips.getChildAt(i);
            }
        }
        throw new AssertionError("no chip");
    }

    // The alphabet review plays the learned letters: each traced first (the letter with no guide but its band), then
    // their games; in choose the letter a wrong letter is a mistake and the right one goes on to the next round.
    @Test
    public void alphabetReview() throws Exception {
        AbcActivity abc = openAlphabetReview();
        for (int i = 0; i < 3; i++) {
            AnswerFragment letter = (AnswerFragment) current(abc);
            assertEquals(5, letter.svgView.mode);
            answer(abc);
        }
        AbcChooseLetterFragment choose = (AbcChooseLetterFragment) round(abc, 111);
        int index = abc.currentIndex;
        tap(choose.getView().findViewById(choose.randomId == 1 ? R.id.buttonTwo : R.id.buttonOne));
        idle(1);
        assertEquals(1, choose.wrongAnswers);
        assertEquals(index, abc.currentIndex);
        tap(choose.getView().findViewById(choose.randomId == 1 ? R.id.buttonOne : R.id.buttonTwo));
        idle(3);
        assertEquals("the right letter goes on", index + 1, abc.currentIndex);
    }

    // Vowels and consonants in the review: each learned letter is put under its group; the other group is a mistake
    // and keeps the letter, the last one sorted ends the round.
    @Test
    public void alphabetReviewSortsVowelsAndConsonants() throws Exception {
        AbcActivity abc = openAlphabetReview();
        AlphabetVowelConsonantFragment sort = (AlphabetVowelConsonantFragment) round(abc, 112);
        int index = abc.currentIndex;
        assertEquals(3, sort.vowelItems.size());
        tap(sortButton(sort, false));
        assertEquals(1, sort.wrongAnswers);
        assertEquals(0, sort.index);
        for (int i = 0; i < 3; i++) {
            assertEquals("the letter to sort shows", String.valueOf(((AlphabetEntry) sort.vowelItems.get(i)).letter), shown(sort.viewPager));
            tap(sortButton(sort, true));
        }
        assertEquals(1, sort.vowelLetters.size());
        assertEquals(2, sort.consonantLetters.size());
        idle(5);
        assertEquals("the last letter sorted ends the round", index + 1, abc.currentIndex);
    }

    // Capital and small letters in the review: each learned letter's two forms are put under their case; the other
    // case is a mistake and keeps the letter, the last one sorted ends the round.
    @Test
    public void alphabetReviewSortsCapitalAndSmallLetters() throws Exception {
        AbcActivity abc = openAlphabetReview();
        AlphabetUpperLowerFragment cases = (AlphabetUpperLowerFragment) round(abc, 113);
        int index = abc.currentIndex;
        assertEquals(6, cases.capitalSmallList.size());
        tap(caseButton(cases, false));
        assertEquals(1, cases.wrongAnswers);
        assertEquals(0, cases.index);
        for (int i = 0; i < 6; i++) {
            assertEquals("the letter to sort shows", String.valueOf(cases.capitalSmallList.get(i).character), shown(cases.viewPager));
            tap(caseButton(cases, true));
        }
        assertEquals("abm", letters(cases.lowercaseLetters));
        assertEquals("ABM", letters(cases.uppercaseLetters));
        idle(5);
        assertEquals("the last letter sorted ends the round", index + 1, abc.currentIndex);
    }

    // The letter on the sorting round's page in the middle of its pager, once the pager has moved.
    static String shown(RecyclerViewPager pager) {
        idle(1);
        return text(pager.findViewHolderForAdapterPosition(pager.getCurrentPosition()).itemView, R.id.letter_txt);
    }

    static String letters(List<AlphabetEntry> column) {
        char[] letters = new char[column.size()];
        for (int i = 0; i < letters.length; i++) {
            letters[i] = column.get(i).character;
        }
        Arrays.sort(letters);
        return new String(letters);
    }

    // A returning user of the alphabet dashboard opens a letter's lesson (its course's stroke files downloaded).
    static AbcActivity openAlphabetLesson() throws Exception {
        writeStrokes(RuntimeEnvironment.getApplication());
        return GamesTest.openLesson("Alphabet", 1, 1, AbcActivity.class);
    }

    // A letter's lesson: its vocabulary ends on the letter written stroke by stroke, then next; each tracing round
    // (guides: direction marks, dashed lines, the band alone) takes the letter traced along its stroke and earns bees,
    // while a trace that leaves the letter earns none; the small letter's rounds follow the capital's.
    @Test
    public void alphabetLessonTracing() throws Exception {
        AbcActivity abc = openAlphabetLesson();
        tap(abc.findViewById(R.id.next_container));
        idle(3);
        AnswerFragment written = find(abc.getSupportFragmentManager().getFragments(), AnswerFragment.class);
        assertEquals(2, written.svgView.mode);
        assertEquals("the letter is written: next shows", View.VISIBLE, written.getView().findViewById(R.id.nextBtn).getVisibility());
        tap(written.getView().findViewById(R.id.nextBtn));
        idle(3);
        for (int mode = 3; mode <= 5; mode++) {
            AnswerFragment letter = (AnswerFragment) current(abc);
            assertEquals(mode, letter.svgView.mode);
            int bees = abc.localBees;
            if (mode == 3) {
                trace(letter.svgView, false);
                assertEquals("off the letter: no bees", bees, abc.localBees);
            }
            trace(letter.svgView, true);
            assertTrue("traced along the letter: bees", abc.localBees > bees);
            tap(letter.getView().findViewById(R.id.nextBtn));
            idle(3);
        }
        // Then the small letter: written stroke by stroke, then traced with each guide.
        for (int mode = 2; mode <= 5; mode++) {
            assertEquals(mode, ((AnswerFragment) current(abc)).svgView.mode);
            assertEquals("s", abc.iterations.get(abc.currentIndex).mode);
            answer(abc);
        }
        assertEquals(127, abc.gameId);
    }

    // The lesson's games after the tracing: the letter's small form of two, its group (vowel or consonant), the letter
    // that fills the blank of its word; a wrong answer is a mistake, the right one goes on, and the lesson ends on its
    // summary.
    @Test
    public void alphabetLessonGames() throws Exception {
        AbcActivity abc = openAlphabetLesson();
        PairFragment pair = (PairFragment) round(abc, 127);
        assertEquals("A", text(pair.getView(), R.id.letterTxt));
        tap(pairOption(pair, false));
        assertEquals(1, pair.wrongAnswers);
        tap(pairOption(pair, true));
        idle(5);
        AlphabetVowelConsonantFragment sort = (AlphabetVowelConsonantFragment) current(abc);
        assertEquals("the lesson's letter", 1, sort.vowelItems.size());
        assertEquals("Vowel", text(sort.getView(), R.id.vowel_txt));
        tap(sortButton(sort, false));
        assertEquals(1, sort.wrongAnswers);
        tap(sortButton(sort, true));
        idle(5);
        AlphabetFillBlankFragment fill = (AlphabetFillBlankFragment) current(abc);
        assertEquals("apple", fill.word);
        assertEquals("_pple", text(fill.getView(), R.id.wordTxt));
        tap(fillChip(fill, false));
        assertEquals(1, fill.wrongAnswers);
        tap(fillChip(fill, true));
        assertEquals("apple", text(fill.getView(), R.id.wordTxt));
        idle(5);
        assertTrue(current(abc) instanceof GameSummaryFragment);
        // The summary keeps the lesson's result (in the background), under the lesson's topic, subtopic and game type.
        Cursor kept = null;
        for (int i = 0; i < 50 && (kept == null || kept.getCount() == 0); i++) {
            Thread.sleep(100);
            kept = ProgressDatabaseHelper.getInstance(abc).rawQuery("SELECT TopicID, SubtopicID, GameType FROM progressAbc");
        }
        assertEquals("the lesson's progress is kept", 1, kept.getCount());
        kept.moveToFirst();
        assertEquals("topic 101 (A-B), subtopic 1, a lesson (1)", "101 1 1", kept.getInt(0) + " " + kept.getInt(1) + " " + kept.getInt(2));
    }

    // The memory tile of this letter.
    static View memoryTile(MemoryFragment memory, int letterId, boolean same) {
        RecyclerView tiles = memory.getView().findViewById(R.id.grid_list);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if ((memory.letterTiles.get(tiles.getChildAdapterPosition(tiles.getChildAt(i))).length == letterId) == same) {
                return tiles.getChildAt(i).findViewById(R.id.letter_container);
            }
        }
        throw new AssertionError("no tile " + letterId);
    }

    // Memory (listen and find) in the alphabet review: each letter heard is found among the learned letters' tiles;
    // a wrong tile is a mistake, the right one takes the tile away and the next letter is heard; the last one ends
    // the round.
    @Test
    public void memory() throws Exception {
        AbcActivity abc = openAlphabetReview();
        MemoryFragment memory = (MemoryFragment) round(abc, 114);
        int index = abc.currentIndex;
        assertEquals("3", text(memory.getView(), R.id.index_l));
        tap(memoryTile(memory, memory.voiceIds.get(0), false));
        assertEquals(1, memory.wrongAnswers);
        assertEquals(0, memory.index);
        for (int i = 0; i < 3; i++) {
            tap(memoryTile(memory, memory.voiceIds.get(i), true));
            assertEquals(i + 1, memory.index);
            assertEquals(String.valueOf(2 - i), text(memory.getView(), R.id.index_l));
            idle(1);
        }
        idle(5);
        assertEquals("the last letter ends the round", index + 1, abc.currentIndex);
    }

    // The memory tiles bound again one by one (as a list binds its rows again when they change or scroll back):
    // each tile shows its own letter.
    @Test
    public void memoryTilesBoundAgainShowTheirOwnLetters() throws Exception {
        AbcActivity abc = openAlphabetReview();
        MemoryFragment memory = (MemoryFragment) round(abc, 114);
        RecyclerView tiles = memory.getView().findViewById(R.id.grid_list);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            tiles.getAdapter().notifyItemChanged(i);
            idle(1);
        }
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            assertEquals(memory.letterTiles.get(tiles.getChildAdapterPosition(tile)).label, text(tile, R.id.letter_text));
        }
    }

    // A user of the alphabet course who has learned its one rule opens the rules review (the review tab's Rules),
    // ticks the rule and starts it: the review's first game opens (its one game type once spun forever).
    @Test(timeout = 120_000)
    public void rulesReviewOpensItsFirstGame() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_first_application_start_up", false).putInt("last_app", 1).commit();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, StartTest.runUntilNext(splash, 30_000)).setup().get();
        idle(2);
        ContentValues learned = new ContentValues();
        learned.put("languageID", 16);
        learned.put("TopicID", 300);
        learned.put("SubtopicID", 310);
        learned.put("GameType", 1);
        learned.put("Progress", 1f);
        ProgressDatabaseHelper.getInstance(main).insert("progressAbc", "", learned);
        tap(main.findViewById(R.id.dash_menu_tools));
        idle(3);
        tap(SearchTest.card(main.findViewById(R.id.DashboardFrameContainer), "Rules")); // the Review page's Rules card
        ReviewRulesFragment review = null;
        for (int i = 0; i < 20 && (review == null || review.items.isEmpty()); i++) {
            idle(1);
            Thread.sleep(50); // the learned rules load on a background thread
            review = find(main.getSupportFragmentManager().getFragments(), ReviewRulesFragment.class);
        }
        assertEquals("the learned rule is listed", 1, review.items.size());
        tap(((ViewGroup) review.getView().findViewById(R.id.alphabetReviewRecycler)).getChildAt(0));
        idle(1);
        tap(review.getView().findViewById(R.id.reviewBtn));
        idle(1);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Arrays.asList("300"), Arrays.asList(started.getStringArrayExtra("TopicsID")));
        RulesActivity rules = Robolectric.buildActivity(RulesActivity.class, started).setup().get();
        idle(2);
        assertTrue("the first game opens", rules.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments) instanceof RulesFillFragment);
    }

    static View tile(RulesFillFragment fill, char letter) {
        for (int i = 0; i < fill.lettersView.getChildCount(); i++) {
            if (text(fill.lettersView.getChildAt(i), R.id.letter_text).equals(String.valueOf(letter))) {
                return fill.lettersView.getChildAt(i);
            }
        }
        throw new AssertionError("no tile " + letter);
    }
}
