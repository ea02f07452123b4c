package unnamed;

import android.widget.LinearLayout;

import java.util.ArrayList;

/** Lets the user choose friends; the buttons follow the choice. */
public class FriendsFragment extends BaseFragment3 {
    public ArrayList friends = new ArrayList();
    public String[] selectedIds = new String[0];
    public HostActivity activity;
    public LinearLayout container;

    public final String[] collectSelectedIds() {
        ArrayList ids = new ArrayList();
        for (Object o : friends) {
            Friend friend = (Friend) o;
            if (friend.selected) ids.add(friend.id);
        }
        return (String[]) ids.toArray(new String[0]);
    }

    // The container with the action buttons shows only while some friend is chosen.
    public final void updateButtons() {
        if (container != null) container.setAlpha(selectedIds.length > 0 ? 1f : 0.6f);
    }
}
