package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * Base for alphabet game screens. It keeps the answer counters and the pending game end, and
 * carries them across recreation through the instance state.
 */
public abstract class AbcGameFragment extends BaseFadingFragment {
    public Token gameData;
    /** The colour a hint gives the tile of the right letter (the yellow of the write games' blanks). */
    public int highlightColor = 0xFFF5B800;
    public int index = 0, indexSize = 1, correctAnswers = 0, wrongAnswers = 0, gameIdToEnd, answerGameEnd = 1, lastWrongLetterId, levelId;
    public AbcActivity activity;
    public boolean darkMode, shouldOpenNextGame = false;
    public View noSoundView;
    public long soundDurationToEnd = 0;
    public ArrayList extraList = new ArrayList<>();
    public int gameType = 1;
    public TypeTag typeTag;
    public String topicName;
    // the game (round kind) and the topic and subtopic it is about, from the round's data
    public int gameId, topicId, subtopicId;
    public boolean clickEnabled = true;
    // the activity's players: words and word lists (audioPlayer), letters (soundPlayer)
    public AbcActivity audioPlayer;
    public LetterSoundPlayer soundPlayer;

    public AbcGameFragment() {
        super();
    }

    /**
     * Uses up a hint if one is available; otherwise asks the activity to load the game packages.
     *
     * @return true if a hint was used, false otherwise.
     */
    public final boolean checkAndExit() {
        // Only the first element of the stored hints is checked; the -1 passed to saveHints uses
        // up one hint.
        int hint = CalbeTor.loadHints(getActivity())[0];
        if (hint > 0) {
            CalbeTor.saveHints(-1, getActivity(), 0);
            return true;
        } else {
            activity.loadGamePackages();
            return false;
        }
    }
    public final void transitionBackground(int defaultBackground, int gameBackground, View layoutTop, boolean reverseAnimation) {
        if (getActivity() == null)
            return;

        Drawable[] layers = new Drawable[2];
        layers[0] = getActivity().getDrawable(defaultBackground);
        layers[1] = getActivity().getDrawable(gameBackground);
        TransitionDrawable crossfader = new TransitionDrawable(layers);
        layoutTop.setBackground(crossfader);
        // The forward crossfade lasts 700 ms. The reverser is posted with the same delay so it
        // runs once that fade has finished.
        crossfader.startTransition(700);

        new Handler().postDelayed(new TransitionReverser(reverseAnimation, crossfader, (byte) 0), 700);
    }

    public final void showSoundIcon() {
        if (getActivity() != null) {
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            boolean isAudible = true;
            if (audioManager != null) {
                float currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                float maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Worked example: volume 1 of a maximum of 15 gives about 0.067, which is not
                // above 0.1, so the no-sound view is shown.
                float normalized = currentVolume / maxVolume;
                isAudible = normalized > 0.1f;
            }
            // The view is only ever shown here; hiding it is left to onDestroyView.
            if (noSoundView != null && !isAudible) {
                noSoundView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // noSoundView is looked up in the activity window, not in this fragment's view, so it
        // outlives the fragment and has to be hidden here.
        if (noSoundView != null) {
            noSoundView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A game end saved with the instance state is replayed with its stored id and delay.
        if (shouldOpenNextGame) {
            Logger7.getInstance().log("gamaCorrect", "shouldOpenNextGame " + gameIdToEnd);
            endGameWithDelay(gameIdToEnd, soundDurationToEnd);
        } else {
            HideKeyboardTask debounceTask = new HideKeyboardTask((byte) 0);
            FragmentHelper.registerCallback(this, debounceTask);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read back in onViewCreated.
        outState.putInt("index", index);
        outState.putInt("indexSize", indexSize);
        outState.putBoolean("clickState", clickEnabled);
        outState.putInt("CorrectAnswers", correctAnswers);
        outState.putInt("WrongAnswers", wrongAnswers);
        outState.putInt("AnswerGameEnd", answerGameEnd);
        outState.putInt("lastWrongLetterId", lastWrongLetterId);
        outState.putBoolean("shouldOpenNextGame", shouldOpenNextGame);
        outState.putInt("gameIDtoEnd", gameIdToEnd);
        outState.putLong("soundDurationToEnd", soundDurationToEnd);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (AbcActivity) getActivity();
        audioPlayer = activity;
        if (activity != null) {
            soundPlayer = new LetterSoundPlayer(activity);
        }

        typeTag = new TypeTag((byte) 5);
        AppPreferences.areAnimationsEnabled(getContext());

        int darkAppId = 0;
        // Dark mode is on only when the stored value is exactly 1.
        darkMode = AppPreferences.getSettingValue(darkAppId, getContext(), "dm") == 1;

        if (activity != null && getArguments() != null) {
            gameData = (Token) getArguments().getSerializable("AbcGamesData");
            if (gameData != null) {
                gameId = gameData.kind;
                topicId = gameData.startIndex;
                subtopicId = gameData.endIndex;
                gameType = gameData.length;
                topicName = gameData.text;
                extraList = gameData.items;
                LetterEntry letterData = gameData.payload;
                if (letterData != null) {
                    levelId = letterData.index;
                }
            }

            // Restored values override the field defaults. A missing AnswerGameEnd falls back to 1
            // and a missing soundDurationToEnd falls back to 0.
            if (savedInstanceState != null) {
                index = savedInstanceState.getInt("index");
                indexSize = savedInstanceState.getInt("indexSize");
                clickEnabled = savedInstanceState.getBoolean("clickState");
                correctAnswers = savedInstanceState.getInt("CorrectAnswers");
                wrongAnswers = savedInstanceState.getInt("WrongAnswers");
                int defaultGameEndId = 1;
                answerGameEnd = savedInstanceState.getInt("AnswerGameEnd", defaultGameEndId);
                lastWrongLetterId = savedInstanceState.getInt("lastWrongLetterId");
                shouldOpenNextGame = savedInstanceState.getBoolean("shouldOpenNextGame");
                gameIdToEnd = savedInstanceState.getInt("gameIDtoEnd");
                soundDurationToEnd = savedInstanceState.getLong("soundDurationToEnd", 0);
            }

            if (getActivity() != null && getActivity().getWindow() != null) {
                int id = R.id.no_sound_container;
                View container = getActivity().getWindow().getDecorView().findViewById(id);
                noSoundView = container;
                // The cast assumes the container's parent is a RelativeLayout. Its top margin is
                // reset to 0 on every view creation.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
                params.topMargin = 0;
                noSoundView.setLayoutParams(params);
                View soundClose = getActivity().getWindow().getDecorView().findViewById(R.id.noSoundClose);
                ImageView close = (ImageView) soundClose;
                AppUtils.postViewUpdate(getActivity(), close);
                close.setOnClickListener(new ClickDispatcher(this, (byte) 1));
            }
        }
    }

    /** Stops the sounds the game is playing. */
    public final void stopAudio() {
        if (activity != null) {
            activity.stopSounds();
        }
    }

    /** Keeps how the last answer was given; the game's end reports it. */
    public final void recordAnswer(int answerId) {
        answerGameEnd = answerId;
    }

    /**
     * Handle a correct answer for the current iteration.
     * Adds the bees and flowers it earns and counts it, unless this letter was answered wrongly before.
     *
     * @param letterId ID of the answered letter
     * @param answerId value passed on to the score calculation
     */
    public final void onCorrectAnswer(int letterId, int answerId) {
        activity.updateAudioVolume(1);
        recordAnswer(answerId);

        // Rewards and the correct count apply only when this letter is not the one last answered
        // wrongly. The volume update and recordAnswer always run.
        if (lastWrongLetterId != letterId) {

            int[] action = AppUtils.getKeyActionState(getActivity(), topicId, subtopicId, gameId, answerId);
            activity.addBees(action[1]);
            // Flowers are added only for game type 1; bees are added for every type.
            if (gameType == 1) {
                activity.addFlowers(action[0]);
            }

            ++correctAnswers;
            // The marker is cleared only on a rewarded answer. A correct answer to the letter last
            // answered wrongly leaves it in place.
            lastWrongLetterId = -1;
        }
    }

    /**
     * End the game immediately (no sound delay).
     *
     * @param answerId  id of the game to end
     */
    public final void endGame(int answerId) {
        endGameWithDelay(answerId, 0);
    }

    /**
     * End the game after a sound duration delay, then advance to the next iteration.
     *
     * @param answerId   id of the game to end
     * @param delayMs sound duration in milliseconds; 200 ms are added before advancing
     */
    public final void endGameWithDelay(int answerId, long delayMs) {
        Logger7.getInstance().log("gamaCorrect", "EndGame " + answerId + " " + delayMs);
        // Clicks stay disabled from here, so no further answers are taken for this game.
        clickEnabled = false;
        shouldOpenNextGame = true;
        gameIdToEnd = answerId;
        // Worked example: a 1500 ms sound makes the activity advance after 1700 ms.
        soundDurationToEnd = delayMs + 200;
        activity.endScreenCount(topicId, subtopicId, gameId, gameType, correctAnswers, wrongAnswers);
        // The flag is cleared before advancing, so a state saved after this call does not replay
        // the end in onResume.
        shouldOpenNextGame = false;

        activity.advanceIteration(answerGameEnd, soundDurationToEnd);
    }

    /**
     * Handle a wrong answer for the current iteration.
     * Applies the bee and flower changes for it and counts it once per letter.
     */
    public final void onWrongAnswer(int answerId) {
        activity.updateAudioVolume(0);
        // A wrong answer is counted once per letter in a row. answerId is stored as the marker
        // that onCorrectAnswer compares with its letterId.
        if (lastWrongLetterId != answerId) {
            wrongAnswers++;
            // Any wrong answer sets the value passed to advanceIteration to 0.
            answerGameEnd = 0;


            // 0 is passed as the answer id for the score lookup of a wrong answer.
            int[] action = AppUtils.getKeyActionState(getActivity(), topicId, subtopicId, gameId, 0);
            activity.addBees(action[1]);
            if (gameType == 1) {
                activity.addFlowers(action[0]);
            }

            lastWrongLetterId = answerId;
        }
    }

    /** A hint's mark on the right letter's tile: the tile takes the colour for a second, then its own again. */
    public final void markItem(View tile, int color) {
        if (tile == null) {
            return;
        }
        tile.setBackgroundTintList(ColorStateList.valueOf(color));
        tile.postDelayed(() -> tile.setBackgroundTintList(null), 1000L);
    }
}
