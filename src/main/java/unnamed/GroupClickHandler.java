/*
 * Builds a new FavoriteGroupFragment for the clicked group and places it in the courses content
 * container of the MainActivity. The child's arguments carry the clicked group, the parent's
 * listToGroup unchanged and a depth one more than the parent's currentFragment; that depth also
 * forms the child's tag.
 */
package unnamed;

import android.os.Bundle;

import com.norvotix.activities.MainActivity;
import com.norvotix.languages.R;

/**
 * Click on a group in the move-to-group chooser: opens the chooser one level deeper for that group,
 * keeping the list that is being moved.
 */
public final class GroupClickHandler {
    public final FavoriteGroupFragment fragment;
    public final byte kind;

    public GroupClickHandler(FavoriteGroupFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public final void onGroupClick(PatternScan group) {
        FavoriteGroupFragment f = this.fragment;
        // A fragment without a context is detached, and the fragment manager is reached only
        // through that context, so the click is ignored.
        if (f.getContext() == null) return;
        FavoriteGroupFragment child = new FavoriteGroupFragment();
        Bundle args = new Bundle();
        args.putSerializable("favoriteMainData", group);
        args.putSerializable("listToGroup", f.listToGroup);
        // Example: a click in the chooser at depth 1 gives the child depth 2 and the tag
        // fav_group_fragment_2.
        args.putInt("currentFragment", f.currentFragment + 1);
        child.setArguments(args);
        FragmentManager fm = ((MainActivity) f.getContext()).getSupportFragmentManager();
        BackStackRecord ft = FragmentTransactionFactory.create(fm, fm);
        ft.k(AppUtils.getBackAnimation(f.getContext()), AppUtils.getCloseAnimation(f.getContext()), 0, 0);
        ft.f(R.id.CoursesContentContainer, child, "fav_group_fragment_" + (f.currentFragment + 1), 1);
        ft.e(true);
    }
}
