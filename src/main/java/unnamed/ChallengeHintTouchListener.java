package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * The challenge game's hint button (ChallengeGameFragment.positionHintButton places it over the last cell of the row
 * above the cursor): a tap opens the hint popup at the same right margin, with one more hint for each finished row.
 */
public final class ChallengeHintTouchListener implements View.OnTouchListener {
    public final ChallengeGameFragment fragment;
    public final int topMargin;
    public final int rightMargin;

    public ChallengeHintTouchListener(ChallengeGameFragment fragment, int topMargin, int rightMargin) {
        this.fragment = fragment;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || fragment.getActivity() == null || fragment.gameState != 0) {
            return true;
        }
        ChallengeHintDialog dialog = new ChallengeHintDialog();
        dialog.challengeWordId = fragment.wordId;
        dialog.hintCount = fragment.cursorPosition[0];
        dialog.rightMargin = rightMargin;
        fragment.hintDialog = dialog;
        dialog.show(fragment.getActivity().getSupportFragmentManager(), "challenge_hint");
        return true;
    }
}
