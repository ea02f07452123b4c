/*
 * Hands-free repeat settings screen. It reads the stored word repeat count, sentence repeat count
 * and loop flag from AppPreferences, and shows each count as a label plus a seek bar whose
 * listeners handle later changes. Whether an "openFrom" argument was present decides what goBack
 * does: post a DashboardMenuEvent, or replace the fragment through AppUtils. Each resume registers
 * a new RoomInvalidationTask with FragmentHelper.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.norvotix.languages.R;

public class HandsFreeRepeatSettingsFragment extends BaseFragment4 {

    public boolean openedFrom = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Only the presence of the key matters; its value is never read, so even a null or
            // false value sets the flag.
            openedFrom = getArguments().containsKey("openFrom");
        }
        return inflater.inflate(R.layout.hands_free_settings_repeat_layout, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentHelper.registerCallback(this, new RoomInvalidationTask(this, (byte) 9));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View imgBack = view.findViewById(R.id.handsSettingsBackButton);
        new PressFeedbackListener(imgBack, true).setReleaseHandler(new TaggedDelegate2(this, (byte) 15));

        /* Word repeat */
        TextView textWordsCount = view.findViewById(R.id.hands_free_settings_repeat_word_text);
        // The second argument selects the word count; the sentence count below passes 3 instead.
        int wordsRepeat = AppPreferences.getHandsFreeRepeatCount(getActivity(), 2);

        // A count of 1 uses the fixed singular string; any other count, e.g. 4, is formatted into
        // h_f_s_i15 as "4".
        textWordsCount.setText(wordsRepeat == 1 ?
                getString(R.string.h_f_s_i14) : getString(R.string.h_f_s_i15, String.valueOf(wordsRepeat)));

        TextView textWordsEnd = view.findViewById(R.id.text_words_counter_end_value);
        textWordsEnd.setText(getString(R.string.h_f_s_i15, String.valueOf(10)));

        SeekBar seekBarWord = view.findViewById(R.id.seekBar_word);
        seekBarWord.setThumb(getActivity().getDrawable(R.drawable.control_ic_slider_3));
        // The listener is attached before setProgress, so the initial change reaches it too when
        // it differs from the bar's current value; byte 0 here versus 1 below tells the two
        // listeners apart.
        seekBarWord.setOnSeekBarChangeListener(new RepeatCountSeekBarListener(this, textWordsCount, (byte) 0));
        // Progress is zero-based: a stored count of 1 becomes progress 0, and 10 becomes 9.
        seekBarWord.setProgress(wordsRepeat - 1);


        /* Sentence repeat */
        int sentencesRepeat = AppPreferences.getHandsFreeRepeatCount(getActivity(), 3);
        TextView textSentencesCount = view.findViewById(R.id.hands_free_settings_repeat_sentences_text);

        textSentencesCount.setText(sentencesRepeat == 1 ?
                getString(R.string.h_f_s_i14) : getString(R.string.h_f_s_i15, String.valueOf(sentencesRepeat)));

        TextView textSentencesEnd = view.findViewById(R.id.text_sentences_counter_end_value);
        textSentencesEnd.setText(getString(R.string.h_f_s_i15, String.valueOf(10)));

        SeekBar seekBarSentences = view.findViewById(R.id.seekBar_sentences);
        seekBarSentences.setThumb(getActivity().getDrawable(R.drawable.control_ic_slider_3));
        seekBarSentences.setOnSeekBarChangeListener(new RepeatCountSeekBarListener(this, textSentencesCount, (byte) 1));
        seekBarSentences.setProgress(sentencesRepeat - 1);
        /* end Sentence repeat */

        SwitchCompat switchCompatLoop = view.findViewById(R.id.switchWords);
        // The switch is set before its listener is attached, so restoring the saved state does not
        // fire CheckedChangeHandler.
        switchCompatLoop.setChecked(AppPreferences.isHandsFreePauseRepeatLoop(getActivity()));
        switchCompatLoop.setOnCheckedChangeListener(new CheckedChangeHandler(this, (byte) 5));
    }

    public void goBack() {
        if (openedFrom) {
            EventHub.getDefault().post(new DashboardMenuEvent(35, -1, 0L));
        } else {
            // getActivity() is null once the fragment is detached, and then leaving does nothing.
            if (getActivity() != null) {
                AppUtils.replaceFragmentSafely(getActivity(), this);
                getActivity().getSupportFragmentManager().S();
            }
        }
    }
}
