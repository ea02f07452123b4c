/*
 * Runs an alphabet lesson as an ordered list of rounds (Token objects), shows each round as a
 * fragment in the main content container, and closes with a review round that totals the results
 * and queues the end-of-lesson screens. On a fresh start onCreate calls buildIterations, which
 * reads letters from the Media table and builds the round list; after recreation the list, index,
 * results and flags come back from the saved Bundle instead. showIteration picks a fragment class
 * from the current token's kind and commitFragment swaps it in, while advanceIteration moves
 * currentIndex forward and scheduleNextIteration posts nextIterationTask on a Handler after a
 * delay. The review round (kind 117) calls queueScreens to fill screenHistory, and showNextScreen
 * then takes those screen codes one at a time until the queue is empty and the activity finishes.
 * iterations, currentIndex, gameResults, screenHistory and openNextGame are shared by all of these
 * steps and are saved across recreation.
 */
package com.norvotix.activities.baseGames;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import com.norvotix.languages.R;
import com.google.firebase.perf.metrics.Trace;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AbcChooseLetterFragment;
import unnamed.AbcVocabularyFragment;
import unnamed.AbstractActivity;
import unnamed.ActionRunnable4;
import unnamed.AppHelper;
import unnamed.AlertDialogBuilder;
import unnamed.AlphabetFillBlankFragment;
import unnamed.AlphabetUpperLowerFragment;
import unnamed.AlphabetVowelConsonantFragment;
import unnamed.AnswerFragment;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.GameResultsTask;
import unnamed.BaseFragment;
import unnamed.BaseFragment3;
import unnamed.GameSummaryFragment;
import unnamed.DatabaseHelper2;
import unnamed.EndGameAchievementFragment;
import unnamed.EndGameGoalFragment;
import unnamed.EndGameVideoAdFragment;
import unnamed.Event3;
import unnamed.EventBus;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.FragmentTransactionFactory;
import unnamed.GameResult;
import unnamed.GameResultHolder;
import unnamed.GenericDispatcher;
import unnamed.RemoteConfigReader;
import unnamed.GroupGameFragment;
import unnamed.IterationsHolder;
import unnamed.LetterEntry;
import unnamed.UserSettings;
import unnamed.LetterGameFragment;
import unnamed.Logger7;
import unnamed.MatchPairFragment;
import unnamed.MemoryFragment;
import unnamed.MessageEvent;
import unnamed.PairFragment;
import unnamed.PerformanceTracer;
import unnamed.PopupTask;
import unnamed.ProgressFragment;
import unnamed.QueryBuilder;
import unnamed.ScoreFragment;
import unnamed.ShieldFoundFragment;
import unnamed.SpellingFragment;
import unnamed.StreakCheckpointFragment;
import unnamed.StreakCompletedFragment;
import unnamed.StreakData;
import unnamed.StreakEarnedFragment;
import unnamed.StreakGoalSelectFragment;
import unnamed.StreakManager;
import unnamed.StreakSelectFirstGoalFragment;
import org.greenrobot.eventbus.Subscribe;
import unnamed.Token;
import unnamed.TypeTag;

public class AbcActivity extends AbstractActivity {

    /**
     * The lesson's rounds in play order; currentIndex points into it, and on the multi-letter path
     * the list closes with a kind 117 review token. It is saved under "alphabet_data_levels" and
     * is not rebuilt after recreation, so the shuffled order is kept.
     */
    public ArrayList<Token> iterations;
    /**
     * The fragment last put in the content container by most paths; onCreate gets it back by its
     * saved tag, and buildIterations puts it back when it is already set.
     */
    public BaseFragment3 currentFragment2;

    /**
     * Both flags are written to and read back from the instance state under their own keys.
     */
    public boolean showStreak = false, showGoal = false;

    /**
     * One entry per finished game, added by endScreenCount and summed by the review round; it
     * stays null until the first game ends.
     */
    public ArrayList<GameResult> gameResults;
    public int currentIndex = 0;
    /**
     * The tag the current fragment had when state was saved; onCreate uses it to find and re-add
     * that fragment.
     */
    public String fragmentTAG;

    /**
     * Set to true by scheduleNextIteration; while it is true, onResume posts the next-round task
     * again after 500 ms, so a switch that onPause cancelled still happens.
     */
    public boolean openNextGame;
    /**
     * Created on first use in scheduleNextIteration and reused; onPause removes the pending post
     * through it.
     */
    public Handler handler;
    /**
     * A single instance is reused, so the removeCallbacks call in onPause matches the object that
     * was posted.
     */
    public ActionRunnable4 nextIterationTask;

    /**
     * Read from the "tutorialAlphabet" extra, false when missing; when true the window keeps the
     * screen on.
     */
    public boolean tutorialMode;

    // rounds built for this lesson, the letter they are about, the chosen subtopics and the
    // stored settings
    public int iterationCount;
    /**
     * Set only on the single-letter path of buildIterations, from the first row of the query.
     */
    public LetterEntry currentEntry;
    /**
     * From the "SubtopicsID" extra; the multi-letter path finishes the activity when it is null or
     * empty.
     */
    public String[] subtopicIds;
    /**
     * Loaded in onCreate before buildIterations runs, which reads its dm field; queueScreens reads
     * its go field.
     */
    public UserSettings settings;

/* ***********************************    Lifecycle     ******************************************* */

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The trace covers the whole of onCreate, both the restore path and the build path, and is
        // stopped on the last line.
        Trace myTrace = PerformanceTracer.startTrace("AbcActivity");

        super.onCreate(savedInstanceState);
        // This has to happen before buildIterations, which reads settings.dm.
        settings = AppPreferences.getSettings(this);

        // Both the intent and its extras are null-checked; without extras tutorialMode stays false
        // and subtopicIds stays null.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                tutorialMode = getIntent().getExtras().getBoolean("tutorialAlphabet", false);
                subtopicIds = getIntent().getExtras().getStringArray("SubtopicsID");
            }
        }

        if (tutorialMode) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Recreation path: every value is read back under the key onSaveInstanceState wrote it
        // with, and buildIterations is not called.
        if (savedInstanceState != null) {
            IterationsHolder iterationsHolder = (IterationsHolder) savedInstanceState.getSerializable("alphabet_data_levels");
            if (iterationsHolder != null) {
                iterations = iterationsHolder.alphabetList;
            }

            // Each Bundle read falls back to 0 or false when the key is missing.
            currentIndex = savedInstanceState.getInt("currentGameIndex");

            fragmentTAG = savedInstanceState.getString("fragmentTAG");

            iterationCount = savedInstanceState.getInt("iterations_size");

            GameResultHolder gameResultHolder = (GameResultHolder) savedInstanceState.getSerializable("gameResultData");
            if (gameResultHolder != null) {
                gameResults = gameResultHolder.array;
            }

            openNextGame = savedInstanceState.getBoolean("shouldOpenNextGame");
            showStreak = savedInstanceState.getBoolean("showStreak", false);
            showGoal = savedInstanceState.getBoolean("showGoal", false);

            FragmentManager fragmentManager = getSupportFragmentManager();
            currentFragment2 = fragmentManager.H(fragmentTAG, savedInstanceState);

            // A found fragment is put back with the same tag, so a later save can find it again
            // under that tag.
            if (currentFragment2 != null) {
                FragmentTransaction ft = new FragmentTransaction(fragmentManager);
                ft.replace(R.id.mainContentFragments, currentFragment2, fragmentTAG);
                ft.e(false);
            }

        } else {
            // Fresh start: iterations is still null here, so buildIterations builds the list and
            // shows the first round.
            buildIterations();
        }

        myTrace.stop();
    }

    @Override
    public final void onStart() {
        // The check stops a second registration when onStart runs again; onStop unregisters every
        // time.
        if (!EventBus.b().isRegistered(this)) {
            EventBus.b().register(this);
        }

        super.onStart();
    }

    @Override
    public final void onResume() {
        // Only a switch that was scheduled and not yet run is posted again, after a fixed 500 ms.
        if (openNextGame) {
            Logger7.getInstance().log("shouldOpenNextGame", "onResume start EndGame");
            scheduleNextIteration(500L);

        }
        // Starts the foreground time base again; the review round sets it again after it reports
        // and clears inAppDuration.
        resumeTime = AppUtils.getCurrentTimeMillis();
        super.onResume();
    }

    @Override
    public final void onPause() {

        // Removing the post stops a round from opening while the activity is paused; openNextGame
        // stays true, so onResume posts it again.
        if (handler != null && nextIterationTask != null) {
            handler.removeCallbacks(nextIterationTask);
        }

        super.onPause();
    }

    @Override
    public final void onStop() {
        Logger7.getInstance().log("newGame", "onStop ");

        // Pairs with the guarded register in onStart, so events are only received between onStart
        // and onStop.
        EventBus.b().unregister(this);
        super.onStop();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The superclass saves first and the lesson's own keys are added after.
        super.onSaveInstanceState(outState);

        // The list is wrapped in a holder because onCreate reads it back with getSerializable as
        // an IterationsHolder.
        outState.putSerializable("alphabet_data_levels", new IterationsHolder(iterations));

        outState.putInt("currentGameIndex", currentIndex);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The tag is saved only when the fragment has one and the manager still holds a fragment
        // under it; otherwise no "fragmentTAG" is written and onCreate reads null.
        if (currentFragment2 != null && currentFragment2.getTag() != null && fragmentManager.D(currentFragment2.getTag()) != null) {
            outState.putString("fragmentTAG", currentFragment2.getTag());
            fragmentManager.W(outState, currentFragment2.getTag(), currentFragment2);
        }

        // Saved so the count of optional rounds survives recreation, since buildIterations does
        // not run again.
        outState.putInt("iterations_size", iterationCount);

        // Saved as a GameResultHolder, the type onCreate casts it back to; the results list itself
        // may still be null.
        outState.putSerializable("gameResultData", new GameResultHolder(gameResults));

        outState.putBoolean("shouldOpenNextGame", openNextGame);

        outState.putBoolean("showStreak", showStreak);
        outState.putBoolean("showGoal", showGoal);
    }

/* ***********************************    End game     ******************************************** */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The branches are checked in order and only the first that matches runs: premium ad,
        // special topic, results already earned, nothing earned.
        if (event != null) {

            Logger7.getInstance().log("gtrgr", "1");

            if (gameResults != null) {
                gameResults.isEmpty();
            }

            // The ad show count is increased before the activity leaves.
            if (shouldShowPremiumAd()) {

                AppPreferences.incrementShowAdCount(this);

                finishWithTransition();

            } else if (AppUtils.isSpecialTopicId(gameId)) {

                // Special topics skip the pause dialog and go on to the queued end screens, which
                // also finish the activity once the queue is empty.
                showNextScreen();

            } else if (gameResults != null && !gameResults.isEmpty()) {
                // onPause is called directly here so the pending next-round post is removed while
                // the dialog is open.
                onPause();

                AlertDialogBuilder alert = new AlertDialogBuilder(this);
                // The message text depends on localFlowers: one string when some flowers were
                // earned, another when none were.
                alert.configure(
                        getResources().getString(R.string.dialog_pause_game_title),
                        localFlowers > 0 ? getResources().getString(R.string.dialog_pause_game_message)
                                : getResources().getString(R.string.dialog_pause_game_message_be),
                        getResources().getString(R.string.dialog_pause_game_question),
                        getResources().getString(R.string.button_yes),
                        getResources().getString(R.string.button_no),
                        false,
                        R.drawable.ic_bt_close_dialog
                );

                // The user's answer to the dialog is passed to GenericDispatcher with this
                // activity and selector 1.
                alert.setCallback(new GenericDispatcher(this, (byte) 1));

            } else {

                // No results yet, so nothing would be lost and the activity leaves without asking.
                finishWithTransition();

            }

        }
    }

    /**
     * Queues the screens shown after the last iteration (goal, streak, video ad).
     */
    public final void queueScreens() {
        // 33 and 36 are the codes showScreenFragment turns into the goal screen and the
        // streak-completed screen.
        Integer goalScreen = 33;
        Integer streakScreen = 36;

        // The queue may not exist yet on this path, so it is created before anything is added.
        if (screenHistory == null) {
            screenHistory = new ArrayList<>();
        }

        StreakData streakData = StreakManager.loadStreakData(this);
        int today = AppUtils.getTodayEpochDay();

        // The video ad screen (45) is queued first only when the ads mode is not 0, an ad can be
        // shown for these results and videos are cached; otherwise the ads counter goes up
        // instead.
        if (AppUtils.getVideoAdsMode(this) != 0 && AppUtils.canShowVideoAd(this, gameResults)
                && new AppHelper(this).hasCachedVideos()) {
            screenHistory.add(Integer.valueOf(45));
            AppPreferences.setVideoAdPending(this, false);
        } else {
            AppPreferences.incrementVideoAdsCounter(this);
        }

        // The streak screen is queued once, when the later of the last streak day and last goal
        // day is before today, or when either pending flag is set; for example, streak day 100,
        // goal day 102 and today 103 give 102 < 103, so it is queued.
        if (!screenHistory.contains(streakScreen)
                && (Math.max(streakData.lastStreakDay, streakData.lastGoalDay) < today
                || StreakManager.hasPendingEndGameToday(this) || StreakManager.hasPendingDay2(this))) {
            screenHistory.add(streakScreen);
        }

        if (!screenHistory.contains(goalScreen) && AppPreferences.isGoalEnabled(this)) {
            // The first element of the returned array is taken as seconds studied today. Example:
            // a 10-minute goal needs 600 s; 420 s studied plus an inAppDuration of 200000 ms (200
            // s) gives 620, so the goal screen is queued.
            long studiedSeconds = StreakManager.getDayDurationAndXp(this, AppUtils.getTodayEpochDay())[0];
            // Called before the comparison below, so the check uses the inAppDuration value as it
            // stands after this call.
            accumulateInAppDuration();
            // daily goal is reached when today's time plus this session covers the goal minutes
            if (inAppDuration / 1000L + studiedSeconds >= RemoteConfigReader.getDailyGoalMinutes(this, settings.go) * 60L) {
                screenHistory.add(goalScreen);
            }
        }

        // 35 is the achievement screen code; the PopupTask is started only when that screen is not
        // already queued.
        if (!screenHistory.contains(35)) {
            new PopupTask(this, (byte) 0).start();
        }
    }

/* ***********************************    UI     ************************************************** */

    public final void buildIterations() {

        // The list is built only once; if it already exists, the else branch at the end shows the
        // current round or puts the current fragment back.
        if (iterations == null) {
            iterations = new ArrayList<>();
            currentIndex = 0;

            ArrayList<Token> iterationsTemp = new ArrayList<>();

            // gameTypeFlag 1 builds rounds for one letter, gameTypeFlag 3 builds them for every
            // selected subtopic, and any other value yields an empty list, which finishes the
            // activity.
            if (gameTypeFlag == 1) {
                // build from DB

                StringBuilder queryBuilder = new StringBuilder("Select MediaID, InfoS1, InfoS2, " +
                        "InfoS4, InfoS5, InfoS6, ParentMediaID from Media where LanguageID = ")
                        .append(languageId).append(" and TypeID = 9 and MediaID = ");

                // The prefix ends in "MediaID = " and is passed to QueryBuilder.build together
                // with subtopicId and an OrderID ordering clause.
                String query = QueryBuilder.build(subtopicId, " order by OrderID ASC", queryBuilder);

                Logger7.getInstance().log("vkneorneorv", "2. " + query);

                Cursor c = DatabaseHelper2.getInstance(this).query(query);

                if (c != null) {
                    if (c.getCount() > 0) {
                        // Only the first row is used on this path, even if the query returns more
                        // than one.
                        c.moveToFirst();

                        // An empty InfoS2 becomes a space, which later code reads as "no end
                        // character"; an empty InfoS4 makes the entry take InfoS5 instead.
                        LetterEntry value = new LetterEntry(
                                c.getInt(c.getColumnIndex("MediaID")),
                                c.getString(c.getColumnIndex("InfoS1")),
                                AppUtils.getFirstLetter(c.getString(c.getColumnIndex("InfoS1"))).charAt(0),
                                !c.getString(c.getColumnIndex("InfoS2")).isEmpty()
                                        ? c.getString(c.getColumnIndex("InfoS2")).charAt(0) : ' ',
                                c.getString(!c.getString(c.getColumnIndex("InfoS4")).isEmpty()
                                        ? c.getColumnIndex("InfoS4") : c.getColumnIndex("InfoS5")),
                                c.getString(c.getColumnIndex("InfoS6")),
                                c.getInt(c.getColumnIndex("ParentMediaID")));

                        currentEntry = value;

                        c.getInt(0);
                        c.getString(1);
                        c.getString(2);
                        c.getString(3);
                        c.getString(4);

                        Logger7.getInstance().log("tag",
                                c.getInt(0) + " " + c.getString(1) + " " + c.getString(2) +
                                        " " + c.getString(3) + " " + c.getString(4));
                    }

                    // The cursor is closed whether or not any row was read.
                    c.close();
                }

                // Only the optional rounds (pair, vowel/consonant, fill-blank) are counted here.
                // For example, dm not 1, a "vowel" entry and a translation that splits give 3.
                iterationCount = 0;

                if (currentEntry != null) {

                    ArrayList<Token> iterationTypes = new ArrayList<>();

                    // The vocabulary round 110 comes first, then answer rounds 3 to 5 in mode "c";
                    // rounds 2 to 5 in mode "s" are added only when the letter has an end
                    // character.
                    iterationTypes.add(new Token(110, "c"));

                    iterationTypes.add(new Token(3, "c"));
                    iterationTypes.add(new Token(4, "c"));
                    iterationTypes.add(new Token(5, "c"));
                    if (currentEntry.endChar.charValue() != ' ') {
                        iterationTypes.add(new Token(2, "s"));
                        iterationTypes.add(new Token(3, "s"));
                        iterationTypes.add(new Token(4, "s"));
                        iterationTypes.add(new Token(5, "s"));
                    }

                    // The pair round 127 is left out when settings.dm is 1.
                    if (settings.dm != 1) {
                        iterationTypes.add(new Token(127));
                        iterationCount++;
                    }

                    // SELECT VOWELS & CONSONANTS
                    if (currentEntry.value.equalsIgnoreCase("vowel") || currentEntry.value.equalsIgnoreCase("cons")) {

                        iterationTypes.add(new Token(128));
                        iterationCount++;

                    }

                    // The fill-blank round 129 is added only when the word's translation splits
                    // around the letter's start and end characters, that is, when pieces is not
                    // null.
                    int mediaInfo = TypeTag.getMediaInfoInt(this, currentEntry.index);

                    String translation =
                            TypeTag.loadWordTranslation(languageId, this, mediaInfo);

                    String[] pieces =
                            TypeTag.splitAroundDelimiter(translation, null, currentEntry.startChar, currentEntry.endChar);

                    if (pieces != null) {

                        iterationTypes.add(new Token(129));

                        iterationCount++;
                    }

                    // The review round is always added last, so advanceIteration reaches it before
                    // the list runs out.
                    iterationTypes.add(new Token(117));  // Review
                    for (Token iterationType : iterationTypes) {
                        // Each entry above only holds a kind and a mode; here it becomes a full
                        // token with topic, subtopic, flag and the letter entry.
                        iterationsTemp.add(new Token(topicId, subtopicId, iterationType.kind, gameTypeFlag, iterationType.mode, currentEntry));
                    }
                }

                // When no row was found, currentEntry is null and this list is empty, so the
                // activity finishes below.
                iterations = iterationsTemp;


            } else if (gameTypeFlag == 3) {
                // build from DB... from all selected alphabet subtopics

                iterationCount = 0;

                // join the selected ids into a comma-separated list
                String subtopicIdList = "";
                // Example: {"12", "15", "20"} becomes "12, 15, 20", which is placed inside the SQL
                // "in (...)" clause below.
                if (subtopicIds != null && subtopicIds.length != 0) {
                    for (int i = 0; i < subtopicIds.length; i++) {
                        subtopicIdList += subtopicIds[i];
                        if (i < subtopicIds.length - 1) {
                            subtopicIdList += ", ";
                        }
                    }
                } else {
                    //incorrect subtopics ids
                    finish();
                    // The return skips both the query and the show/finish step at the end of the
                    // method.
                    return;
                }

                // Rows are kept only when they are among the selected ids and their parent's
                // parent is a TypeID 5, InfoN1 1 row for this language.
                String queryOriginal = "Select MediaID, InfoS1, InfoS2, InfoS4, InfoS5, InfoS6, ParentMediaID " +
                        "from Media where ParentMediaID in (Select MediaID from Media where ParentMediaID in " +
                        "(Select MediaID from Media where LanguageID = " + languageId + " and TypeID = 5 and InfoN1 = 1)) " +
                        " and MediaID in (" + subtopicIdList + ")";

                Logger7.getInstance().log("vkneorneorv", "2. " + queryOriginal);

                ArrayList<LetterEntry> alphabetItems = new ArrayList<>();

                Cursor c = DatabaseHelper2.getInstance(this).query(queryOriginal);

                if (c != null) {
                    if (c.getCount() > 0) {
                        c.moveToFirst();

                        // Every row is read here, unlike the single-letter path, which reads only
                        // the first.
                        while (!c.isAfterLast()) {

                            LetterEntry value = new LetterEntry(
                                    c.getInt(c.getColumnIndex("MediaID")),
                                    c.getString(c.getColumnIndex("InfoS1")),
                                    AppUtils.getFirstLetter(c.getString(c.getColumnIndex("InfoS1"))).charAt(0),
                                    !c.getString(c.getColumnIndex("InfoS2")).isEmpty()
                                            ? c.getString(c.getColumnIndex("InfoS2")).charAt(0) : ' ',
                                    c.getString(!c.getString(c.getColumnIndex("InfoS4")).isEmpty()
                                            ? c.getColumnIndex("InfoS4") : c.getColumnIndex("InfoS5")),
                                    c.getString(c.getColumnIndex("InfoS6")),
                                    c.getInt(c.getColumnIndex("ParentMediaID")));

                            alphabetItems.add(value);

                            c.getInt(0);
                            c.getString(1);
                            c.getString(2);
                            c.getString(3);
                            c.getString(4);

                            Logger7.getInstance().log("tag",
                                    c.getInt(0) + " " + c.getString(1) + " " + c.getString(2) +
                                            " " + c.getString(3) + " " + c.getString(4));

                            c.moveToNext();
                        }
                    }

                    c.close();
                }

                if (alphabetItems.isEmpty()) {
                    iterations = new ArrayList<>();

                } else {

                    ArrayList<Token> duplicateArray = new ArrayList<>();

                    // Each letter gets one answer round of kind 5; its mode is "s" when a fair
                    // coin says so and the letter has an end character, and "c" otherwise.
                    for (LetterEntry item : alphabetItems) {

                        Random r = new Random();
                        boolean shouldChooseSyllable = r.nextInt(2) != 1;

                        duplicateArray.add(new Token(topicId, subtopicId, 5,
                                gameTypeFlag, shouldChooseSyllable && item.endChar.charValue() != ' ' ? "s" : "c", item));
                    }

                    // This block is not part of the group shuffle below, so the kind-5 rounds
                    // always come first, in random order.
                    Collections.shuffle(duplicateArray);//shuffle group for final order

                    //---------------------------------------------------

                    ArrayList<Token> chooseCapital = new ArrayList<>();

                    //skipped for some alphabets
                    if (languageId != 3 && languageId != 10 && languageId != 11 && languageId != 28
                            && languageId != 29 && languageId != 35 && languageId != 37 && languageId != 58) {

                        // One choose-letter round 111 per letter, only for languageIds outside the
                        // excluded set, and each one adds to iterationCount.
                        for (LetterEntry item : alphabetItems) {

                            chooseCapital.add(new Token(topicId, subtopicId, 111,
                                    gameTypeFlag, "c", item));

                            iterationCount++;

                        }
                        Collections.shuffle(chooseCapital);
                    }

                    //---------------------------------------------------
                    //Choose syllable
                    ArrayList<Token> choseSyllable = new ArrayList<>();
                    ArrayList<LetterEntry> syllableItems = new ArrayList<>();

                    // Only letters with an end character can take part in the syllable round, so
                    // the single 113 token holds that shuffled sub-list and is left out when the
                    // sub-list is empty.
                    for (LetterEntry item : alphabetItems) {
                        //only letters with an endChar value
                        if (item.endChar.charValue() != ' ') {

                            syllableItems.add(item);

                        }
                    }

                    Collections.shuffle(syllableItems);
                    if (!syllableItems.isEmpty()) {

                        choseSyllable.add(new Token(topicId, subtopicId, 113, gameTypeFlag, "s", syllableItems));

                        iterationCount++;

                    }
                    //---------------------------------------------------

                    ArrayList<Token> matchItems = new ArrayList<>();

                    // One pair round per letter unless settings.dm is 1.
                    if (settings.dm != 1) {
                        for (LetterEntry item : alphabetItems) {

                            matchItems.add(new Token(topicId, subtopicId, 127, gameTypeFlag, "c", item));

                            iterationCount++;
                        }
                        Collections.shuffle(matchItems);
                    }

                    //---------------------------------------------------

                    //Choose Vowel & Cons
                    ArrayList<LetterEntry> vowConsItems = new ArrayList<>();
                    // A single 112 token carries every vowel or consonant letter, and it is added
                    // only when at least one letter matches.
                    for (LetterEntry item : alphabetItems) {
                        //take only consonants and vowels
                        if (item.value.equalsIgnoreCase("vowel") || item.value.equalsIgnoreCase("cons")) {
                            vowConsItems.add(item);
                        }
                    }
                    //shuffle items
                    Collections.shuffle(vowConsItems);
                    ArrayList<Token> vowConsDesine = new ArrayList<>();
                    if (!vowConsItems.isEmpty()) {
                        vowConsDesine.add(new Token(topicId, subtopicId, 112, gameTypeFlag, "c", vowConsItems));

                        iterationCount++;
                    }
                    //----------------------------------------------------
                    //Memory Game

                    ArrayList<Token> memoryGame = new ArrayList<>();

                    // A single memory token holds all letters; it is skipped when dm is 1 or
                    // languageId is 3.
                    if (settings.dm != 1 && languageId != 3) {
                        memoryGame.add(new Token(topicId, subtopicId, 114, gameTypeFlag, "c", alphabetItems));
                        iterationCount++;

                    }
                    //----------------------------------------------

                    ArrayList<Token> phonemeItems = new ArrayList<>();

                    for (LetterEntry item : alphabetItems) {

                        int mediaInfo = TypeTag.getMediaInfoInt(this, item.index);

                        String translation = TypeTag.loadWordTranslation(languageId, this, mediaInfo);
                        String []pieces = TypeTag.splitAroundDelimiter(translation, null,
                                item.startChar, item.endChar);

                        // A fill-blank round is added only for a letter whose translation is
                        // non-empty and splits around its characters.
                        if (!translation.isEmpty()) {
                            if (pieces != null) {
                                phonemeItems.add(new Token(topicId, subtopicId,
                                        129, gameTypeFlag, "s", item));
                                iterationCount++;
                            }
                        }
                    }

                    Collections.shuffle(phonemeItems);

                    //-----------------------------------------------------
                    //random shuffle validated iterations
                    ArrayList<ArrayList<Token>> groupShuffleItems = new ArrayList<>();

                    // Six groups, some of which may be empty; the order of the groups is shuffled
                    // while each group stays in one block. For example: kind-5 rounds, then pairs,
                    // memory, capitals, syllable, vowel/consonant and fill-blank, then the review.
                    groupShuffleItems.add(chooseCapital);
                    groupShuffleItems.add(choseSyllable);
                    groupShuffleItems.add(matchItems);
                    groupShuffleItems.add(vowConsDesine);
                    groupShuffleItems.add(memoryGame);
                    groupShuffleItems.add(phonemeItems);

                    //----------------------------------------------

                    Collections.shuffle(groupShuffleItems);

                    iterations.addAll(duplicateArray);

                    //add iterations according with groups order
                    for (ArrayList<Token> group : groupShuffleItems) {
                        iterations.addAll(group);
                    }

                    // The review token is always the last one, after every group.
                    iterations.add(new Token(topicId, subtopicId, 117, gameTypeFlag, "s", currentEntry));//add last iteration. end Game
                }

            } else {
                iterations = new ArrayList<>();
            }

            // An empty list on any path closes the activity instead of showing a round.
            if (iterations.isEmpty()) {
                finish();

            } else {

                // gameId is set to the first kind beforehand, so showIteration's "leaving 110"
                // check is false for the first round: a first kind of 110 compares 110 with 110.
                if (currentFragment2 == null) {

                    gameId = iterations.get(0).kind;
                    showIteration(currentIndex);

                } else {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction ft = FragmentTransactionFactory.create(fragmentManager, fragmentManager);
                    ft.replace(R.id.mainContentFragments, currentFragment2, null);
                    ft.e(false);
                }

            }


        } else {

            // The list already exists, so the current round is shown again, or the fragment that
            // is already set is put back without a tag.
            if (currentFragment2 == null) {

                showIteration(currentIndex);


            } else {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = FragmentTransactionFactory.create(fragmentManager, fragmentManager);
                ft.replace(R.id.mainContentFragments, currentFragment2, null);
                ft.e(false);
            }

        }
    }

    /** Goes on with the next queued screen (the name the end-of-game screens call). */
    public final void launchNextQueued() {
        showNextScreen();
    }

    /** Plays a letter's sound after the given delay in ms (the fill-the-blank game's first showing). */
    public final void playSoundDelayed(int letterId, int delay) {
        playLetterSound(letterId, delay);
    }

    /**
     * Counts a finished alphabet game in the lesson's results: the bees and flowers earned so far
     * and, when it was played without mistakes, its share of the lesson's progress (the rounds
     * other than the closing review share it equally).
     */
    public final void endScreenCount(int topicId, int subtopicId, int gameId, int gameType, int correctAnswers, int wrongAnswers) {
        if (gameResults == null) {
            gameResults = new ArrayList<>();
        }
        // The closing review round is left out of the divisor, and a list of one or fewer uses 1
        // so nothing is divided by zero. Example: 10 rounds give 9 games, so a game with no
        // mistakes adds 1/9 ≈ 0.111, and one mistake adds 0.
        int games = iterations != null && iterations.size() > 1 ? iterations.size() - 1 : 1;
        float progress = wrongAnswers == 0 ? 1.0f / games : 0f;
        gameResults.add(new GameResult(topicId, subtopicId, gameId, gameType, localBees, localFlowers, progress,
                correctAnswers, wrongAnswers, gameSession));
    }

    public final void advanceIteration(int answerType, long interval) {
        // The index moves only while another round exists; after the last one it goes back to 0
        // and the activity leaves.
        if (currentIndex + 1 < iterations.size()) {
            currentIndex++;

            short kind = iterations.get(currentIndex).kind;

            // Kinds 112, 113 and 114 always wait 1500 ms; every other kind gets its delay from
            // computeDelay using the interval and the answer type.
            long delay = kind == 112 || kind == 114
                    || kind == 113
                    ? 1500
                    : AppUtils.computeDelay(this, interval, null, answerType);

            scheduleNextIteration(delay);

        } else {

            currentIndex = 0;
            finishWithTransition();
        }
    }

    public final void showNextScreen() {

        // Screens are shown in queue order and each is removed as it is shown; an empty queue ends the
        // activity.
        if (!screenHistory.isEmpty()) {

            // The head of the queue is removed before its screen is shown, so a failed screen is
            // not tried again.
            Integer nextScreen = (Integer) screenHistory.remove(0);

            showScreenFragment(nextScreen, new Bundle());

        } else {

            currentIndex = 0;
            finishWithTransition();

        }
    }

    public final void showScreenFragment(int screenType, Bundle args) {

        try {

            BaseFragment3 fragment = null;

            // The title is switched before the fragment is built, even when screenType matches no
            // case.
            switchTitleWithTransition(null, 1, screenType, false);

            // Every end screen gets AppID 1 and gameType 1, added to whatever the caller put in
            // args.
            args.putInt("AppID", 1);
            args.putInt("gameType", 1);

            switch (screenType) {

                case 33:
                    fragment = new EndGameGoalFragment();
                    fragment.setArguments(args);
                    break;

                case 35:
                    fragment = new EndGameAchievementFragment();
                    fragment.setArguments(args);
                    break;

                case 36:
                    fragment = new StreakCompletedFragment();
                    fragment.setArguments(args);
                    break;

                case 37:
                    fragment = new StreakSelectFirstGoalFragment();
                    fragment.setArguments(args);
                    break;

                case 38:
                    fragment = new StreakGoalSelectFragment();
                    fragment.setArguments(args);
                    break;

                case 39:
                    fragment = new StreakCheckpointFragment();
                    fragment.setArguments(args);
                    break;

                case 40:

                    fragment = new MatchPairFragment();
                    fragment.setArguments(args);
                    break;

                case 41:

                    fragment = new ShieldFoundFragment();
                    fragment.setArguments(args);
                    break;

                case 42:

                    fragment = new StreakEarnedFragment();
                    fragment.setArguments(args);
                    break;

                case 43:

                    fragment = new SpellingFragment();
                    fragment.setArguments(args);
                    break;

                case 44:

                    fragment = new ScoreFragment();
                    fragment.setArguments(args);
                    break;

                case 45:

                    fragment = new EndGameVideoAdFragment();
                    fragment.setArguments(args);
                    break;

                default:
                    break;
            }

            // An unmatched screenType leaves the current fragment in place. Any exception here is
            // logged and the flow goes on with the next queued screen.
            if (fragment != null) {
                currentFragment2 = fragment;

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction ft = new FragmentTransaction(fragmentManager);
                // End screens always animate in, unlike commitFragment, which skips animation for
                // index 0.
                ft.setCustomAnimations(AppUtils.getBackAnimation(this), AppUtils.getCloseAnimation(this),
                        0, 0);
                // End screens are tagged with their class name, while rounds are tagged with their
                // index.
                ft.replace(R.id.mainContentFragments, fragment, fragment.getClass().getName());
                ft.e(false);
            }

        } catch (Exception e) {
            Log.e("exception", "" + e);
            showNextScreen();
        }
    }

    public final void scheduleNextIteration(long delay) {
        Logger7.getInstance().log("gamaCorrect", "openNextIteration");

        if (iterations != null && !iterations.isEmpty()) {

            // The progress counts the round about to open: currentIndex 3 in a list of 10 gives 4
            // / 10 = 0.4.
            float progress = ((float) currentIndex + 1) / (float) iterations.size();
            iterations.size();

            updateGameProgress(progress, true);
        }

        // The flag is set before posting, so if the post is removed by onPause, onResume still
        // posts it again.
        openNextGame = true;
        if (handler == null) {
            handler = new Handler();
        }

        if (nextIterationTask == null) {
            nextIterationTask = new ActionRunnable4(this, (byte) 0);
        }

        synchronized (AppUtils.class) {
        }
        // The task is posted with the delay the caller chose: 500 ms from onResume, or the delay
        // worked out in advanceIteration.
        handler.postDelayed(nextIterationTask, delay);
    }

    public final void showIteration(int index) {
        Logger7.getInstance().log("rudsfldsds", index + " " + gameId);

        if (iterations != null && !iterations.isEmpty()) {


            short groupKindNew = iterations.get(index).kind;

            boolean isOpenAStreakScreen;

            // The title transition is flagged when leaving the vocabulary round 110 for another
            // kind, or when opening the review round 117.
            isOpenAStreakScreen = gameId == 110 && groupKindNew != 110;
            isOpenAStreakScreen = isOpenAStreakScreen || groupKindNew == 117;

            gameId = iterations.get(index).kind;

            // The vocabulary round keeps the current title; every other kind switches to its media
            // title.
            if (gameId != 110) {
                switchTitleWithTransition(AppUtils.getMediaTitle(this, gameId),
                        1, gameId, isOpenAStreakScreen);
            }


            try {

                Bundle args = new Bundle();
                // The whole token for this index is passed to the fragment as "AbcGamesData".
                args.putSerializable("AbcGamesData", (Serializable) iterations.get(index));

                // Kinds 2 to 5 all open AnswerFragment with the same arguments.
                if (gameId == 2) {

                    currentFragment2 = new AnswerFragment();
                    currentFragment2.setArguments(args);
                    commitFragment(currentFragment2, index);
                } else if (gameId == 3 || gameId == 4 || gameId == 5) {

                    currentFragment2 = new AnswerFragment();
                    currentFragment2.setArguments(args);
                    commitFragment(currentFragment2, index);

                } else {

                    switch (gameId) {

                        case 110: {

                            currentFragment2 = new AbcVocabularyFragment();
                            currentFragment2.setArguments(args);
                            commitFragment(currentFragment2, index);
                            break;
                        }
                        case 111: {

                            currentFragment2 = new AbcChooseLetterFragment();
                            currentFragment2.setArguments(args);
                            commitFragment(currentFragment2, index);
                            break;
                        }
                        case 112: {

                            // Kinds 112, 114 and 115 also get a "Group" value equal to their kind.
                            args.putInt("Group", 112);

                            currentFragment = new AlphabetVowelConsonantFragment();
                            currentFragment.setArguments(args);
                            commitFragment(currentFragment, index);
                            break;
                        }
                        case 113: {

                            currentFragment = new AlphabetUpperLowerFragment();
                            currentFragment.setArguments(args);
                            commitFragment(currentFragment, index);
                            break;
                        }
                        case 114: {

                            args.putInt("Group", 114);

                            currentFragment = new MemoryFragment();
                            currentFragment.setArguments(args);
                            commitFragment(currentFragment, index);
                            break;
                        }
                        case 115: {

                            args.putInt("Group", 115);

                            currentFragment = new GroupGameFragment();
                            currentFragment.setArguments(args);
                            commitFragment(currentFragment, index);
                            break;
                        }
                        case 116: {

                            currentFragment2 = new LetterGameFragment();
                            currentFragment2.setArguments(args);
                            commitFragment(currentFragment2, index);
                            break;
                        }
                        case 117: {

                            // Review round: the duration is accumulated, the end screens are
                            // queued, the duration is accumulated again, and the XP is then
                            // reported.
                            accumulateInAppDuration();

                            synchronized (AppUtils.class) {
                            }
                            queueScreens();

                            accumulateInAppDuration();

                            // the duration is passed on as it was before being reset
                            long sessionDuration = inAppDuration;
                            // XP is reported only for a positive duration; after that the duration
                            // is set to 0 and the time base starts again from now.
                            if (sessionDuration > 0) {
                                StreakManager streakManager = new StreakManager((byte) 19);
                                streakManager.reportWeeklyXp(localBees, sessionDuration, this);
                                inAppDuration = 0;
                                resumeTime = AppUtils.getCurrentTimeMillis();
                            }

                            float progressResult = 0;
                            int correctAnswer = 0, wrongAnswer = 0;

                            // Totals over all results; for example, three games without mistakes
                            // out of 9 give a gameProgress of 3/9 ≈ 0.333.
                            for (int i = 0; i < gameResults.size(); i++) {
                                progressResult += gameResults.get(i).progress;
                                correctAnswer += gameResults.get(i).correctAnswers;
                                wrongAnswer += gameResults.get(i).wrongAnswers;
                            }

                            args.putInt("AppID", reviewAppId);
                            args.putInt("GameType", gameTypeFlag);
                            args.putInt("TopicID", topicId);
                            args.putInt("SubtopicID", subtopicId);
                            args.putFloat("gameProgress", progressResult);
                            args.putInt("localFlowers", localFlowers);
                            args.putInt("localBees", localBees);
                            args.putLong("sessionDuration", sessionDuration);
                            args.putInt("correctAnswers", correctAnswer);
                            args.putInt("wrongAnswers", wrongAnswer);

                            // The results are handed to GameResultsTask before the summary screen
                            // is built.
                            GameResultsTask dbTask = new GameResultsTask((byte) 7);
                            dbTask.process(this, gameResults, null);

                            // Event3 with code 44 is posted on the bus when the review round
                            // opens.
                            EventBus.b().post(new Event3(44));

                            currentFragment2 = new GameSummaryFragment();
                            currentFragment2.setArguments(args);
                            commitFragment(currentFragment2, index);
                        }
                        break;
                        case 127: {

                            currentFragment2 = new PairFragment();
                            currentFragment2.setArguments(args);
                            commitFragment(currentFragment2, index);
                            break;
                        }
                        case 128: {

                            currentFragment2 = new ProgressFragment();
                            currentFragment2.setArguments(args);
                            commitFragment(currentFragment2, index);
                            break;
                        }
                        case 129: {

                            currentFragment2 = new AlphabetFillBlankFragment();
                            currentFragment2.setArguments(args);
                            commitFragment(currentFragment2, index);
                        }
                        break;
                        default:
                            break;

                    }
                }
            } catch (RuntimeException e) {
                Log.e("exception", "" + e);
                Logger7.getInstance().log("exception", "" + e);
            }


        }
    }

    /**
     * Every round fragment goes through here; its tag is the index as a string, which
     * onSaveInstanceState can save and onCreate can find again.
     */
    public final void commitFragment(BaseFragment3 fragment, int index) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = new FragmentTransaction(fragmentManager);
            // The first round (index 0) appears without the enter/exit animations.
            if (index > 0) {
                ft.setCustomAnimations(AppUtils.getBackAnimation(this), AppUtils.getCloseAnimation(this), 0, 0);
            }
            ft.replace(R.id.mainContentFragments, fragment, Integer.toString(index));
            ft.e(false);
        } catch (Exception e) {
            // A failed commit is only printed, so the previous fragment stays on screen.
            e.printStackTrace();
        }
    }
}
