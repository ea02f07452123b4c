/*
 * A BaseFragment3 holding title, description and note text views plus a layoutType number.
 */
package unnamed;

import android.widget.TextView;

public class PasswordRuleFragment extends BaseFragment3 {

    public TextView titleText;

    public TextView descriptionText;

    public int layoutType;

    public TextView noteText;
}
