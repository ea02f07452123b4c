package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/** Last page of the NPS survey: thanks for the rating (the next button then rates the app or closes). */
public class FourthTabFragment extends BaseFragment3 {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nps_page_thanks, container, false);
    }
}
