/*
 * Turns an action code into the next screen of the host activity. run switches on the action. Most
 * cases update the header, fill the shared Bundle with values taken from the activity, and pass a
 * new fragment to activity.showFragment along with the stored transaction and app id. Action 24
 * goes to the private run(int, Bundle) instead. That method decides which end-of-game screens to
 * queue (video ad, streak, rating, daily goal, invite), reports session time and XP, packs the
 * results into the arguments and adds the end game fragment to the transaction. Word-matching and
 * phrase-drag actions build their data through a PhraseSplitTask: on the spot for fewer than 100
 * words, or in the background otherwise.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.utils.MediaPlayerService;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one screen request. The final fields come from the constructor, and all mutable state
 * lives on the activity and the args Bundle, which run writes into.
 */
public final class GameLaunchRunnable implements Runnable {
    /**
     * Game type for which all video ad logic is skipped and ChallengeEndGameFragment is used
     * instead of GameSummaryFragment.
     */
    private static final int GAME_TYPE_CHALLENGE = 13;
    /**
     * Remote config entry whose JSON supplies all three ad thresholds read in the end-game path.
     */
    private static final String REMOTE_CONFIG_KEY_INAPP_AD = "inappad";
    /**
     * Default games interval for users whose subscription state is 2, used when the config JSON is
     * missing or has no integer under the key, since getInt then throws JSONException.
     */
    private static final int AD_FLOWER_SUBS_GAMES_INTERVAL_DEFAULT = 20;
    /**
     * Default games interval for every other subscription state, with the same fallback rule as
     * above.
     */
    private static final int AD_FREE_USER_GAMES_INTERVAL_DEFAULT = 20;
    /**
     * Default minimum current streak needed before a video ad may be queued.
     */
    private static final int AD_STREAK_MIN_VALUE_DEFAULT = 7;
    /**
     * Minimum share of answers with priority 1 or 2 needed for a video ad; for example 8 of 10
     * answers gives 0.8, which passes.
     */
    private static final float VIDEO_AD_TASK_PERCENT = 0.8F;

    public final int appId;
    /**
     * Despite its name this holds a FragmentTransaction. Every showFragment call receives it, and
     * the end-game path adds the end fragment to it.
     */
    public final FragmentTransaction fragmentManager;
    public final int direction;
    public final int action;
    public final Bundle args;
    public final wpActivity activity;
    /**
     * Index into activity.sections for actions 209, 304 and 306; -1 means no section, and then
     * those cases show nothing unless the game type is 14.
     */
    public final int position;

    /**
     * Only stores the arguments; no work happens until run is called.
     */
    public GameLaunchRunnable(final wpActivity activity, final int action, final int appId, final Bundle args, final int direction, final FragmentTransaction fragmentManager, final int position)
    {
        this.activity = activity;
        this.action = action;
        this.appId = appId;
        this.args = args;
        this.direction = direction;
        this.fragmentManager = fragmentManager;
        this.position = position;
    }

    @Override
    public final void run() {
        // Local copies of the fields; later code mixes these with this.appId and this.action,
        // which hold the same values.
        final FragmentTransaction transaction = this.fragmentManager;
        final int action = this.action;
        final Bundle args = this.args;
        final wpActivity activity = this.activity;
        final int appId = this.appId;
        switch (action) {
            // Cases that set a header call updateHeader before showFragment; cases 37 to 44 pass a
            // null title and false instead of a string resource.
            case 9:
                activity.updateHeader(activity.getResources().getString(R.string.e_g_r_ti), appId, action, true);
                activity.showFragment(this.appId, transaction, new RateAppFragment(), args, this.action, true);
                return;
            case 28:
                activity.updateHeader(activity.getResources().getString(R.string.str_in_ti), appId, action, true);
                activity.showFragment(this.appId, transaction, new ShareFragment(), args, this.action, true);
                return;
            case 23:
                // Per-game counters are reset when returning to game selection, so the next game
                // starts its step, flowers and bees from zero.
                activity.gameStep = 0;
                activity.localFlowers = 0;
                activity.localBees = 0;
                activity.updateHeader(activity.getResources().getString(R.string.choose_game_title), appId, action, true);
                // The bundle is only filled when the launching intent carries extras; otherwise
                // the fragment receives args unchanged.
                if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
                    args.putInt("AppID", appId);
                    args.putString("TopicTitleGame", activity.topicTitle);
                    args.putString("SubtopicTitleGame", activity.subtopicTitle);
                    args.putInt("direction", this.direction);
                    args.putInt("colorTheme", activity.colorTheme);
                    // The extra is removed once read, so openNextGame is set on the first visit to
                    // this case only and not on later ones.
                    if (activity.getIntent().getBooleanExtra("openNextSubtopicFlag", false)) {
                        activity.getIntent().removeExtra("openNextSubtopicFlag");
                        args.putBoolean("openNextGame", true);
                    }

                    args.putParcelable("ListWords", new GameItemsContainer(activity.wordList));
                }

                activity.showFragment(this.appId, transaction, new ChooseGamesCircleFragment(), args, this.action, true);
                return;
            case 24:
                // Action 24 ends a game; the overload queues the end screens and commits the end
                // game fragment.
                this.run(action, args);
                return;
            case 201:
            case 301: {
                // Actions 201 and 301 share the vocabulary fragment; only the hands-free setup
                // differs by launch mode.
                GameFragment fragment = new VocabularyFragmentBase();
                if (activity.launchMode == 111) {
                    // Hands-free play needs a connected media browser
                    MediaBrowserHolder browser = activity.mediaBrowser;
                    // A connected browser is reused. A disconnected one is released first, then
                    // replaced by a new holder bound to MediaPlayerService, and connect is called
                    // on it.
                    if (browser == null || !browser.impl.browser.isConnected()) {
                        if (browser != null) {
                            activity.releaseMediaBrowser();
                        }
                        activity.mediaBrowser = new MediaBrowserHolder(activity, new ComponentName(activity, MediaPlayerService.class), new MediaSessionConnector(activity));
                        activity.mediaBrowser.impl.browser.connect();
                    }
                    // The flag is set before showFragment so the fragment starts in hands-free
                    // mode.
                    fragment.handsFree = true;
                }

                activity.showFragment(this.appId, transaction, fragment, args, this.action, true);
                return;
            }
            case 202:
                activity.showFragment(appId, transaction, new ChooseLetterFragment(), args, this.action, true);
                return;
            case 208:
            case 302:
                activity.showFragment(appId, transaction, new ChooseWordFragment(), args, this.action, true);
                return;
            case 209:
            case 304: {
                // Any earlier word task is cancelled with interruption before a new one is stored
                // in activity.wordsTask.
                AsyncTask runningTask = activity.wordsTask;
                if (runningTask != null) {
                    runningTask.cancel(true);
                }

                // Game type 14 uses the whole activity word list; any other type needs a selected
                // section, or the case returns without showing a screen.
                if (this.position != -1 || activity.gameType == 14) {
                    ArrayList words = activity.gameType == 14 ? activity.wordList : ((LessonSection) activity.sections.get(this.position)).words;
                    activity.wordsTask = new PhraseSplitTask(activity, this.appId, activity.gameType, activity.levelId, activity.categoryId, activity.topicId, activity.subtopicId, activity.userSettings, words);
                    // Lists below 100 words are built on the current thread; for example 40 words
                    // show MatchWordsFragment at once, while 150 words take the background path.
                    if (words.size() < 100) {
                        // buildChoices runs synchronously here, and its result is passed to the
                        // fragment under allListWords.
                        args.putParcelable("allListWords", new ListParcelable(activity.wordsTask.buildChoices()));
                        activity.showFragment(this.appId, transaction, new MatchWordsFragment(), args, this.action, true);
                        return;
                    }

                    // Large lists are prepared in the background behind a delayed loading indicator
                    StateHolder3 loader = new StateHolder3((byte) 14);
                    loader.postShow(activity, 500L);
                    // This second task replaces the one stored above and is the one that is
                    // executed.
                    PhraseSplitTask splitTask = new PhraseSplitTask(activity, this.appId, activity.gameType, activity.levelId, activity.categoryId, activity.topicId, activity.subtopicId, activity.userSettings, words);
                    activity.wordsTask = splitTask;
                    // The callback keeps the loader and action so it can finish the screen when
                    // the task completes; the trailing byte is 0 here and 1 in case 306.
                    WordListCallback callback = new WordListCallback(this, loader, action, (byte) 0);
                    ActionDispatcher4 holder = splitTask.callbackHolder;
                    // The task's callback holder is created lazily, and its target is always set
                    // to the new callback, replacing any previous one.
                    if (holder == null) {
                        holder = new ActionDispatcher4((byte) 23);
                        splitTask.callbackHolder = holder;
                    }
                    holder.target = callback;
                    // The action is the task's only parameter.
                    splitTask.execute(new Integer[]{action});
                }
                return;
            }
            case 31:
                activity.updateHeader(activity.getResources().getString(R.string.w_c_g_t), appId, action, true);
                activity.showFragment(this.appId, transaction, new ChallengeGameFragment(), args, this.action, true);
                return;
            case 32:
                args.putInt("AppID", appId);
                activity.updateHeader(activity.getResources().getString(R.string.y_t_a_it_eg_ti), appId, action, true);
                activity.showFragment(this.appId, transaction, new EndGameDailyTaskFragment(), args, this.action, true);
                return;
            case 33:
                activity.updateHeader(activity.getResources().getString(R.string.dg_ga_ti), appId, action, true);
                activity.showFragment(this.appId, transaction, new EndGameGoalFragment(), args, this.action, true);
                return;
            case 35:
                args.putInt("AppID", appId);
                args.putSerializable("achievementData", activity.achievementData);
                activity.updateHeader(activity.getResources().getString(R.string.en_ga_ach_ti), appId, action, true);
                activity.showFragment(this.appId, transaction, new EndGameAchievementFragment(), args, this.action, true);
                return;
            case 36:
                args.putInt("AppID", appId);
                activity.updateHeader(activity.getResources().getString(R.string.str_ga_ti), appId, action, true);
                activity.showFragment(this.appId, transaction, new StreakCompletedFragment(), args, this.action, true);
                return;
            case 37:
                activity.updateHeader(null, appId, action, false);
                activity.showFragment(this.appId, transaction, new StreakSelectFirstGoalFragment(), args, this.action, true);
                return;
            case 38:
                activity.updateHeader(null, appId, action, false);
                activity.showFragment(this.appId, transaction, new StreakGoalSelectFragment(), args, this.action, true);
                return;
            case 39:
                activity.updateHeader(null, appId, action, false);
                activity.showFragment(this.appId, transaction, new StreakCheckpointFragment(), args, this.action, true);
                return;
            case 40:
                activity.updateHeader(null, appId, action, false);
                activity.showFragment(this.appId, transaction, new MatchPairFragment(), args, this.action, true);
                return;
            case 41:
                activity.updateHeader(null, appId, action, false);
                activity.showFragment(this.appId, transaction, new ShieldFoundFragment(), args, this.action, true);
                return;
            case 42:
                activity.updateHeader(null, appId, action, false);
                activity.showFragment(this.appId, transaction, new StreakEarnedFragment(), args, this.action, true);
                return;
            case 43:
                activity.updateHeader(null, appId, action, false);
                activity.showFragment(this.appId, transaction, new SpellingFragment(), args, this.action, true);
                return;
            case 44:
                activity.updateHeader(null, appId, action, false);
                activity.showFragment(this.appId, transaction, new ScoreFragment(), args, this.action, true);
                return;
            case 45:
                // gameID is always 45 here, because it is written from the action of this case.
                args.putInt("gameID", action);
                // Views in the content layout are removed before the ad fragment is shown.
                activity.contentLayout.removeAllViewsInLayout();
                activity.showFragment(this.appId, transaction, new EndGameVideoAdFragment(), args, this.action, true);
                return;
            case 212:
                activity.showFragment(appId, transaction, new TranslateListenFragment(), args, this.action, true);
                return;
            case 213:
                activity.showFragment(appId, transaction, new WordGameFragment(), args, this.action, true);
                return;
            case 214:
            case 303:
                activity.showFragment(appId, transaction, new ChooseArticleFragment(), args, this.action, true);
                return;
            case 216:
                // Actions 216 and 312 show no fragment themselves; they call launchGame with the
                // same code, 1 and false.
                activity.launchGame(216, 1, false);
                return;
            case 217:
                activity.showFragment(appId, transaction, new TrueOrFalseArticleFragment(), args, this.action, true);
                return;
            case 218:
                activity.showFragment(appId, transaction, new WriteArticleFragment(), args, this.action, true);
                return;
            case 219:
                activity.showFragment(appId, transaction, new MakePhrasesFragment(), args, this.action, true);
                return;
            case 305:
                activity.showFragment(appId, transaction, new ListenAndChooseFragment(), args, this.action, true);
                return;
            case 306: {
                AsyncTask runningTask = activity.wordsTask;
                if (runningTask != null) {
                    runningTask.cancel(true);
                }

                // Unlike 209 and 304, there is no game type 14 fallback: a section must be
                // selected.
                if (this.position != -1) {
                    ArrayList words = ((LessonSection) activity.sections.get(this.position)).words;
                    activity.wordsTask = new PhraseSplitTask(activity, this.appId, activity.gameType, activity.levelId, activity.categoryId, activity.topicId, activity.subtopicId, activity.userSettings, words);
                    if (words.size() < 100) {
                        Collections.shuffle(activity.wordsTask.loadPhrases());
                        ArrayList phrases = activity.wordsTask.loadPhrases();
                        // The phrases are wrapped in PhrasesDragItem and passed to DragGridLayout
                        // under dataList.
                        args.putParcelable("dataList", new PhrasesDragItem(phrases));
                        activity.showFragment(this.appId, transaction, new DragGridLayout(), args, this.action, true);
                        return;
                    }

                    // Large lists are prepared in the background behind a delayed loading indicator
                    StateHolder3 loader = new StateHolder3((byte) 14);
                    loader.postShow(activity, 500L);
                    PhraseSplitTask splitTask = new PhraseSplitTask(activity, this.appId, activity.gameType, activity.levelId, activity.categoryId, activity.topicId, activity.subtopicId, activity.userSettings, words);
                    activity.wordsTask = splitTask;
                    WordListCallback callback = new WordListCallback(this, loader, action, (byte) 1);
                    ActionDispatcher4 holder = splitTask.callbackHolder;
                    if (holder == null) {
                        holder = new ActionDispatcher4((byte) 23);
                        splitTask.callbackHolder = holder;
                    }
                    holder.target = callback;
                    splitTask.execute(new Integer[]{action});
                }
                return;
            }
            case 307:
                activity.showFragment(appId, transaction, new FragmentDifferentRepetitions(), args, this.action, true);
                return;
            case 308:
                activity.showFragment(appId, transaction, new FragmentcreateRound(), args, this.action, true);
                return;
            case 309:
                activity.showFragment(appId, transaction, new FragmentFindTheCombinationRound(), args, this.action, true);
                return;
            case 310:
                activity.showFragment(appId, transaction, new FragmentLangSwitcher(), args, this.action, true);
                return;
            case 311:
                activity.showFragment(appId, transaction, new FragmentRedirectPro(), args, this.action, true);
                return;
            case 312:
                activity.launchGame(312, 1, false);
                return;
            default:
                return;
        }
    }

    // Decides which screens follow the finished game and shows the end game fragment
    private void run(int action, Bundle args) {
        final wpActivity activity = this.activity;
        final FragmentTransaction transaction = this.fragmentManager;
        // gameStep is reset first so the finished game no longer counts as in progress.
        activity.gameStep = 0;
        EventBus.getDefault().f(new Event3(44));
        // Session time is brought up to date before streak and goal checks read the activity's
        // timing fields.
        activity.updateSessionTime();
        // endScreens lives on the activity. The rules below for 36, 9, 33 and 28 check contains
        // first, so those codes are queued at most once.
        if (activity.endScreens == null) {
            activity.endScreens = new ArrayList<>();
        }

        // Loaded once for the streak screen check; the ad logic loads the data again for
        // currentStreak.
        StreakData streakData = StreakManager.loadStreakData(activity);
        int today = AppUtils.getTodayEpochDay();
        StreakManager.hasPendingDay2(activity);
        // For challenge games the video ads counter is neither read nor changed.
        if (activity.gameType != GAME_TYPE_CHALLENGE) {
            // With ad mode 0 the counter is only incremented, in the else branch below.
            if (AppUtils.getAdMode(activity) != 0) {
                ArrayList results = activity.answerResults;
                int interstitialCounter = AppPreferences.getVideoAdsCounter(activity);
                int adsInterval;
                // Subscription state 2 reads the subscriber interval; every other state reads the
                // free user interval. Both fall back to 20.
                if (SubscriptionManager.getInstance(activity).loadCurrentStatus(AppUtils.getCurrentCourseCode(activity)).state == 2) {
                    String subscriberJson = AppPreferences.getRemoteConfigJson(activity, REMOTE_CONFIG_KEY_INAPP_AD);
                    if (subscriberJson != null) {
                        try {
                            adsInterval = new JSONObject(subscriberJson).getInt("ads_flower_subscriber_games_interval");
                        } catch (JSONException ex) {
                            adsInterval = AD_FLOWER_SUBS_GAMES_INTERVAL_DEFAULT;
                        }
                    } else {
                        adsInterval = AD_FLOWER_SUBS_GAMES_INTERVAL_DEFAULT;
                    }
                } else {
                    String freeUserJson = AppPreferences.getRemoteConfigJson(activity, REMOTE_CONFIG_KEY_INAPP_AD);
                    if (freeUserJson != null) {
                        try {
                            adsInterval = new JSONObject(freeUserJson).getInt("ads_free_user_games_interval");
                        } catch (JSONException ex) {
                            adsInterval = AD_FREE_USER_GAMES_INTERVAL_DEFAULT;
                        }
                    } else {
                        adsInterval = AD_FREE_USER_GAMES_INTERVAL_DEFAULT;
                    }
                }

                String streakJson = AppPreferences.getRemoteConfigJson(activity, REMOTE_CONFIG_KEY_INAPP_AD);
                int streakMinValue;
                if (streakJson != null) {
                    try {
                        streakMinValue = new JSONObject(streakJson).getInt("ad_streak_min_value");
                    } catch (JSONException ex) {
                        streakMinValue = AD_STREAK_MIN_VALUE_DEFAULT;
                    }
                } else {
                    streakMinValue = AD_STREAK_MIN_VALUE_DEFAULT;
                }

                int streakCount = StreakManager.loadStreakData(activity).currentStreak;
                boolean canShowVideoAd;
                // Counter -1 increments once, and a second time if the streak is too short; for
                // example streak 3 with minimum 7 gives two increments and no ad. A counter below
                // the interval, say 12 below 20, increments and shows no ad. Otherwise the answer
                // ratio and the streak must both pass.
                if (interstitialCounter == -1) {
                    AppPreferences.incrementVideoAdsCounter(activity);
                    canShowVideoAd = streakCount >= streakMinValue;
                    if (!canShowVideoAd) {
                        AppPreferences.incrementVideoAdsCounter(activity);
                    }
                } else if (interstitialCounter < adsInterval) {
                    AppPreferences.incrementVideoAdsCounter(activity);
                    canShowVideoAd = false;
                } else {
                    // Share of answers with priority 1 or 2 in this game
                    float correctRatio;
                    // Null or empty results give a ratio of 0, so no ad is queued in this branch.
                    if (results != null && !results.isEmpty()) {
                        try {
                            int size = results.size();
                            int total = 0;
                            int matching = 0;
                            for (int i = 0; i < size; i++) {
                                Object item = results.get(i);
                                // Every item is cast to ProgressData; a failed cast or any other
                                // exception lands in the catch and yields 0.
                                int priority = ((ProgressData) item).priority;
                                total++;
                                if (priority == 1 || priority == 2) {
                                    matching++;
                                }
                            }
                            if (total > 0) {
                                correctRatio = (float) matching / total;
                            } else {
                                correctRatio = 0.0F;
                            }
                        } catch (Exception ex) {
                            correctRatio = 0.0F;
                        }
                    } else {
                        correctRatio = 0.0F;
                    }

                    // Example: 8 of 10 answers with priority 1 or 2 gives 0.8, and a streak of 9
                    // against a minimum of 7 allows the ad.
                    canShowVideoAd = correctRatio >= VIDEO_AD_TASK_PERCENT && streakCount >= streakMinValue;
                    if (!canShowVideoAd) {
                        AppPreferences.incrementVideoAdsCounter(activity);
                    }
                }

                if (canShowVideoAd) {
                    // The ad screen 45 is queued only when a cached video exists; the counter is
                    // then reset, otherwise it keeps counting up.
                    if (new AppHelper(activity).hasCachedVideos()) {
                        activity.endScreens.add(45);
                        AppPreferences.setVideoAdsCounter(activity, false);
                    } else {
                        AppPreferences.incrementVideoAdsCounter(activity);
                    }
                }
            } else {
                AppPreferences.incrementVideoAdsCounter(activity);
            }
        }

        // The streak screen is queued when the later of the last streak day and last shield day is
        // before today, or when a pending check is true; for example days 100 and 102 with today
        // 103 give 102 < 103.
        if (!activity.endScreens.contains(36) && (Math.max(streakData.lastStreakDay, streakData.lastShieldDay) < today || StreakManager.hasPendingDay2(activity) || StreakManager.hasPendingEndGameToday(activity))) {
            activity.endScreens.add(36);
        }

        // The rating screen needs no queued rating or streak screen, game progress of at least
        // 0.75, and a survey flag of 0.
        if (!activity.endScreens.contains(9) && !activity.endScreens.contains(36) && activity.getGameProgress() >= 0.75F && AppPreferences.getShowSurvey(activity) == 0) {
            long now = AppUtils.getCurrentTimeMillis();
            SharedPreferences preferences = AppPreferences.getPreferences(activity);
            // Requires more than 345600000 ms (four days) since first run; missing preferences
            // count as time 0.
            if (now - (preferences != null ? preferences.getLong("first_run_app_time", 0L) : 0L) > 345600000L) {
                SharedPreferences languagePreferences = activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
                // A stored end_game_rate of -1 blocks the prompt; a missing value reads as 0 and
                // allows it.
                if ((languagePreferences != null ? languagePreferences.getLong("end_game_rate", 0L) : 0L) != -1L) {
                    activity.endScreens.add(9);
                }
            }
        }

        // Example: a daily goal of 10 minutes needs 600 seconds; a stored day duration of 450 plus
        // a 160000 ms session (160 s) gives 610, so the goal screen is queued.
        if (!activity.endScreens.contains(33) && AppPreferences.isGoalTimeChanged(activity)) {
            long dayDuration = StreakManager.getDayDurationAndXp(activity, AppUtils.getTodayEpochDay())[0];
            // Session time is refreshed again so sessionDuration includes time up to this check.
            activity.updateSessionTime();
            if (activity.sessionDuration / 1000L + dayDuration >= RemoteConfigReader.getDailyGoalMinutes(activity, activity.userSettings.go) * 60L) {
                activity.endScreens.add(33);
            }
        }

        // The invite screen needs a network type other than 0, an active host, no hands-free mode,
        // both invite flags (default true) and show_ad_count equal to exactly 2.
        if (!activity.endScreens.contains(28) && !activity.handsFreeMode && AppUtils.getNetworkType(activity) != 0 && AppUtils.isHostActive(activity)) {
            SharedPreferences invitePreferences = activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
            if (invitePreferences != null && invitePreferences.getBoolean("end_game_invite", true)) {
                SharedPreferences sessionPreferences = activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
                if (sessionPreferences != null && sessionPreferences.getBoolean("end_game_invite_session", true)) {
                    SharedPreferences adCountPreferences = activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
                    if ((adCountPreferences != null ? adCountPreferences.getInt("show_ad_count", 0) : 0) == 2) {
                        SharedPreferences preferences = AppPreferences.getPreferences(activity);
                        String userDb = AppPreferences.getCurrentUserDb(activity);
                        // Users with referrals see the invite only on every third active day not
                        // yet shown; for example 6 active days with last shown day 3 passes, but 6
                        // with 6 does not. Users without referrals get it at once.
                        if ((preferences != null ? preferences.getInt("referred_total_count" + userDb, 0) : 0) > 0) {
                            SharedPreferences activeDaysPreferences = activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
                            if (activeDaysPreferences != null) {
                                String currentUserDb = AppPreferences.getCurrentUserDb(activity);
                                int activeDays = activeDaysPreferences.getInt("end_game_invite_active_days_" + currentUserDb, 0);
                                int lastShownDay = activeDaysPreferences.getInt("end_game_invite_last_show_active_day_" + currentUserDb, -1);
                                if (activeDays > 0 && activeDays % 3 == 0 && lastShownDay != activeDays) {
                                    activity.endScreens.add(28);
                                }
                            }
                        } else {
                            activity.endScreens.add(28);
                        }
                    }
                }
            }
        }

        // The sync thread starts unless screen 35 is already queued.
        if (!activity.endScreens.contains(35)) {
            new CourseSyncThread(activity, this.appId).start();
        }

        activity.updateSessionTime();
        // The duration is kept in a local variable before the reset below, so the sessionDuration
        // argument still carries this session's value.
        long sessionDuration = activity.sessionDuration;
        if (sessionDuration > 0L) {
            // Weekly XP is reported with the game's bees. The duration is then cleared and
            // lastSessionTime set to now, so the next session is counted from here.
            new StreakManager((byte) 19).reportWeeklyXp(activity.localBees, sessionDuration, activity);
            activity.sessionDuration = 0L;
            activity.lastSessionTime = AppUtils.getCurrentTimeMillis();
        }

        EventBus.getDefault().f(new InputState(3));
        activity.endGameFragment = activity.gameType == GAME_TYPE_CHALLENGE ? new ChallengeEndGameFragment() : new GameSummaryFragment();
        if (activity.gameType != GAME_TYPE_CHALLENGE) {
            // Answered and unanswered lists are combined by collectAnswers into separate correct
            // and wrong lists, and only their sizes go into args.
            ArrayList answered = activity.getAnswers(true);
            ArrayList unanswered = activity.getAnswers(false);
            ArrayList correctAnswers = activity.collectAnswers(answered, unanswered, true);
            ArrayList wrongAnswers = activity.collectAnswers(answered, unanswered, false);
            args.putBoolean("handsFreeModeActivated", activity.handsFreeMode);
            args.putInt("CircleGameID", activity.circleGameId);
            args.putInt("AppID", activity.appId);
            args.putInt("GameType", activity.gameType);
            args.putInt("favGameType", activity.favGameType);
            args.putInt("TopicID", activity.topicId);
            args.putInt("SubtopicID", activity.subtopicId);
            args.putInt("correctAnswers", correctAnswers.size());
            args.putInt("wrongAnswers", wrongAnswers.size());
            args.putSerializable("arg_correct_words", new SerializableList(activity.getAnswerWords(true)));
            args.putSerializable("arg_wrong_words", new SerializableList(activity.getAnswerWords(false)));
            args.putInt("localFlowers", activity.localFlowers);
            args.putInt("localBees", activity.localBees);
            args.putLong("sessionDuration", sessionDuration);
            args.putFloat("gameProgress", activity.getGameProgress());
            args.putParcelable("ListWords", new GameItemsContainer(activity.wordList));
            // This method is only reached from case 24, so currentGameId becomes 24 and the
            // fragment tag is game_24.
            activity.currentGameId = action;
            ArrayList results = activity.answerResults;
            // Counters are cleared only after being copied into args, and only when results exist.
            if (results != null && !results.isEmpty()) {
                activity.answerResults.clear();
                activity.roundIndex = 0;
                activity.localFlowers = 0;
                activity.localBees = 0;
            }
        }

        // The shared args bundle becomes the end fragment's arguments, including any values set by
        // earlier cases.
        activity.endGameFragment.setArguments(args);
        EndGameCommitAction commitAction = new EndGameCommitAction(this, this.appId, (byte) 10);
        // When the transaction's g flag is false, the commit action is added to its lazily created
        // q list and the end fragment is placed in mainContentFragments under the game tag.
        // Otherwise an illegal state error is raised.
        if (!transaction.g) {
            transaction.h = false;
            ArrayList commitRunnables = transaction.q;
            if (commitRunnables == null) {
                commitRunnables = new ArrayList<>();
                transaction.q = commitRunnables;
            }
            commitRunnables.add(commitAction);
            transaction.j(R.id.mainContentFragments, activity.endGameFragment, "game_" + activity.currentGameId);
            transaction.e(true);
            return;
        }

        ExceptionHelper.throwIllegalState("This transaction is already being added to the back stack");
    }
}
