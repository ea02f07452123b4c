// Stand-in for the Facebook SDK's LoginFragment: the fragment that hosts a login run, with its progress bar.
package unnamed;

import android.view.View;

public class FbLoginFragment extends HostFragment {
    public View progressBar;
}
