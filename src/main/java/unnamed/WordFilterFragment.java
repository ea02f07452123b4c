package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * The favourites search filter of words: a select-all box whose label follows it; isUpdating is
 * set while the code changes the box, not the user.
 */
public class WordFilterFragment extends BaseFragment3 {
    public boolean isUpdating;
    public CheckBox selectAllBox;
    public TextView selectAllLabel;
}
