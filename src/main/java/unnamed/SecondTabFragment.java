package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/**
 * Second page of the NPS survey: asks for feedback. Yes posts Event(3) (the feedback page), no posts Event(6)
 * (the survey ends).
 */
public class SecondTabFragment extends BaseFragment3 {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nps_page_ask, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.nps_feedback_yes).setOnClickListener(new ModeClickListener((byte) 1));
        view.findViewById(R.id.nps_feedback_no).setOnClickListener(new ModeClickListener((byte) 2));
    }
}
