/*
 * Runs a game screen: it reads launch extras and any saved Bundle, keeps per-session counters
 * (bees, flowers, progress, foreground time), plays words, letters, recordings and user sounds
 * through one shared AudioPlayer, and drives the toolbar title, progress bars, report fragments
 * and the closing transition. onCreate fills fields from intent extras first, then overlays values
 * restored from the Bundle that onSaveInstanceState writes under the same keys. onResume stamps
 * resumeTime, and onPause adds the elapsed span to inAppDuration through accumulateInAppDuration.
 * Each play method creates soundPlayer on first use and sets its listener again, so the listener
 * from the latest call replaces any earlier one.
 */
package com.norvotix.activities.baseGames;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.norvotix.activities.Application;
import com.norvotix.languages.R;
import com.norvotix.widgets.CustomProgressBar;
import com.norvotix.widgets.textview.TextViewCustom;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.ActionDispatcher2;
import unnamed.AlertDialogBuilder;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AudioPlayer;
import unnamed.BackStackRecord;
import unnamed.BaseAuthActivity;
import unnamed.BaseActivity;
import unnamed.BaseFragment3;
import unnamed.BindFadeListener;
import unnamed.EdgeToEdgeHelper;
import unnamed.EventBus;
import unnamed.FragmentManager;
import unnamed.GameItemsContainer;
import unnamed.GameSession;
import unnamed.HintsBuyDialog;
import unnamed.InAppNotifier;
import unnamed.InfoDialog;
import unnamed.LevelStateStore;
import unnamed.ListenerHolder;
import unnamed.PurchaseManager2;
import unnamed.RemoteConfigReader;
import unnamed.ReportFirstFragment;
import unnamed.ReportRulesFragment;
import unnamed.RuleEvent;
import unnamed.GamePackagesListener;
import unnamed.StateHolder3;
import unnamed.StreamCacheHelper;
import unnamed.SubscriptionManager;
import unnamed.TaggedDelegate5;
import unnamed.TaggedDispatcher;
import unnamed.TitleAnimationListener;
import unnamed.TitleSwitchRunnable;
import unnamed.UserSettings;
import unnamed.ValueBox;
import unnamed.WordPhraseDescription;
import unnamed.WordSlide;

public class AbstractActivity extends BaseActivity
{

    /**
     * Read from the "gameTypeFlag" extra and 0 when absent; the values 9, 10, 11, 13 and 14 select
     * branches in onCreate, switchTitleWithTransition and finishWithTransition.
     */
    public int gameTypeFlag;
    public int languageId;
    public String reviewTitle;
    /**
     * Computed once in onCreate for languageId; nothing shown here refreshes it later.
     */
    public boolean isPremium;


    /**
     * Restored from "onPauseTime", which onSaveInstanceState stamps with the time of saving;
     * onResume measures from it.
     */
    public long pauseTime;
    /**
     * Foreground time summed by accumulateInAppDuration in AppUtils.getCurrentTime units; it is
     * saved and restored, so it carries on across activity recreation.
     */
    public long inAppDuration = 0L;


    public boolean adIsShowing = false;

    //    App lang level
    public int appLevel;

    //    data from previous activity
    public int reviewAppId = -1;
    /**
     * Overwritten in onCreate whenever extras are present.
     */
    public int topicPosition = 1;


    public boolean firstRule;
    public int favoriteType;
    public int favoriteParent;
    public String favoriteTable;
    public int reviewType;
    public int circleGameId;
    public int gameId;

    //    Topics selected
    public String topicTitle = "";
    public String subtopicTitle = "";
    public int topicId;
    public int subtopicId;


    //    game records
    public int localBees = 0;
    public int localFlowers = 0;


    /**
     * Saved with putIntegerArrayList, so it must hold only Integers; a restored null is replaced
     * by an empty list.
     */
    public ArrayList screenHistory = new ArrayList<>();


    //game top toolbar
    public String lastTitle = "";
    public TextViewCustom titleView;
    public LinearLayout toolbarContainer;
    public LinearLayout gameBottomContainer = null;

    //progress status
    public float lastProgress = 0.0f;
    /**
     * Set only by updateCircleProgress.
     */
    public float progressValue = 0.0f;
    public CustomProgressBar gameProgressBar;


    //  hints
    public boolean hintsByDialog = false;


    // sound
    public AudioPlayer soundPlayer;

    //user data
    public UserSettings appSettings = null;

    //audio pause while app in background
    public boolean isInBackground = false;

    /**
     * Set by playSoundOnce in hands-free mode and cleared by every stopSounds call.
     */
    public boolean handsFreeSoundActive = false;


    /**
     * Replaced by appSettings.sr in onCreate; playSound uses it as the speed whenever fixedVolume
     * is true.
     */
    public float fixedSoundSpeed = 0.5f;
    /**
     * When true, onPause and onResume leave sounds playing, and playSound and playSoundOnce still
     * play while isInBackground is set.
     */
    public boolean handsFreeMode = false;

    public boolean vocabularPlaying;
    // set while the game sound player is playing (its playback listener keeps it)
    public boolean soundStarted;
    public boolean vocabularPaused;
    /**
     * Reset to 0 at the start of every playWordList call.
     */
    public int playingIndex = 0;
    /**
     * Taken from the "listWordsID" GameItemsContainer extra; it stays null when that extra is
     * missing.
     */
    public ArrayList listWordsIds;

    public BaseFragment3 currentFragment;
    public LevelStateStore dialogHelper;
    public StateHolder3 stateHolder;
    public GameSession gameSession;


    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig)
    {
        int orientation = newConfig.orientation;

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Keeps the display awake for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // gameTypeFlag is read here ahead of the other extras because the choice of screen
        // settings just below depends on it; the block further down reads it again.
        if (getIntent() != null && getIntent().getExtras() != null)
        {
            gameTypeFlag = getIntent().getExtras().getInt("gameTypeFlag");
        }

        // Flag 13 applies screen settings with mode 1; every other flag uses the default form.
        if (gameTypeFlag == 13)
        {
            AppUtils.applyScreenSettingsWithMode(this, 1);
        }
        else
        {
            AppUtils.applyScreenSettings(this);
        }

        // layout
        setContentView(R.layout.activity_games);



        toolbarContainer = findViewById(R.id.toolbarContainer);
        ViewGroup gameActivityParentView= findViewById(R.id.gameActivityParentView);


        Window window = getWindow();
        View edgeToEdgeView = findViewById(R.id.edgeToEdgeView);
        ListenerHolder listenerHolder= new ListenerHolder(this, (byte) 5);
        // Edge-to-edge is enabled on all four sides, and light system-bar styling is requested
        // only when the window exists and dark mode is off.
        EdgeToEdgeHelper.setupEdgeToEdge(window, edgeToEdgeView, 0,
                window != null && !AppUtils.isDarkMode(window.getContext()),
                new boolean[]{true, true, true, true}, false, listenerHolder);

        initLoginCallbacks(5);


        if (getIntent() != null && getIntent().getExtras() != null)
        {
            gameTypeFlag = getIntent().getExtras().getInt("gameTypeFlag");
            reviewAppId = getIntent().getExtras().getInt("reviewAppID", -1);
            topicId = getIntent().getExtras().getInt("TopicID");
            subtopicId = getIntent().getExtras().getInt("SubtopicID");
            topicTitle = getIntent().getExtras().getString("TopicTitleGame");
            subtopicTitle = getIntent().getExtras().getString("SubtopicTitleGame");

            firstRule = getIntent().getExtras().getBoolean("firstRule");
            // Depends on topicId and reviewAppId, which are assigned just above, so it must stay
            // below them.
            topicPosition = AppUtils.getTopicPositionInPage(this, appLevel, reviewAppId, topicId);

            GameItemsContainer container = getIntent().getExtras().getParcelable("listWordsID");
            // Only the items list is kept from the parcel; when the extra is absent, listWordsIds
            // keeps its previous value.
            if (container != null)
                listWordsIds = container.items;


            // Only flag 9 reads reviewType and only flag 10 reads the favorite fields; other flags
            // leave them at their defaults.
            if (gameTypeFlag == 9)
            {
                reviewType = getIntent().getExtras().getInt("reviewType");
            }
            else if (gameTypeFlag == 10)
            {
                // When the extra is missing, the current field value is kept, which is 0 on a
                // fresh instance.
                favoriteType = getIntent().getExtras().getInt("favoriteType", favoriteType);
                favoriteParent = getIntent().getExtras().getInt("favoriteParent", 0);
                favoriteTable = getIntent().getExtras().getString("favoriteTable");
            }
        }

        // Flags 11 and 14 let the user rotate freely unless the stored orientationMode is 1.
        boolean isMesures = gameTypeFlag == 11 || gameTypeFlag == 14;
        if (isMesures && AppPreferences.getSettings(this).orientationMode != 1)
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }

        languageId = AppUtils.getCurrentCourseCode(this);
        reviewTitle = AppUtils.getFormattedScore(this, reviewAppId);
        isPremium = SubscriptionManager.getInstance(this).hasPremiumAccess(languageId);
        appLevel = AppPreferences.getAppLevel(this);

        dialogHelper = new LevelStateStore(this);



        // The sound methods read appSettings.sr2, sr3 and so without a null check, so they must
        // not run before this assignment.
        appSettings = AppPreferences.getSettings(this);
        fixedSoundSpeed = appSettings.sr;


        if(savedInstanceState !=null)
        {
            gameId = savedInstanceState.getInt("GameID");
            localBees = savedInstanceState.getInt("localBees");
            localFlowers = savedInstanceState.getInt("localFlowers");
            lastTitle = savedInstanceState.getString("lastTitle");
            lastProgress = savedInstanceState.getFloat("lastProgress", 0f);

            // Restores the saved title with animate set to false, so it appears at once, with no
            // slide or fade.
            switchTitleWithTransition(lastTitle, reviewAppId ,gameId, false);

            hintsByDialog = savedInstanceState.getBoolean("hintsByDialogState");
            if (hintsByDialog)
            {
                // The flag is cleared first because loadGamePackages returns straight away while
                // hintsByDialog is true; without this the hints purchase flow would not reopen.
                hintsByDialog = false;
                // A Bundle saved without a dialog state yields 0 here, not the field default of 1.
                hintsDialogState = savedInstanceState.getInt("hintsByDialogStateInt");
                loadGamePackages();
            }

            circleGameId = savedInstanceState.getInt("CircleGameID");
            pauseTime = savedInstanceState.getLong("onPauseTime");
            adIsShowing = savedInstanceState.getBoolean("adIsShowing", false);
            vocabularPlaying = savedInstanceState.getBoolean("VocabularPlayngState");
            vocabularPaused = savedInstanceState.getBoolean("VocabularPause");
            handsFreeMode = savedInstanceState.getBoolean("HandsFreeMode", false);
            inAppDuration= savedInstanceState.getLong("inAppDuration", 0);
            // Replaces the whole list, dropping anything added earlier in onCreate.
            screenHistory = savedInstanceState.getIntegerArrayList("listScreens");

            if (screenHistory == null)
                screenHistory = new ArrayList<>();
        }
        if (hintsByDialog)
        {
            loadGamePackages();
        }
    }

    @Override
    public void onDestroy()
    {
        // Sound is stopped before the base class tears the activity down, so playback does not
        // outlive the screen.
        stopSounds();
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        // In hands-free mode playback is allowed to continue in the background.
        if (!handsFreeMode)
            stopSounds();

        // playSound and playSoundOnce check this flag and skip playback outside hands-free mode.
        isInBackground = true;
        // Closes the foreground span opened by onResume; without it the time since resume would be
        // lost.
        accumulateInAppDuration();
        super.onPause();
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 @NonNull String[] permissions,
                                                 @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Codes of 1000 and above carry an index offset by 1000: a grant for code 1003 posts
        // RuleEvent(1, 3), while a denial posts nothing.
        if (requestCode >= 1000)
        {
            int index = requestCode - 1000;

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                EventBus.getInstance().post(new RuleEvent(1, index));
            }
        }
        else
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                // Lower codes post ValueBox(4, requestCode) on a grant and return, skipping the
                // denial handling below.
                EventBus.getInstance().post(new ValueBox(4, requestCode));
                return;
            }

            // The denial path always checks the RECORD_AUDIO rationale, whatever permission was
            // asked. When no rationale is due, the first such denial only sets
            // "pref_audio_speech_denied"; a later one finds the flag set and shows the dialog.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO))
            {
                SharedPreferences preferences = this.getSharedPreferences("languages_preferences", MODE_PRIVATE);
                if (preferences != null && preferences.getBoolean("pref_audio_speech_denied", false))
                {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
                    alertDialogBuilder.configure(getResources().getString(R.string.a_d_d_t),
                            getResources().getString(R.string.a_d_d_m),
                            getResources().getString(R.string.a_d_d_b1),
                            getResources().getString(R.string.a_d_d_b2),
                            false);

                    alertDialogBuilder.setCallback(new ActionDispatcher2(this, (byte) 4));

                } else
                {
                    preferences = this.getSharedPreferences("languages_preferences", MODE_PRIVATE);
                    if (preferences != null)
                    {
                        SharedPreferences.Editor editor = preferences.edit();
                        if (editor != null)
                        {
                            editor.putBoolean("pref_audio_speech_denied", true);
                            editor.apply();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume()
    {
        // Opens the foreground span that accumulateInAppDuration closes in onPause.
        resumeTime = AppUtils.getCurrentTime();
        if (!handsFreeMode)
        {
            long currentTime = AppUtils.getCurrentTime();
            long pauseDuration = currentTime - pauseTime;

            // pauseTime changes only when a saved Bundle is restored, so this stops sound only
            // when resuming within 300 units of the last save; for example, pauseTime 1000 and now
            // 1200 gives 200, which stops sound.
            if (pauseDuration < 300)
                stopSounds();
        }

        isInBackground = false;




        Application appClass = (Application) this.getApplication();
        if (appClass != null)
        {
            // Records the class of the foreground screen on the Application object.
            appClass.componentClass = this.getClass();
        }
        super.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Every key written here matches a key that onCreate reads back when savedInstanceState is
        // not null.
        outState.putString("lastTitle", lastTitle);
        outState.putInt("localBees", localBees);
        outState.putInt("localFlowers", localFlowers);
        outState.putFloat("lastProgress", lastProgress);
        outState.putBoolean("hintsByDialogState", hintsByDialog);
        if (hintsByDialog)
        {
            // The dialog state is saved only while hintsByDialog is true and a dialog object
            // exists.
            if (hintsDialog != null)
                outState.putInt("hintsByDialogStateInt", hintsDialog.state);
        }

        outState.putInt("GameID", gameId);
        outState.putInt("CircleGameID", circleGameId);
        // The save time is stored instead of the old pauseTime, so onResume after recreation
        // measures time from this save.
        outState.putLong("onPauseTime", AppUtils.getCurrentTime());
        outState.putBoolean("adIsShowing", adIsShowing);
        outState.putBoolean("VocabularPlayngState", vocabularPlaying);
        outState.putBoolean("VocabularPause", vocabularPaused);
        outState.putBoolean("HandsFreeMode", handsFreeMode);
        outState.putIntegerArrayList("listScreens", screenHistory);
        outState.putLong("inAppDuration", inAppDuration);
    }

    //==============================================================================
    //=================================== SOUND ===================================
    //=============================================================================



    public final void playWordList(int playedSoundFileType, ArrayList list)
    {
        // Only the first id in list is started here, so an empty list throws
        // IndexOutOfBoundsException, and elements must be Integers for the (int) cast. Type 1
        // plays with the course code, prefix "l_" and speed 1. Other types play as user sounds at
        // min(sr2, 2) for type 2 and min(sr3, 2) otherwise; for example, sr2 of 2.5 gives 2.0.
        if (soundPlayer == null)
        {
            soundPlayer = new AudioPlayer(this);
        }
        playingIndex = 0;

        if (playedSoundFileType == 1)
        {
            soundPlayer.play(AppUtils.getCurrentCourseCode(this),
                    playedSoundFileType,
                    "l_",
                    (int) list.get(0),
                    1, 0);
        }
        else
        {
            int soundId = (int) list.get(0);
            float speed;
            if (playedSoundFileType == 2)
            {
                speed = Math.min(appSettings.sr2, 2.0f);;
            } else
            {
                speed = Math.min(appSettings.sr3, 2.0f);;
            }

            soundPlayer.playUserSound(playedSoundFileType, speed, soundId);
        }

        // The listener is set after playback starts and receives the whole list and type.
        soundPlayer.setListener(new BindFadeListener(this, list, playedSoundFileType, (byte) 2, false));
    }
    /**
     * Speed is fixedSoundSpeed when fixedVolume is true, otherwise min(sr2, 2) for type 2 and
     * min(sr3, 2) for any other type. Nothing plays while in the background unless hands-free mode
     * is on, but the player is still returned, and its listener has already been replaced.
     */
    public final AudioPlayer playSound(int playedSoundFile, int soundId, long repeatDelay,
                                  String prefix, boolean fixedVolume)
    {
        if (soundPlayer == null)
        {
            soundPlayer = new AudioPlayer(this);
        }
        soundPlayer.setListener(new TaggedDelegate5(this, (byte) 3));

        if (!isInBackground || handsFreeMode)
        {
            soundPlayer.play(AppUtils.getCurrentCourseCode(this), playedSoundFile, prefix, soundId,
                    fixedVolume ? fixedSoundSpeed :
                            (playedSoundFile == 2 ? Math.min(appSettings.sr2, 2.0f)
                                    : Math.min(appSettings.sr3, 2.0f)), repeatDelay);
        }
        return soundPlayer;
    }


    public final AudioPlayer playTimedSound(int playedSoundFileType, int soundId,
                                               long repeatDelay, boolean useFullScreenStyle)
    {
        // The notifier fires only for immediate plays (delay 0) that are not full-screen;
        // useFullScreenStyle is passed on as playSound's fixedVolume, with a null prefix.
        if (!useFullScreenStyle && repeatDelay == 0)
        {
            InAppNotifier.onSoundStart(this);
        }
        return playSound(playedSoundFileType, soundId, repeatDelay, null, useFullScreenStyle);
    }


    public final void playSoundOnce(int playedSoundFileType, int categoryId, int soundId,
                                       long repeatDelay)
    {

        if (soundPlayer == null)
        {
            soundPlayer = new AudioPlayer(this);
        }
        // Its listener is set before the background check, so it is replaced even when nothing
        // plays.
        soundPlayer.setListener(new StreamCacheHelper(this, (byte) 5));

        if (!isInBackground || handsFreeMode)
        {
            // In hands-free mode the caller's repeatDelay is replaced by the seventh remote pause
            // duration plus 1, and handsFreeSoundActive is set until the next stopSounds.
            if (handsFreeMode)
            {
                long[] times = RemoteConfigReader.getPauseDurations(this);
                repeatDelay = times[6] + 1;
                handsFreeSoundActive = true;
            }

            // categoryId is passed where the other play methods pass the course code.
            soundPlayer.play(categoryId,
                    playedSoundFileType,
                    null,
                    soundId,
                    (playedSoundFileType == 2 ? Math.min(appSettings.sr2, 2f) : Math.min(appSettings.sr3, 2f)),
                    repeatDelay);

        }
    }

    public final void updateAudioVolume(int playedSoundFileType)
    {
        // Volume changes only when setting so is 1; the player is created if needed so the
        // adjustment has a target.
        if (appSettings.so == 1)
        {
            if (soundPlayer == null)
                soundPlayer = new AudioPlayer(this);

            soundPlayer.adjustVolume(playedSoundFileType);
        }
    }

    public final void stopSounds()
    {
        // With no player created yet, nothing is stopped, but the hands-free flag is still
        // cleared.
        if (soundPlayer != null)
            soundPlayer.stop();

        handsFreeSoundActive = false;
    }

    /**
     * Type 1 with fixedVolume false, so playSound uses min(sr3, 2); the "w_" prefix selects word
     * files, and the notifier fires only when delay is 0.
     */
    public final AudioPlayer playWordSound(int wordId, long repeatDelay)
    {
        if (repeatDelay == 0)
            InAppNotifier.onSoundStart(this);

        return playSound(1, wordId, repeatDelay, "w_", false);
    }

    /**
     * Same path as playWordSound with the "l_" prefix.
     */
    public final AudioPlayer playLetterSound(int letterId, long repeatDelay)
    {
        if (repeatDelay == 0)
            InAppNotifier.onSoundStart(this);

        return playSound(1, letterId, repeatDelay, "l_", false);
    }

    /**
     * Like playTimedSound but with type 1 and prefix "r_"; useFullScreenStyle also selects
     * fixedSoundSpeed.
     */
    public final AudioPlayer playRecordingSound(int recordingId, long repeatDelay, boolean useFullScreenStyle)
    {
        if (!useFullScreenStyle && repeatDelay == 0)
        {
            InAppNotifier.onSoundStart(this);
        }
        return playSound(1, recordingId, repeatDelay, "r_", useFullScreenStyle);
    }

    //==============================================================================
    //  ================================ TOOLBAR ===================================
    //  =============================================================================


    public final boolean shouldShowPremiumAd()
    {
        // The method is a chain of early exits. It returns true only when gameId is one of these
        // four, subscriptions are enabled, there is no premium access, setting "ch" is 0, the
        // status is not 0, 1 or 3, "show_ad_count" is exactly 4, and remote config
        // endGame.premium_ad is true.
        boolean isSystemGame = gameId == 24 ||
                gameId == 117 ||
                gameId == 109||
                gameId == 23;

        if (!isSystemGame) return false;

        SubscriptionManager subManager = SubscriptionManager.getInstance(this);
        if (!subManager.isEnabled())
        {
            return false;
        }

        // The language comes from the context held by the subscription manager, not from this
        // activity.
        int languageId = AppUtils.getCurrentCourseCode((Context) subManager.contextRef.get());
        if (subManager.hasPremiumAccess(languageId))
        {
            return false;
        }


        if (AppPreferences.getSettingValue(0, this, "ch") != 0)
        {

            return false;
        }


        int subscriptionStatus = SubscriptionManager.getInstance(this).loadStatus(AppUtils.getCurrentCourseCode(this)).state;

        if (subscriptionStatus == 0 || subscriptionStatus == 1 || subscriptionStatus == 3)
            return false;


        int currentCount = 0;
        SharedPreferences preferences = this.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (preferences != null)
        {
            currentCount = preferences.getInt("show_ad_count", 0);
        }


        // The test is equality, so a count of 5 also returns false; this method reads the counter
        // but never changes it.
        if (currentCount != 4)
        {
            return false;
        }

        String jsonConfig = AppPreferences.getRemoteConfigJson(this, "AppValues");
        if (jsonConfig != null)
        {
            try
            {
                JSONObject configObj = new JSONObject(jsonConfig);
                JSONObject endGameObj = configObj.getJSONObject("endGame");
                return endGameObj.getBoolean("premium_ad");

            } catch (JSONException ignored) {}
        }
        //default
        return false;
    }

    public final void addBees(int point)
    {


        // Restricted users gain nothing unless reviewAppId is 1.
        if (AppUtils.isBeesRestricted(this) && reviewAppId != 1)
        {
            return;
        }

        localBees += point;


        // Clamps at zero: localBees 3 plus point -5 gives 0, not -2.
        if (localBees < 0)
            localBees = 0;
    }


    public final void addFlowers(int point)
    {
        // Same clamping as addBees, but with no restriction check.
        localFlowers += point;

        if (localFlowers < 0)
            localFlowers = 0;
    }

    public final void loadGamePackages()
    {
        // Returns at once while the flag is set, which is why onCreate clears it before calling.
        if (hintsByDialog)
            return;

        // Network type 0 shows an info dialog and stops before any purchase query.
        if (AppUtils.getNetworkType(this) == 0)
        {
            InfoDialog dialog = new InfoDialog();
            dialog.show(this, getResources().getString(R.string.internet_connection_title), getResources().getString(R.string.internet_connection_message));

            return;
        }

        StateHolder3 stateHolder = new StateHolder3((byte) 14);
        // Shows the progress holder before the product query starts.
        stateHolder.postShow(this);


        // The listener gets a weak reference as well as the activity.
        WeakReference<AbstractActivity> activityRef = new WeakReference<>(this);
        PurchaseManager2 purchaseManager = PurchaseManager2.getInstance(this);


        ArrayList<String> productIds = new ArrayList<>();
        productIds.add("com.fel.all.gamepackage");
        productIds.add("com.fel.all.gamepackage1");
        productIds.add("com.fel.all.gamepackage2");
        productIds.add("com.fel.all.gamepackage3");
        productIds.add("com.fel.all.gamepackage4");

        // Product details for the five package ids are requested before the listener that handles
        // them is installed.
        purchaseManager.queryProductDetailsWhenReady(productIds);

        purchaseManager.setProductsListener(new GamePackagesListener((byte) 5, this, activityRef, stateHolder, false));
    }

    public final void updateCircleProgress(float progressValue)
    {
        this.progressValue = progressValue;
        // Resets lastProgress so the next updateGameProgress animates from 0.
        lastProgress  = 0;
        CustomProgressBar progressBar = findViewById(R.id.progressChooseGame);
        if (progressBar != null)
        {
            progressBar.setProgressDrawable(getDrawable(R.drawable.dash_progress_bg_rule_7));

            // The fraction is scaled to a percent: 0.37 becomes 37.
            progressBar.setProgress((int) (100 * progressValue));
        }

        // Only an exact 1 triggers the in-app review request, and only while
        // "need_show_google_in_app_review" is true.
        if (progressValue == 1)
        {
            SharedPreferences preferences = AppPreferences.getPreferences(this);
            if (preferences != null && preferences.getBoolean("need_show_google_in_app_review", false))
            {
                EventBus eventBus = EventBus.getInstance();
                Analytics.requestInAppReview(24, eventBus);
            }
        }
    }

    public final void updateGameProgress(float progressValue, boolean animate)
    {
        // The bar is looked up again on every call, so the field follows the current layout.
        gameProgressBar = findViewById(R.id.game_progress);
        if (gameProgressBar != null)
        {
            gameProgressBar.setProgressDrawable(getDrawable(R.drawable.dash_progress_bg_rule_7));

            // Progress uses a 0 to 1000 scale: a move from 0.25 to 0.5 animates from 250 to 500.
            int lastValue = Math.round(lastProgress * 1000);
            int currentValue = Math.round(progressValue * 1000);

            // A value outside 0 to 1, or animate set to false, makes the bar jump with no
            // animation.
            long animDuration= ((progressValue >= 0 && progressValue <= 1) && animate) ? 500 : 0;
            if (animDuration > 0)
            {
                gameProgressBar.animateProgress(lastValue, currentValue, animDuration, null);
            }
            else
            {
                gameProgressBar.setProgress(currentValue);
            }
        }

        // Updated even when the bar is missing, so the next animation starts from the last value
        // requested.
        lastProgress  = progressValue;
        if (progressValue == 1)
        {
            SharedPreferences preferences = AppPreferences.getPreferences(this);
            if (preferences != null && preferences.getBoolean("need_show_google_in_app_review", false))
            {
                EventBus eventBus = EventBus.getInstance();
                Analytics.requestInAppReview(24, eventBus);
            }
        }
    }

    /**
     * Restored from "hintsByDialogStateInt" in onCreate; 1 is its value on a fresh instance.
     */
    public int hintsDialogState = 1;

    /**
     * 0 means no foreground span is open.
     */
    public long resumeTime = 0;

    public final void accumulateInAppDuration()
    {
        if (resumeTime > 0)
        {
            // Zeroing resumeTime makes a second call before the next onResume add nothing; for
            // example, resumeTime 5000 and now 8000 adds 3000.
            inAppDuration += (AppUtils.getCurrentTime() - resumeTime);
            resumeTime = 0;
        }
    }

    /**
     * Animation needs both the animation preference and animate; a toolbar with no children drops
     * the start delay to 0. The title runnable runs after the delay on the calling thread's
     * looper.
     */
    public final void switchTitleWithTransition(String newTitle, int oldReviewID,
                                           int newGameID, boolean animate)
    {


        boolean doAnimation = AppPreferences.areAnimationsEnabled(this) && animate;
        long startDelay = doAnimation ? 160 : 0;


        if (toolbarContainer != null && toolbarContainer.getChildCount() == 0)
            startDelay = 0;

        ///animate layout
        if (doAnimation && gameTypeFlag != 11 &&
                gameTypeFlag != 14 && toolbarContainer != null)
        {
            long duration = 260;
            // Type 0 is Animation.ABSOLUTE, so the toolbar moves up by its measured height over
            // 260 and, with fill-after off, snaps back at the end; flags 11 and 14 skip it.
            TranslateAnimation animSlideDown = new TranslateAnimation(0, 0,
                    0, 0, 0, 0, 0,
                    -toolbarContainer.getMeasuredHeight());

            animSlideDown.setDuration(duration);
            animSlideDown.setFillAfter(false);

            toolbarContainer.startAnimation(animSlideDown);
        }



        ///animate title
        boolean animateTitle = newTitle != null && lastTitle != null &&
                !lastTitle.equalsIgnoreCase(newTitle) && doAnimation &&
                gameTypeFlag != 11 &&
                gameTypeFlag != 14;

        setTitleText(newTitle, animateTitle);

        // Set here even when titleView is null, whereas setTitleText updates it only when the view
        // exists.
        lastTitle = newTitle;

        TitleSwitchRunnable runnable = new TitleSwitchRunnable(this, newGameID,
                newTitle, oldReviewID,  doAnimation);

        new Handler().postDelayed(runnable, startDelay);
    }

    public final void setTitleText(String newTitle, boolean animate)
    {
        TextViewCustom title = titleView;
        if (title != null)
        {
            // The 200 fade runs first, and the listener applies the new text, so the text changes
            // only once the fade ends.
            if (animate)
            {
                // fade out, the listener sets the new text
                Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
                fadeOut.setDuration(200);
                fadeOut.setAnimationListener(new TitleAnimationListener(title, newTitle, (byte) 1));
                title.startAnimation(fadeOut);
            }
            else
            {
                title.setText(newTitle);
            }
            lastTitle = newTitle;
        }
    }

    /** Closes the game screen with its exit transition (the names other screens call it by). */
    public final void closeScreen()
    {
        finishWithTransition();
    }

    /**
     * Same as closeScreen.
     */
    public final void applyExitTransition()
    {
        finishWithTransition();
    }

    public final void finishWithTransition()
    {
        // finish is called first, then overridePendingTransition sets the animation for that exit.
        finish();

        // Flags 11 and 14 use the fade pair, with RTL variants; other flags use the shared back
        // and close animations. On TIRAMISU and above, the three-argument form also passes the app
        // background colour.
        if (gameTypeFlag == 11 || gameTypeFlag == 14)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                overridePendingTransition(AppUtils.isRtl(this) ?
                        R.anim.activity_fadein_rtl : R.anim.activity_fadein_finish_placement,
                        AppUtils.isRtl(this) ?
                                R.anim.activity_fadeout_rtl : R.anim.activity_fadeout_finish_placement, getColor(R.color.app_background));
            } else
            {
                overridePendingTransition(AppUtils.isRtl(this) ?
                        R.anim.activity_fadein_rtl : R.anim.activity_fadein_finish_placement,
                        AppUtils.isRtl(this) ?
                                R.anim.activity_fadeout_rtl : R.anim.activity_fadeout_finish_placement);
            }

        } else
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                overridePendingTransition(AppUtils.getBackAnimation(this), AppUtils.getCloseAnimation(this),
                        this.getColor(R.color.app_background));
            } else
            {
                overridePendingTransition(AppUtils.getBackAnimation(this), AppUtils.getCloseAnimation(this));
            }
        }
    }

    /**
     * Read by onSaveInstanceState for its state value.
     */
    public HintsBuyDialog hintsDialog;

    public final void openReportFragment(int appId, WordSlide ruleData, WordPhraseDescription wordDescription)
    {
        // Logged-in users get a report fragment; other users get a dialog that offers login.
        if (AppUtils.isUserLoggedIn(this))
        {
            try
            {
                BaseFragment3 reportFragment;
                Bundle bundle = new Bundle();

                if (ruleData != null)
                    bundle.putSerializable("rulesData", ruleData);

                if (wordDescription != null)
                {
                    // AppID is stored only together with wordDescription.
                    bundle.putInt("AppID", appId);
                    bundle.putParcelable("wpDescription", wordDescription);
                }

                // Rule data selects ReportRulesFragment; otherwise ReportFirstFragment is used,
                // and both are added under the tag "ReportFirstFragment".
                if (ruleData != null)
                {
                    reportFragment = new ReportRulesFragment();
                }
                else
                {
                    reportFragment = new ReportFirstFragment();
                }

                reportFragment.setArguments(bundle);


                FragmentManager supportFragmentManager = this.getSupportFragmentManager();
                BackStackRecord fTransaction = new BackStackRecord(supportFragmentManager);
                fTransaction.setCustomAnimations(AppUtils.getEnterAnimation(this), AppUtils.getExitAnimation(this), 0, 0);
                fTransaction.replace(R.id.report_frame_layout, reportFragment, "ReportFirstFragment");
                // Any exception while building or committing is printed and swallowed, so no
                // fragment appears.
                fTransaction.commitInternal(false);
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }
        else
        {
            AlertDialogBuilder alertBuilder = new AlertDialogBuilder(this);
            alertBuilder.configure(getResources().getString(R.string.go_to_login_button),
                    getResources().getString(R.string.dialog_login_for_report_message),
                    getResources().getString(R.string.dialog_store_login_later),
                    getResources().getString(R.string.dialog_store_login_go_to), true);

            alertBuilder.setCallback(new TaggedDispatcher(this, (byte) 4));

        }
    }
}
