package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/**
 * More menu item 26 (Go PRO), opened by MoreSettingsFragment with only openFromAd = 1 as its arguments: the section with its back button.
 */
public class GoProFragment extends MoreMenuFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_menu_parent_layout, container, false);
    }
}
