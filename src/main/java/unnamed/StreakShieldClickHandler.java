/*
 * Handles the streak-shield click on MainActivity and pads an edge-to-edge view with the window
 * insets. A click marks the overlay as showing. It then opens ShieldFoundFragment if StreakManager
 * reports a free shield, and otherwise shows the activity's streak screen.
 */
package unnamed;

import android.view.View;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

public final class StreakShieldClickHandler implements ClickHandler, ClickListener3, InsetsListener {
    public final MainActivity activity;

    public StreakShieldClickHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // This is set before either branch, so both paths leave overlayShowing true.
        activity.overlayShowing = true;

        if (StreakManager.canGetFreeShield(activity)) {
            ShieldFoundFragment fragment = new ShieldFoundFragment(new MultiTypeHandler(this, (byte) 7));
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            BackStackRecord transaction = FragmentTransactionFactory.beginTransaction(fragmentManager, fragmentManager);

            transaction.setCustomAnimations(AppUtils.getBackAnimation(activity), AppUtils.getCloseAnimation(activity), 0, 0);
            // The fragment replaces whatever is in FirstFrameContainer and is tagged
            // FoundStreakShieldFragment.
            transaction.replace(R.id.FirstFrameContainer, fragment, "FoundStreakShieldFragment");
            transaction.commitInternal(false);
        } else {
            activity.showStreakFragment();
        }
    }

    @Override
    public final void applyInsets(InsetsFactory edgeTo) {
        View view = activity.findViewById(R.id.edgeToEdgeView2);
        // Each inset side becomes the matching padding, replacing any earlier padding.
        view.setPadding(edgeTo.left, edgeTo.top, edgeTo.right, edgeTo.bottom);
    }
}
