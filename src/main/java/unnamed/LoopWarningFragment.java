package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/**
 * Hands-free vocabulary: told over the player (popup_menu_container2) when the repeat loop is set to pause,
 * so playback stops after each round. The button closes it.
 */
public class LoopWarningFragment extends BaseFragment3 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loop_warning, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.loop_warning_ok).setOnClickListener(v -> {
            if (getActivity() != null) {
                FragmentHost fm = getActivity().getSupportFragmentManager();
                BackStackRecord ft = new BackStackRecord(fm);
                ft.i(this);
                ft.e(true);
            }
        });
    }
}
