package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

/**
 * Kind 1, the dashboard's back key: a screen opened over the dashboard closes first (the back
 * stack's top, else the last one added over the tabs or as a popup); from another tab it goes back to Learn; on
 * Learn the first press asks for a second one, and a second press within two seconds closes the app.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final MainActivity activity;
    public final byte kind;

    public BackPressCallback(MainActivity activity, byte kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        MainActivity main = activity;
        FragmentManager fm = main.getSupportFragmentManager();
        if (fm.popBackStackImmediate()) {
            return;
        }
        for (int i = fm.added.size() - 1; i >= 0; i--) {
            HostFragment screen = fm.added.get(i);
            if (screen.containerId == R.id.FirstFrameContainer || screen.containerId == R.id.CoursesContentContainer
                    || screen.containerId == R.id.popup_menu_container) {
                AppUtils.replaceFragmentSafely(main, screen);
                return;
            }
        }
        if (main.bottomNavigation != null && main.selectedMenuId != -1 && main.selectedMenuId != R.id.dash_menu_learn) {
            main.bottomNavigation.setSelectedItemId(R.id.dash_menu_learn);
            return;
        }
        if (main.backPressedOnce) {
            main.finish();
            return;
        }
        main.backPressedOnce = true;
        Toast.makeText(main, R.string.dash_press_back_again, Toast.LENGTH_SHORT).show();
        // ActivityTask kind 3 clears the flag again.
        new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(main, (byte) 3), 2000L);
    }
}
