// Stand-in for the Facebook SDK's view hierarchy helpers used by suggested events: the clickable
// views under a root (the root included), and the text a view shows.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class ViewCollector {
    public static List<View> collectViews(View root) {
        ArrayList<View> views = new ArrayList<>();
        if (root.isClickable()) {
            views.add(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.addAll(collectViews(group.getChildAt(i)));
            }
        }
        return views;
    }

    public static String getViewText(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? "" : text.toString();
        }
        return "";
    }
}
