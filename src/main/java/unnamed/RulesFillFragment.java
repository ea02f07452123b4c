package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/**
 * Rules round 108: fill the gap of a sentence with the rule's word.
 */
public class RulesFillFragment extends RulesGameFragment {

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rules_fill, container, false);
        return rootView;
    }
}
