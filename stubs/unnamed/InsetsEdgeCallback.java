// Stand-in for material's edge-to-edge bottom sheet callback: while the sheet reaches under the status bar, the sheet is padded by the bar's height and the bar's icons follow the sheet's background.
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class InsetsEdgeCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final WindowInsetsCompat insets;
    /** Whether the sheet's background is light (dark status bar icons then). */
    public final boolean lightSheet;
    public boolean lightStatusBar;
    public Window window;

    public InsetsEdgeCallback(View bottomSheet, WindowInsetsCompat insets) {
        this.insets = insets;
        Drawable background = bottomSheet != null ? bottomSheet.getBackground() : null;
        lightSheet = background instanceof ColorDrawable
                && ColorUtils.calculateLuminance(((ColorDrawable) background).getColor()) > 0.5;
    }

    /** Remembers the window and how its status bar icons are drawn now. */
    public void applyToWindow(Window window) {
        this.window = window;
        if (window != null && Build.VERSION.SDK_INT >= 23) {
            lightStatusBar = (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
        }
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        setPaddingForPosition(bottomSheet);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        setPaddingForPosition(bottomSheet);
    }

    private void setPaddingForPosition(View bottomSheet) {
        int top = insets.getSystemWindowInsetTop();
        if (bottomSheet.getTop() < top) {
            setLightStatusBar(lightSheet);
            bottomSheet.setPadding(bottomSheet.getPaddingLeft(), top - bottomSheet.getTop(), bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
        } else if (bottomSheet.getTop() != 0) {
            setLightStatusBar(lightStatusBar);
            bottomSheet.setPadding(bottomSheet.getPaddingLeft(), 0, bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
        }
    }

    private void setLightStatusBar(boolean light) {
        if (window == null || Build.VERSION.SDK_INT < 23) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
