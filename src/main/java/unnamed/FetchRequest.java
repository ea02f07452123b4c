package unnamed;

import com.norvotix.languages.R;

/**
 * The hints store's "register to buy" prompt, confirmed (kind 7): the register page opens over the store, as the
 * profile tab opens it.
 */
public final class FetchRequest implements Runnable {
    public final StoreHintsFragment fragment;
    public final byte kind;

    public FetchRequest(StoreHintsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        BaseActivity activity = fragment.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        FragmentHost fragmentManager = activity.getSupportFragmentManager();
        BackStackRecord transaction = FragmentTransactionFactory.create(fragmentManager, fragmentManager);
        transaction.k(AppUtils.getBackAnimation(activity), AppUtils.getCloseAnimation(activity), 0, 0);
        SignInFragment register = new SignInFragment();
        register.showAccountButton = false;
        transaction.f(R.id.FirstFrameContainer, register, "performance_register_fragment_tag", 1);
        transaction.e(false);
    }
}
