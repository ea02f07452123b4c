// The app's base of its dialog fragments (shrunk name): a DialogFragment2 whose dialog takes the theme that
// getDialogTheme names (0: the activity's theme).
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

public class BaseDialogFragment extends DialogFragment2 {
    public int getDialogTheme() {
        return getTheme();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext(), getDialogTheme());
    }
}
