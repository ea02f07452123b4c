/*
 * Shows one letter's rule slide as a page inside a RulesActivity, fills its texts from the
 * RuleSlide passed in the arguments, and wires a tutorial button and a play-sound button.
 * setMenuVisibility plays the letter's sound once each time the page becomes visible. The
 * wordPronounced flag that guards this is saved and restored with the instance state, together
 * with pronounced.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.perf.metrics.Trace;

public class RulesLetterFragment extends BaseFragment3 {

    public RulesActivity rulesActivity = null;
    public int position = 0;
    public RuleSlide letter;
    public boolean pronounced = false;
    public boolean wordPronounced = false;
    public boolean menuVisible = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alphabet_rules_learn_letter_layout, container, false);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the reads at the end of onViewCreated.
        outState.putBoolean("isPronunsed", pronounced);
        outState.putBoolean("wordPron", wordPronounced);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Trace myTrace = PerformanceTracer.startTrace("RulesLearnLetter");
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            rulesActivity = (RulesActivity) getActivity();
            position = getArguments().getInt("Position");
            letter = (RuleSlide) getArguments().getSerializable("LetterLearnObject");

            (new Handler()).postDelayed(new RunnableTask2(this, savedInstanceState, (byte) 22), 300L);

            final BaseAuthActivity base = getActivity();

            TextView longRuleTxt = (TextViewCustom) view.findViewById(R.id.longRuleTxt);
            TextView pronTxt = (TextViewCustom) view.findViewById(R.id.fonetic_txt);
            TextView laTypeTxt = (TextViewCustom) view.findViewById(R.id.la_type_txt);
            TextView laNameTxt = (TextViewCustom) view.findViewById(R.id.la_name_txt);
            TextViewCustom shortRuleTxt = view.findViewById(R.id.shortRuleTxt);
            ImageView play_sound_btn = view.findViewById(R.id.play_sound_btn);

            LinearLayout tutorial_container = view.findViewById(R.id.button_tutorial);

            // Both tags carry the page position, and the type container's is offset by 50, so the
            // two views get distinct tags.
            shortRuleTxt.setTag(position);

            LinearLayout letter_type = view.findViewById(R.id.letter_type_container);

            letter_type.setTag(position + 50);

            tutorial_container.setVisibility(View.VISIBLE);

            PressFeedbackListener tutorialPress = new PressFeedbackListener(tutorial_container, true);
            tutorialPress.setReleaseHandler(new OfferHandler(this, base, (byte) 15)::onViewClicked);

            // Without a slide the text views keep whatever the layout gives them, but both buttons
            // are still wired.
            if (letter != null) {

                longRuleTxt.setText(letter.ruleText);
                shortRuleTxt.setText(letter.ruleText);

                pronTxt.setText(letter.phonetic);
                laTypeTxt.setText(letter.letterType);
                laNameTxt.setText(letter.letterName);
            }

            PressFeedbackListener pressListener = new PressFeedbackListener(play_sound_btn, true);
            pressListener.setReleaseHandler(new ViewActionHandler(this, (byte) 6));
        }

        // The flags are restored after the argument block, so saved values replace the defaults; a
        // restored true wordPronounced keeps later visible calls from replaying the sound until
        // the page is hidden.
        if (savedInstanceState != null) {
            pronounced = savedInstanceState.getBoolean("isPronunsed");
            wordPronounced = savedInstanceState.getBoolean("wordPron", wordPronounced);
        }
        myTrace.stop();
    }

    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getActivity() != null) {
            if (menuVisible) {
                // The sound plays only when the page turns visible, the activity is attached, a
                // slide is loaded and it has not yet played during this visible period.
                if (!wordPronounced && letter != null) {
                    // This can run before onViewCreated, so the activity reference is fetched here
                    // if it is still unset.
                    if (rulesActivity == null) {
                        rulesActivity = (RulesActivity) getActivity();
                    }
                    rulesActivity.playRecordingSound(letter.sound, 1000L, false);
                    wordPronounced = true;
                }
            } else {
                // Hiding the page resets the flag so that the sound plays again when the page is
                // shown next.
                wordPronounced = false;
            }
        }
        this.menuVisible = menuVisible;
    }
}
