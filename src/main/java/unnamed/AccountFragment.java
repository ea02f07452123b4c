package unnamed;

import android.app.Activity;

/** The account page (MultiActionHandler kind 1 is its long-press listener); the long press has no action of its own. */
public class AccountFragment extends HostFragment {
    public void onLongPressed(Activity activity) {
    }
}
