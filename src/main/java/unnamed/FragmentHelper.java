package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * A screen's back action: screens set it when they resume (or when their view is made or changes),
 * and the back key then runs it instead of the activity's default back handling.
 */
public final class FragmentHelper {
    private FragmentHelper() {
    }

    // The fragment's view takes the focus and runs task when the back key is released. A fragment
    // with no view yet sets nothing.
    public static void registerCallback(HostFragment fragment, Runnable task) {
        if (fragment == null || task == null) {
            return;
        }
        View view = fragment.getView();
        if (view == null) {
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
