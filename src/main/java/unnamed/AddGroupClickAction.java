/*
 * onOptionClick opens a text prompt; its OK handler stores the new group through the fragment's
 * dbHelper under favoriteData's height and label, then refreshes the list and the add button.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.norvotix.languages.R;

/**
 * The add button of the move-to-group chooser: asks for a name and creates a group of that name in
 * the shown group, then lists it.
 */
public final class AddGroupClickAction implements OnOptionClickListener {
    public final FavoriteGroupFragment fragment;
    public final byte kind;

    public AddGroupClickAction(FavoriteGroupFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final boolean onOptionClick(View view) {
        final FavoriteGroupFragment f = this.fragment;
        // Returning false when there is no context, no shown data or the add button is hidden
        // leaves the click unhandled and opens no prompt.
        if (f.getContext() == null || f.favoriteData == null || !f.addButtonVisible) return false;
        final EditText input = new EditText(f.getContext());
        new AlertDialog.Builder(f.getContext())
                .setTitle(R.string.fa_op_ad_gr)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String name = input.getText().toString().trim();
                    // A blank or whitespace-only name, or a fragment detached while the dialog was
                    // open, adds nothing.
                    if (name.isEmpty() || f.getContext() == null) return;
                    f.dbHelper.addItem(f.favoriteData.height, f.favoriteData.label, name);
                    // The entries are reread from the database, so the list matches what was
                    // stored.
                    f.favoriteData.replaceEntries(f.dbHelper.loadCategories(f.favoriteData.height, f.favoriteData.label));
                    if (f.adapter != null) f.adapter.notifyDataSetChanged();
                    f.updateAddButton();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }
}
