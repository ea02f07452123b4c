package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.languages.R;

/**
 * Share and earn screen (action 28): today's challenge tries as coloured tiles (drawn once the
 * grid is laid out, by GlobalLayoutTask) and a button that opens the invite link; close goes on
 * with the game flow.
 */
public class ShareFragment extends TranslationQuizFragment {

    public View rootView;
    public Context activityContext;
    public View matrixView;
    public LayoutInflater inflater;
    // space between the tiles, in px
    public int padding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.game_share, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activityContext = getContext();
        if (activityContext == null) {
            return;
        }
        padding = AppUtils.dpToPx(4.0f);
        matrixView = view.findViewById(R.id.matrixView);
        LinearLayout matrix = (LinearLayout) matrixView.findViewById(R.id.matrixContainer);
        matrix.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutTask(this, matrix, matrix, (byte) 2));
        new PressFeedbackListener(view.findViewById(R.id.shareBtn), true).setReleaseHandler(new ChallengeWords(this, (byte) 11));
        view.findViewById(R.id.closeBtn).setOnClickListener(v -> FragmentHelper.registerCallback(this, new ActionRunnable4(this, (byte) 16)));
    }

    /** Goes on with the screen that follows in the game flow. */
    public final void closeScreen() {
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
