package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;

import java.util.ArrayList;

/**
 * The end of a game (the summary the game screens commit when a game is done, with its answers and earnings in the
 * arguments): right and wrong answers, flowers and bees. Continue goes on to the screens queued after the game
 * (streak, goal, daily task, ...), or closes the games when none is left.
 */
public class GameSummaryFragment extends ReviewResultFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_summary, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // The game's words, which the hidden-words button (ActionHandler2 kind 1) hands to its screen.
        appId = args.getInt("AppID");
        GameItemsContainer listWords = args.getParcelable("ListWords");
        words = listWords != null ? listWords.items : new ArrayList();
        // The words its answers named, right and wrong (wpActivity.getAnswerWords), which the button hands on too.
        SerializableList right = (SerializableList) args.getSerializable("arg_correct_words");
        SerializableList wrong = (SerializableList) args.getSerializable("arg_wrong_words");
        correctWords = right != null ? right.items : new ArrayList();
        wrongWords = wrong != null ? wrong.items : new ArrayList();
        new PressFeedbackListener(view.findViewById(R.id.hiddenWordsBtn), true).setClickHandler(new ActionHandler2(this, (byte) 1));
        ((TextView) view.findViewById(R.id.summaryAnswersTxt)).setText(getString(R.string.game_summary_answers,
                args.getInt("correctAnswers"), args.getInt("wrongAnswers")));
        ((TextView) view.findViewById(R.id.summaryEarningsTxt)).setText(getString(R.string.game_summary_earnings,
                args.getInt("localFlowers"), args.getInt("localBees")));
        view.findViewById(R.id.continueBtn).setOnClickListener(v -> {
            if (getActivity() instanceof wpActivity) {
                ((wpActivity) getActivity()).showNextScreen();
            } else if (getActivity() instanceof AbcActivity) {
                ((AbcActivity) getActivity()).showNextScreen();
            } else if (getActivity() instanceof RulesActivity) {
                ((RulesActivity) getActivity()).launchNextQueued();
            } else if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }
}
