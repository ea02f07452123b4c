/*
 * Runs one session of rule games inside an Android activity. loadGameList reads Media rows into an
 * ordered levelList of LevelData entries; in the rules mode it also reads answer history from the
 * progress database. showLevelFragment then opens the fragment that matches each entry's type
 * code. advanceGame moves currentGameIndex forward and calls postNextStep, which updates the
 * progress bar and posts a delayed step on a Handler; at the end it may append half of
 * failedLevelList and then a closing entry of type 109 that opens the summary. The summary path
 * fills screenHistory with end-game screen codes, which launchNextQueued opens in order through
 * showGameFragment until handleGameExit returns to the rule chooser or finishes. The session
 * fields go into the saved-state bundle and are read back in onCreate.
 */
package com.norvotix.activities.baseGames;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import com.norvotix.languages.R;
import com.google.firebase.perf.metrics.Trace;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AbstractActivity;
import unnamed.AbstractDatabaseHelper;
import unnamed.ActionHandler4;
import unnamed.AlertDialogBuilder;
import unnamed.AnswerRecord;
import unnamed.AppHelper;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.GameResultsTask;
import unnamed.BackPressedCallback;
import unnamed.BaseFragment;
import unnamed.BaseFragment3;
import unnamed.GameSummaryFragment;
import unnamed.CallbackHolder;
import unnamed.Counter;
import unnamed.DatabaseHelper;
import unnamed.DebounceTask;
import unnamed.EndGameAchievementFragment;
import unnamed.EndGameGoalFragment;
import unnamed.EndGameVideoAdFragment;
import unnamed.Event3;
import unnamed.EventBus;
import unnamed.ExceptionFactory;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.FragmentTransactionFactory;
import unnamed.GameResult;
import unnamed.GameResultHolder;
import unnamed.LevelData;
import unnamed.LevelInfo;
import unnamed.ListHolder;
import unnamed.Logger7;
import unnamed.MatchPairFragment;
import unnamed.DatabaseHelper2;
import unnamed.MediaItem;
import unnamed.MediaSelectionActivity;
import unnamed.MessageEvent;
import unnamed.PerformanceTracer;
import unnamed.PopupTask;
import unnamed.ProgressDatabaseHelper;
import unnamed.RemoteConfigReader;
import unnamed.RulesAnswerFragment;
import unnamed.RulesChooseWordFragment;
import unnamed.RulesFillFragment;
import unnamed.RulesListenFillWordFragment;
import unnamed.RulesListenFindFragment;
import unnamed.RulesRepeatFragment;
import unnamed.RulesTypeFragment;
import unnamed.RulesVocabularyFragment;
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
import unnamed.WordListHolder;

public class RulesActivity extends MediaSelectionActivity {

    /**
     * Ordered games of the session, indexed by currentGameIndex. null means the list is not built
     * yet: loadGameList builds it only in that case, and resetState and openGame set it back to
     * null. advanceGame appends replays of failed levels and the closing 109 entry to it.
     */
    public ArrayList levelList;
    // set when a level of the rules game has a matching media row, which then stays out of the shuffle
    public boolean mediaFound;
    /**
     * Set by advanceGame once failed levels are appended; passed to every game fragment and kept
     * in the saved state.
     */
    public boolean repeatingGames;
    /**
     * Levels to replay. When the last game is reached and this list holds more than one entry,
     * half of it is appended to levelList and it is cleared; half its size also enlarges the
     * progress denominator in postNextStep.
     */
    public ArrayList failedLevelList;
    /**
     * One AnswerRecord per distinct game type, topic, subtopic, formula and word key, merged by
     * recordWrongWord and handed to GameResultsTask when the summary opens.
     */
    public ArrayList wrongWords;
    /**
     * Two-slot counter saved and restored with the activity; resetState puts back a fresh zeroed
     * array.
     */
    public int[] answersInRow = new int[2];
    /**
     * Tag of the fragment restored from the saved state; the value "RulesChooseRule" makes
     * onCreate rebuild the chooser instead of restoring a saved fragment.
     */
    public String fragmentTag;
    /**
     * GameResult entries whose progress, correct and wrong counts are summed for the summary; a
     * non-empty list makes onBackRequested ask for confirmation before leaving.
     */
    public ArrayList sessionResults;
    public int currentGameIndex = 0;
    /**
     * Stays 0 during play; advanceGame sets it to 109 at the end, which makes postNextStep report
     * full progress.
     */
    public byte finishState = 0;
    /**
     * Set by postNextStep and cleared only by resetState in this class, so onResume re-posts a
     * step after every pause once play has started.
     */
    public boolean openNextGame;
    /**
     * Created on first use in postNextStep; onPause removes the pending step from it and
     * resetState drops both references.
     */
    public Handler handler;
    public DebounceTask stepRunnable;
    /**
     * Count of playable games passed to each fragment; loadGameList leaves one or two fixed
     * entries out of it in the rules mode.
     */
    public int iterationsSize = 0;
    /**
     * Topic ids from the launching intent, kept across recreation; the chooser and openGame take
     * the subtopic from dashboardSubtopicId.
     */
    public int dashboardTopicId, dashboardSubtopicId;
    /**
     * String ids from the "TopicsID" extra, used only by the non-rules branch of loadGameList.
     */
    public ArrayList topicIds = new ArrayList<>();
    /**
     * Read from the "tutorialAlphabet" extra. It keeps the screen on, skips the rule chooser, and
     * makes handleGameExit finish the activity.
     */
    public boolean tutorialMode;

    /**
     * Either restores the session from the saved bundle or starts it. A fresh start opens the
     * chooser in the rules mode outside the tutorial, and otherwise builds the game list at once.
     * The performance trace spans the whole setup, from before super.onCreate to the end.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Trace trace = PerformanceTracer.start("RulesActivity");

        super.onCreate(savedInstanceState);

        // Extras are read before the saved state is checked, so tutorialMode and topicIds are set
        // on both paths; a missing or empty id array keeps the empty default list.
        if (getIntent() != null && getIntent().getExtras() != null) {
            tutorialMode = getIntent().getExtras().getBoolean("tutorialAlphabet", false);
            String[] topicsIds = getIntent().getExtras().getStringArray("TopicsID");
            if (topicsIds != null && topicsIds.length > 0) {
                topicIds = new ArrayList(Arrays.asList(topicsIds));
            }
        }

        AppPreferences.setLastApp(this, 0x01);

        if (tutorialMode) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // The keys read here mirror those written in onSaveInstanceState. A null holder leaves its
        // field null, and loadGameList later treats a null levelList as not built.
        if (savedInstanceState != null) {

            ListHolder levelHolder = (ListHolder) savedInstanceState.getSerializable("alphabet_data_levels");
            if (levelHolder != null) levelList = levelHolder.items;

            ListHolder levelFalseHolder = (ListHolder) savedInstanceState.getSerializable("alphabet_data_levels_false");
            if (levelFalseHolder != null) failedLevelList = levelFalseHolder.items;

            currentGameIndex = savedInstanceState.getInt("currentGameIndex");
            fragmentTag = savedInstanceState.getString("fragmentTAG");

            repeatingGames = savedInstanceState.getBoolean("RepeatingGamesState");
            iterationsSize = savedInstanceState.getInt("iterations_size");

            dashboardTopicId = savedInstanceState.getInt("DashboardTopicID");
            dashboardSubtopicId = savedInstanceState.getInt("DashboardSubtopicId");

            topicId = savedInstanceState.getInt("TopicID");
            subtopicId = savedInstanceState.getInt("SubtopicID");

            GameResultHolder gameResultHolder = (GameResultHolder) savedInstanceState.getSerializable("UserDataDB");
            if (gameResultHolder != null) sessionResults = gameResultHolder.results;

            WordListHolder gameWrongHolder = (WordListHolder) savedInstanceState.getSerializable("UserWrongWords");
            if (gameWrongHolder != null)
                wrongWords = gameWrongHolder.words;

            openNextGame = savedInstanceState.getBoolean("shouldOpenNextGame");
            answersInRow = savedInstanceState.getIntArray("AnswersInRow");

            // The chooser fragment is not put into the bundle, so it is rebuilt from scratch
            // without animation. Any other tag is looked up in the bundle and re-added under the
            // same tag only if the fragment was found.
            if ("RulesChooseRule".equalsIgnoreCase(fragmentTag)) {
                showRulesChooser(false);
            } else if (fragmentTag != null) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                currentFragment = fragmentManager.getFragment(fragmentTag, savedInstanceState);
                if (currentFragment != null) {
                    FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                    transaction.add(R.id.mainContentFragments, currentFragment, fragmentTag);
                    transaction.commit(false);
                }
            }

        } else {
            // The dashboard ids fall back to the inherited topicId and subtopicId when the intent
            // lacks them.
            if (getIntent() != null && getIntent().getExtras() != null) {
                dashboardTopicId = getIntent().getExtras().getInt("TopicID", topicId);
                dashboardSubtopicId = getIntent().getExtras().getInt("SubtopicID", subtopicId);
            }
            // In the rules mode the games start only after a rule is picked in the chooser, which
            // leads to openGame; every other case builds the games now.
            if (gameTypeFlag == 2 && !tutorialMode) {
                showRulesChooser(true);
            } else {

                // As in openGame, the dashboard subtopic becomes the topic and the first TypeID 9
                // child by OrderID in the current language becomes the subtopic. When the query
                // returns no row, subtopicId keeps its inherited value.
                if (tutorialMode) {
                    topicId = dashboardSubtopicId;
                    AbstractDatabaseHelper databaseHelper = DatabaseHelper2.getInstance(this);
                    Cursor cursor = databaseHelper.query("Select MediaID, InfoS1, InfoS2 from Media where LanguageID = " + languageId + " and TypeID = 9 and ParentMediaID = " + topicId + " order by OrderID ASC Limit 1");
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();

                            subtopicId = cursor.getInt(0);
                        }
                        cursor.close();
                    }
                }

                loadGameList();
            }
        }

        final BackPressedCallback backCallback = new BackPressedCallback(this, (byte) 2);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        trace.stop();
    }

    /**
     * Any non-null MessageEvent delivered on the main thread is handled exactly like a back press.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final MessageEvent messageEvent) {
        if (messageEvent != null) {
            onBackRequested();
        }
    }

    /**
     * Removing the pending step stops a fragment change while paused; openNextGame stays set, so
     * onResume posts the step again.
     */
    @Override
    public final void onPause() {
        if (handler != null && stepRunnable != null)
            handler.removeCallbacks(stepRunnable);
        super.onPause();
    }

    /**
     * A pending step is re-posted after 500 ms. resumeTime is reset to now, as the summary path
     * also does after reporting the session duration.
     */
    @Override
    public final void onResume() {

        if (openNextGame) {
            postNextStep(500);
        }

        resumeTime = AppUtils.getCurrentTime();

        super.onResume();
    }

    /**
     * Lists are wrapped in holders even when null, and onCreate accepts null holders. The current
     * fragment is saved only if the manager still finds it under its tag. For the chooser only the
     * tag is stored, since onCreate rebuilds that fragment itself.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("alphabet_data_levels", new ListHolder(levelList));
        outState.putSerializable("alphabet_data_levels_false", new ListHolder(failedLevelList));
        outState.putInt("currentGameIndex", currentGameIndex);

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (currentFragment != null && currentFragment.getTag() != null && fragmentManager.findFragment(currentFragment.getTag()) != null) {
            outState.putString("fragmentTAG", currentFragment.getTag());

            if (!currentFragment.getTag().equalsIgnoreCase("RulesChooseRule"))
                fragmentManager.putFragment(outState, currentFragment.getTag(), currentFragment);
        }

        outState.putBoolean("RepeatingGamesState", repeatingGames);
        outState.putInt("iterations_size", iterationsSize);
        outState.putSerializable("UserDataDB", new GameResultHolder(sessionResults));
        outState.putBoolean("shouldOpenNextGame", openNextGame);
        outState.putIntArray("AnswersInRow", answersInRow);
        outState.putSerializable("UserWrongWords", new WordListHolder(wrongWords));

        outState.putInt("DashboardTopicID", dashboardTopicId);
        outState.putInt("DashboardSubtopicId", dashboardSubtopicId);

        outState.putInt("TopicID", topicId);
        outState.putInt("SubtopicID", subtopicId);
    }

    /**
     * Registration is guarded because onStart can run again without a matching unregistration in
     * between; together with onStop, events reach the activity only while it is started.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds levelList only when it is null. In the rules mode each game gets one word info; in
     * the other mode type 105 gets a batch of up to 10. When the list already exists, the current
     * fragment is re-added, or the current index is shown again.
     */
    public final void loadGameList() {

        if (levelList == null) {
            levelList = new ArrayList<>();
            failedLevelList = new ArrayList<>();
            currentGameIndex = 0;

            // Rules mode: word infos are gathered per TypeID 11 row under the subtopic, mixing
            // weak words from the progress database with the next unseen words by OrderID. The
            // infos are then spread over the game types that buildMediaList returns.
            if (gameTypeFlag == 2) {
                List<LevelData> groupList = new ArrayList<>();
                int pTopicID = topicId;
                int pSubtokicID = subtopicId;
                List<LevelInfo> fiveLevelList = new ArrayList<>();
                AbstractDatabaseHelper progressDatabaseHelper = ProgressDatabaseHelper.getInstance(this);
                List<Integer> alphabetWordList = new ArrayList<>();

                int languageID = AppUtils.getCurrentCourseCode(this);
                // Selects the TypeID 11 children of the subtopic that have at least one TypeID 14
                // child in the current course language; each id becomes itemWord, the FormulaID
                // and category below.
                String sql = "Select MediaID FROM Media WHERE TypeID = 11 AND ParentMediaID = " + pSubtokicID + " and MediaID IN(select ParentMediaID from Media where LanguageID = " + languageID + " and TypeID = 14 and ParentMediaID IN(Select MediaID from Media where LanguageID = " + languageID + " and TypeID = 11 and ParentMediaID = " + pSubtokicID + "))";
                AbstractDatabaseHelper databaseHelper = DatabaseHelper2.getInstance(this);
                Cursor cursor = databaseHelper.query(sql);
                List<Integer> wordList = new ArrayList<>();

                if (cursor != null) {

                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();

                        for (; !cursor.isAfterLast(); cursor.moveToNext()) {

                            wordList.add(cursor.getInt(0));
                        }

                    }

                    cursor.close();
                }

                // Shared by all formulas rather than reset per formula. Weak-word rows decrease
                // it, and the refill queries ask for this many rows without decreasing it. Example
                // with two formulas: A has 2 weak rows, leaving 4, so 4 new words are requested; B
                // then has 1 weak row, leaving 3, so 3 are requested.
                int remaining_word = 6;

                if (!wordList.isEmpty()) {
                    for (int itemWord : wordList) {
                        // Takes at most two of this formula's entries with LastType -1, those with
                        // the highest Wrong count, in random order.
                        sql = "Select MediaID from (SELECT WordID FROM alphabetWordsState WHERE GameID = " + pTopicID + " and LastType = -1 and TopicID = " + pSubtokicID + " and FormulaID = " + itemWord + " order by Wrong DESC Limit 2)order by  random()";
                        cursor = progressDatabaseHelper.query(sql);
                        List<Integer> list = new ArrayList<>();
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();

                                for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                                    list.add(cursor.getInt(0));
                                }
                            }
                            cursor.close();
                        }

                        // Each weak id is resolved to its Media row joined to its parent row.
                        // LevelInfo takes columns 0, 5, 2, 3 and 4: the row id, the parent id,
                        // InfoS1, InfoS2 and the parent's InfoS1.
                        for (int mediaItem : list) {
                            sql = "Select m.MediaID as MediaID, m.ParentMediaID as ParentMediaID, m.InfoS1 as InfoS1, m.InfoS2 as InfoS2, f.InfoS1 as fInfoS1, f.MediaID as fMediaID, f.ParentMediaID as fParentMediaID, m.OrderID as OrderID from (Select MediaID, ParentMediaID, InfoS1, InfoS2, OrderID FROM Media WHERE MediaID = " + mediaItem + ") as m LEFT JOIN Media AS f ON m.ParentMediaID = f.MediaID ";

                            cursor = databaseHelper.query(sql);

                            if (cursor != null) {
                                if (cursor.getCount() > 0) {
                                    cursor.moveToFirst();

                                    for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                                        fiveLevelList.add(new LevelInfo(cursor.getInt(0), cursor.getInt(5), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
                                        alphabetWordList.add(cursor.getInt(0));
                                        remaining_word--;
                                    }
                                }
                                cursor.close();
                            }
                        }

                        // Once six or more weak rows are collected, no new words are fetched for
                        // this or any later formula, and their saved positions stay as they are.
                        if (remaining_word <= 0) continue;

                        int lastID = 0;
                        int dataSize = 0;
                        int categoryID = itemWord;

                        // Position where the previous session stopped in this category; 0 when no
                        // value is saved, so the query starts at the first OrderID.
                        SharedPreferences pref = getSharedPreferences("languages_preferences", MODE_PRIVATE);
                        lastID = 0;
                        if (pref != null) {
                            lastID = pref.getInt("words_order_" + categoryID, 0);
                        }

                        sql = "Select m.MediaID as MediaID, m.ParentMediaID as ParentMediaID, m.InfoS1 as InfoS1, m.InfoS2 as InfoS2, f.InfoS1 as fInfoS1, f.MediaID as fMediaID, f.ParentMediaID as fParentMediaID, m.OrderID as OrderID from (Select MediaID, ParentMediaID, InfoS1, InfoS2, OrderID FROM Media WHERE TypeID = 14 and LanguageID = " + languageID + " AND  ParentMediaID = " + categoryID + " and OrderID > " + lastID + " order by OrderID Limit " + remaining_word + ") as m LEFT JOIN Media AS f ON m.ParentMediaID = f.MediaID ";

                        lastID = 0;
                        cursor = databaseHelper.query(sql);

                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                dataSize = cursor.getCount();
                                cursor.moveToFirst();

                                for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                                    // Tracks the OrderID of the last row returned, which is saved
                                    // as the next start when the range was long enough.
                                    lastID = cursor.getInt(7);
                                    // Words already taken as weak words are skipped, so a word
                                    // appears once in the list; a skipped word is not replaced.
                                    if (!alphabetWordList.isEmpty() ? !alphabetWordList.contains(cursor.getInt(0)) : true) {

                                        fiveLevelList.add(new LevelInfo(cursor.getInt(0), cursor.getInt(5), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
                                        alphabetWordList.add(cursor.getInt(0));
                                    }
                                }
                            }
                            cursor.close();
                        }


                        // Fewer rows than requested means the category ran out past the saved
                        // position, so the rest is taken from the start. Example: 4 requested and
                        // 1 found gives 3 more from OrderID 1 onward, and the OrderID of the last
                        // of those becomes the saved position.
                        if (dataSize < remaining_word) {
                            sql = "Select m.MediaID as MediaID, m.ParentMediaID as ParentMediaID, m.InfoS1 as InfoS1, m.InfoS2 as InfoS2, f.InfoS1 as fInfoS1, f.MediaID as fMediaID, f.ParentMediaID as fParentMediaID, m.OrderID as OrderID from (Select MediaID, ParentMediaID, InfoS1, InfoS2, OrderID FROM Media WHERE TypeID = 14 and LanguageID = " + languageID + " AND  ParentMediaID = " + categoryID + " and OrderID > 0 order by OrderID Limit " + (remaining_word - dataSize) + ") as m LEFT JOIN Media AS f ON m.ParentMediaID = f.MediaID ";

                            cursor = databaseHelper.query(sql);


                            if (cursor != null) {
                                if (cursor.getCount() > 0) {
                                    cursor.moveToFirst();

                                    for (; !cursor.isAfterLast(); cursor.moveToNext()) {

                                        if (!alphabetWordList.isEmpty() ? !alphabetWordList.contains(cursor.getInt(0)) : true) {

                                            fiveLevelList.add(new LevelInfo(cursor.getInt(0), cursor.getInt(5), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
                                            alphabetWordList.add(cursor.getInt(0));
                                        }
                                    }
                                    // The last row of the wrap-around query holds the highest
                                    // OrderID returned, which becomes the next start.
                                    cursor.moveToLast();

                                    AppPreferences.saveWordsOrder(this, categoryID, cursor.getInt(7));
                                }
                                cursor.close();
                            }
                        } else {
                            AppPreferences.saveWordsOrder(this, categoryID, lastID);
                        }
                    }
                }

                List<MediaItem> gameList = buildMediaList(fiveLevelList.size());
                MediaItem nextItem;

                // Becomes 1 when a 121 entry is added; the shuffle below then leaves the list's
                // last entry in place.
                int mediaFlag = 0;

                for (MediaItem item : gameList) {

                    nextItem = item;

                    fiveLevelList.size();
                    Logger7.getInstance().log("rudsfldsds", nextItem.type + " " + fiveLevelList.size());

                    // A type 121 game is added only when some TypeID 16 row exists under the
                    // subtopic's TypeID 11 rows; it takes the first collected info, and otherwise
                    // no entry is made for this item.
                    if (nextItem.type == 121) {
                        String sqlSearch = "Select MediaID From Media Where TypeID = 16 and ParentMediaID in (select MediaID from Media where LanguageID = " + AppUtils.getCurrentCourseCode(this) + " and TypeID = 11 and ParentMediaID = " + subtopicId + ")";


                        AbstractDatabaseHelper databaseHelper1 = DatabaseHelper2.getInstance(this);
                        Cursor cursor1 = databaseHelper1.query(sqlSearch);

                        if (cursor1 != null) {

                            if (cursor1.getCount() > 0) {
                                LevelInfo info = fiveLevelList.get(0);
                                mediaFound = true;
                                groupList.add(new LevelData(topicId, subtopicId, nextItem.type, gameTypeFlag, fiveLevelList, info));
                                mediaFlag = 1;
                            }

                            cursor1.close();
                        }
                    } else {
                        // Reshuffled for each item, so each type takes nextItem.count random
                        // infos, limited by the number collected.
                        Collections.shuffle(fiveLevelList);

                        for (int n = 0; n < nextItem.count; n++) {

                            if (n < fiveLevelList.size()) {
                                LevelInfo info = fiveLevelList.get(n);
                                groupList.add(new LevelData(topicId, subtopicId, nextItem.type, gameTypeFlag, fiveLevelList, info));
                            }
                        }
                    }

                }

                groupList.size();

                // subList is a view, so the shuffle reorders groupList itself. The first entry
                // stays first, and with mediaFlag 1 the last entry stays last. Example: [A, B, C,
                // D, M] with mediaFlag 1 shuffles only B, C and D.
                List<LevelData> subList = groupList.subList(1, groupList.size() - mediaFlag);
                Collections.shuffle(subList);
                levelList = (ArrayList) groupList;
            } else {
                // Other mode: ids are taken from topicIds, and only all-digit values enter the
                // query.
                ArrayList<String> subtopics = topicIds;
                List<LevelData> groupList = new ArrayList<>();
                List<LevelInfo> fiveLevelList = new ArrayList<>();

                // only numeric ids go into the query
                ArrayList<String> safeSubtopics = new ArrayList<>();
                for (String subtopic : subtopics) {
                    if (subtopic != null && subtopic.trim().matches("\\d+")) safeSubtopics.add(subtopic.trim());
                }

                // Arrays.toString gives text such as "[12, 40]", and the two replaces turn it into
                // "(12, 40)" for the IN clause.
                String selected = Arrays.toString(safeSubtopics.toArray(new String[safeSubtopics.size()]));

                selected = selected.replace("[", "(");
                selected = selected.replace("]", ")");

                // Walks down from the selected rows through two levels of children; each row at
                // the last level contributes up to three TypeID 14 children below.
                String selectedSubtopics = "Select MediaID from Media where ParentMediaID in (Select MediaID from Media where ParentMediaId in (Select MediaID from Media where MediaID in " + selected + "))";

                AbstractDatabaseHelper databaseHelper = DatabaseHelper2.getInstance(this);

                Cursor cursor = databaseHelper.query(selectedSubtopics);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                            String selectCode = "Select m.MediaID as MediaID, m.ParentMediaID as ParentMediaID, m.InfoS1 as InfoS1, m.InfoS2 as InfoS2, f.InfoS1 as fInfoS1, f.MediaID as fMediaID, f.ParentMediaID as fParentMediaID from (Select MediaID, ParentMediaID, InfoS1, InfoS2 FROM Media WHERE TypeID = 14 AND  ParentMediaID = " + cursor.getInt(0) + " limit 3) as m LEFT JOIN Media AS f ON m.ParentMediaID = f.MediaID order by random()";

                            Cursor cursor1 = DatabaseHelper2.getInstance(this).query(selectCode);

                            if (cursor1 != null) {
                                if (cursor1.getCount() > 0) {
                                    cursor1.moveToFirst();

                                    for (; !cursor1.isAfterLast(); cursor1.moveToNext()) {
                                        fiveLevelList.add(new LevelInfo(cursor1.getInt(0), cursor1.getInt(5), cursor1.getString(2), cursor1.getString(3), cursor1.getString(4)));
                                    }
                                }
                                cursor1.close();
                            }
                        }
                    }
                    cursor.close();
                }

                // Shuffled once; groupPos then hands out distinct infos in that order.
                Collections.shuffle(fiveLevelList);

                List<MediaItem> gameList = buildMediaList(fiveLevelList.size());
                MediaItem nextItem;
                LevelInfo group;

                // Stops when either the game types or the infos run out, so later types get no
                // entry when infos are scarce.
                for (int arrPos = 0, groupPos = 0; arrPos < gameList.size() && groupPos < fiveLevelList.size(); arrPos++) {

                    nextItem = gameList.get(arrPos);
                    // Each type other than 105 takes one info, and type 105 takes up to ten as its
                    // own list. Example with 25 infos and types [102, 105, 106]: 102 takes info 0,
                    // 105 takes infos 1 to 10, and 106 takes info 11.
                    if (nextItem.type != 105) {

                        fiveLevelList.size();
                        String infoS1 = fiveLevelList.get(groupPos).infoS1;
                        Logger7.getInstance().log("fkdmfkvd", nextItem.type + " " + groupPos + " " + fiveLevelList.size() + " " + fiveLevelList.get(groupPos).infoS1);

                        group = fiveLevelList.get(groupPos);
                        groupList.add(new LevelData(topicId, subtopicId, nextItem.type, gameTypeFlag, fiveLevelList, group));

                        groupPos++;
                    } else {
                        int n;
                        int count = Math.min((fiveLevelList.size() - groupPos), 10);

                        List<LevelInfo> wordList = new ArrayList<>();
                        for (n = 0; n < count; n++) {
                            wordList.add(fiveLevelList.get(groupPos));
                            groupPos++;
                        }

                        wordList.isEmpty();
                        Logger7.getInstance().log("fkdmfkvd", nextItem.type + " f: " + wordList.isEmpty());


                        // A 105 item reached with no infos left adds no entry.
                        if (!wordList.isEmpty())
                            groupList.add(new LevelData(topicId, subtopicId, nextItem.type, gameTypeFlag, wordList, wordList.get(0)));

                    }

                }
                levelList = (ArrayList) groupList;

            }

            // Only a non-empty list starts a game. In the rules mode one entry is left out of the
            // count, or two when mediaFound; example: 8 entries with mediaFound give 6 iterations.
            if (!levelList.isEmpty()) {
                gameId = ((LevelData) levelList.get(0)).type;
                iterationsSize = gameTypeFlag == 2 ? levelList.size() - 1 : levelList.size();

                if (gameTypeFlag == 2 && mediaFound) {
                    iterationsSize = levelList.size() - 2;
                }
                showLevelFragment(currentGameIndex);
            }
        } else {
            // The list already exists, so the current fragment is added again without a tag, or
            // when there is none, the entry at currentGameIndex is shown.
            if (currentFragment != null) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = FragmentTransactionFactory.beginTransaction(fm, fm);
                ft.add(R.id.mainContentFragments, currentFragment, null);
                ft.commit(false);
            } else {
                showLevelFragment(currentGameIndex);
            }
        }
    }

    /**
     * Fills screenHistory with end-game screen codes in this order: 45 for a video, 36 for the
     * streak, 33 for the daily goal. Codes already queued are not added twice. A PopupTask starts
     * last unless 35 is already queued.
     */
    public final void queuePendingGames() {
        if (screenHistory == null)
            screenHistory = new ArrayList<>();

        StreakData streakData = StreakManager.loadStreakData(this);
        int todayEpoch = AppUtils.getTodayEpochDay();

        // Code 45 is queued only when daily video XP is non-zero, the session results allow a
        // video, and cached videos exist; either way a pending-video preference is updated.
        if (AppUtils.getDailyVideoXp(this) != 0 && AppUtils.canShowVideoAd(this, sessionResults) && new AppHelper(this).hasCachedVideos()) {
            screenHistory.add(45);
            AppPreferences.setVideoAdPending(this, false);
        } else {
            AppPreferences.clearVideoAdPending(this);
        }

        // The streak screen is queued when neither a streak day nor a freeze day is recorded for
        // today, or a pending end-game or day-2 flag is set. Example: streak day 100, freeze day
        // 101, today 102 gives max 101 < 102, so 36 is queued.
        if (!screenHistory.contains(36) &&
                (Math.max(streakData.lastStreakDay, streakData.lastFreezeDay) < todayEpoch
                        || StreakManager.hasPendingEndGameToday(this)
                        || StreakManager.hasPendingDay2(this))) {
            screenHistory.add(36);
        }

        if (!screenHistory.contains(33) && AppPreferences.isDailyGoalEnabled(this)) {
            long currentTimeEpoch = AppUtils.getTodayEpochDay();
            int[] durationXp = {0, 0};

            // Reads today's stored duration; the xp column is read and clamped at zero but only
            // the duration is used below.
            Cursor cursor = DatabaseHelper.getInstance(this).query("Select duration, xp from yearDuration where day = " + currentTimeEpoch + " Limit 1");

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    durationXp[0] = cursor.getInt(0);
                    durationXp[1] = Math.max(0, cursor.getInt(1));
                }

                cursor.close();
            }

            long totalDuration = durationXp[0];

            // The stored value and the goal (minutes × 60) are compared in seconds, so the in-app
            // milliseconds are divided by 1000. Example: 540 s stored plus 90,000 ms gives 630 s,
            // which reaches a 10-minute goal of 600 s.
            accumulateInAppDuration();
            totalDuration += (inAppDuration / 1000);

            if (totalDuration >= RemoteConfigReader.getDailyGoalMinutes(this, appSettings.go) * 60L) {
                screenHistory.add(33);
            }
        }

        if (!screenHistory.contains(35)) {
            PopupTask popupTask = new PopupTask(this, (byte) 2);
            popupTask.start();
        }
    }

    /**
     * Moves to the next game after a delay that depends on the finished game, or closes the
     * session at the end of the list.
     */
    public final void advanceGame(int extraExpBonus, long lastResponseTime) {

        if (levelList != null && !levelList.isEmpty()) {

            // At the last index, failed levels are replayed only if more than one is pending: half
            // of them after a shuffle (5 gives 2), after which failedLevelList is cleared.
            if (currentGameIndex == levelList.size() - 1) { // last game of the generated list
                if (failedLevelList != null && !failedLevelList.isEmpty() && failedLevelList.size() > 1) {

                    Collections.shuffle(failedLevelList);
                    levelList.addAll(new ArrayList(failedLevelList.subList(0, failedLevelList.size() / 2)));

                    repeatingGames = true;
                    levelList.size();
                    failedLevelList.clear();
                }
            }

            // Type 121 waits a fixed 1500 ms and other types use the computed delay, while type
            // 101 moves on with no delay at all.
            if (currentGameIndex < levelList.size() - 1) {
                long delayTimeMoreXP = ((LevelData) levelList.get(currentGameIndex)).type == 121 ? 1500L : AppUtils.getNextGameDelay(this, lastResponseTime, null, extraExpBonus);
                long delayLess = ((LevelData) levelList.get(currentGameIndex)).type == 101 ? 0L : delayTimeMoreXP;

                currentGameIndex++;
                postNextStep(delayLess);
            } else {
                // At the end, finishState becomes 109. If the current entry is already 109 the
                // session exits to the chooser; otherwise a closing entry typed 109 is appended
                // and shown after 2000 ms, which opens the summary.
                if (currentGameIndex == levelList.size() - 1) {
                    finishState = 109;

                    if (((LevelData) levelList.get(currentGameIndex)).type == finishState) {
                        handleGameExit(true);
                    } else {
                        levelList.add((LevelData) levelList.get(0));
                        ((LevelData) ExceptionFactory.getFromEnd(1, levelList)).type = finishState;

                        currentGameIndex++;
                        postNextStep(2000);
                    }
                }
            }
        }
    }

    /**
     * Updates the progress bar, except while a 101 game is shown, then schedules the next step.
     * The portion is index / (list size + half the failed levels), or 1 once finishState is 109.
     * Example: index 3, 10 entries and 4 failed give 3 / 12 = 0.25.
     */
    public final void postNextStep(long delay) {

        if (gameId != 101 && levelList != null && !levelList.isEmpty()) {
            int missedLessonNum = 0;

            if (failedLevelList != null && !failedLevelList.isEmpty())
                missedLessonNum = failedLevelList.size() / 2;

            float size = levelList.size() + missedLessonNum;

            float portion = (finishState == 109) ? 1f : ((currentGameIndex) / size);

            levelList.size();

            updateGameProgress(portion, true);
        }

        openNextGame = true;
        // The no-argument Handler binds to the calling thread's Looper, and the step task is
        // reused, so onPause can remove it by reference.
        if (handler == null) handler = new Handler();
        if (stepRunnable == null)
            stepRunnable = new DebounceTask(this, (byte) 11);

        handler.postDelayed(stepRunnable, delay);
    }

    /**
     * The rules mode outside the chooser and tutorial clears the session and reopens the chooser;
     * every other case finishes the activity. The flag picks the chooser's back animations.
     */
    public final void handleGameExit(boolean shouldOpenRuleChooser) {


        currentGameIndex = 0;

        if (gameTypeFlag == 2 && gameId != 10 && !tutorialMode) {
            resetState();
            showRulesChooser(shouldOpenRuleChooser);
        } else {
            finishWithTransition();
        }

    }

    /**
     * The back press order: a premium ad closes the activity, then an end-game screen advances the
     * queue, then a session with results asks for confirmation, and otherwise it exits.
     */
    public final void onBackRequested() {

        if (shouldShowPremiumAd()) {
            AppPreferences.onPremiumAdShown(this);
            finishWithTransition();
        } else {
            if (AppUtils.isEndGameScreen(gameId)) {
                launchNextQueued();
            } else if (sessionResults != null && !sessionResults.isEmpty() && gameId != 10) {
                // Pausing first removes the pending game step while the dialog is open. The
                // message text depends on whether any local flowers were earned.
                onPause();

                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
                alertDialogBuilder.setup(getResources().getString(R.string.dialog_pause_game_title), getResources().getString(localFlowers > 0 ? R.string.dialog_pause_game_message : R.string.dialog_pause_game_message_be), getResources().getString(R.string.dialog_pause_game_question), getResources().getString(R.string.button_yes), getResources().getString(R.string.button_no), false, 2131230900);
                alertDialogBuilder.setListener(new Counter(this, (byte) 6));
            } else {
                handleGameExit(true);
            }
        }
    }

    /**
     * The queue is first-in first-out. The head is removed and shown, and an empty queue ends the
     * game.
     */
    public final void launchNextQueued() {
        if (!screenHistory.isEmpty()) {
            showGameFragment((Integer) screenHistory.remove(0), new Bundle());
        } else {
            handleGameExit(false);
        }
    }

    /**
     * Clears every session field so the next loadGameList builds a new list; used before the
     * chooser is shown again.
     */
    public final void resetState() {

        repeatingGames = false;
        fragmentTag = null;
        currentGameIndex = 0;
        levelList = null;
        failedLevelList = null;
        sessionResults = null;
        wrongWords = null;

        iterationsSize = 0;
        answersInRow = new int[2];

        localFlowers = 0;
        localBees = 0;

        mediaFound = false;
        handler = null;
        stepRunnable = null;
        openNextGame = false;
        currentFragment = null;

        finishState = 0;
    }

    /**
     * Only codes 33 and 35–45 open a fragment, but the title is switched for any code. Each
     * fragment is tagged with its class name; an exception is printed and the next queued screen
     * follows.
     */
    public final void showGameFragment(int gameType, Bundle data) {

        BaseFragment3 next = null;
        try {

            switchTitleWithTransition(null, 1, gameType, false);
            // Every end-game fragment receives AppID 1 and gameType 2 in addition to the given
            // data.
            data.putInt("AppID", 1);
            data.putInt("gameType", 2);

            switch (gameType) {

                case 33: {
                    next = new EndGameGoalFragment();
                    next.setArguments(data);
                    break;
                }

                case 35: {
                    next = new EndGameAchievementFragment();
                    next.setArguments(data);
                    break;
                }

                case 36: {
                    next = new StreakCompletedFragment();
                    next.setArguments(data);
                    break;
                }

                case 37: {
                    next = new StreakCheckpointFragment();
                    next.setArguments(data);
                    break;
                }

                case 38: {
                    next = new StreakSelectFirstGoalFragment();
                    next.setArguments(data);
                    break;
                }

                case 39: {
                    next = new StreakEarnedFragment();
                    next.setArguments(data);
                    break;
                }

                case 40: {
                    next = new StreakGoalSelectFragment();
                    next.setArguments(data);
                    break;
                }

                case 41: {
                    next = new SpellingFragment();
                    next.setArguments(data);
                    break;
                }

                case 42: {
                    next = new ShieldFoundFragment();
                    next.setArguments(data);
                    break;
                }

                case 43: {
                    next = new MatchPairFragment();
                    next.setArguments(data);
                    break;
                }

                case 44: {
                    next = new ScoreFragment();
                    next.setArguments(data);
                    break;
                }

                case 45: {
                    next = new EndGameVideoAdFragment();
                    next.setArguments(data);
                    break;
                }
            }

            // Codes without a case leave next null, so nothing is committed and launchNextQueued
            // is not called here.
            if (next != null) {
                currentFragment = next;
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                transaction.setCustomAnimations(AppUtils.getEnterAnimation(this), AppUtils.getExitAnimation(this), 0, 0);
                transaction.add(R.id.mainContentFragments, next, next.getClass().getName());
                transaction.commit(false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            launchNextQueued();
        }
    }

    /**
     * gameId 10 marks the chooser for handleGameExit and onBackRequested. withAnim picks the back
     * animations, otherwise the forward ones. The tag must stay "RulesChooseRule" to match
     * onCreate and onSaveInstanceState.
     */
    // The rule picked in the chooser: its media id (selectedGame), whether it is the list's first
    // rule, and the rule object when one is kept.
    public Object selectedRule;
    /**
     * openGame copies this value into subtopicId and isFirstGame into firstRule.
     */
    public int selectedGame;
    public boolean isFirstGame;

    /**
     * Opens the games of the rule picked in the chooser: as in the tutorial path of onCreate, the
     * dashboard subtopic becomes the topic and the rule (a TypeID 9 child) the subtopic, and the
     * rule's game list is built and its first game shown.
     */
    public final void openGame() {
        topicId = dashboardSubtopicId;
        subtopicId = selectedGame;
        firstRule = isFirstGame;
        // Clearing the list makes loadGameList build the new rule's games instead of reshowing an
        // old fragment.
        levelList = null;
        loadGameList();
    }

    /**
     * The chooser gets the dashboard subtopic and position 2, and topicId is set to the dashboard
     * subtopic as openGame expects.
     */
    public final void showRulesChooser(boolean withAnim) {
        gameId = 10;
        topicId = dashboardSubtopicId;
        switchTitleWithTransition("", 1, 10, true);
        Bundle args = new Bundle();
        args.putInt("DashboardSubtopicId", dashboardSubtopicId);
        args.putInt("position", 2);
        currentFragment = new RulesChooseWordFragment();
        currentFragment.setArguments(args);

        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = new FragmentTransaction(fragmentManager);

            if (withAnim) {
                transaction.setCustomAnimations(AppUtils.getBackAnimation(this), AppUtils.getCloseAnimation(this), 0, 0);
            } else {
                transaction.setCustomAnimations(AppUtils.getEnterAnimation(this), AppUtils.getExitAnimation(this), 0, 0);
            }

            transaction.add(R.id.mainContentFragments, currentFragment, "RulesChooseRule");
            transaction.commit(false);

            // click listener
            RulesChooseWordFragment chooser = (RulesChooseWordFragment) currentFragment;
            // The pick handler is an ActionHandler4 built with code 9, placed in the fragment's
            // callbackHolder; a holder is created first when the fragment has none.
            ActionHandler4 actionHandler = new ActionHandler4(this, (byte) 9);
            CallbackHolder callbackHolder = chooser.callbackHolder;
            if (callbackHolder == null) {
                callbackHolder = new CallbackHolder((byte) 8, false);
                chooser.callbackHolder = callbackHolder;
            }
            callbackHolder.callback = actionHandler;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Records every answer, right or wrong, merged per key. A wrong answer adds one to wrongCount,
     * a right one adds one to correctCount, and the latest answer is stored. Example: a record
     * with wrong 1 and correct 0 followed by a right answer becomes wrong 1, correct 1, answer
     * true.
     */
    public final void recordWrongWord(int gameTypeID, int topicID, int subtopicID, int formula_id, int wordID, boolean answer) {
        int iterations = answer ? 0 : 1;
        int correct = answer ? 1 : 0;
        if (wrongWords == null) {

            wrongWords = new ArrayList<>();
        }

        if (!wrongWords.isEmpty()) {
            int position = -1;
            for (int pos = 0; pos < wrongWords.size(); pos++) {
                // A linear search over all records; a match must agree on all five ids.
                if (((AnswerRecord) wrongWords.get(pos)).gameTypeId == gameTypeID && ((AnswerRecord) wrongWords.get(pos)).topicId == topicID && ((AnswerRecord) wrongWords.get(pos)).subtopicId == subtopicID && ((AnswerRecord) wrongWords.get(pos)).formulaId == formula_id && ((AnswerRecord) wrongWords.get(pos)).wordId == wordID) {
                    position = pos;
                    break;
                }
            }
            if (position != -1)
                wrongWords.set(position, new AnswerRecord(gameTypeID, topicID, subtopicID, formula_id, ((AnswerRecord) wrongWords.get(position)).wordId, ((AnswerRecord) wrongWords.get(position)).wrongCount + iterations, ((AnswerRecord) wrongWords.get(position)).correctCount + correct, answer));
            else
                wrongWords.add(new AnswerRecord(gameTypeID, topicID, subtopicID, formula_id, wordID, iterations, correct, answer));

        } else {
            wrongWords.add(new AnswerRecord(gameTypeID, topicID, subtopicID, formula_id, wordID, iterations, correct, answer));
        }
    }

    /**
     * Opens the fragment for the entry at pos by its type. Types 101, 102, 105 to 108 and 121 are
     * games, and 109 builds the summary; any other type shows nothing.
     */
    public final void showLevelFragment(int pos) {
        if (levelList != null && levelList.size() > 0) {
            boolean refresh_header;
            Bundle args = new Bundle();

            /**check gameType to know game to open Fragment*/
            refresh_header = (((LevelData) levelList.get(pos)).type != gameId && gameId == 101) ? true : false;
            gameId = ((LevelData) levelList.get(pos)).type;

            if (gameId != 101)
                switchTitleWithTransition(AppUtils.getGameTitle(this, gameId), 1, gameId, refresh_header);

            try {
                // Each game fragment gets its LevelData, its position and the session flags, with
                // -1 for both notification ids.
                args.putSerializable("alphabetLearnLevelsData", (Serializable) levelList.get(pos));
                args.putInt("position", pos);
                args.putBoolean("RepeatingGamesState", repeatingGames);
                args.putInt("iterations_size", iterationsSize);
                args.putBoolean("firstRule", firstRule);
                args.putBoolean("tutorialAlphabet", tutorialMode);
                args.putInt("NotifWordID", -1);
                args.putInt("NotifRuleID", -1);
                if (gameId == 101) {
                    currentFragment = new RulesVocabularyFragment();
                    currentFragment.setArguments(args);
                    replaceFragment(currentFragment, pos);
                } else if (gameId == 102) {
                    currentFragment = new RulesTypeFragment();
                    currentFragment.setArguments(args);
                    replaceFragment(currentFragment, pos);
                } else if (gameId == 121) {
                    currentFragment = new RulesAnswerFragment();
                    currentFragment.setArguments(args);
                    replaceFragment(currentFragment, pos);
                } else if (gameId == 105) {
                    currentFragment = new RulesListenFindFragment();
                    currentFragment.setArguments(args);
                    replaceFragment(currentFragment, pos);
                } else if (gameId == 106) {
                    currentFragment = new RulesListenFillWordFragment();
                    currentFragment.setArguments(args);
                    replaceFragment(currentFragment, pos);
                } else if (gameId == 107) {
                    currentFragment = new RulesRepeatFragment();
                    currentFragment.setArguments(args);
                    replaceFragment(currentFragment, pos);
                } else if (gameId == 108) {
                    currentFragment = new RulesFillFragment();
                    currentFragment.setArguments(args);
                    replaceFragment(currentFragment, pos);
                } else if (gameId == 109) {
                    // Queues the end-game screens before the summary opens. The session duration
                    // is reported with localBees, then zeroed, and resumeTime is reset so the next
                    // count starts now.
                    accumulateInAppDuration();
                    synchronized (AppUtils.class) {
                    }

                    queuePendingGames();

                    accumulateInAppDuration();
                    long duration = inAppDuration;

                    if (duration > 0L) {
                        new StreakManager((byte) 19).reportWeeklyXp(localBees, duration, this);
                        inAppDuration = 0L;
                        resumeTime = AppUtils.getCurrentTime();
                    }

                    int correctItemsAnswers = 0;
                    float testPassPercent = 0f;
                    int wrongItemsAnswers = 0;
                    // Progress values are summed, not averaged; example: results with progress 0.5
                    // and 0.75 give 1.25 as gameProgress.
                    for (int n = 0; n < sessionResults.size(); n++) {
                        testPassPercent += ((GameResult) sessionResults.get(n)).progress;
                        correctItemsAnswers += ((GameResult) sessionResults.get(n)).correctAnswers;
                        wrongItemsAnswers += ((GameResult) sessionResults.get(n)).wrongAnswers;
                    }
                    args.putBoolean("isRulesEndGame", true);
                    args.putInt("AppID", reviewAppId);
                    args.putInt("GameType", gameTypeFlag);
                    args.putInt("TopicID", topicId);
                    args.putInt("SubtopicID", subtopicId);
                    args.putFloat("gameProgress", testPassPercent);
                    args.putInt("localFlowers", localFlowers);
                    args.putInt("localBees", localBees);
                    args.putLong("sessionDuration", duration);
                    args.putInt("correctAnswers", correctItemsAnswers);
                    args.putInt("wrongAnswers", wrongItemsAnswers);

                    // Results and answer records go to GameResultsTask with code 7, and an Event3
                    // with code 44 is posted before the summary fragment is added.
                    new GameResultsTask((byte) 7).process(this, sessionResults, wrongWords);

                    EventBus.getDefault().post(new Event3(44));

                    currentFragment = new GameSummaryFragment();
                    currentFragment.setArguments(args);
                    replaceFragment(currentFragment, pos);
                }
            } catch (RuntimeException ex) {
                Log.e("exception", "" + ex);
            }
        }
    }

    /**
     * Tags the fragment with its position as text, such as "3". onSaveInstanceState stores that
     * tag as fragmentTAG, and onCreate uses it to find the fragment again; any failure is only
     * printed.
     */
    public final void replaceFragment(BaseFragment3 fragment, int pos) {

        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
            transaction.setCustomAnimations(AppUtils.getEnterAnimation(this), AppUtils.getExitAnimation(this), 0, 0);
            transaction.add(R.id.mainContentFragments, fragment, Integer.toString(pos));
            transaction.commit(false);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
