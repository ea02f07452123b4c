package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the views a codeless event's path rule names: each PathSegment must match one level of
 * the view tree, from view down (class name, index among its siblings, id, text, tag,
 * description, hint where the segment gives them). The views matched at the last level come back
 * as TextNodes.
 */
public final class ViewPathMatcher {

    public static ArrayList findViews(View view, List path, int level, int index, String mapKey) {
        ArrayList found = new ArrayList();
        if (view == null || level >= path.size()) {
            return found;
        }
        if (!matches(view, (PathSegment) path.get(level), index)) {
            return found;
        }
        if (level == path.size() - 1) {
            found.add(new TextNode(view));
            return found;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                found.addAll(findViews(child, path, level + 1, i, mapKey + "." + i));
            }
        }
        return found;
    }

    static boolean matches(View view, PathSegment segment, int index) {
        if (segment.className != null && !segment.className.isEmpty() && !segment.className.equals(view.getClass().getSimpleName())) {
            return false;
        }
        if (segment.index != -1 && index != -1 && segment.index != index) {
            return false;
        }
        if (segment.id != 0 && segment.id != view.getId()) {
            return false;
        }
        if (!isEmpty(segment.tag) && !segment.tag.equals(String.valueOf(view.getTag()))) {
            return false;
        }
        if (!isEmpty(segment.description) && !segment.description.equals(String.valueOf(view.getContentDescription()))) {
            return false;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (!isEmpty(segment.text) && !segment.text.equals(String.valueOf(textView.getText()))) {
                return false;
            }
            if (!isEmpty(segment.hint) && !segment.hint.equals(String.valueOf(textView.getHint()))) {
                return false;
            }
        } else if (!isEmpty(segment.text) || !isEmpty(segment.hint)) {
            return false;
        }
        return true;
    }

    static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
