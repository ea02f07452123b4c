package com.norvotix.activities;

import unnamed.InfoDialog;
import unnamed.SqliteSchemaHelper;
import unnamed.StateHolder3;

import com.norvotix.languages.R;

/**
 * The challenge download's listener (SqliteSchemaHelper: primary its progress dialog, secondary the
 * MainActivity). Runs after the delay: it cancels the owner's progress dialog, then shows the message under the
 * wrong-answer title.
 */
public class WrongAnswerRunnable implements Runnable {
    public final SqliteSchemaHelper owner;
    public final String message;

    public WrongAnswerRunnable(SqliteSchemaHelper owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        ((StateHolder3) owner.primary).dismissDialog();
        InfoDialog infoDialog = new InfoDialog();
        MainActivity activity = (MainActivity) owner.secondary;
        infoDialog.show(activity, activity.getResources().getString(R.string.dialog_wrong_title), this.message);
    }
}
