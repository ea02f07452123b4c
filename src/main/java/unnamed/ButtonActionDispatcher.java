package unnamed;

import android.view.View;

/**
 * Released buttons of the main screen's DialogController dialogs: kind 24 the cancel button closes the dialog,
 * kind 29 the refer-and-earn OK button resets the referral counter and closes it. These are GenericDispatcher's
 * view-click kinds; its own release handler is the shake offer's purchase, so the press goes to onViewClick here.
 */
public final class ButtonActionDispatcher implements OnOptionClickListener {
    public final GenericDispatcher dispatcher;

    public ButtonActionDispatcher(DialogController dialog, byte kind) {
        this.dispatcher = new GenericDispatcher(dialog, kind);
    }

    @Override
    public boolean onOptionClick(View view) {
        return dispatcher.onViewClick(view);
    }
}
