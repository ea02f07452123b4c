package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvotix.languages.R;

/**
 * More menu item 7 (about and maintenance), opened by MoreSettingsFragment with the menu's arguments: the section with
 * its toolbar title and back button, naming the app and its version.
 */
public class MaintenanceFragment extends MoreMenuFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.more_about_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateMoreToolbar(7);
        try {
            String version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            ((TextView) view.findViewById(R.id.aboutTxt)).setText(getString(R.string.more_about_version, getString(R.string.app_name), version));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateMoreToolbar(7);
    }
}
