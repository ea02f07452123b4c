// Stand-in for the Facebook SDK's dialog fragment that hosts a login or share dialog and hands its result back to
// the activity (ActivityResultCallback). No such dialog opens here: Facebook login ends as a cancel.
package unnamed;

import androidx.fragment.app.DialogFragment;

public class ResultHostFragment extends DialogFragment {
}
