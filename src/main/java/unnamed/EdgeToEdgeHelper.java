/*
 * Static helpers that lay a window out edge to edge. applyEdgeToEdgeFull first sets the bar colors
 * through applyNavigationBarColor. It then picks an insets controller by SDK level to set the
 * system icon appearance, and finally attaches a WindowInsetsListener2 to the main view. The
 * shorter variants fill in defaults, choosing light icons only when the app is not in dark mode.
 * The remaining methods are aliases that forward their arguments unchanged. A null window skips
 * all window work, so applyInsetsToView only installs the insets listener, and a null view skips
 * the listener.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;

import com.norvotix.languages.R;

import java.util.WeakHashMap;

public abstract class EdgeToEdgeHelper {
    public static void applyEdgeToEdgeFull(Window window, View mainView, int navBarColor, boolean lightSystemIcons, boolean[] applyFlags, boolean requestFitsSystemWindows, Object listener) {
        applyNavigationBarColor(window, navBarColor);
        if (window != null) {
            View decorView = window.getDecorView();
            // API 35 and above, API 30 to 34, and older releases each get their own controller
            // class.
            aaa controller = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
                ? new Api35InsetsController(window)
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? new Api30InsetsController(window)
                    : new LegacyInsetsController(window);
            controller.d(lightSystemIcons);
            controller.c(lightSystemIcons);
        }
        if (mainView != null) {
            // applyFlags holds four booleans. Every variant here passes all true, except
            // applyEdgeToEdgeNoNav, which clears the second.
            WindowInsetsListener2 windowInsetsListener = new WindowInsetsListener2(applyFlags, listener, requestFitsSystemWindows);
            WeakHashMap weakHashMap = ViewCompat2.viewMap;
            ViewCompat.l(mainView, windowInsetsListener);
        }
    }

    public static void applyEdgeToEdgeWindow(Window window, View mainView) {
        // Light icons are requested only when there is a window whose context is not in dark mode.
        // With a null window the flag is false.
        applyEdgeToEdgeFull(window, mainView, 0, (window != null && !AppUtils.isDarkMode(window.getContext())), new boolean[]{true, true, true, true}, false, null);
    }

    public static void applyEdgeToEdgeWithListener(Window window, View mainView, int navBarColor, Object listener) {
        applyEdgeToEdgeFull(window, mainView, navBarColor, (window != null && !AppUtils.isDarkMode(window.getContext())), new boolean[]{true, true, true, true}, false, listener);
    }

    public static void applyEdgeToEdgeNoNav(Window window, View view) {
        applyEdgeToEdgeFull(window, view, 0, (window != null && !AppUtils.isDarkMode(window.getContext())), new boolean[]{true, false, true, true}, false, null);
    }

    public static void applyInsetsToView(View view) {
        // No window is passed, so all window and icon work is skipped and only the view's insets
        // listener is installed.
        applyEdgeToEdgeFull(null, view, 0, true, new boolean[]{true, true, true, true}, false, null);
    }

    public static void applyNavigationBarColor(Window window, int navBarColor) {
        ValueAnimator valueAnimator;
        if (window != null) {
            WindowFlagHelper.setDecorFitsSystemWindows(window, false);
            // Integer.MIN_VALUE is the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS bit. Without it, the
            // status bar and navigation bar color calls have no effect.
            window.addFlags(Integer.MIN_VALUE);
            window.getDecorView();
            // The status bar is always made fully transparent, whatever color is passed in.
            window.setStatusBarColor(0);
            Context context = window.getContext();
            // When the secure setting navigation_mode reads 2, the navigation bar color is left
            // unchanged. A missing context or a missing setting counts as 0.
            int navMode = context != null ? Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0) : 0;
            if (navMode != 2) {
                // A color of 0 means the app background color resource is used instead.
                if (navBarColor == 0) {
                    navBarColor = window.getContext().getColor(R.color.app_background);
                }
                int startColor = window.getNavigationBarColor();
                // If the bar has no previous color, or already has the target color, it is set at
                // once. Otherwise it fades from the current color to the target over 300 ms.
                if (startColor == 0 || startColor == navBarColor) {
                    window.setNavigationBarColor(navBarColor);
                    return;
                }
                ArgbEvaluator evaluator = new ArgbEvaluator();
                valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                valueAnimator.setDuration(300L);
                // The listener is given the evaluator, both endpoint colors and the window, and it
                // receives each 0-to-1 animation update.
                valueAnimator.addUpdateListener(new ArgbAnimationListener(evaluator, startColor, navBarColor, window));
                valueAnimator.start();
            }
        }
    }

    // The names the screens use for the methods above.
    public static void setupEdgeToEdge(Window window, View mainView, int navBarColor, boolean lightSystemIcons, boolean[] applyFlags, boolean requestFitsSystemWindows, Object listener) {
        applyEdgeToEdgeFull(window, mainView, navBarColor, lightSystemIcons, applyFlags, requestFitsSystemWindows, listener);
    }

    public static void applyHeader(Window window, View mainView, int navBarColor, boolean lightSystemIcons, boolean[] applyFlags, boolean requestFitsSystemWindows, Object listener) {
        applyEdgeToEdgeFull(window, mainView, navBarColor, lightSystemIcons, applyFlags, requestFitsSystemWindows, listener);
    }

    public static void setup(Window window, View mainView, int navBarColor, Object listener) {
        applyEdgeToEdgeWithListener(window, mainView, navBarColor, listener);
    }

    public static void c(Window window, View mainView) {
        applyEdgeToEdgeWindow(window, mainView);
    }

    public static void applyInsets(Window window, View mainView) {
        applyEdgeToEdgeWindow(window, mainView);
    }

    public static void applyFooter(Window window, View view) {
        applyEdgeToEdgeNoNav(window, view);
    }

    public static void setBarColor(Window window, int color) {
        applyNavigationBarColor(window, color);
    }

    public static void applyBarColor(Window window, int color) {
        applyNavigationBarColor(window, color);
    }

    public static void setWindowColor(Window window, int color) {
        applyNavigationBarColor(window, color);
    }

    public static void applyWindowColor(Window window, int color) {
        applyNavigationBarColor(window, color);
    }

    /**
     * Like the other aliases, this applies the color to the navigation bar and makes the status
     * bar transparent.
     */
    public static void setStatusBarColor(Window window, int color) {
        applyNavigationBarColor(window, color);
    }

    public static void applyStatusBarColor(Window window, int color) {
        applyNavigationBarColor(window, color);
    }
}
