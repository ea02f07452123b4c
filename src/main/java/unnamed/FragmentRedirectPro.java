package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/**
 * Game 311: a game for Pro users; others are sent to the Pro offer.
 */
public class FragmentRedirectPro extends TranslationQuizFragment {

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.game_redirect_pro, container, false);
        return rootView;
    }
}
