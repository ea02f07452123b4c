package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Gives a screen's view the back key: the view takes focus, and a back release runs the screen's
 * own back step (task) instead of leaving the activity.
 */
public final class FragmentViewUtils {
    private FragmentViewUtils() {
    }

    public static void runWithView(HostFragment fragment, Runnable task) {
        View view = fragment.getView();
        if (view == null || task == null) {
            return;
        }
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                task.run();
            }
            return true;
        });
    }
}
