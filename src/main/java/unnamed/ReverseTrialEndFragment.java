package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

/**
 * The reverse trial's end (RunnableTask2, kind 7): opened over the courses with the bottom navigation hidden once the
 * trial's end time has passed and the course has no subscription; it tells so, and either button takes the user back
 * to the dashboard, "see the offers" on the store tab.
 */
public class ReverseTrialEndFragment extends BaseFragment3 {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.reverse_trial_end_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.offersBtn).setOnClickListener(v -> close(true));
        view.findViewById(R.id.closeBtn).setOnClickListener(v -> close(false));
    }

    private void close(boolean toStore) {
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }
        MainActivity main = (MainActivity) getActivity();
        AppUtils.replaceFragmentSafely(main, this);
        main.showBottomNavigation();
        if (toStore) {
            main.bottomNavigation.setSelectedItemId(R.id.dash_menu_store);
        }
    }
}
