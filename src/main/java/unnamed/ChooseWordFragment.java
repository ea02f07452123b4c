/*
 * Runs a two-option choose-the-word round. The current word's image and title are shown, its own
 * text goes on one button and a distractor's text on the other, and randomIndex picks which (0
 * puts the correct text on button one). onViewCreated either restores wrongWords, answerState and
 * randomIndex from the saved bundle or builds the distractors according to gameType. It then fills
 * both buttons through stripEdgeLetters and wires their press handlers and the hint. A ResultEvent
 * that arrives while awaitingAnswer is set ends the round as failed: setButtonText repaints the
 * correct option, answerState becomes 0, and loadNextQuestion reports the result and schedules the
 * next game.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.linearLayout.imageView.ImageViewer;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseWordFragment extends TranslationQuizFragment {
    /**
     * Result of the round, starting at 1; onMessageEvent sets it to 0, and the value is reported,
     * saved, fed into the next-game delay and, after a restore, used to pick the button drawables.
     */
    public int answerState = 1;
    public LinearLayout buttonOneLayout;
    public TextViewCustom buttonOneText;
    public LinearLayout buttonTwoLayout;
    public TextViewCustom buttonTwoText;
    /**
     * 0 places the correct answer on button one, 1 on button two; it is set randomly only for
     * ordinary games, so games 11 and 14 keep the default 0 unless a saved value is restored.
     */
    public int randomIndex;
    // true while the round waits for an answer (a hint or a tap ends it)
    public boolean canAnswer = true;
    /**
     * Distractor choices; only the entry at index 0 is ever shown, and the list is saved and
     * restored wrapped in a WrongWordsList.
     */
    public ArrayList<WordChoice> wrongWords;

    public final void loadNextQuestion() {
        // Reports the round with the current answerState, so callers must set answerState before
        // calling this.
        reportResult(gameType, topicId, currentWord.progressId, answerState);
        // Plays the current word's sound and keeps its duration, which computeDelay combines with
        // the word's animation flag and the answer state to give the delay before the next game.
        long endTime = ((wpActivity) activityRef.get()).playPresentationSound(presentationType, currentWord.soundId, 500L, false).getDuration();
        Context context = getContext();
        int delayMode = currentWord.animation;
        scheduleNextGame(AppUtils.computeDelay(context, endTime, delayMode, answerState));
    }

    /**
     * Rewrites the correct option after a failed round: when randomIndex is 0 it uses the first
     * layout argument and button one's text, otherwise the second layout and button two's text,
     * then sets that option's background and clears awaitingAnswer.
     */
    public final void setButtonText(boolean similarLanguages, LinearLayout buttonTextLayout, LinearLayout button) {
        LinearLayout choice;
        TextView targetText;

        String span = "";

        if (randomIndex == 0) {
            choice = buttonTextLayout;
            targetText = buttonOneText;
        } else {
            choice = button;
            targetText = buttonTwoText;
        }

        UserSettings u = userSettings;

        //Phrases with end sign
        if (u.dm == 1 && currentWord.transliteration != null) {
            // With userSettings.dm at 1 and a transliteration present, the button shows the
            // transliteration as HTML; unless the languages are similar or presentationType is 3,
            // the full title is appended in parentheses in the button colour, e.g. "abc" becomes
            // "abc<font color=...>  (title) </font>".
            span = currentWord.transliteration;
            if (!similarLanguages && presentationType != 3) {
                span = span + "<font color=" + AppUtils.getButtonColorHex(getContext()) + ">  (" + AppUtils.getFullTitle(currentWord) + ") </font>";
            }
            if (randomIndex == 0) {
                buttonOneText.setText(Html.fromHtml(span, 0));
            } else {
                buttonTwoText.setText(Html.fromHtml(span, 0));
            }
        } else { //Phrases without end sign
            targetText.setText(AppUtils.getFullTitle(currentWord));
        }
        setOptionBackground(choice, 2131230932);
        // Clearing the flag here as well keeps any later ResultEvent from repeating the reveal.
        awaitingAnswer = false;
    }

    /**
     * The learn-language text of a word as the buttons show it (end signs stripped): the current
     * word's own title, any other id's text from the presentations.
     */
    public final String getWordText(int wordId) {
        if (currentWord != null && currentWord.progressId == wordId) {
            return stripEdgeLetters(AppUtils.getFullTitle(currentWord));
        }
        return stripEdgeLetters(AppUtils.getPresentationTranslation(presentationType, getContext(), wordId));
    }

    /**
     * Returns "" for null input, and the text unchanged when presentationType is 2 or the text is
     * shorter than two characters; otherwise one leading and one trailing character are removed
     * when they are end signs of the language chosen below.
     */
    public final String stripEdgeLetters(String text) {
        String newText = "";
        Context context = getContext();
        int currentPresentationType = presentationType;
        // End signs come from endLanguageId when userSettings.dm is 1, else from languageFromID.
        int langEnd = userSettings.dm == 1 ? endLanguageId : languageFromID;

        if (text != null) {

            //Strip a leading and a trailing end sign of the language
            if (currentPresentationType != 2) {
                if (text.length() >= 2) {
                    ArrayList<String> endSigns = AppUtils.getEndSignsForPhrases(context, langEnd);

                    if (endSigns.size() > 0) {
                        if (endSigns.contains(text.substring(0, 1))) {
                            text = text.substring(1);
                        }
                        // The trailing check runs on the text left after the leading strip, so
                        // with "¿" and "?" both in the list, "¿Sí?" is first cut to "Sí?" and then
                        // passed to removeLastChars because it ends in "?".
                        if (endSigns.contains(text.substring(text.length() - 1))) {
                            text = ChallengeKeyBuilder.removeLastChars(1, 0, text);
                        }
                    }
                }
            }
            newText = text;
        }

        return newText;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_wp, viewGroup, false);
        // Courses that AppUtils.isSpecialCourse accepts get a right-to-left layout for the whole
        // view.
        if (AppUtils.isSpecialCourse(getActivity(), AppUtils.getCourseId(getActivity()))) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultEvent resActivity) {
        // Acts only while an answer is awaited, and clearing awaitingAnswer first makes repeated
        // events do nothing for this round. EventBus delivers this on the main thread, so the view
        // changes below run there.
        if (resActivity != null && awaitingAnswer) {
            awaitingAnswer = false;
            setButtonText(AppUtils.areLanguagesSimilar(getContext()), buttonOneLayout, buttonTwoLayout);
            // answerState must be 0 before loadNextQuestion, which reports the result and times
            // the next game from it.
            answerState = 0;
            setAnswerState(answerState);
            ((wpActivity) activityRef.get()).setGameState(1);
            loadNextQuestion();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseAuthActivity baseActivity = getActivity();
        // presentationType 2 is logged as the words screen, every other type as the phrases
        // screen.
        String screenName = presentationType == 2 ? "screen_words_choose_word_game" : "screen_phrases_choose_phrase_game";
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(baseActivity);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        mFirebaseAnalytics.logEvent("screen_view", params);
        FragmentHelper.registerCallback(this, new DelayedClickTask(this, (byte) 8));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These three keys must match the ones onViewCreated reads back.
        outState.putSerializable("listWrongWords", new WrongWordsList(wrongWords));
        outState.putInt("AnswerGame", answerState);
        outState.putInt("indexRandom", randomIndex);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The trace is stopped at the end of the method on every path, since all later branches
        // are nested rather than returning early.
        Trace mTrace = PerformanceTracer.startTrace("ChooseWP_WordsGamesFragment");
        super.onViewCreated(view, savedInstanceState);
        if (getContext() != null) {
            // A restore keeps the saved distractor, answer state and button order, so the correct
            // answer stays on the same button after recreation.
            if (savedInstanceState != null) {
                WrongWordsList listW = (WrongWordsList) savedInstanceState.getSerializable("listWrongWords");
                if (listW != null) {
                    wrongWords = listW.items;
                }
                this.answerState = savedInstanceState.getInt("AnswerGame");
                this.randomIndex = savedInstanceState.getInt("indexRandom");
            } else {
                // Fresh rounds build distractors by gameType: 11 picks ids from PlacementTestData,
                // 14 takes the current onboarding items, and other games ask PresentationChooser
                // to build choices around the current word's progress, position and gender ids.
                if (gameType == 11) {
                    PresentationChooser chooser = new PresentationChooser(getContext(), presentationType, endLanguageId, languageFromID);
                    ArrayList<Integer> ids = PlacementTestData.getInstance(getContext()).pickWords(presentationType, 1);
                    wrongWords = chooser.getPresentationsByIds(ids);
                } else if (gameType == 14) {
                    PresentationChooser chooser = new PresentationChooser(getContext(), presentationType, endLanguageId, languageFromID);
                    ArrayList<Integer> ids = OnboardingIterations.getInstance(getContext()).getCurrentItems();
                    wrongWords = chooser.getPresentationsByIds(ids);
                } else {
                    PresentationChooser chooser = new PresentationChooser(getContext(), presentationType, endLanguageId, languageFromID);
                    wrongWords = chooser.buildPresentationChoices(topicId, categoryId, subcategoryId,
                            gameType, filter, currentWord.progressId, currentWord.learnPosId, currentWord.learnGenderId,
                            1);
                    Random rand = new Random();
                    // nextInt(2) yields 0 or 1, choosing the button for the correct answer.
                    randomIndex = rand.nextInt(2);
                }
            }
            // All view setup is skipped when there is no context or no current word.
            if (getContext() != null && currentWord != null) {
                boolean isSimilarLanguages = AppUtils.areLanguagesSimilar(getContext());

                ImageViewer imageView = view.findViewById(R.id.imageView);
                TextView presentationTitle = view.findViewById(R.id.title_image);
                buttonOneText = view.findViewById(R.id.textButtonOne);
                buttonTwoText = view.findViewById(R.id.textButtonTwo);
                ImageView hintButton = view.findViewById(R.id.hint_btn);
                hintButton.setBackground(getContext().getDrawable(2131231357));

                // setImage gets true for every game except 10, and a 500 ms value only when the
                // word's animation flag is 1.
                boolean pause = gameType != 10;
                imageView.setImage(pause, presentationType, topicId, currentWord.imageId, currentWord.animation == 1 ? 500L : 0L);
                // With similar languages the title under the image is left empty.
                presentationTitle.setText(isSimilarLanguages ? "" : AppUtils.buildPresentationText(currentWord));

                String span = "";
                String endedSign;
                buttonOneLayout = view.findViewById(R.id.buttonOne);
                buttonTwoLayout = view.findViewById(R.id.buttonTwo);
                // Here button one shows the current word and button two the distractor, and the
                // else branch mirrors this. The end-sign path reads wrongWords.get(0) without a
                // size check, so it expects at least one distractor.
                if (randomIndex == 0) {
                    //Phrases with end sign
                    if (userSettings.dm == 1 && currentWord.transliteration != null) {
                        span = stripEdgeLetters(currentWord.transliteration);

                        if (isSimilarLanguages || presentationType == 3) {
                            endedSign = span;
                        } else {
                            endedSign = span + "<font color=" + AppUtils.getButtonColorHex(getContext()) + ">  (" + stripEdgeLetters(AppUtils.getFullTitle(currentWord)) + ") </font>";
                        }
                        buttonOneText.setText(Html.fromHtml(endedSign, 0));

                        // The distractor uses its own signedText, and its bracketed translation is
                        // looked up by its id.
                        span = stripEdgeLetters(wrongWords.get(0).signedText);
                        if (isSimilarLanguages || presentationType == 3) {
                            endedSign = span;
                        } else {
                            endedSign = span + "<font color=" + AppUtils.getButtonColorHex(getContext()) + ">  (" + stripEdgeLetters(AppUtils.getPresentationTranslation(presentationType, getContext(), wrongWords.get(0).id)) + ") </font>";
                        }
                        buttonTwoText.setText(Html.fromHtml(endedSign, 0));
                    } else { //Phrases without end sign
                        buttonOneText.setText(stripEdgeLetters(AppUtils.getFullTitle(currentWord)));
                        if (wrongWords != null && wrongWords.size() > 0)
                            buttonTwoText.setText(stripEdgeLetters(AppUtils.getPresentationTranslation(presentationType, getContext(), wrongWords.get(0).id)));
                    }
                    // The tag marks the button that holds the correct answer.
                    buttonOneText.setTag("test_correct_choose");
                } else {
                    //Phrases with end sign
                    if (userSettings.dm == 1 && currentWord.transliteration != null) {
                        span = stripEdgeLetters(wrongWords.get(0).signedText);
                        if (isSimilarLanguages || presentationType == 3) {
                            endedSign = span;
                        } else {
                            endedSign = span + "<font color=" + AppUtils.getButtonColorHex(getContext()) + ">  (" + stripEdgeLetters(AppUtils.getPresentationTranslation(presentationType, getContext(), wrongWords.get(0).id)) + ") </font>";
                        }
                        buttonOneText.setText(Html.fromHtml(endedSign, 0));

                        span = stripEdgeLetters(currentWord.transliteration);
                        if (isSimilarLanguages || presentationType == 3) {
                            endedSign = span;
                        } else {
                            endedSign = span + "<font color=" + AppUtils.getButtonColorHex(getContext()) + ">  (" + stripEdgeLetters(AppUtils.getFullTitle(currentWord)) + ") </font>";
                        }
                        buttonTwoText.setText(Html.fromHtml(endedSign, 0));
                    } else { //Phrases without end sign
                        if (wrongWords != null && wrongWords.size() > 0)
                            buttonOneText.setText(stripEdgeLetters(AppUtils.getPresentationTranslation(presentationType, getContext(), wrongWords.get(0).id)));
                        buttonTwoText.setText(stripEdgeLetters(AppUtils.getFullTitle(currentWord)));
                    }
                    buttonTwoText.setTag("test_correct_choose");
                }

                // After a restored failed round (answerState 0), the button not holding the
                // correct answer gets a different drawable from the default; otherwise both
                // buttons use the default.
                buttonOneLayout.setBackground(getContext().getDrawable(answerState == 0 && randomIndex == 1 ? 2131230930 : 2131230928));
                buttonTwoLayout.setBackground(getContext().getDrawable(answerState == 0 && randomIndex == 0 ? 2131230930 : 2131230928));

                PressFeedbackListener test1 = new PressFeedbackListener(buttonOneLayout, true);
                // Each release handler is told, from randomIndex, whether its button holds the
                // correct answer.
                test1.setReleaseHandler(new StateHolder3(this, buttonOneText, randomIndex == 0, buttonOneLayout, (byte) 1));
                PressFeedbackListener test2 = new PressFeedbackListener(buttonTwoLayout, true);
                test2.setReleaseHandler(new StateHolder3(this, buttonTwoText, randomIndex == 1, buttonTwoLayout, (byte) 1));

                // Games 11 and 14 get no hint: the hint button is hidden and no answer hint is
                // shown.
                if (gameType != 11 && gameType != 14) {
                    PressFeedbackListener hint_b = new PressFeedbackListener(hintButton, true);
                    // The hint spends a hint, then shows the right answer and moves on (ExamListener's choose-word hint).
                    ExamListener hintHandler = new ExamListener(this, isSimilarLanguages);
                    hint_b.setReleaseHandler(hintHandler::onPerformClick);
                } else {
                    hintButton.setVisibility(View.GONE);
                }

                // The answer hint points at the layout of whichever button holds the correct
                // answer.
                if (gameType != 11 && gameType != 14)
                    showAnswerHint(randomIndex == 0 ? buttonOneLayout : buttonTwoLayout, presentationTitle, -1, true);
            }
        }
        mTrace.stop();
    }

    /** Shows an option's answer colour (a drawable). */
    public final void setOptionBackground(LinearLayout option, int drawableRes) {
        if (option != null && getContext() != null) {
            option.setBackground(getContext().getDrawable(drawableRes));
        }
    }
}
