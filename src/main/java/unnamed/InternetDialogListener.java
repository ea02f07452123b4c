package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Kind 22: the info row of the rules options toggles its switch. Kind 5: the discard button of the
 * unsent report dialog closes the report screen.
 */
public final class InternetDialogListener implements OnOptionClickListener {
    public final Object target;
    public final byte kind;

    public InternetDialogListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onOptionClick(View view) {
        if (kind == 22) {
            ((SwitchCompat) target).toggle();
            return true;
        }
        ReportFragment fragment = (ReportFragment) target;
        if (fragment.getActivity() != null) AppUtils.replaceFragmentSafely(fragment.getActivity(), fragment);
        return true;
    }
}
