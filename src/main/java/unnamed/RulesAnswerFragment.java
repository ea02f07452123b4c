/*
 * Supplies this round's screen by inflating the rules_answer layout and keeping its root in
 * rootView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/**
 * Rules round 121: choose the answer that follows the rule.
 */
public class RulesAnswerFragment extends RulesGameFragment {

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.rules_answer, container, false);
        return rootView;
    }
}
