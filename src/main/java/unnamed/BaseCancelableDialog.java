/*
 * Abstract base for dialog fragments that also receive cancel callbacks.
 */
package unnamed;

import android.content.DialogInterface;

public abstract class BaseCancelableDialog extends DialogFragment2 implements DialogInterface.OnCancelListener {
    protected BaseCancelableDialog() {
        super(null);
    }
}
