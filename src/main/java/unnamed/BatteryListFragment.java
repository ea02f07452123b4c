package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Review popup that lists the review "batteries" of a list (BatteryGroup, one per repetition
 * level); one group is selected and the review takes its items.
 */
public class BatteryListFragment extends ReviewCountFragment {
    public LoadingDialog loadingDialog;
    public ArrayList groups = new ArrayList();
    public int selectedIndex;
    public BaseActivity activity;
    public int listType;
    public LinearLayout headerLayout;

    // Same as showProgress: the loading animation and the empty-content container.
    public final void updateEmptyView(View root, int visible, int contentVisible) {
        showProgress(root, visible, contentVisible);
    }

    // The count and the review button follow the selected group's items.
    public final void refresh() {
        if (countText == null || groups == null) {
            return;
        }
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            BatteryGroup group = (BatteryGroup) groups.get(i);
            if (group.selected) {
                selectedIndex = i;
                count += group.items.size();
            }
        }
        countText.setText(String.valueOf(count));
        if (reviewButtonLayout != null) {
            reviewButtonLayout.setAlpha(count > 0 ? 1f : 0.6f);
        }
    }
}
