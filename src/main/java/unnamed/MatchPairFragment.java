package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;

/**
 * Screen 40 of the game flow's streak screens (after the checkpoint): its button goes on with
 * the flow, to the next queued screen of the game that shows it.
 */
public class MatchPairFragment extends BaseFragment4 {

    public View rootView;
    public boolean closed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.streak_match_pair, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.continueBtn).setOnClickListener(v -> new ClickAndTouchHandler(this, (byte) 19).onViewClicked(v));
    }

    /** Goes on with the flow once. */
    public final void handleClick() {
        if (closed) {
            return;
        }
        closed = true;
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
