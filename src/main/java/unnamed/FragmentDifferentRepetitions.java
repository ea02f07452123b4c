package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/**
 * Game 307: the same words repeated in different forms.
 */
public class FragmentDifferentRepetitions extends TranslationQuizFragment {

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.game_different_repetitions, container, false);
        return rootView;
    }
}
