/*
 * Handles an answer in a quiz fragment. onAnswered may play feedback, adds bees by game type for a
 * correct answer, marks the fragment answered and posts a follow-up task on the UI thread.
 * onAnswerTap does nothing until that mark is set; it then stops feedback, replays the SVG stroke
 * and dims both panels before proceeding. The two constructors differ only in parameter order and
 * fill the same fields.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.languages.R;
import com.norvotix.widgets.svg.CustomSvgView;

public final class AnswerClickListener implements AnswerCallback, Dismissable {
    public final AnswerFragment owner;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final TextView label;
    public final View actionView;

    public AnswerClickListener(AnswerFragment answerFragment, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, View view) {
        this.owner = answerFragment;
        this.label = textView;
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
        this.actionView = view;
    }

    public AnswerClickListener(AnswerFragment answerFragment, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, View view) {
        this.owner = answerFragment;
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
        this.label = textView;
        this.actionView = view;
    }

    public final void onAnswered(boolean correct) {
        AnswerFragment answerFragment = this.owner;
        if (answerFragment.playFeedback) {
            answerFragment.activity.updateAudioVolume(correct ? 1 : 0);
        }
        if (correct) {
            AbstractActivity abstractActivity = answerFragment.activity;
            int gameType = answerFragment.gameType;
            // Reward by game type: 2 for type 3, 4 for type 4, 6 for any other; e.g. gameType 4
            // with 10 bees gives 14. A negative total is clamped to 0.
            abstractActivity.localBees = abstractActivity.localBees + (gameType == 3 ? 2 : gameType == 4 ? 4 : 6);
            if (abstractActivity.localBees < 0) {
                abstractActivity.localBees = 0;
            }
        }
        answerFragment.answered = true;
        // The follow-up task is posted only when the context is a BaseAuthActivity, and
        // runOnUiThread runs it on the main thread.
        if (answerFragment.getContext() instanceof BaseAuthActivity) {
            ((AbstractActivity) answerFragment.getContext()).runOnUiThread(new AnswerTask(this, (byte) 1));
        }
    }

    @Override
    public final boolean onAnswerTap(View view) {
        AnswerFragment answerFragment = this.owner;
        // Taps before onAnswered has set answered do nothing, and false is returned either way.
        if (answerFragment.answered) {
            // Turns audio feedback off for the answers after this one.
            answerFragment.playFeedback = false;
            CustomSvgView svgView = answerFragment.svgView;
            if (svgView != null) {
                svgView.reset();
                answerFragment.svgView.replayStroke();
            }
            // In mode 2 the label, panels and answerState stay unchanged, but proceed still runs.
            if (answerFragment.config.mode != 2) {
                label.setText(answerFragment.getResources().getString(R.string.abc_l_w_cl));
                leftPanel.animate().alpha(0.6f).setDuration(200).start();
                rightPanel.animate().alpha(0.6f).setDuration(200).start();
                answerFragment.answerState = 1;
            }
            answerFragment.proceed(actionView);
        }
        return false;
    }
}
