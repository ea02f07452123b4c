/*
 * Click listener whose kind byte picks one of three behaviors on the target. Kind 0 sets a
 * hands-free filter for a row, kind 1 forwards the click to that row's layout, and any other kind
 * moves a single-selection highlight in an adapter.
 */
package unnamed;

import android.view.View;

import com.norvotix.languages.R;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final byte kind;
    public final int position;
    public final Object target;

    public ClickDispatcher2(Object target, int position, byte kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte kind = this.kind;
        final int i = this.position;
        Object obj = this.target;
        switch (kind) {
            case 0:
                FilterSettingsFragment filterSettingsFragment = (FilterSettingsFragment) obj;
                // Each filter button maps to a value from 1 to 4, stored by position and the
                // fragment's appId. An unmatched id stores nothing, but the checkboxes are still
                // refreshed.
                if (view.getId() == R.id.hands_free_filter_all) {
                    AppPreferences.setHandsFreeFilter(filterSettingsFragment.getActivity(), i, filterSettingsFragment.appId, 1);
                } else if (view.getId() == R.id.hands_free_filter_learning) {
                    AppPreferences.setHandsFreeFilter(filterSettingsFragment.getActivity(), i, filterSettingsFragment.appId, 2);
                } else if (view.getId() == R.id.hands_free_filter_learned) {
                    AppPreferences.setHandsFreeFilter(filterSettingsFragment.getActivity(), i, filterSettingsFragment.appId, 3);
                } else if (view.getId() == R.id.hands_free_filter_favorite) {
                    AppPreferences.setHandsFreeFilter(filterSettingsFragment.getActivity(), i, filterSettingsFragment.appId, 4);
                }
                filterSettingsFragment.updateCheckboxes();
                return;
            case 1:
                ((FilterSettingsFragment) obj).filterLayouts.get(i).callOnClick();
                return;
            // Every kind other than 0 or 1 treats the target as a SelectableOptionAdapter.
            default:
                SelectableOptionAdapter adapter = (SelectableOptionAdapter) obj;
                int previous = adapter.selectedPosition;
                adapter.selectedPosition = i;
                // Both rows are redrawn so the old row loses its highlight. Clicking the already
                // selected row again, say position 2, just notifies row 2 twice.
                adapter.notifyItemChanged(previous);
                adapter.notifyItemChanged(adapter.selectedPosition);
                ReorderListener reorderListener = adapter.reorderListener;
                if (reorderListener != null) {
                    ((MyLessonsOptions) reorderListener.owner).getClass();
                }
                return;
        }
    }
}
