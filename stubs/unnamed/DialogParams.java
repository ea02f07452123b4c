// Stand-in for the alert dialog builder's parameters (renamed AlertController.AlertParams) that a list item click reads: its click listener and whether the list is single-choice.
package unnamed;

import android.content.DialogInterface;

public class DialogParams {
    public DialogInterface.OnClickListener onClickListener;
    public boolean isSingleChoice;
}
