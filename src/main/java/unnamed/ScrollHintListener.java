/*
 * On each scroll change, shows the indicator while the scroll view can still move down and hides
 * it at the bottom. Every kind follows the same path.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

public final class ScrollHintListener implements View.OnScrollChangeListener {

    public final ScrollView scrollView;
    public final View indicator;
    public final byte kind;

    public ScrollHintListener(ScrollView scrollView, View view, byte b) {
        this.kind = b;
        this.scrollView = scrollView;
        this.indicator = view;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        byte b = this.kind;
        View view2 = this.scrollView;
        View view3 = this.indicator;
        switch (b) {
            case 0:
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden indicator keeps its
                // space. canScrollVertically(1) checks whether the view can scroll downward.
                view3.setVisibility(((ScrollView) view2).canScrollVertically(1) ? 0 : 4);
                return;
            case 1:
                view3.setVisibility(((ScrollView) view2).canScrollVertically(1) ? 0 : 4);
                return;
            case 2:
                view3.setVisibility(((ScrollView) view2).canScrollVertically(1) ? 0 : 4);
                return;
            default:
                view3.setVisibility(((ScrollView) view2).canScrollVertically(1) ? 0 : 4);
                return;
        }
    }
}
