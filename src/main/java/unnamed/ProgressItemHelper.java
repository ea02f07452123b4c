/*
 * Handles an option click by showing an info dialog whose title and message come from the clicked
 * view's context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.norvotix.languages.R;

/** Kind 21: the daily challenge card's info button explains the guess statistics. */
public final class ProgressItemHelper implements OnOptionClickListener {
    public final byte kind;

    public ProgressItemHelper(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onOptionClick(View view) {
        Context context = view.getContext();
        new InfoDialog().show(context, context.getString(R.string.p_dc_guess_info_title),
                context.getString(R.string.p_dc_guess_info_message));
        // Returns false after the dialog is shown; the kind byte is stored but not read here.
        return false;
    }
}
