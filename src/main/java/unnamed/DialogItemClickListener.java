/*
 * Click on a dialog list item: passes the dialog and the clicked position to the params' click
 * listener, then closes the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams params;
    public final DialogController controller;

    public DialogItemClickListener(DialogParams params, DialogController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        DialogParams params = this.params;
        params.onClickListener.onClick(this.controller.dialog, i);
        // Single-choice dialogs stay open after a click, but the listener call above still happens
        // first.
        if (params.isSingleChoice) {
            return;
        }
        this.controller.dialog.dismiss();
    }
}
