package unnamed;

import android.view.View;

/**
 * The level-up dialog's buttons, run on release: kind 1 the close icon closes the dialog; kind 2 the choose-level
 * button closes it and hands the tap to the dialog's listener, which opens the level choice.
 */
public final class DialogClickDispatcher implements OnOptionClickListener {
    public final LevelUpDialog dialog;
    public final byte kind;

    public DialogClickDispatcher(LevelUpDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        dialog.close(true);
        // The listener that PromoDialogManager.checkUserLevels sets on the dialog's holder.
        Object listener = dialog.listenerHolder != null ? ((ListenerHolder) dialog.listenerHolder).listener : dialog.listener;
        if (kind == 2 && listener instanceof OnOptionClickListener) {
            ((OnOptionClickListener) listener).onOptionClick(view);
        }
        return true;
    }
}
