// Stand-in for a merged renamed action chosen by kind; for a dialog owner it dismisses the dialog.
package unnamed;

import android.app.Dialog;
import androidx.fragment.app.DialogFragment;

public class TaggedAction implements Runnable {
    public final Object owner;
    public final int kind;

    public TaggedAction(byte kind) {
        this(null, kind);
    }

    public TaggedAction(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (owner instanceof Dialog) {
            ((Dialog) owner).dismiss();
        } else if (owner instanceof DialogFragment) {
            ((DialogFragment) owner).dismissAllowingStateLoss();
        }
    }
}
