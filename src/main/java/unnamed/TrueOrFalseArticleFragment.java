/*
 * Runs a true-or-false quiz on a word's article: the screen shows the word with either its own
 * article or a different random one, and the learner answers true or false. On first creation
 * onViewCreated picks the answer by coin flip, loads the choice list for the game mode and builds
 * the article text; on recreation it restores those values from the keys onSaveInstanceState
 * writes. The two buttons get ArticleAnswerHandler objects that know which choice is correct.
 * showAnswerResult reports the result, plays the word's sound and schedules the next game after a
 * delay based on the sound's length.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Random;

public class TrueOrFalseArticleFragment extends TranslationQuizFragment {
    public BaseActivity hostActivity;
    public ArrayList wrongWords;
    /**
     * Passed to reportResult and the delay computation and saved across recreation; when it is 0,
     * the incorrect button is drawn with the stroke background.
     */
    public int answerGame = 1;
    /**
     * True when the shown article is the word's own prefix.
     */
    public boolean isTrueAnswer = false;
    /**
     * For a correct article, the prefix followed by the '#' placeholder that the title replaces
     * with the word.
     */
    public String article = null;

    public TrueOrFalseArticleFragment() {

    }

    public final void showAnswerResult() {
        reportResult(gameMode, topicId, currentWord.progressId, answerGame);
        // The duration of the returned player feeds the delay, so the next game waits for the
        // sound.
        long duration = ((wpActivity) activityRef.get()).playAudio(appType, currentWord.soundId, 500L, false).getDuration();
        scheduleNextGame(AppUtils.computeDelay(getContext(), duration, currentWord.learnWord, answerGame));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_wp, container, false);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        Trace myTrace = PerformanceTracer.startTrace("TrueOrFalseArticleFragment");

        super.onViewCreated(view, savedInstanceState);

        hostActivity = getActivity();

        // The keys match onSaveInstanceState; if the list is absent, wrongWords keeps its current
        // value.
        if (savedInstanceState != null) {
            WrongWordsList _wrongWords = (WrongWordsList) savedInstanceState.getSerializable("listWrongWords");

            if (_wrongWords != null)
                wrongWords = _wrongWords.words;

            answerGame = savedInstanceState.getInt("AnswerGame");
            isTrueAnswer = savedInstanceState.getBoolean("isTrueAnswer");

            article = savedInstanceState.getString("article");
        } else {
            // Mode 11 takes one random placement-test item, mode 14 the current onboarding items,
            // and every other mode builds choices from the current topic, lesson and word.
            if (gameMode == 11) {
                PresentationChooser presentationChooser = new PresentationChooser(getContext(), appType, motherLanguageId, learnLanguageId);
                wrongWords = presentationChooser.getPresentationsByIds(PlacementTestData.getInstance(hostActivity).getRandom(appType, 1));
            } else if (gameMode == 14) {
                PresentationChooser presentationChooser = new PresentationChooser(getContext(), appType, motherLanguageId, learnLanguageId);
                wrongWords = presentationChooser.getPresentationsByIds(OnboardingIterations.getInstance(hostActivity).getCurrentItems());
            } else {
                PresentationChooser presentationChooser = new PresentationChooser(getContext(), appType, motherLanguageId, learnLanguageId);
                wrongWords = presentationChooser.buildPresentationChoices(topicId, subtopicId, lessonId, gameMode, gameKey, currentWord.progressId, currentWord.learnPosId, currentWord.learnGenderId, 1);
            }

            // Even odds between showing the real article and a wrong one.
            isTrueAnswer = new Random().nextBoolean();

            if (isTrueAnswer)
                article = currentWord.learnPrefix + "#";
            else {
                // Pick a random article of the learned language that differs from the word's own one.
                Context context = getContext();
                int languageId = learnLanguageId;
                String prefix = currentWord.learnPrefix;
                AbstractDatabaseHelper database = WordDatabase.getInstance(context);
                String wordsDatabaseName = "Words_" + languageId;
                // The language's words database must be attached before the query can name its
                // table with the schema prefix.
                database.attachDatabase(context, wordsDatabaseName);
                // Picks one random non-empty prefix of the learned language that does not start
                // with the word's own prefix; single quotes in the prefix are doubled so it stays
                // inside the LIKE literal.
                Cursor cursor = database.rawQuery(SharedUtils.buildString(languageId, "Select Prefix from ", wordsDatabaseName, ".WordTranslations where LanguageID = ",
                        " and length(Prefix) > 0 and Prefix not Like '").append(String.valueOf(prefix).replace("'", "''"))
                        .append("%' order by random() limit 1").toString());
                // With no matching row or a null cursor the article stays empty.
                String wrongArticle = "";
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        wrongArticle = cursor.getString(0);
                    }
                    cursor.close();
                }
                article = wrongArticle;
            }
        }

        ImageViewer IMG = view.findViewById(R.id.imageView);
        TextViewCustom title = view.findViewById(R.id.title_image);
        TextViewCustom textOne = view.findViewById(R.id.textButtonOne);
        TextViewCustom textTwo = view.findViewById(R.id.textButtonTwo);
        ImageView hint_btn = view.findViewById(R.id.hint_btn);

        hint_btn.setBackground(hostActivity.getDrawable(R.drawable.button_selector_lesson));

        // Mode 10 shows the image without animation.
        boolean isAnimation = gameMode != 10;

        IMG.setImage(isAnimation, appType, topicId, currentWord.imageId, currentWord.animation == 1 ? 500 : 0);

        title.setText(article.replace("#", currentWord.learnWord));

        final LinearLayout ButtonOne =  view.findViewById(R.id.buttonOne);
        final LinearLayout ButtonTwo =  view.findViewById(R.id.buttonTwo);

        textOne.setText(getResources().getString(R.string.wo_tf_t));
        textTwo.setText(getResources().getString(R.string.wo_tf_f));

        // When answerGame is 0, the stroke goes to whichever button is the incorrect choice:
        // ButtonOne when the shown article is wrong, ButtonTwo when it is right.
        int colorSelected = (answerGame == 0 && !isTrueAnswer) ? R.drawable.shape_rounded_bg_btn_stroke : R.drawable.shape_rounded_bg_btn_unselected;

        ButtonOne.setBackground(hostActivity.getDrawable(colorSelected));

        colorSelected = (answerGame == 0 && isTrueAnswer) ? R.drawable.shape_rounded_bg_btn_stroke : R.drawable.shape_rounded_bg_btn_unselected;

        ButtonTwo.setBackground(hostActivity.getDrawable(colorSelected));

        // ButtonOne counts as correct exactly when the article is true, ButtonTwo when it is
        // false.
        new PressFeedbackListener(ButtonOne, true).setListener(new ArticleAnswerHandler((byte) 11, this, ButtonOne, isTrueAnswer));
        new PressFeedbackListener(ButtonTwo, true).setListener(new ArticleAnswerHandler((byte) 11, this, ButtonTwo, !isTrueAnswer));

        int dialog_id = appType == 2 ? 208 : 302;

        // The placement and onboarding modes hide the hint button; other modes attach the hint
        // handler with the dialog id chosen by appType.
        if (gameMode == 11 || gameMode == 14)
            hint_btn.setVisibility(View.GONE);
        else
            new PressFeedbackListener(hint_btn, true).setListener(new MultiTypeHolder4(this, dialog_id, ButtonOne, ButtonTwo));

        // The correct button is passed to showAnswerHint.
        LinearLayout v = isTrueAnswer ? ButtonOne : ButtonTwo;

        showAnswerHint(v, title, -1, true);

        myTrace.stop();
    }

    @Override
    public final void onResume() {
        super.onResume();

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "screen_words_true_false_article");

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        // The callback is registered only while the fragment has a view.
        if (getView() != null)
            FragmentHelper.registerCallback(this, new DebounceTaskAlt(this, (byte) 24));
    }

    @Override
    public final void onSaveInstanceState(final Bundle saveInstanceState) {
        super.onSaveInstanceState(saveInstanceState);
        // The list is wrapped in WrongWordsList so it can be stored as a Serializable.
        saveInstanceState.putSerializable("listWrongWords", new WrongWordsList(wrongWords));
        saveInstanceState.putInt("AnswerGame", answerGame);
        saveInstanceState.putBoolean("isTrueAnswer", isTrueAnswer);
        saveInstanceState.putString("article", article);
    }

}
