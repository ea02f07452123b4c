/*
 * Base for rule games: it counts correct and wrong answers and streaks, turns each answer into
 * bees and flowers through AppUtils.getKeyActionState, and reports them to the hosting
 * RulesActivity. At the end of a game, saveGameResult merges the counts into the activity's
 * sessionResults and asks it to advance. onViewCreated must run before any answer method, because
 * it sets rulesActivity and the course, section and game ids. Progress is written to the Bundle in
 * onSaveInstanceState and read back in onViewCreated. A pending end is replayed in onResume.
 */
package unnamed;

import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.languages.R;

import java.util.ArrayList;

public abstract class RulesGameFragment extends BaseFadingFragment {
    /**
     * Found in the activity's window rather than in this fragment's view; showNoSoundIfQuiet shows
     * it and onDestroyView hides it.
     */
    public View noSoundContainer;
    public RulesActivity rulesActivity;

    public String imagePath;
    /**
     * Filled from the database on a fresh start or from saved state on a restore.
     */
    public String pronunciation = "";
    public String title;
    public String subtitle;
    public ArrayList levelList;
    public LevelInfo levelInfo;
    /**
     * Set to null in onViewCreated whenever LevelData is present.
     */
    public ArrayList resultList = new ArrayList();

    public int mediaId, levelType = 0, levelId, position = 0;
    // the course, section and game of the level being played (from its LevelData)
    public int courseId, sectionId, gameCode;
    public boolean dmEnabled;

    public int currentIndex = 0;
    public int totalCount = 1;
    public boolean clickEnabled = true;
    /**
     * -1 means no wrong answer is pending; holding an id makes repeated wrong taps on the same id
     * count once.
     */
    public int lastWrongWordId = -1;

    /**
     * Index 0 holds the best streak and index 1 the current streak; on a fresh start this is the
     * activity's own array, so streaks carry across games.
     */
    public int[] answersInRow = new int[2];
    public int correctAnswers = 0, wrongAnswers = 0;
    /**
     * Defaults to 1, is set to 0 by a wrong answer and to playSoundId by a correct one, and is
     * passed to advanceGame.
     */
    public int answerGameEnd = 1;

    /**
     * Together with gameIdToEnd and soundDurationToEnd, lets onResume rerun saveGameResult with
     * the same arguments while the flag is still set.
     */
    public boolean shouldOpenNextGame = false;
    public int gameIdToEnd;
    public long soundDurationToEnd = 0L;

    /**
     * Counts a wrong answer only when wrongLevelId differs from the last one. With answersInRow
     * [3, 5], the best streak becomes 5 and the current one becomes 0. Rewards are requested with
     * action value 0, and the word is recorded as not correct.
     */
    public final void onWrongAnswer(int wrongLevelId) {
        int currentLevelId = this.levelId;
        this.rulesActivity.updateAudioVolume(0);
        if (this.lastWrongWordId != wrongLevelId) {
            ++this.wrongAnswers;
            this.lastWrongWordId = wrongLevelId;
            // keep the best streak before the current one is reset
            if (this.answersInRow[0] < this.answersInRow[1]) {
                this.answersInRow[0] = this.answersInRow[1];
            }
            this.answerGameEnd = 0;
            int[] rewards = AppUtils.getKeyActionState(this.getActivity(), this.courseId, this.sectionId, this.gameCode, 0);
            // The reward array holds bees at index 1 and flowers at index 0.
            this.rulesActivity.addBees(rewards[1]);
            this.rulesActivity.addFlowers(rewards[0]);
            this.answersInRow[1] = 0;
            this.rulesActivity.recordWrongWord(this.courseId, this.sectionId, this.levelType, currentLevelId, wrongLevelId, false);
        }
    }

    /**
     * If loadHints reports a positive first count, it spends one through saveHints(-1, ..., 0) and
     * returns true; otherwise it asks the activity to loadGamePackages and returns false.
     */
    public final boolean ensureEnoughFlowers() {
        int[] hints = CalbeTor.loadHints(getActivity());
        if (hints[0] > 0) {
            CalbeTor.saveHints(-1, getActivity(), 0);
            return true;
        }
        rulesActivity.loadGamePackages();
        return false;
    }

    /**
     * Mirrors ensureEnoughFlowers, but checks and spends the second count through saveHints(0,
     * ..., -1).
     */
    public final boolean ensureEnoughBees() {
        int[] hints = CalbeTor.loadHints(getActivity());
        if (hints[1] > 0) {
            CalbeTor.saveHints(0, getActivity(), -1);
            return true;
        }
        rulesActivity.loadGamePackages();
        return false;
    }

    public final void openNextActivity(int soundId, boolean launchWithoutSound) {
        // Does nothing while the fragment has no rulesActivity, for example before onViewCreated.
        if (this.rulesActivity != null) {
            this.rulesActivity.playRecordingSound(soundId, 0L, launchWithoutSound);
        }
    }

    /**
     * Cross-fades targetView between the two drawables over 700 ms, then posts TransitionReverser
     * after the same delay. The no-argument Handler binds to the calling thread's Looper, so this
     * must be called from a thread with one, such as the main thread. It is skipped when the
     * fragment has no activity.
     */
    public final void transitionBackground(int startDrawableId, int endDrawableId, View targetView, boolean allowClicks) {
        if (this.getActivity() != null) {
            Drawable[] layers = new Drawable[]{this.getActivity().getDrawable(startDrawableId), this.getActivity().getDrawable(endDrawableId)};
            TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
            targetView.setBackground(transitionDrawable);
            transitionDrawable.startTransition(700);
            (new Handler()).postDelayed(new TransitionReverser(allowClicks, transitionDrawable, (byte) 1), 700L);
        }
    }

    public final void onCorrectAnswer(int pointsReward, int playSoundId) {
        // Uses the fragment's own levelId as the level recorded.
        this.recordCorrectAnswer(this.levelId, pointsReward, playSoundId);
    }

    /** Keeps how the last answer was given; the game's end reports it. */
    public final void setSoundLevel(int answerId) {
        answerGameEnd = answerId;
    }

    /**
     * answerGameEnd is set even when the guard below skips everything else.
     */
    public final void recordCorrectAnswer(int levelId, int pointsReward, int playSoundId) {
        this.rulesActivity.updateAudioVolume(1);
        this.setSoundLevel(playSoundId);
        // When the guard passes, rewards use playSoundId as the action value, the current streak
        // grows by one, and lastWrongWordId resets to -1 so the next wrong answer counts again.
        if (this.lastWrongWordId != pointsReward) {
            int[] rewards = AppUtils.getKeyActionState(this.getActivity(), this.courseId, this.sectionId, this.gameCode, playSoundId);
            this.rulesActivity.addBees(rewards[1]);
            this.rulesActivity.addFlowers(rewards[0]);
            ++this.correctAnswers;
            this.answersInRow[1]++;
            this.lastWrongWordId = -1;
            this.rulesActivity.recordWrongWord(this.courseId, this.sectionId, this.levelType, levelId, pointsReward, true);
        }

    }

    public final void finishGame(final int gameId) {
        // Ends the game with no extra sound delay.
        this.saveGameResult(gameId, 0L);
    }

    public final void saveGameResult(int gameId, long nextSoundDuration) {
        // Clicks are blocked and the pending-end fields are stored first, so onResume can replay
        // this call if the flag is still set.
        this.clickEnabled = false;
        shouldOpenNextGame = true;
        gameIdToEnd = gameId;
        soundDurationToEnd = nextSoundDuration;
        RulesActivity activity = rulesActivity;
        // Hands the streak array back so the next fragment shares it through onViewCreated.
        activity.answersInRow = answersInRow;
        // Score and bonus are the activity's localBees and localFlowers, not this fragment's
        // answer counts.
        int sessionScore = activity.localBees;
        int sessionBonus = activity.localFlowers;
        float progress = 0.0F;
        // Progress is earned only outside section 101 and with no wrong answers. Game 121 gives
        // 0.1 once any answer is correct. Other games give 1/iterationsSize, or 0.9/iterationsSize
        // when repeatingGames is on; with 4 iterations that is 0.25 or 0.225.
        if (sectionId != 101 && wrongAnswers == 0) {
            if (gameCode == 121) {
                if (correctAnswers > 0) {
                    progress = 0.1F;
                }
            } else {
                progress = (activity.repeatingGames ? 0.9F : 1.0F) / activity.iterationsSize;
            }
        }
        ArrayList results = activity.sessionResults;
        if (results != null && !results.isEmpty()) {
            int matchIndex = -1;
            // Matches on game code, course, section and level type; if several entries match, the
            // last one wins.
            for (int index = 0; index < activity.sessionResults.size(); index++) {
                GameResult result = (GameResult) activity.sessionResults.get(index);
                if (result.id == gameCode && result.topicId == courseId
                        && result.subtopicId == sectionId && result.gameType == levelType) {
                    matchIndex = index;
                }
            }
            if (matchIndex != -1) {
                // merge with the existing entry for the same level
                GameResult previous = (GameResult) activity.sessionResults.get(matchIndex);
                // Replaces the entry with a new GameResult that adds score, bonus, progress and
                // both counts, and takes the activity's current gameSession.
                activity.sessionResults.set(matchIndex,
                        new GameResult(courseId, sectionId, gameCode, levelType, sessionScore + previous.score,
                                sessionBonus + previous.bonus, progress + previous.progress,
                                correctAnswers + previous.correctAnswers, wrongAnswers + previous.wrongAnswers,
                                activity.gameSession));
            } else {
                activity.sessionResults.add(new GameResult(courseId, sectionId, gameCode, levelType, sessionScore,
                        sessionBonus, progress, correctAnswers, wrongAnswers, activity.gameSession));
            }
        } else {
            ArrayList newResults = activity.sessionResults;
            // Creates the list when the activity has none yet.
            if (newResults == null) {
                newResults = new ArrayList<>();
                activity.sessionResults = newResults;
            }
            newResults.add(new GameResult(courseId, sectionId, gameCode, levelType, sessionScore,
                    sessionBonus, progress, correctAnswers, wrongAnswers, activity.gameSession));
        }
        shouldOpenNextGame = false;
        // Runs after the flag is cleared, so a resume after this point does not record the result
        // a second time.
        rulesActivity.advanceGame(answerGameEnd, nextSoundDuration);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldOpenNextGame) {
            saveGameResult(gameIdToEnd, soundDurationToEnd);
        } else {
            // Runs only when no game end is pending.
            FragmentHelper.registerCallback(this, new HideKeyboardTask((byte) 3));
        }

    }

    @Override
    public void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);
        // These keys must match the ones read in onViewCreated.
        savedState.putInt("index", currentIndex);
        savedState.putInt("indexSize", totalCount);
        savedState.putBoolean("click_state", clickEnabled);
        savedState.putIntArray("AnswersInRow", answersInRow);
        savedState.putInt("CorrectAnswers", correctAnswers);
        savedState.putInt("WrongAnswers", wrongAnswers);
        savedState.putInt("AnswerGameEnd", answerGameEnd);
        savedState.putInt("lastWrongWordID", lastWrongWordId);
        savedState.putString("pronunce", pronunciation);
        savedState.putBoolean("shouldOpenNextGame", shouldOpenNextGame);
        savedState.putInt("gameIDtoEnd", gameIdToEnd);
        savedState.putLong("soundDurationToEnd", soundDurationToEnd);
    }

    public final void showNoSoundIfQuiet() {
        if (getActivity() != null) {
            AudioManager audioManager = (AudioManager) getActivity().getSystemService("audio");
            // Treats a missing AudioManager as loud. With a maximum of 15, a music volume of 1
            // gives about 0.067 and shows the notice, while 2 gives about 0.133 and does not.
            boolean isVolumeLoud = audioManager == null
                    || (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) > 0.1F;

            if (noSoundContainer != null && !isVolumeLoud) {
                // This method only shows the notice; it is hidden again in onDestroyView.
                noSoundContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.noSoundContainer != null) {
            this.noSoundContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.getActivity() != null) {
            // The cast throws ClassCastException if the host activity is not a RulesActivity.
            this.rulesActivity = ((RulesActivity) this.getActivity());
            if (this.rulesActivity != null && getArguments() != null) {
                AppPreferences.areAnimationsEnabled(this.getContext());
                ArrayList candidateWords = rulesActivity.wrongWords;
                this.dmEnabled = AppPreferences.getSettingValue(0, this.getContext(), "dm") == 1;
                // Without LevelData, the ids and level fields keep their defaults, for example
                // mediaId 0.
                LevelData levelData = (LevelData) this.getArguments().getSerializable("alphabetLearnLevelsData");
                if (levelData != null) {
                    this.gameCode = levelData.gameCode;
                    this.courseId = levelData.courseId;
                    this.sectionId = levelData.sectionId;
                    this.position = this.getArguments().getInt("position");
                    this.levelType = levelData.levelType;
                    this.levelList = levelData.levelList;
                    this.levelInfo = levelData.levelInfo;
                    this.resultList = null;
                    if (this.levelInfo != null) {
                        this.title = this.levelInfo.title;
                        this.subtitle = this.levelInfo.subtitle;
                        this.mediaId = this.levelInfo.mediaId;
                        this.imagePath = this.levelInfo.imagePath;
                        this.levelId = this.levelInfo.levelId;
                    }
                }

                if (savedInstanceState != null) {
                    // A restore replaces the counters. answersInRow becomes an array from the
                    // Bundle that is not shared with the activity until saveGameResult hands it
                    // back.
                    this.currentIndex = savedInstanceState.getInt("index");
                    this.totalCount = savedInstanceState.getInt("indexSize");
                    this.clickEnabled = savedInstanceState.getBoolean("click_state");
                    this.answersInRow = savedInstanceState.getIntArray("AnswersInRow");
                    this.correctAnswers = savedInstanceState.getInt("CorrectAnswers");
                    this.wrongAnswers = savedInstanceState.getInt("WrongAnswers");
                    this.answerGameEnd = savedInstanceState.getInt("AnswerGameEnd", 1);
                    this.lastWrongWordId = savedInstanceState.getInt("lastWrongWordID");
                    this.pronunciation = savedInstanceState.getString("pronunce");
                    this.shouldOpenNextGame = savedInstanceState.getBoolean("shouldOpenNextGame");
                    this.gameIdToEnd = savedInstanceState.getInt("gameIDtoEnd");
                    this.soundDurationToEnd = savedInstanceState.getLong("soundDurationToEnd", 0L);
                } else {
                    RulesActivity activity = this.rulesActivity;
                    if (activity == null) {
                        activity = (RulesActivity) this.getActivity();
                        this.rulesActivity = activity;
                    }
                    if (activity != null) {
                        // Shares the activity's array reference instead of copying it, so streak
                        // updates are visible to the activity at once.
                        this.answersInRow = activity.answersInRow;
                    }
                    // Walks two ParentMediaID steps up from mediaId and reads InfoS1 of the row
                    // reached. mediaId is concatenated into the SQL text, and only the first row
                    // is used.
                    Cursor audioCursor = DatabaseHelper2.getInstance(this.getActivity()).rawQuery("SELECT InfoS1 FROM Media where MediaID in (select ParentMediaID from media where MediaID in(Select ParentMediaID from Media where MediaID = " + this.mediaId + "))");
                    if (audioCursor != null) {
                        if (audioCursor.getCount() > 0) {
                            audioCursor.moveToFirst();
                            this.pronunciation = audioCursor.getString(0);
                        }
                        // Closed whether or not a row was found.
                        audioCursor.close();
                    }
                }

                if (this.getActivity() != null && this.getActivity().getWindow() != null) {
                    this.noSoundContainer = this.getActivity().getWindow().getDecorView().findViewById(R.id.no_sound_container);
                    // The cast assumes the container sits in a RelativeLayout; the top margin is
                    // reset to 0 each time a view is created.
                    RelativeLayout.LayoutParams noSoundParams = (RelativeLayout.LayoutParams) noSoundContainer.getLayoutParams();
                    noSoundParams.topMargin = 0;
                    this.noSoundContainer.setLayoutParams(noSoundParams);
                    RulesGameFragment self = this;
                    ImageView noSoundImage = this.getActivity().getWindow().getDecorView().findViewById(R.id.noSoundClose);
                    AppUtils.postViewUpdate(this.getActivity(), noSoundImage);
                    // The close button's listener keeps a reference to this fragment.
                    noSoundImage.setOnClickListener(new ClickDispatcher(self, (byte) 3));
                }
            }
        }

    }
}
