package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/**
 * More menu item 7 (about and maintenance), opened by MoreSettingsFragment with the menu's arguments: the section with its toolbar title and back button.
 */
public class MaintenanceFragment extends MoreMenuFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_menu_parent_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateMoreToolbar(7);
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateMoreToolbar(7);
    }
}
