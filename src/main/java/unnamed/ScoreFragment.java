/*
 * Takes the bees and flowers from its arguments and renders them into the score text. Continue is
 * wired to ActionHandler2 kind 44. update raises both counts to at least the host activity's
 * counts, re-renders them and registers ActionRunnable4 kind 14 through FragmentHelper. close
 * hands control to whichever game activity hosts the fragment and finishes any other host.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;

/**
 * Screen 44 of the game flow: the bees and flowers earned in this game. Continue shows the
 * latest count and goes on with the flow.
 */
public class ScoreFragment extends BaseFragment4 {

    public View rootView;
    public TextView scoreText;
    public int bees, flowers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.streak_score, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scoreText = (TextView) view.findViewById(R.id.scoreTxt);
        Bundle args = getArguments();
        // With no arguments, both counts stay 0.
        if (args != null) {
            bees = args.getInt("localBees");
            flowers = args.getInt("localFlowers");
        }
        showScore();
        new PressFeedbackListener(view.findViewById(R.id.continueBtn), true).setClickHandler(new ActionHandler2(this, (byte) 44));
    }

    public final void showScore() {
        // Skipped before onViewCreated sets the text view, or once no context is attached, since
        // getString needs one.
        if (getContext() != null && scoreText != null) {
            scoreText.setText(getString(R.string.game_score_points, bees, flowers));
        }
    }

    /** Takes the game's latest bees and flowers from its screen, then closes. */
    public final void update() {
        if (getActivity() instanceof AbstractActivity) {
            AbstractActivity activity = (AbstractActivity) getActivity();
            // Math.max keeps each count from going down. Arguments with 5 bees and an activity
            // holding 3 keep 5, while an activity holding 8 gives 8.
            bees = Math.max(bees, activity.localBees);
            flowers = Math.max(flowers, activity.localFlowers);
        }
        showScore();
        FragmentHelper.registerCallback(this, new ActionRunnable4(this, (byte) 14));
    }

    /** Goes on with the screen that follows in the game flow. */
    public final void close() {
        // The three game activity types are tried in order, each advancing its own queue of
        // screens. A host of none of these types is finished instead.
        if (getActivity() instanceof AbcActivity) {
            ((AbcActivity) getActivity()).showNextScreen();
        } else if (getActivity() instanceof RulesActivity) {
            ((RulesActivity) getActivity()).launchNextQueued();
        } else if (getActivity() instanceof wpActivity) {
            ((wpActivity) getActivity()).showNextScreen();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
