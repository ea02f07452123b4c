package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/**
 * Alphabet round 116: find the letter among the tiles.
 */
public class LetterGameFragment extends AbcGameFragment {

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.alphabet_letter_game, container, false);
        return rootView;
    }
}
