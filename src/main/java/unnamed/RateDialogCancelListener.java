/*
 * Lets a dialog be cancelled while running no step of its own.
 */
package unnamed;

import android.content.DialogInterface;

public class RateDialogCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
