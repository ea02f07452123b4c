/*
 * Base screen for a single game in a lesson. In onViewCreated it copies lesson, level and mode
 * data from the hosting wpActivity and restores counters from saved state or arguments; for most
 * games it also wires a volume observer and a no-sound banner. Between onStart and onStop it is
 * registered on the EventBus, whose ByteValue events can reveal that banner. scheduleNextGame
 * marks the game finished, may advance the activity's progress bar, and posts a DelayedGameTask on
 * hideHandler. onPause (outside hands-free mode) and onDestroyView cancel that task, and
 * onDestroyView also drops the references set up in onViewCreated.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public abstract class GameFragment extends GameBaseFragment {

    /**
     * Copied from gameConfig in onViewCreated.
     */
    public int heartCount = 0;

    public View noSoundContainer;
    public ImageView noSoundClose;
    public boolean tabletLayout;
    public String packageName;
    public boolean leftHanded;
    /**
     * Stays -1 until onViewCreated reads the current configuration's orientation.
     */
    public int orientation = -1;
    /**
     * Weak reference to the hosting wpActivity, created in onViewCreated and cleared in
     * onDestroyView; every access casts it to wpActivity.
     */
    public WeakReference activityRef;
    public HandTutorialOverlay handTutorial;
    public int levelMode;
    public int levelType;
    public String gameTag;
    /**
     * Restored from saved state; on first creation it is taken from the "indexGame" argument when
     * that key is present.
     */
    public int indexGame = 0;
    public boolean premium;

    /**
     * hideHandler and hideRunnable are replaced together by each scheduleNextGame call, and the
     * pending runnable is removed in onPause (unless hands-free) and in onDestroyView.
     */
    public Handler hideHandler;
    public DelayedGameTask hideRunnable;
    public UserSettings gameConfig;
    /**
     * Set by scheduleNextGame and kept in saved state, so the onResume of a recreated fragment
     * schedules the next game at once.
     */
    public Boolean shouldOpenNextGame = false;
    /**
     * Set by onResume when no next game has been scheduled yet.
     */
    public boolean pendingResume;
    /**
     * Overwritten from the activity's gameTypeFlag; the values 11 and 14 skip the progress update
     * in scheduleNextGame.
     */
    public int gameKind = 8;
    public int wrongIndex = 0;
    /**
     * Restored from saved state and pushed to the activity's handsFreeMode; when true, onPause
     * leaves sounds and the pending task running.
     */
    public boolean handsFree = false;
    public int circleGameId;
    public boolean tutorialOffset;

    /**
     * Returns v2's on-screen position minus v1's as {dx, dy}: v1 at (100, 50) and v2 at (130, 80)
     * gives {30, 30}. If either view is null, the result is {0, 0}.
     */
    public static int[] getOffsetFrom(View v1, View v2) {
        int[] offset1 = new int[2];
        int[] offset2 = new int[2];
        if (v1 != null && v2 != null) {
            v1.getLocationOnScreen(offset1);
            v2.getLocationOnScreen(offset2);
            offset2[0] -= offset1[0];
            offset2[1] -= offset1[1];
        }
        return offset2;
    }

    public void setLayoutBackground(LinearLayout layout, int resId) {
        if (getActivity() != null && layout != null) {
            layout.setBackground(getActivity().getDrawable(resId));
        }
    }

    /*Methods For No Sound Container*/
    public final void showNoSoundContainer() {
        // The banner appears only when tabletLayout is set. In hands-free mode its top padding
        // becomes the action bar height when the pause/repeat loop preference is on, and 0
        // otherwise.
        if (noSoundContainer != null && tabletLayout) {
            if (handsFree) {
                int padding = AppPreferences.isHandsFreePauseRepeatLoop(getActivity()) ? getResources().getDimensionPixelSize(R.dimen.action_bar_top_size) : 0;
                noSoundContainer.setPadding(0, padding, 0, 0);
            }
            noSoundContainer.setVisibility(View.VISIBLE);
        }
    }

    public VolumeObserver volumeObserver;
    public CallbackAdapter3 volumeCallback;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancel the pending next-game task so it does not run after the view is gone.
        if (hideRunnable != null && hideHandler != null) {
            hideHandler.removeCallbacks(hideRunnable);
        }

        if (noSoundContainer != null) {
            noSoundContainer.setVisibility(View.GONE);
        }

        // Unregisters the observer registered in onViewCreated; it stays null for the games that
        // skip the banner.
        if (getActivity() != null && volumeObserver != null) {
            getActivity().getContentResolver().unregisterContentObserver(volumeObserver);
        }

        hideRunnable = null;
        hideHandler = null;
        setActiveIndex(-1);
        // The hand sits on the activity's content root, so it must go with this screen; the hint counts as shown.
        if (handTutorial != null && handTutorial.targetView != null) {
            handTutorial.hideHint(gameId, getContext(), 1);
        }
        // With activityRef nulled, any later scheduleNextGame call returns early.
        activityRef.clear();
        activityRef = null;
        handTutorial = null;
        noSoundContainer = null;
        volumeObserver = null;
        if (noSoundClose != null) {
            noSoundClose.setOnClickListener(null);
            noSoundClose = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ByteValue event) {
        // Value 1 re-checks the music volume and shows the banner only at or below 10% of the
        // maximum. With 1 of 15 the ratio is about 0.067, so the banner shows; with 2 of 15 it is
        // about 0.133, so the method returns. Value 2 shows the banner without a volume check.
        if (event != null && event.value == 1 && getActivity() != null) {
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                float percentage = (float) curVolume / maxVolume;
                if (percentage > 0.1f) {
                    return;
                }
                showNoSoundContainer();
            }
        }

        if (event != null && event.value == 2 && getActivity() != null) {
            showNoSoundContainer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // In hands-free mode, sounds and the pending next-game task keep running while the
        // fragment is paused.
        if (!handsFree) {
            AbstractActivity activity = null;
            if (activityRef != null) {
                activity = (wpActivity) activityRef.get();
            }
            if (activity != null) {
                activity.stopSounds();
            }

            if (hideHandler != null && hideRunnable != null) {
                hideHandler.removeCallbacks(hideRunnable);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A game that finished before the fragment was recreated moves on at once instead of
        // waiting out its original delay.
        if (shouldOpenNextGame) {
            scheduleNextGame(0);
        } else {
            pendingResume = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onViewCreated.
        outState.putInt("indexGame", indexGame);
        outState.putBoolean("shouldOpenNextGame", shouldOpenNextGame);
        outState.putInt("wrongIndex", wrongIndex);
        outState.putBoolean("tutorialOffset", tutorialOffset);
        outState.putBoolean("HandsFree", handsFree);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus rejects a second registration of the same subscriber, so the state is checked
        // first. onStop unregisters, so events arrive only while the fragment is started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returns before any setup, so activityRef and the other fields keep their defaults.
        if (getContext() == null || getActivity() == null) {
            return;
        }

        handTutorial = new HandTutorialOverlay();
        ArrayList games = null;
        int currentGameProgress = 0;

        packageName = getActivity().getPackageName();
        tabletLayout = AppPreferences.consumeNoSoundPerSession(getActivity());


        activityRef = new WeakReference<>((wpActivity) getActivity());
        ((wpActivity) activityRef.get()).handsFreeMode = handsFree;
        gameId = ((wpActivity) activityRef.get()).gameId;

        if (getArguments() != null) {
            // The argument overrides the activity's circleGameId; without arguments the field
            // keeps its default.
            circleGameId = getArguments().getInt("CircleGameID", ((wpActivity) activityRef.get()).circleGameId);
        }

        levelMode = ((wpActivity) activityRef.get()).languageId;
        levelType = ((wpActivity) activityRef.get()).appLevel;
        gameTag = ((wpActivity) activityRef.get()).reviewTitle;
        premium = ((wpActivity) activityRef.get()).isPremium;
        reviewAppId = ((wpActivity) activityRef.get()).reviewAppId;
        topicId = ((wpActivity) activityRef.get()).topicId;
        subtopicId = ((wpActivity) activityRef.get()).subtopicId;
        gameKind = ((wpActivity) activityRef.get()).gameTypeFlag;
        games = ((wpActivity) activityRef.get()).lessonGames;
        currentGameProgress = ((wpActivity) activityRef.get()).soundMode;

        int tabletCheck = getResources().getInteger(R.integer.tablete);

        if (tabletCheck == 1 && getActivity() != null && getActivity().getWindow() != null) {
            Rect rectgle = new Rect();
            Window window = getActivity().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
            if (rectgle.top <= 0) {
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    int result = getResources().getDimensionPixelSize(resourceId);
                }
            }
        }

        orientation = getResources().getConfiguration().orientation;

        // Loaded only if not already set, so a gameConfig assigned before the view is created is
        // kept.
        if (gameConfig == null) {
            gameConfig = AppPreferences.getSettings(getActivity());
        }
        heartCount = gameConfig.heartCount;
        leftHanded = gameConfig.leftHanded == 1;

        // Saved state takes priority; arguments are read only on first creation.
        if (savedInstanceState != null) {
            indexGame = savedInstanceState.getInt("indexGame");
            shouldOpenNextGame = savedInstanceState.getBoolean("shouldOpenNextGame");
            wrongIndex = savedInstanceState.getInt("wrongIndex");
            tutorialOffset = savedInstanceState.getBoolean("tutorialOffset");
            handsFree = savedInstanceState.getBoolean("HandsFree");
            ((wpActivity) activityRef.get()).handsFreeMode = handsFree;
        } else {
            Bundle bundle = GameFragment.this.getArguments();
            if (bundle != null) {
                if (bundle.containsKey("indexGame")) {
                    indexGame = bundle.getInt("indexGame");
                }
                if (bundle.containsKey("nextGameID")) {
                    int nextGameId = bundle.getInt("nextGameID");
                }
            }
        }

        if (getActivity().getWindow() != null) {
            // The listed game ids, and any run in which the activity's lastProgress is not 0, skip
            // the banner and the volume observer.
            if (gameId != 23 && gameId != 24
                    && gameId != 209 && gameId != 306 && gameId != 304
                    && ((wpActivity) activityRef.get()).lastProgress == 0.0F) {
                noSoundContainer = getActivity().getWindow().getDecorView().findViewById(R.id.no_sound_container);
                noSoundClose = (ImageView) getActivity().getWindow().getDecorView().findViewById(R.id.noSoundClose);
                AppUtils.postViewUpdate(getActivity(), noSoundClose);
                noSoundClose.setOnClickListener(new ExpandOpenListener(this, (byte) 15));
                AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    float percentage = (float) curVolume / maxVolume;
                    // Uses the same 10% threshold as onMessageEvent, so the banner shows at
                    // startup only when the music stream is nearly silent.
                    if (percentage > 0.1f) {
                    } else {
                        showNoSoundContainer();
                    }
                }
                // Registered on the system settings URI with descendants included, so volume
                // changes reach the fragment through CallbackDelegate3.
                volumeObserver = new VolumeObserver(getActivity(), new Handler(), new CallbackDelegate3(this));
                volumeCallback = new CallbackAdapter3(this);
                if (getActivity() != null) {
                    getActivity().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
                }
            } else {
                // For the skipped games, the per-session no-sound flag is stored as true again
                // when tabletLayout holds.
                if (tabletLayout) {
                    AppPreferences.setShowNoSoundPerSession(getActivity(), true);
                }
            }
        }
    }

    public final void scheduleNextGame(long delayMillis) {
        // Does nothing once the activity is gone or the view has been destroyed.
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        // Progress is counted only on the first call: after it, shouldOpenNextGame is true and
        // later calls only reschedule. Games of kind 11 or 14, or whose category is not 1, leave
        // progress unchanged.
        if (!shouldOpenNextGame && gameKind != 11 && gameKind != 14) {
            int gameTypeFlag = AppUtils.getGameCategory(reviewAppId, gameId);
            if (gameTypeFlag == 1) {
                int progressBase = 1;
                wpActivity activity = (wpActivity) activityRef.get();
                activity.completedGames++;
                ArrayList lessonSections = activity.lessonSections;
                int totalGameProgress = 0;
                for (Object lesson : lessonSections) {
                    totalGameProgress += ((LessonSection) lesson).games.size();
                }
                // Adds one to both sides of the fraction. With 3 completed games after the
                // increment and 10 games across all sections, progress is (3+1)/(10+1) ≈ 0.364.
                float currentProgress = activity.completedGames + progressBase;
                currentProgress = currentProgress / (totalGameProgress + progressBase);
                activity.updateGameProgress(currentProgress, true);
            }
        }
        shouldOpenNextGame = true;
        // Any earlier pending task is removed before a new handler and task replace it, so only
        // the latest delay applies.
        if (hideHandler != null && hideRunnable != null) {
            hideHandler.removeCallbacks(hideRunnable);
        }
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, such as the main thread.
        hideHandler = new Handler();
        hideRunnable = new DelayedGameTask(this, delayMillis, (byte) 2);

        Context ctx = (Context) activityRef.get();
        synchronized (AppUtils.class) {
        }
        hideHandler.postDelayed(hideRunnable, delayMillis);
    }

    public final boolean goPrevious() {
        // If the first stored value is positive, saveHints is called with -1 in its first slot and
        // true is returned. Otherwise the activity's loadGamePackages runs and false is returned.
        int[] values = CalbeTor.loadHints(getActivity());
        int hints = values[0];
        if (hints > 0) {
            CalbeTor.saveHints(-1, getActivity(), 0);
            return true;
        }

        ((wpActivity) activityRef.get()).loadGamePackages();
        return false;
    }

    public final boolean goNext() {
        // Same as goPrevious but for the second stored value: saveHints gets -1 in its last slot.
        int[] nextReadValues = CalbeTor.loadHints(getActivity());
        int nextReads = nextReadValues[1];
        if (nextReads > 0) {
            CalbeTor.saveHints(0, getActivity(), -1);
            return true;
        }

        ((wpActivity) activityRef.get()).loadGamePackages();
        return false;
    }

    /**
     * Points the tutorial hand at the right answer of a round (target, then second), the first time this game is
     * played while the tutorial is on; the hint goes when the screen closes.
     */
    public final void showAnswerHint(View target, View second, int step, boolean highlightTarget) {
        // Skipped once the tutorial count for this game in slot 2 reaches 1; the hand appears
        // after 300 ms.
        if (getActivity() == null || handTutorial == null || target == null
                || AppPreferences.getTutorialCount(2, getContext(), gameId) >= 1) {
            return;
        }
        // Setting targetView marks the hint as active for notifyProgress and onDestroyView.
        handTutorial.targetView = target;
        handTutorial.startTutorial(getActivity(), new HintInfo(levelType, gameId, target, second, highlightTarget, step), 300L);
    }

    /**
     * The player acted while the answer hint may be showing: it goes away. -1 when a drag starts,
     * 1 for a right answer, which counts as the hint seen (the drag games call this).
     */
    public final void notifyProgress(int userAnswer) {
        // Does nothing unless showAnswerHint has set a target.
        if (handTutorial != null && handTutorial.targetView != null) {
            handTutorial.hideHint(gameId, getContext(), userAnswer);
        }
    }

    /**
     * Reports this game as complete to the activity, passing reviewAppId and gameId; activityRef
     * must still be set.
     */
    public final void submitAnswer() {
        ((wpActivity) activityRef.get()).completeGame(reviewAppId, gameId);
    }

}
