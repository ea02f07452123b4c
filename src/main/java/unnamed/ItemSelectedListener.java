/*
 * Listens for item selection on one of two widgets, chosen by kind. For kind 0 it makes a popup
 * window's drop-down list show its selection again; for any other kind it passes the selected
 * position to a SearchView. onNothingSelected does nothing for either kind.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    /**
     * 0 means the target is a PopupListWindow; any other value means it is a SearchView.
     */
    public final byte kind;
    public final Object target;

    public ItemSelectedListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    private final void onSelectionChanged(AdapterView adapterView) {
    }

    private final void onSelectionCleared(AdapterView adapterView) {
    }

    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                // -1 is not a real position, so the selection stays hidden. If the drop-down list
                // is absent, nothing happens.
                if (i != -1) {
                    PopupDropDownList dropDownList = ((PopupListWindow) this.target).dropDownList;
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((SearchView) this.target).onItemSelected(i);
                return;
        }
    }

    public final void onNothingSelected(AdapterView adapterView) {
        switch (this.kind) {
            case 0:
                break;
        }
    }
}
