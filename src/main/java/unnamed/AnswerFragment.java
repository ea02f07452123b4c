package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/**
 * Letter tracing round of the alphabet games (rounds 2 to 5): the letter is traced on a CustomSvgView.
 */
public class AnswerFragment extends AbcGameFragment {

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.alphabet_answer, container, false);
        return rootView;
    }
}
