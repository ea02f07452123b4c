/*
 * Dialog click handler that holds a title, a message, a listener and two dates from construction,
 * and on a click passes them unchanged to owner.confirm.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.Date;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ConfirmHandler owner;

    public final String title;

    public final String message;

    public final AsyncInflater listener;

    public final Date startDate;

    public final Date endDate;

    public ConfirmClickListener(ConfirmHandler owner, String str, AsyncInflater trackingInterface, String str2, Date date, Date date2) {
        this.owner = owner;
        this.title = str;
        this.listener = trackingInterface;
        this.message = str2;
        this.startDate = date;
        this.endDate = date2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and the button index are ignored, so every button wired to this listener
        // confirms.
        this.owner.confirm(this.title, this.listener, this.message, this.startDate, this.endDate);
    }
}
