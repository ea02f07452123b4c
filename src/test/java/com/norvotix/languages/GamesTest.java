package com.norvotix.languages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.RestGame;
import com.norvotix.activities.SplashActivity;
import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AbcLearnLetterFragment;
import unnamed.AdEndGameAnimationFragment;
import unnamed.AnswerFragment;
import unnamed.AppUtils;
import unnamed.CalbeTor;
import unnamed.EndGameAchievementFragment;
import unnamed.EndGameGoalFragment;
import unnamed.EndGameHiddenWordsFragment;
import unnamed.GameSummaryFragment;
import unnamed.EndGameVideoAdFragment;
import unnamed.FavoritesDatabase;
import unnamed.GamePackage;
import unnamed.GamePackagesListener;
import unnamed.MakePhrasesFragment;
import unnamed.PurchaseManager2;
import unnamed.RulesChooseWordFragment;
import unnamed.RulesFillFragment;
import unnamed.StreakCompletedFragment;
import unnamed.StreakData;
import unnamed.StreakManager;
import unnamed.ChallengeGameFragment;
import unnamed.ChallengeWords;
import unnamed.DatabaseHelper2;
import unnamed.LetterCell;
import unnamed.WordRow;
import unnamed.WordsSaveThread;
import unnamed.ChooseGamesCircleFragment;
import unnamed.HostFragment;
import unnamed.LevelStateStore;
import unnamed.ChooseLetterFragment;
import unnamed.ChooseWordFragment;
import unnamed.TranslateListenFragment;
import unnamed.VocabularyFragmentBase;
import unnamed.VocabularySpeechFragment;
import unnamed.WordGameFragment;

/** The word and phrase games, started from the dashboard as a user starts them. */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    // The streak is kept in a database that outlives a test: each test starts with none, as a new user.
    @Before
    public void noStreakYet() {
        StreakManager.saveStreakState(RuntimeEnvironment.getApplication(), new StreakData(), 0);
    }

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

    // The dashboard of a returning user opens the first lesson's games as a tap on its card does.
    static MainActivity openDashboard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("pref_first_application_start_up", false).commit();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The current course's content that a returning user has on the device.
        for (String name : new String[] {"Words_16.db", "Phrases_16.db"}) {
            assertTrue(name, AppUtils.checkDatabase(context, name));
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = StartTest.runUntilNext(splash, 30_000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(2);
        return main;
    }

    // The Learn tab's words dashboard opens a lesson's games.
    static wpActivity openLesson(int topicId, int subtopicId) throws Exception {
        return openLesson("Words", topicId, subtopicId, wpActivity.class);
    }

    // The Learn tab's dashboard under the tab of this title (the alphabet's download done, as the download records it):
    // a tap on the tab, on the topic's card (the n-th) when its lessons don't show, then on the lesson's card (the n-th
    // row of the topic) opens its game.
    static <T extends Activity> T openLesson(String tab, int topicId, int subtopicId, Class<T> type) throws Exception {
        MainActivity main = openDashboard();
        if (tab.equals("Alphabet")) {
            new LevelStateStore(main).saveFirstLevelState(AppUtils.getCurrentCourseCode(main), 2);
        }
        for (int id : new int[] {R.id.tab_one, R.id.tab_two, R.id.tab_three}) {
            if (StartTest.texts(main.findViewById(id)).equals(tab + "|")) tap(main.findViewById(id));
        }
        idle(2);
        ViewGroup topics = CoursesTest.shown(main).contentLayout;
        ViewGroup lessons = topics.getChildAt(topicId - 1).findViewById(R.id.subitems_container);
        if (lessons == null || !lessons.isShown()) {
            tap(topics.getChildAt(topicId - 1).findViewById(R.id.cardContainer));
            idle(1);
            lessons = topics.getChildAt(topicId - 1).findViewById(R.id.subitems_container);
        }
        tap(lessons.getChildAt(subtopicId - 1).findViewById(R.id.cardContainer));
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), game.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, game).setup().get();
        idle(2);
        return activity;
    }

    static View card(wpActivity game, int gameId) {
        ViewGroup list = game.findViewById(R.id.gamesRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Integer.valueOf(gameId).equals(list.getChildAt(i).getTag())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static void tap(View view) {
        StartTest.tap(view);
    }

    @Test
    public void aLessonOpensTheGameChooserAndACardItsGame() throws Exception {
        wpActivity game = openLesson(1, 1);
        HostFragment chooser = find(game.getSupportFragmentManager().getFragments(), ChooseGamesCircleFragment.class);
        assertNotNull("the lesson opens on the game chooser", chooser);
        assertEquals(4, game.wordList.size());
        View chooseWord = card(game, 208);
        assertNotNull("the chooser shows the choose-word game", chooseWord);
        assertEquals("under its name", "Choose the word", ((TextView) chooseWord.findViewById(R.id.circleGameTitle)).getText().toString());
        for (int articleGame : new int[] {214, 217, 218}) {
            assertNull("an English course has no articles: no article game", card(game, articleGame));
        }
        tap(chooseWord);
        idle(2);
        assertNotNull("the card opens its game", find(game.getSupportFragmentManager().getFragments(), ChooseWordFragment.class));
        assertEquals(208, game.currentGameId);
    }

    // The choose-word game: the wrong button counts a mistake and keeps the question, the right one scores.
    @Test
    public void aWrongAnswerIsAMistakeAndTheRightOneScores() throws Exception {
        wpActivity game = openLesson(1, 1);
        tap(card(game, 208));
        idle(2);
        ChooseWordFragment choose = find(game.getSupportFragmentManager().getFragments(), ChooseWordFragment.class);
        View right = choose.getView().findViewWithTag("test_correct_choose");
        View one = choose.getView().findViewById(R.id.textButtonOne);
        View wrong = right == one ? choose.getView().findViewById(R.id.buttonTwo) : choose.getView().findViewById(R.id.buttonOne);
        tap(wrong);
        idle(1);
        assertEquals("a wrong answer is a mistake", 1, game.mistakes);
        assertEquals(0, game.score);
        tap((View) right.getParent());
        idle(1);
        assertEquals("the right answer scores", 1, game.score);
        assertEquals(1, game.mistakes);
        // The answered round ends the game: its summary, then the day's streak screen queued after it.
        idle(5);
        assertEquals(wpActivity.GAME_END, game.currentGameId);
        View summary = game.getSupportFragmentManager().findFragmentByTag("game_24").getView();
        assertEquals("the summary shows what the game earned", "+1 flowers, +1 bees",
                ((TextView) summary.findViewById(R.id.summaryEarningsTxt)).getText().toString());
        assertEquals("and counts its answers", "1 right, 1 wrong",
                ((TextView) summary.findViewById(R.id.summaryAnswersTxt)).getText().toString());
        assertTrue(game.endScreens.contains(36));
        tap(summary.findViewById(R.id.continueBtn));
        idle(2);
        assertTrue("continue shows the queued streak screen",
                game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments) instanceof StreakCompletedFragment);
    }

    // A new user's answers are kept in the words' progress: back in the lesson, the chooser's choose-word circle counts
    // the word answered right first time (one of the lesson's four), not one answered after a wrong try.
    @Test
    public void aWordAnsweredRightMovesItsGamesCircle() throws Exception {
        wpActivity game = openLesson(1, 1);
        Intent lesson = game.getIntent();
        assertEquals("0%", ((TextView) card(game, 208).findViewById(R.id.circleGameProgress)).getText().toString());
        playToTheEnd(game, true);
        game = Robolectric.buildActivity(wpActivity.class, lesson).setup().get();
        idle(2);
        assertEquals("a wrong try first: not a best answer", "0%",
                ((TextView) card(game, 208).findViewById(R.id.circleGameProgress)).getText().toString());
        playToTheEnd(game, false);
        game = Robolectric.buildActivity(wpActivity.class, lesson).setup().get();
        idle(2);
        assertEquals("25%", ((TextView) card(game, 208).findViewById(R.id.circleGameProgress)).getText().toString());
    }

    // The chooser's cards open their games (each in the lesson as the dashboard opened it).
    @Test
    public void theChooserCardsOpenTheirGames() throws Exception {
        Intent lesson = openLesson(1, 1).getIntent();
        Object[][] games = {{201, VocabularyFragmentBase.class}, {202, ChooseLetterFragment.class}, {212, TranslateListenFragment.class},
                {213, WordGameFragment.class}, {219, MakePhrasesFragment.class}};
        for (Object[] expected : games) {
            wpActivity game = Robolectric.buildActivity(wpActivity.class, lesson).setup().get();
            idle(2);
            tap(card(game, (Integer) expected[0]));
            idle(2);
            assertTrue("card " + expected[0], ((Class<?>) expected[1]).isInstance(
                    game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments)));
            if (expected[0].equals(201)) {
                VocabularySpeechFragment page = find(game.getSupportFragmentManager().getFragments(), VocabularySpeechFragment.class);
                assertEquals("the vocabulary shows the lesson's first word", "mother", page.description.learnWord);
            }
        }
    }

    // The hint button: a new user's hint answers the round (one hint spent); with none left, the hint packages are
    // asked of billing: unavailable here, the loading goes; the test's own answer with one package opens the hints dialog.
    @Test
    public void aHintAnswersTheRoundAndWithoutHintsTheDialogOffersPackages() throws Exception {
        wpActivity game = openLesson(1, 1);
        Intent lesson = game.getIntent();
        tap(card(game, 208));
        idle(2);
        ChooseWordFragment choose = find(game.getSupportFragmentManager().getFragments(), ChooseWordFragment.class);
        int hints = CalbeTor.loadHints(game)[0];
        assertTrue(hints > 0);
        tap(choose.getView().findViewById(R.id.hint_btn));
        idle(1);
        assertEquals("a hint spent", hints - 1, CalbeTor.loadHints(game)[0]);
        assertEquals("the hint answers the round", 1, game.score);

        game = Robolectric.buildActivity(wpActivity.class, lesson).setup().get();
        idle(2);
        tap(card(game, 208));
        idle(2);
        choose = find(game.getSupportFragmentManager().getFragments(), ChooseWordFragment.class);
        CalbeTor.saveHints(-(hints - 1), game, 0);
        tap(choose.getView().findViewById(R.id.hint_btn));
        idle(1);
        assertEquals("no hint, no answer", 0, game.score);
        assertTrue(game.hintsDialog == null);
        Object packagesListener = PurchaseManager2.getInstance(game).detailsHolder.value;
        assertTrue(packagesListener instanceof GamePackagesListener);
        assertFalse("billing answered unavailable: the loading goes", ((Dialog) ((GamePackagesListener) packagesListener).progress.first).isShowing());
        GamePackage hintPackage = new GamePackage(16, new JSONObject().put("productId", "com.fel.all.gamepackage1"));
        ((GamePackagesListener) packagesListener).onProductsLoaded(new ArrayList<>(Arrays.asList(hintPackage)));
        idle(1);
        assertTrue(game.hintsByDialog);
        assertTrue("the hints dialog shows", game.hintsDialog.dialog.isShowing());
    }

    // The Learn tab's alphabet, from the bundled content: a letter's card opens the alphabet game on the letter, the
    // rules topic's rule card the rules game on its rules; a tapped rule opens its game.
    @Test
    public void theAlphabetAndRulesLessonsOpenTheirGames() throws Exception {
        AbcActivity abc = openLesson("Alphabet", 1, 1, AbcActivity.class);
        AbcLearnLetterFragment page = find(abc.getSupportFragmentManager().getFragments(), AbcLearnLetterFragment.class);
        assertEquals("the letter page's letter: its capital and small letter", "Aa", "" + page.letterRep.startChar + page.letterRep.endChar);
        // Next plays on: the letter's first question.
        tap(abc.findViewById(R.id.next_container));
        idle(3);
        assertNotNull(find(abc.getSupportFragmentManager().getFragments(), AnswerFragment.class));

        // The rules topic's rows: its tutorial's start, then the rule.
        RulesActivity rulesGame = openLesson("Alphabet", 2, 2, RulesActivity.class);
        RulesChooseWordFragment chooser = find(rulesGame.getSupportFragmentManager().getFragments(), RulesChooseWordFragment.class);
        assertEquals("Nouns", ((TextView) chooser.getView().findViewById(R.id.topicLetterTxt)).getText().toString());
        RecyclerView ruleList = chooser.getView().findViewById(R.id.rulesRecyclerView);
        assertEquals("the subtopic's one rule", 1, ruleList.getAdapter().getItemCount());
        // A tapped rule opens its game on one of the rule's words.
        tap(ruleList.getChildAt(0));
        idle(3);
        RulesFillFragment fill = (RulesFillFragment) rulesGame.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments);
        assertTrue(fill.title, Arrays.asList("cat", "dog").contains(fill.title));
    }


    // A user on a streak who already kept today's day: the streak screen isn't queued after a game.
    static void keepTodaysStreak(Context context, int days) {
        StreakData streak = StreakManager.loadStreakData(context);
        streak.currentStreak = days;
        streak.bestStreak = days;
        streak.lastStreakDay = AppUtils.getTodayEpochDay();
        StreakManager.saveStreakState(context, streak, 0);
    }

    // Plays the choose-word round of a lesson (the wrong button first when asked) to its summary.
    static void playToTheEnd(wpActivity game, boolean wrongFirst) {
        tap(card(game, 208));
        idle(2);
        ChooseWordFragment choose = find(game.getSupportFragmentManager().getFragments(), ChooseWordFragment.class);
        View right = choose.getView().findViewWithTag("test_correct_choose");
        if (wrongFirst) {
            View one = choose.getView().findViewById(R.id.textButtonOne);
            tap(right == one ? choose.getView().findViewById(R.id.buttonTwo) : choose.getView().findViewById(R.id.buttonOne));
            idle(1);
        }
        tap((View) right.getParent());
        idle(5);
    }

    static void continueFromTheSummary(wpActivity game) {
        tap(game.getSupportFragmentManager().findFragmentByTag("game_24").getView().findViewById(R.id.continueBtn));
        idle(2);
    }

    static View screen(wpActivity game) {
        return game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments).getView();
    }

    // The summary's hidden-words button opens the game's words on a screen of their own, the word paired wrong
    // unchecked and the words paired right checked; its back button goes back to the summary.
    @Test
    public void theSummaryOpensTheHiddenWordsAndBackReturnsToIt() throws Exception {
        wpActivity game = GameRoundsTest.openLesson(2, 1, 1);
        String wrong = GameRoundsTest.matchWithOneWrong(game);
        tap(game.getSupportFragmentManager().findFragmentByTag("game_24").getView().findViewById(R.id.hiddenWordsBtn));
        idle(2);
        assertTrue(game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments) instanceof EndGameHiddenWordsFragment);
        assertEquals("Hidden words", ((TextView) screen(game).findViewById(R.id.titleTxt)).getText().toString());
        ViewGroup rows = screen(game).findViewById(R.id.recyclerView);
        assertEquals("the game's four words", 4, rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            String word = ((TextView) rows.getChildAt(i).findViewById(R.id.hidden_word_text)).getText().toString();
            assertEquals(word, !word.equals(wrong), ((android.widget.Checkable) rows.getChildAt(i).findViewById(R.id.hidden_word_check)).isChecked());
        }
        tap(screen(game).findViewById(R.id.backBtn));
        idle(2);
        assertTrue(game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments) instanceof GameSummaryFragment);
    }

    // A user who reaches the day's goal and an achievement with this game: after the summary, the goal screen gives
    // the goal's flowers, then the achievement screen its reward; continue on the last one closes the game.
    @Test
    public void theDaysGoalAndANewAchievementShowAfterTheGame() throws Exception {
        wpActivity game = openLesson(1, 1);
        keepTodaysStreak(game, 3);
        StreakManager.recordGameTime(AppUtils.getTodayEpochDay(), 0, 600, game);
        game.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit().putString("remote_config_json_Achievements",
                "{\"words\":{\"1\":{\"value\":0,\"name\":\"First words\",\"description\":\"Your first words\",\"reward\":[5,0,0,0]}}}").commit();
        playToTheEnd(game, false);
        continueFromTheSummary(game);
        View goal = screen(game);
        assertTrue(game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments) instanceof EndGameGoalFragment);
        assertEquals("+10", ((TextView) goal.findViewById(R.id.flowersTxt)).getText().toString());
        // The achievement is looked for on a thread of its own.
        for (int i = 0; i < 50 && !game.endScreens.contains(35); i++) {
            Thread.sleep(100);
        }
        tap(goal.findViewById(R.id.continueBtn));
        idle(3);
        assertTrue(game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments) instanceof EndGameAchievementFragment);
        assertEquals("First words", ((TextView) screen(game).findViewById(R.id.titleTxt)).getText().toString());
        tap(screen(game).findViewById(R.id.continueBtn));
        for (int i = 0; i < 50 && !game.isFinishing(); i++) {
            Thread.sleep(100);
            idle(1);
        }
        assertTrue("no more screens: the game closes", game.isFinishing());
    }

    // The video ad after a game: it needs the answers right (a wrong one first queues none) and a long streak; the
    // video plays, its end card follows, and the end of the game goes on after it.
    @Test
    public void aGameAnsweredRightOnALongStreakEndsWithTheVideoAd() throws Exception {
        wpActivity game = openLesson(1, 1);
        Intent lesson = game.getIntent();
        keepTodaysStreak(game, 7);
        File videos = new File(game.getFilesDir(), "VideoADS/16");
        videos.mkdirs();
        Files.write(new File(videos, "v1.mp4").toPath(), new byte[16]);
        Files.write(new File(game.getFilesDir(), "VideoADS/videos.json").toPath(), "{\"16\":{\"trial\":[\"v1\"]}}".getBytes());
        game.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit().putInt("pref_video_ads_free_counter", 20).commit();
        playToTheEnd(game, true);
        assertFalse("a wrong answer: no ad", game.endScreens.contains(45));

        game = Robolectric.buildActivity(wpActivity.class, lesson).setup().get();
        idle(2);
        playToTheEnd(game, false);
        continueFromTheSummary(game);
        assertTrue(game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments) instanceof EndGameVideoAdFragment);
        boolean endCard = false;
        for (int i = 0; i < 25 && !game.isFinishing(); i++) {
            idle(1);
            endCard |= game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments) instanceof AdEndGameAnimationFragment;
        }
        assertTrue("the end card follows the video", endCard);
        assertFalse("and goes on", game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments) instanceof AdEndGameAnimationFragment);
    }

    // The rest game: the bee flies over the course's words and the obstacles; a bee that never jumps is hit by
    // the obstacles, loses its three hearts and the game stops at the next hit; back closes the game.
    @Test
    public void theRestGamePlays() throws Exception {
        openDashboard();
        RestGame rest = Robolectric.buildActivity(RestGame.class).setup().get();
        assertEquals("the course's words", 10, rest.wordList.size());
        for (int i = 0; i < 100 && rest.gameState == 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("hit with no heart left, the game stops", 3, rest.gameState);
        assertEquals("0", ((TextView) rest.findViewById(R.id.heart_count)).getText().toString());
        tap(rest.backButtonLayout);
        assertTrue(rest.isFinishing());
    }

    // Today's challenge word (bread, a word of the course) as the challenge download stores it, and the course
    // alphabet's letters that the bundled alphabet (A-B: a, b, m) lacks, as the alphabet course's download brings them;
    // then the dashboard's word challenge (game type 13) opens the game screen on the challenge game.
    static wpActivity openChallenge() throws Exception {
        MainActivity main = openDashboard();
        // Not a handle that an earlier test's dashboard (still on the event bus) opened in that test's files.
        FavoritesDatabase.challengeDatabase = null;
        DatabaseHelper2.getInstance(main).ensureOpen();
        for (String letter : new String[] {"D", "E", "R"}) {
            DatabaseHelper2.getInstance(main).database.execSQL("Insert or replace into Media (MediaID, LanguageID, TypeID, ParentMediaID, OrderID,"
                    + " InfoS1, InfoS2) Values (?, 16, 9, 101, ?, ?, ?)", new Object[] {900 + letter.charAt(0), letter.charAt(0), letter, letter.toLowerCase()});
        }
        new WordsSaveThread(new ChallengeWords((byte) 20, false), main, 16,
                new ArrayList<>(Arrays.asList(new int[] {AppUtils.getTodayEpochDay(), 1, 5})), 0, 0L).run();
        main.openWpGame();
        wpActivity game = Robolectric.buildActivity(wpActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle(2);
        assertEquals(13, game.gameType);
        return game;
    }

    // Types a guess on the challenge's keyboard ('<' the backspace key) and confirms it.
    static void guess(ChallengeGameFragment challenge, String word) {
        ViewGroup keys = (ViewGroup) ((ViewGroup) challenge.getView().findViewById(R.id.keyboardContainer)).getChildAt(0);
        for (char letter : word.toCharArray()) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                if (((TextView) keys.getChildAt(i).findViewById(R.id.letterTxt)).getText().toString().equals(String.valueOf(letter))) {
                    tap(keys.getChildAt(i));
                    idle(1);
                    break;
                }
            }
        }
        tap(challenge.getView().findViewById(R.id.confirmBtn));
        idle(1);
    }

    static int[] states(ChallengeGameFragment challenge, int row) {
        int[] states = new int[5];
        for (int i = 0; i < 5; i++) {
            states[i] = ((LetterCell) ((WordRow) challenge.matrixRows.get(row)).cells.get(i)).state;
        }
        return states;
    }

    // The challenge played: a letter typed is taken back with the backspace key; a wrong guess colours its letters
    // (right place, elsewhere in the word, not in it) and moves to the next row; the word guessed on the second row ends the challenge on its success screen, whose continue
    // closes the game.
    @Test
    public void theChallengeIsPlayedOnTodaysWord() throws Exception {
        wpActivity game = openChallenge();
        ChallengeGameFragment challenge = (ChallengeGameFragment) game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments);
        assertEquals("bread", challenge.targetWord);
        ViewGroup keys = (ViewGroup) ((ViewGroup) challenge.getView().findViewById(R.id.keyboardContainer)).getChildAt(0);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < keys.getChildCount(); i++) {
            shown.append(((TextView) keys.getChildAt(i).findViewById(R.id.letterTxt)).getText());
        }
        assertEquals("one key per letter of the course's alphabet, then the backspace", "abmder<", shown.toString());
        // A wrong letter typed (b) and taken back with the backspace key.
        guess(challenge, "dreb<am");
        assertArrayEquals(new int[] {2, 1, 1, 1, 3}, states(challenge, 0));
        assertEquals(1, challenge.cursorPosition[0]);
        guess(challenge, "bread");
        assertEquals("guessed", 1, challenge.gameState);
        endsOn(game, "Congratulations!");
    }

    // Six wrong guesses: the rows ran out, the end screen says the challenge is over; its continue closes the game.
    @Test
    public void sixWrongGuessesLoseTheChallenge() throws Exception {
        wpActivity game = openChallenge();
        ChallengeGameFragment challenge = (ChallengeGameFragment) game.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments);
        for (int row = 0; row < 6; row++) {
            guess(challenge, "dream");
        }
        assertEquals("the rows ran out", 2, challenge.gameState);
        endsOn(game, "Challenge over");
    }

    // The challenge's end screen says how it went, and its continue closes the game.
    static void endsOn(wpActivity game, String message) {
        idle(3);
        View end = screen(game);
        assertEquals(message, ((TextView) end.findViewById(R.id.topCongMsg)).getText().toString());
        tap(end.findViewById(R.id.continueBtn));
        idle(1);
        assertTrue("continue closes the challenge", game.isFinishing());
    }

    // The rules game played to its end: the rule's two words spelled from their tiles, the summary counts them and
    // goes on to the screens queued after the game (a new user's streak).
    @Test
    public void theRulesGameEndsOnItsSummaryAndGoesOnToTheStreak() throws Exception {
        RulesActivity rules = openLesson("Alphabet", 2, 2, RulesActivity.class);
        RulesChooseWordFragment chooser = find(rules.getSupportFragmentManager().getFragments(), RulesChooseWordFragment.class);
        tap(((RecyclerView) chooser.getView().findViewById(R.id.rulesRecyclerView)).getChildAt(0));
        idle(3);
        for (int step = 0; step < 20
                && rules.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments) instanceof RulesFillFragment; step++) {
            RulesFillFragment fill = (RulesFillFragment) rules.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments);
            String next = String.valueOf(fill.title.charAt(fill.letterIndex));
            for (int i = 0; i < fill.lettersView.getChildCount(); i++) {
                View tile = fill.lettersView.getChildAt(i);
                if (next.equals(((TextView) tile.findViewById(R.id.letter_text)).getText().toString()) && tile.getAlpha() == 1f) {
                    tap(tile);
                    break;
                }
            }
            idle(3);
        }
        View summary = rules.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments).getView();
        assertEquals("2 right, 0 wrong", ((TextView) summary.findViewById(R.id.summaryAnswersTxt)).getText().toString());
        tap(summary.findViewById(R.id.continueBtn));
        idle(3);
        assertTrue(rules.getSupportFragmentManager().findFragmentById(R.id.mainContentFragments) instanceof StreakCompletedFragment);
    }
}
