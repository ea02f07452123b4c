/*
 * A BaseFragment3 holding three text views: title, description and note.
 */
package unnamed;

import android.widget.TextView;

public class PasswordRuleFragmentAlt extends BaseFragment3 {

    public TextView titleText;

    public TextView descriptionText;

    public TextView noteText;
}
