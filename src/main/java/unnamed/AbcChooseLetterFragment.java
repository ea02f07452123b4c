/*
 * Runs one alphabet round in which the player picks, from two letter tiles, the letter matching
 * the prompt shown in the rule text. onViewCreated either restores a saved round or draws a new
 * one: the case, the tile position, the correct letter and a distractor. It then fills the tiles
 * and wires their press listeners. onSaveInstanceState writes the same six values back under the
 * same keys, so a recreated view shows the identical round. While the tutorial count is still
 * below 1, a hand hint is placed on the correct tile, and onDestroyView removes it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.Trace;

import java.util.Random;

public class AbcChooseLetterFragment extends AbcGameFragment {

    public View rootView;

    public int randomId = 0;
    public String correctLetter, wrongLetter;
    public int correctLetterId, wrongLetterId;
    public boolean isUpperCase;

    public LinearLayout buttonOneLayout, buttonTwoLayout;
    public HandTutorialOverlay handTutorial;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.alphabet_abc_choose_letter, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Logged on every resume, so returning to this screen counts as another screen view.
        Analytics.logEvent(FirebaseAnalytics.Param.SCREEN_NAME, "screen_alphabet_choose_letter", FirebaseAnalytics.getInstance(getActivity()), FirebaseAnalytics.Event.SCREEN_VIEW);
    }

    // save the current question state
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys are read back verbatim in onViewCreated; renaming one on only one side loses
        // that value when the view is recreated.
        outState.putInt("randomID", randomId);
        outState.putString("correctLetter", correctLetter);
        outState.putInt("correctLetterID", correctLetterId);
        outState.putString("wrongLetter", wrongLetter);
        outState.putInt("wrongLetterID", wrongLetterId);
        outState.putBoolean("isUpperCase", isUpperCase);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Trace trace = PerformanceTracer.startTrace("AbcRevChooseLetter");
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        // A saved state means the view is being recreated, and reusing the stored round keeps the
        // letters and tile order from being redrawn.
        if (savedInstanceState != null) {
            randomId = savedInstanceState.getInt("randomID");
            correctLetter = savedInstanceState.getString("correctLetter");
            correctLetterId = savedInstanceState.getInt("correctLetterID");
            wrongLetter = savedInstanceState.getString("wrongLetter");
            wrongLetterId = savedInstanceState.getInt("wrongLetterID");
            isUpperCase = savedInstanceState.getBoolean("isUpperCase");
        } else {
            isUpperCase = new Random().nextBoolean();
            // nextInt(2) gives 0 or 1, so a fresh randomId is always 1 or 2.
            randomId = new Random().nextInt(2) + 1;
            // A letter whose caseMark is a blank is always uppercase. For example, with
            // isUpperCase false, "b" with a non-blank caseMark stays "b", but with a blank
            // caseMark it becomes "B".
            correctLetter = isUpperCase || gameData.currentLetter.caseMark == ' ' ? gameData.currentLetter.letter.toUpperCase() : gameData.currentLetter.letter.toLowerCase();
            correctLetterId = gameData.currentLetter.id;

            LetterEntry wrongEntry = (LetterEntry) TypeTag.loadRandomMedia(getContext(), gameData.currentLetter, 1).get(0);

            // Same casing rule as the correct letter, so both tiles normally share a case.
            wrongLetter = isUpperCase || wrongEntry.caseMark == ' ' ? wrongEntry.letter.toUpperCase() : wrongEntry.letter.toLowerCase();
            wrongLetterId = wrongEntry.id;
        }

        TextView shortRuleText = (TextViewCustom) rootView.findViewById(R.id.shortRuleTxt);
        TextView buttonOneText = rootView.findViewById(R.id.textButtonOne);
        TextView buttonTwoText = rootView.findViewById(R.id.textButtonTwo);
        ImageView hintButton = rootView.findViewById(R.id.easy_hint_btn);
        buttonOneLayout = rootView.findViewById(R.id.buttonOne);
        buttonTwoLayout = rootView.findViewById(R.id.buttonTwo);

        // A randomId other than 1 or 2 can only come from a restored bundle, and it leaves both
        // tiles without text and starts no hint.
        if (randomId == 1) {
            buttonOneText.setText(String.valueOf(correctLetter));
            buttonTwoText.setText(String.valueOf(wrongLetter));
            registerCorrectAnswer(buttonOneLayout, shortRuleText, -1, true);
        } else if (randomId == 2) {
            buttonOneText.setText(String.valueOf(wrongLetter));
            buttonTwoText.setText(String.valueOf(correctLetter));
            registerCorrectAnswer(buttonTwoLayout, shortRuleText, -1, true);
        }

        // Prompts with the correct letter in the opposite case: isUpperCase true and correct "A"
        // shows "a". With a blank caseMark and isUpperCase false the correct letter is already
        // "A", so the prompt shows "A" too.
        shortRuleText.setText(String.valueOf(isUpperCase ? correctLetter.toLowerCase() : correctLetter.toUpperCase()));

        // What a release does is delegated to a dispatcher object holding this fragment and a byte
        // tag.
        PressFeedbackListener ibOneTouch = new PressFeedbackListener(buttonOneLayout, true);
        ibOneTouch.setReleaseHandler(new ActionDispatcher6(this, (byte) 3)::onLongClick);

        PressFeedbackListener ibTwoTouch = new PressFeedbackListener(buttonTwoLayout, true);
        ibTwoTouch.setReleaseHandler(new TaggedDispatcher(this, (byte) 2)::onLongClick);

        PressFeedbackListener hintTouch = new PressFeedbackListener(hintButton, true);
        hintTouch.setReleaseHandler(new DismissListener(this, (byte) 1)::handleClick);

        trace.stop();
    }

    /**
     * Points the tutorial hand at the tile of the right letter, then at the rule text, the first time this game is
     * played while the tutorial is on (as the word games' showAnswerHint); the hint goes when the screen closes.
     */
    public final void registerCorrectAnswer(LinearLayout tile, TextView ruleText, int step, boolean highlightTarget) {
        // Skips when the fragment is detached, the tile is missing, or this game's tutorial
        // counter is already at least 1.
        if (getActivity() == null || tile == null || AppPreferences.getTutorialCount(2, getContext(), gameId) >= 1) {
            return;
        }
        handTutorial = new HandTutorialOverlay();
        handTutorial.targetView = tile;
        handTutorial.startTutorial(getActivity(), new HintInfo(levelId, gameId, tile, ruleText, highlightTarget, step), 300L);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a hint that was actually started is hidden; clearing the reference afterwards stops
        // a stale overlay from being reused.
        if (handTutorial != null && handTutorial.targetView != null) {
            handTutorial.hideHint(gameId, getContext(), 1);
        }
        handTutorial = null;
    }
}
