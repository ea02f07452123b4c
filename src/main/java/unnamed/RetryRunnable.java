package unnamed;

import android.view.View;

// Posted by the You tab's profile page when the learner is not signed in: shows the register
// header in place of the profile.
public final class RetryRunnable implements Runnable {
    public final YouProfileFragment fragment;
    public final View root;
    public final byte kind;

    public RetryRunnable(YouProfileFragment fragment, View root, byte kind) {
        this.fragment = fragment;
        this.root = root;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.activityRef.get() == null || fragment.getView() == null) return;
        fragment.showRegisterHeader(root);
    }
}
