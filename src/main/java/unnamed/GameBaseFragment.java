package unnamed;

import android.os.Bundle;
import android.view.View;

import com.norvotix.activities.baseGames.wpActivity;

/**
 * Base of the words-and-phrases game fragments: the lesson ids and settings the games read, taken
 * from the hosting wpActivity when the view is created (GameFragment then sets gameId, topicId,
 * subtopicId and reviewAppId itself).
 */
public abstract class GameBaseFragment extends BaseFragment3 {
    public int gameId;
    public int reviewAppId = -1;
    public int topicId;
    public int subtopicId;
    public int levelId;
    public int languageId;
    public int learnLanguageId;
    public int courseId;
    public int lessonId;
    public int gameType;
    public int contentType;
    // the section played (2 words, 3 phrases) under the names the games read it by
    public int presentationType;
    public int appType;
    public int appId;
    public int courseType;
    public int exerciseType;
    public int contentId;
    // the kind of game of the lesson (10, 11, 14, ...), as wpActivity's gameTypeFlag
    public int gameMode;
    public int currentGrammarCourseId;
    public int currentCourseId;
    public int categoryId;
    public int subcategoryId;
    public int unitId;
    public int quizType;
    // the levels whose words the choices come from, as the SQL list "LevelID in (...)" takes them
    public String filter;
    public String gameKey;
    // false once the round's answer is reported
    public boolean gameActive = true;
    // the user's own language, in which translations are shown
    public int languageFromID;
    public int motherLanguageId;
    public int sourceLanguageId;
    // the language learnt (the course)
    public int endLanguageId;
    public int targetLanguageId;
    // whether the question on screen still takes an answer
    public boolean awaitingAnswer = true;
    public boolean clickable = true;
    public int answerState;
    public UserSettings userSettings;
    // the write games' stored settings and their keyboard mode (0 letter chips, 1 system keyboard)
    public UserSettings settings;
    public int keyboardMode;
    // index of the item being dragged or pointed at; -1 when none
    public int activeIndex = -1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof wpActivity) {
            wpActivity activity = (wpActivity) getActivity();
            levelId = activity.levelId;
            languageId = activity.languageId;
            learnLanguageId = AppUtils.getCurrentCourseCode(activity);
            courseId = activity.courseId;
            // the lesson's subtopic, where the choice games draw their other choices from
            lessonId = activity.subtopicId;
            presentationType = activity.appId;
            appType = activity.appId;
            appId = activity.appId;
            courseType = activity.appId;
            exerciseType = activity.appId;
            contentId = activity.appId;
            gameMode = activity.gameTypeFlag;
            currentGrammarCourseId = activity.gameTypeFlag;
            currentCourseId = learnLanguageId;
            categoryId = activity.categoryId;
            subcategoryId = activity.subtopicId;
            unitId = activity.topicId;
            quizType = activity.gameType;
            filter = AppUtils.getFormattedScore(activity, activity.appId);
            gameKey = filter;
            languageFromID = AppPreferences.getNativeLanguageCode(activity);
            motherLanguageId = languageFromID;
            sourceLanguageId = languageFromID;
            endLanguageId = learnLanguageId;
            targetLanguageId = learnLanguageId;
            gameType = activity.gameType;
            contentType = activity.appId;
            userSettings = activity.userSettings;
            settings = userSettings;
        }
    }

    /**
     * The game's continue button (MultiActionHandler2 kind 5): once, the game stops taking answers and the hosting
     * wpActivity goes on to its next step, as the end screens' continue buttons do.
     */
    public final void handleClick() {
        if (!gameActive) {
            return;
        }
        gameActive = false;
        if (getActivity() instanceof wpActivity) {
            ((wpActivity) getActivity()).showNextScreen();
        }
    }

    /** The answer state of the round on screen, as the game last set it. */
    public void setAnswerState(int state) {
        answerState = state;
    }

    public void setActiveIndex(int index) {
        activeIndex = index;
    }
}
