package unnamed;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

// Kind 10: opens the store over the more menu (the guest menu's "get more passes") a moment after the tap, unless the
// activity is closing by then.
public final class VH implements Runnable {
    public final MainActivity activity;
    public final FragmentTransaction transaction;
    public final MoreStoreFragment fragment;
    public final byte kind;

    public VH(MainActivity activity, FragmentTransaction transaction, MoreStoreFragment fragment, byte kind) {
        this.activity = activity;
        this.transaction = transaction;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        transaction.addFragment(R.id.FirstFrameContainer, fragment, "more_store_fragment_tag", 1);
        transaction.commit(true);
    }
}
