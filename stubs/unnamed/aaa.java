// Stand-in for the support library's window insets controller (WindowInsetsControllerCompat): light
// or dark system bar icons.
package unnamed;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public class aaa {
    public final WindowInsetsControllerCompat controller;

    public aaa(Window window) {
        this.controller = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    // Dark status bar icons on a light background.
    public void d(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }

    // Dark navigation bar icons on a light background.
    public void c(boolean light) {
        controller.setAppearanceLightNavigationBars(light);
    }
}
