package unnamed;

import android.view.View;

/** What ClickAndTouchHandler answers as a Visitor2 (the methods it declares for it). */
public interface Visitor2 {
    void onReportClosed(boolean z);
    void onUpdate();
    void onCompleted();
    void onViewClicked(View view);
}
