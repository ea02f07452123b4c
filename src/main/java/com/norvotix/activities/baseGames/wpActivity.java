package com.norvotix.activities.baseGames;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.AchievementData;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AudioPlayer;
import unnamed.BaseFragment3;
import unnamed.CourseProgressStore;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.GameItems;
import unnamed.GameItemsContainer;
import unnamed.GameLaunchRunnable;
import unnamed.GameSettings;
import unnamed.HiddenWord;
import unnamed.HostFragment;
import unnamed.LessonLoadTask;
import unnamed.LessonSection;
import unnamed.MediaBrowserHolder;
import unnamed.PhraseSplitTask;
import unnamed.PrefsHelper;
import unnamed.ProgressData;

/**
 * The words-and-phrases game screen: it runs the word and phrase games of a lesson, a review or
 * the favourites one after the other on the shared game base. Each game is opened by action code
 * through GameLaunchRunnable; code 23 is the game chooser, code 24 the end-of-game flow, whose
 * extra screens (rate 9, invite 28, goal 33, achievement 35, streak 36, video ad 45) are queued in
 * endScreens and shown one after the other before the screen closes.
 */
public class wpActivity extends AbstractActivity
{
    public static final int GAME_CHOOSER = 23;
    public static final int GAME_END = 24;

    /**
     * The write game's hint button: the next letter to write is pointed out and typed, counted as
     * a hint for the word (topicId and courseCode name the lesson it belongs to).
     */
    public static void showHintDialog(unnamed.ListenAndWriteFragment fragment, int topicId, int courseCode)
    {
        if (fragment == null || fragment.getActivity() == null || fragment.answerChars == null || fragment.letterPool == null)
            return;
        fragment.selectNextLetter(true);
    }

    // what is played: lesson ids from the launching intent
    public int appId;
    public int gameType;
    public int favGameType;
    public int levelId;
    public int categoryId;
    public int courseId;
    public int sourceId;
    public int colorTheme;
    public int launchMode;
    public int sectionPosition = -1;

    // game flow
    public int currentGameId;
    public int currentGame;
    public int currentScreen;
    public int gameStep;
    public int gameStage;
    public int roundIndex;
    public int completedGames;
    public int sharedState;
    public int soundMode;
    public Object currentSession;
    public Object currentItem;
    public Object gameData;
    public Object adHelper;
    public AchievementData achievementData;
    public BaseFragment3 endGameFragment;
    public ArrayList<Integer> endScreens;

    // words of the lesson
    public ArrayList wordList = new ArrayList();
    public ArrayList sections = new ArrayList();
    public ArrayList lessonSections = sections;
    public ArrayList lessonGames = new ArrayList();
    public ArrayList itemList;
    public ArrayList groups = new ArrayList();
    public ArrayList wordGroups = groups;
    public ArrayList answers = new ArrayList();
    public ArrayList pairItems = new ArrayList();
    public PhraseSplitTask wordsTask;
    // a favourites run (favoriteTable set): the games chosen for its list still to play, and all the group's cards
    public ArrayList<Integer> favoriteGames;
    public ArrayList favoriteCards;
    public GameSettings userSettings;

    // answers and score of the game being played
    public int score;
    public int mistakes;
    public int questionCount;
    public int answeredCount;
    public ArrayList answerResults = new ArrayList();
    public ArrayList answeredItems = new ArrayList();
    public ArrayList pendingItems = new ArrayList();
    public boolean locked;
    public boolean isBusy;

    // sound and hands-free play
    public boolean audioBusy;
    public boolean isAudioPlaying;
    public boolean isPaused;
    public boolean handsFreeActive;
    public boolean handsFreePaused;
    public MediaBrowserHolder mediaBrowser;
    public android.support.v4.media.session.MediaControllerCompat mediaHelper;

    // time spent in games, in ms, since the last report
    public long sessionDuration;
    public long lastSessionTime;

    public ViewGroup contentLayout;
    public View overlayView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        contentLayout = findViewById(R.id.mainContentFragments);
        overlayView = findViewById(R.id.gameOverlayView);
        lastSessionTime = AppUtils.getCurrentTimeMillis();
        userSettings = PrefsHelper.getSettings(this);

        int firstGame = GAME_CHOOSER;
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        if (extras != null)
        {
            // The openers name the app (words 2, phrases 3) reviewAppID and the lesson's words listWordsID (read by the base).
            appId = extras.getInt("AppID", reviewAppId);
            gameType = extras.getInt("GameType", gameTypeFlag);
            favGameType = extras.getInt("favGameType");
            // GameLaunchRunnable hands these to the word tasks as the course's and the native language.
            levelId = extras.getInt("LevelID", languageId);
            categoryId = extras.getInt("CategoryID", AppPreferences.getNativeLanguageCode(this));
            courseId = extras.getInt("CourseID", languageId);
            sourceId = extras.getInt("SourceID");
            colorTheme = extras.getInt("colorTheme");
            launchMode = extras.getInt("launchMode");
            sectionPosition = extras.getInt("SectionPosition", -1);
            // The word challenge (game type 13, opened by the dashboard) starts on its game, 31.
            firstGame = extras.getInt("GameID", gameType == 13 ? 31 : GAME_CHOOSER);
            GameItemsContainer words = extras.getParcelable("ListWords");
            if (words != null && words.items != null)
                wordList = words.items;
            else if (listWordsIds != null)
                wordList = listWordsIds;
            ArrayList<LessonSection> lesson = extras.getParcelableArrayList("LessonSections");
            if (lesson != null)
            {
                sections.addAll(lesson);
                for (LessonSection section : lesson)
                    if (section.games != null)
                        lessonGames.addAll(section.games);
            }
        }
        handsFreeMode = launchMode == 111 || handsFreeMode;
        if (favoriteTable != null)
        {
            // A favourites run plays the games chosen for its list (the games choice) in turn, not the lesson chooser.
            favoriteCards = wordList;
            favoriteGames = AppPreferences.getFavoriteGames(this, favoriteTable);
            Collections.sort(favoriteGames);
            if (savedInstanceState != null && savedInstanceState.containsKey("favoriteGames"))
            {
                // Recreated: the run goes on with the games still to play, and the game being played
                // (its kind, appId) is taken again so that its cards are the words played.
                favoriteGames = savedInstanceState.getIntegerArrayList("favoriteGames");
                favoriteGames.add(0, savedInstanceState.getInt("favoriteAppId") * 100);
            }
            int game = nextFavoriteGame();
            if (game != 0)
                firstGame = game;
        }

        if (savedInstanceState != null)
        {
            currentGameId = savedInstanceState.getInt("currentGameId", GAME_CHOOSER);
            gameStep = savedInstanceState.getInt("gameStep");
            score = savedInstanceState.getInt("score");
            mistakes = savedInstanceState.getInt("mistakes");
            answeredCount = savedInstanceState.getInt("answeredCount");
            completedGames = savedInstanceState.getInt("completedGames");
            sessionDuration = savedInstanceState.getLong("sessionDuration");
            endScreens = savedInstanceState.getIntegerArrayList("endScreens");
            return;
        }
        startGame(firstGame, 1, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        updateSessionTime();
        outState.putInt("currentGameId", currentGameId);
        outState.putInt("gameStep", gameStep);
        outState.putInt("score", score);
        outState.putInt("mistakes", mistakes);
        outState.putInt("answeredCount", answeredCount);
        outState.putInt("completedGames", completedGames);
        outState.putLong("sessionDuration", sessionDuration);
        if (endScreens != null)
            outState.putIntegerArrayList("endScreens", endScreens);
        if (favoriteGames != null)
        {
            outState.putIntegerArrayList("favoriteGames", favoriteGames);
            outState.putInt("favoriteAppId", appId);
        }
    }

    @Override
    public void onPause()
    {
        updateSessionTime();
        isPaused = true;
        super.onPause();
    }

    @Override
    public void onResume()
    {
        lastSessionTime = AppUtils.getCurrentTimeMillis();
        isPaused = false;
        super.onResume();
    }

    @Override
    public void onDestroy()
    {
        if (wordsTask != null)
            wordsTask.cancel(true);
        releaseMediaBrowser();
        super.onDestroy();
    }

    //==============================================================================
    //================================ GAME FLOW ===================================
    //==============================================================================

    /** Opens the game or screen with the given action code; direction 1 goes forward, -1 back. */
    public final void startGame(int gameId, int direction, boolean fromHistory)
    {
        if (isFinishing())
            return;
        if (!fromHistory && currentGameId != 0 && currentGameId != gameId)
            screenHistory.add(currentGameId);
        currentGameId = gameId;
        currentGame = gameId;
        currentScreen = gameId;
        this.gameId = gameId;
        locked = false;
        if (gameId != GAME_CHOOSER && gameId != GAME_END)
        {
            score = 0;
            mistakes = 0;
            answeredCount = 0;
            answerResults.clear();
            answeredItems.clear();
            pendingItems.clear();
            // The game plays the section that LessonLoadTask.generateTasks makes of the lesson's words for it (the
            // game's id as its level), unless a lesson's sections were handed in.
            if (!getIntent().hasExtra("LessonSections"))
            {
                sections.clear();
                sections.addAll(new LessonLoadTask(this, gameType, AppUtils.getCurrentCourseCode(this),
                        AppPreferences.getNativeLanguageCode(this)).generateTasks(appId, wordList, topicId, gameId, false));
            }
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
        int position = sectionPosition == -1 && !sections.isEmpty() ? 0 : sectionPosition;
        new Handler(Looper.getMainLooper()).post(new GameLaunchRunnable(this, gameId, appId, new Bundle(),
                direction, transaction, position));
    }

    public final void launchGame(int gameId, int direction)
    {
        startGame(gameId, direction, false);
    }

    public final void launchGame(int gameId, int direction, boolean fromHistory)
    {
        startGame(gameId, direction, fromHistory);
    }

    public final void openGame(int gameId, boolean forward)
    {
        startGame(gameId, forward ? 1 : -1, false);
    }

    /** Opens the game again at that section position, after delay ms, with its arguments (null: none). */
    public final void openGame(int gameId, int position, long delay, Bundle args, boolean forward)
    {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> showNextFragment(currentScreen, gameId, position, 1, forward, args), delay);
    }

    public final void openScreen(Object from, int screen, int gameId, boolean forward)
    {
        startGame(screen, forward ? 1 : -1, false);
    }

    public final void openScreen(int from, int screen, int position, int direction, boolean forward, Bundle args)
    {
        showNextFragment(from, screen, position, direction, forward, args);
    }

    /** Shows one screen by action code with the given arguments, the way startGame does. */
    public final void showNextFragment(int from, int screen, int position, int direction, boolean forward, Bundle args)
    {
        if (isFinishing())
            return;
        if (from != 0 && from != screen)
            screenHistory.add(from);
        currentGameId = screen;
        currentScreen = screen;
        FragmentTransaction transaction = new FragmentTransaction(getSupportFragmentManager());
        new GameLaunchRunnable(this, screen, appId, args != null ? args : new Bundle(),
                forward ? direction : -direction, transaction, position).run();
    }

    public final void showFragment(int appId, FragmentTransaction transaction, HostFragment fragment,
                                   Bundle args, int gameId, boolean animate)
    {
        if (isFinishing() || fragment == null)
            return;
        Bundle arguments = args != null ? args : new Bundle();
        arguments.putInt("AppID", appId);
        arguments.putInt("GameID", gameId);
        arguments.putInt("GameType", gameType);
        arguments.putInt("TopicID", topicId);
        arguments.putInt("SubtopicID", subtopicId);
        // Every game plays the lesson's words, which the games read under ListWords.
        if (!arguments.containsKey("ListWords"))
            arguments.putParcelable("ListWords", new GameItemsContainer(wordList));
        fragment.setArguments(arguments);
        if (fragment instanceof BaseFragment3)
            currentFragment = (BaseFragment3) fragment;
        if (animate && AppPreferences.areAnimationsEnabled(this))
            transaction.setCustomAnimations(AppUtils.getEnterAnimation(this), AppUtils.getExitAnimation(this), 0, 0);
        transaction.replace(R.id.mainContentFragments, fragment, "game_" + gameId);
        transaction.e(true);
    }

    /** Shows a game the word-list loader prepared, in the transaction the launcher started. */
    public final void showGameFragment(int appId, FragmentTransaction transaction, HostFragment fragment,
                                       Bundle args, int gameId, Boolean animate)
    {
        showFragment(appId, transaction, fragment, args, gameId, animate != null && animate);
    }

    public final void showFragment(HostFragment fragment, int gameId)
    {
        showFragment(appId, new FragmentTransaction(getSupportFragmentManager()), fragment, new Bundle(), gameId, true);
    }

    /** Sets the toolbar title of the screen being opened; a null title keeps the current one. */
    public final void updateHeader(String title, int appId, int gameId, boolean animate)
    {
        if (title != null)
            switchTitleWithTransition(title, reviewAppId, gameId, animate);
    }

    public final void setToolbarTitle(String title, boolean animate)
    {
        setTitleText(title, animate);
        lastTitle = title;
    }

    /** Called by a game fragment when its game is done: counts it and opens the end of game. */
    public final void completeGame(int reviewAppId, int gameId)
    {
        completedGames++;
        finishGame();
    }

    public final void finishGame()
    {
        locked = false;
        startGame(GAME_END, 1, false);
    }

    /** Shows the next queued end-of-game screen, or a favourites run's next game, or closes the games when none is left. */
    public final void showNextScreen()
    {
        if (endScreens != null && !endScreens.isEmpty())
        {
            int next = endScreens.remove(0);
            startGame(next, 1, true);
            return;
        }
        int game = favoriteGames != null ? nextFavoriteGame() : 0;
        if (game != 0)
        {
            startGame(game, 1, false);
            return;
        }
        closeGame();
    }

    /**
     * Takes a favourites run's next chosen game that has cards of its kind (2xx words, 3xx phrases) in the group, and
     * sets them as the words played; 0 when none is left.
     */
    public final int nextFavoriteGame()
    {
        while (!favoriteGames.isEmpty())
        {
            int game = favoriteGames.remove(0);
            ArrayList cards = new ArrayList();
            for (Object card : favoriteCards)
                if (((GameItems) card).appId == game / 100)
                    cards.add(card);
            if (!cards.isEmpty())
            {
                appId = game / 100;
                wordList = cards;
                return game;
            }
        }
        return 0;
    }

    public final void launchNextQueued()
    {
        showNextScreen();
    }

    public final void closeCurrentScreen()
    {
        showNextScreen();
    }

    public final void continueAfterStreak()
    {
        showNextScreen();
    }

    public final void proceedToNext()
    {
        showNextScreen();
    }

    public final void nextStep()
    {
        showNextScreen();
    }

    public final void resumeAfterDialog()
    {
        locked = false;
        isBusy = false;
    }

    /** Leaves the end-of-game screen of a challenge: the challenge has no chooser, the games close (as the end screen closes another host). */
    public final void K0()
    {
        closeGame();
    }

    public final void closeGame()
    {
        updateSessionTime();
        stopSounds();
        finishWithTransition();
    }

    public final boolean isLevelFinished(int levelId)
    {
        return getGameProgress() >= 1f;
    }

    /** Share of the lesson's games played in this visit, 0 to 1. */
    public final float getGameProgress()
    {
        int total = lessonGames.size();
        if (total == 0)
            return completedGames > 0 ? 1f : 0f;
        return Math.min(1f, (float) completedGames / total);
    }

    public final void updateSessionTime()
    {
        long now = AppUtils.getCurrentTimeMillis();
        if (lastSessionTime > 0 && now > lastSessionTime && !isPaused)
            sessionDuration += now - lastSessionTime;
        lastSessionTime = now;
    }

    public final void onPlacementResourcesLoaded()
    {
        startGame(currentGameId != 0 ? currentGameId : GAME_CHOOSER, 1, true);
    }

    public final void onAltPlacementResourcesLoaded()
    {
        startGame(currentGameId != 0 ? currentGameId : GAME_CHOOSER, 1, true);
    }

    public final void onLevelResourcesLoaded(int levelId, int gameId, boolean forward)
    {
        this.levelId = levelId;
        startGame(gameId, forward ? 1 : -1, false);
    }

    //==============================================================================
    //================================= ANSWERS ====================================
    //==============================================================================

    /** Counts one answer: 1 right (a flower and a bee), anything else wrong. */
    public final void setAnswerResult(int result)
    {
        answeredCount++;
        // The games name no item (currentItem is set by none): then the answer's number stands for it.
        Object item = currentItem != null ? currentItem : answeredCount;
        if (result == 1)
        {
            score++;
            addFlowers(1);
            addBees(1);
            answeredItems.add(item);
        }
        else
        {
            mistakes++;
            if (!pendingItems.contains(item))
                pendingItems.add(item);
        }
    }

    public final void setAnswerState(int result)
    {
        setAnswerResult(result);
    }

    public final void showAnswerFeedback(int result)
    {
        setAnswerResult(result);
    }

    public final void onAnswered(int result)
    {
        setAnswerResult(result);
    }

    public final void showResultAt(int result)
    {
        setAnswerResult(result);
    }

    public final void onWrongAnswer(int result)
    {
        setAnswerResult(result);
    }

    public final void handleResult(Object item, int result)
    {
        currentItem = item;
        setAnswerResult(result);
    }

    /** 1 while a game waits for its answer to be shown (input is locked), 0 when it takes input. */
    public final void setGameState(int state)
    {
        locked = state == 1;
    }

    public final void setPlaybackState(int state)
    {
        isAudioPlaying = state == 1;
    }

    /** The items answered right (true) or wrong (false) in this game. */
    public final ArrayList getAnswers(boolean right)
    {
        return new ArrayList(right ? answeredItems : pendingItems);
    }

    /** Right answers are those never answered wrong; wrong answers are the wrong ones. */
    public final ArrayList collectAnswers(ArrayList right, ArrayList wrong, boolean correct)
    {
        if (!correct)
            return new ArrayList(wrong);
        ArrayList result = new ArrayList();
        for (Object item : right)
            if (!wrong.contains(item) && !result.contains(item))
                result.add(item);
        return result;
    }

    /**
     * The words the game's answers named (reportAnswer's item, with its text in the course language and its
     * translation), right (reported 1 or 2) or wrong (0): the summary's hidden words.
     */
    public final ArrayList getAnswerWords(boolean right)
    {
        ArrayList words = new ArrayList();
        for (Object answer : answerResults)
        {
            ProgressData data = (ProgressData) answer;
            if ((data.priority != 0) == right)
                words.add(new HiddenWord(data.dataSpace, data.label, AppUtils.getTranslatedText(data.streamId, this, data.dataSpace)));
        }
        return words;
    }

    /**
     * Keeps an answer of the game on the item (type 2 word, 3 phrase); result (1 right, 2 shown, 0 wrong) is its priority,
     * which the end-of-game ad check counts. It goes into the item's progress under the game played (answerId, the
     * fragment's indexGame, is set by no opener). A favourites run keeps it on the group's card too, right when it is 1.
     */
    public final void reportAnswer(int type, int answerId, int rightCount, int wrongCount, int itemId,
                                   int result, String answer)
    {
        answerResults.add(new ProgressData(type, answerId, rightCount, wrongCount, itemId, result, answer, result, true));
        AppUtils.saveGameAnswer(this, languageId, type, currentGameId, itemId, result == 1);
        if (favoriteTable != null)
            new CourseProgressStore(this, languageId).saveAnswer(type, favoriteParent, itemId, favoriteTable, result == 1);
    }

    //==============================================================================
    //================================ PROGRESS ====================================
    //==============================================================================

    public final void updateProgress(float progress, boolean animate)
    {
        updateGameProgress(progress, animate);
    }

    public final void setProgress(float progress, boolean animate)
    {
        updateGameProgress(progress, animate);
    }

    /** 1 completes the bar at once. */
    public final void updateProgress(int done)
    {
        updateGameProgress(done >= 1 ? 1f : 0f, true);
    }

    /** Page progress of a vocabulary list: position (1-based, may be fractional) of total pages. */
    public final void updateProgress(int total, float position)
    {
        if (total > 0)
            updateGameProgress(Math.min(1f, position / total), false);
    }

    public final void setPageCounter(int total, int page)
    {
        if (total > 0)
            updateGameProgress((float) page / total, true);
    }

    //==============================================================================
    //=================================== SOUND ===================================
    //==============================================================================

    public final AudioPlayer playSound(int fileType, int soundId, long delay, boolean fixedSpeed)
    {
        return playTimedSound(fileType, soundId, delay, fixedSpeed);
    }

    public final AudioPlayer playAudio(int fileType, int soundId, long delay, boolean fixedSpeed)
    {
        return playTimedSound(fileType, soundId, delay, fixedSpeed);
    }

    public final void playAudio(int fileType, int languageId, int soundId, long delay)
    {
        playSoundOnce(fileType, languageId, soundId, delay);
    }

    public final AudioPlayer getAudioInfo(int fileType, int soundId, long delay, boolean fixedSpeed)
    {
        return playTimedSound(fileType, soundId, delay, fixedSpeed);
    }

    public final AudioPlayer playPresentationSound(int fileType, int soundId, long delay, boolean fixedSpeed)
    {
        return playTimedSound(fileType, soundId, delay, fixedSpeed);
    }

    public final AudioPlayer playSoundDelayed(int fileType, int soundId, long delay, boolean fixedSpeed)
    {
        return playTimedSound(fileType, soundId, delay, fixedSpeed);
    }

    public final AudioPlayer continueGame(int fileType, int soundId, long delay, boolean fixedSpeed)
    {
        return playTimedSound(fileType, soundId, delay, fixedSpeed);
    }

    public final void stopAudio()
    {
        isAudioPlaying = false;
        stopSounds();
    }

    public final void logPageOpen(int appId, int page, int gameType, int screenType, int wordId, int count, String language)
    {
        playingIndex = page;
    }

    public final void releaseMediaBrowser()
    {
        if (mediaBrowser != null)
        {
            mediaBrowser.impl.browser.disconnect();
            mediaBrowser = null;
        }
        handsFreeActive = false;
    }
}
