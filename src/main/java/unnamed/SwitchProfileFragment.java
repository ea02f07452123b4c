package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotix.languages.R;

/**
 * More menu item 16, opened by MoreSettingsFragment while a host account is active: the refer screen (ReferFragment:
 * the invite link and who invited the user) under the section's toolbar title (invite) and back button.
 */
public class SwitchProfileFragment extends MoreMenuFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_menu_parent_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateMoreToolbar(16);
        if (savedInstanceState == null) {
            BackStackRecord transaction = new BackStackRecord(getChildFragmentManager());
            transaction.f(R.id.recyclerContainer, new ReferFragment(), "ReferFragment", 1);
            transaction.e(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateMoreToolbar(16);
    }
}
