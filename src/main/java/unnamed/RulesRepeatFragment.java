/*
 * Supplies this round's screen by inflating the rules_repeat layout and keeping its root in
 * rootView.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/**
 * Rules round 107: listen and repeat the rule's words.
 */
public class RulesRepeatFragment extends RulesGameFragment {

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager, which adds the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.rules_repeat, container, false);
        return rootView;
    }
}
