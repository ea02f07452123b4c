package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/**
 * Streak screen 40 (shown between the checkpoint and the shield screens).
 */
public class MatchPairFragment extends BaseFragment4 {

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.streak_match_pair, container, false);
        return rootView;
    }
}
