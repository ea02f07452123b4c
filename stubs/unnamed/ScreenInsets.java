// Stand-in for material's transient bottom bar (the snackbar base) as the window-insets listener uses it: the
// system bar insets it keeps clear of, applied as extra margins of its view by update().
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ScreenInsets {
    public View view;
    public int bottom;
    public int left;
    public int right;
    private int appliedBottom, appliedLeft, appliedRight;

    public void update() {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.bottomMargin += bottom - appliedBottom;
        params.leftMargin += left - appliedLeft;
        params.rightMargin += right - appliedRight;
        appliedBottom = bottom;
        appliedLeft = left;
        appliedRight = right;
        view.requestLayout();
    }
}
