/*
 * Handles an option click by opening one of two support articles in the activity held by the
 * fragment, chosen by the mode byte.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class LinkClickListener2 implements Dismissable, OnOptionClickListener {

    public final byte mode;
    public final YouProfileFragment contextHolder;

    public LinkClickListener2(YouProfileFragment activityContextHolder,
                              SupportReporter unused,
                              byte mode) {
        this.mode = mode;
        this.contextHolder = activityContextHolder;
    }

    @Override
    public final boolean onOptionClick(View clickedView) {
        Context context;

        // Mode 0 selects the first article id and every other mode value falls to the second; both
        // paths return false.
        switch (mode) {
            case 0:
                context = contextHolder.activityRef.get()
                        ;
                SupportReporter.showArticle(context, 360023721474L);
                return false;

            default:
                context = contextHolder.activityRef.get()
                        ;
                SupportReporter.showArticle(context, 360023721514L);
                return false;
        }
    }
}
