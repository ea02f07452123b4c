/*
 * One item-click listener whose kind byte selects the target. Kind 0 forwards the click to a
 * dropdown popup's list and closes the popup. Kind 1 puts the chosen item into an auto-complete
 * text field and relays the click. Any other kind passes the position to a SearchView.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class DispatchingItemClickListener implements AdapterView.OnItemClickListener {
    public final byte kind;
    public final Object target;

    public DispatchingItemClickListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (kind) {
            case 0:
                DropdownPopup popup = (DropdownPopup) target;
                AdapterView listView = popup.listView;
                listView.setSelection(i);
                // performItemClick is skipped when the list has no listener, but the selection and
                // the dismissal still happen.
                if (listView.getOnItemClickListener() != null) {
                    listView.performItemClick(view, i, popup.adapter.getItemId(i));
                }
                popup.dismiss();
                break;
            case 1:
                AutoCompleteView textView = (AutoCompleteView) target;
                DropdownState dropDownPopup = textView.state;
                // A negative position means no row was given, so the popup's current selection is
                // used while it is showing, and null otherwise.
                textView.setText(AutoCompleteView.convertSelection(textView, i < 0 ? !dropDownPopup.popup.isShowing() ? null : dropDownPopup.listView.getSelectedItem() : textView.getAdapter().getItem(i)), false);
                AdapterView.OnItemClickListener onItemClickListener = textView.getOnItemClickListener();
                if (onItemClickListener != null) {
                    if (view == null || i < 0) {
                        // A missing view or position is filled in from the popup; when the popup
                        // is hidden these become null, -1 and Long.MIN_VALUE.
                        view = !dropDownPopup.popup.isShowing() ? null : dropDownPopup.listView.getSelectedView();
                        i = !dropDownPopup.popup.isShowing() ? -1 : dropDownPopup.listView.getSelectedItemPosition();
                        j = !dropDownPopup.popup.isShowing() ? Long.MIN_VALUE : dropDownPopup.listView.getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(dropDownPopup.listView, view, i, j);
                }
                dropDownPopup.dismiss();
                break;
            default:
                ((SearchView) target).onItemClicked(i, 0, null);
                break;
        }
    }
}
