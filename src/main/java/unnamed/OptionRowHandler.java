package unnamed;

import android.view.View;

/**
 * A tap on a row of an options list (OptionsAdapter) that has no switch, or on the action text of
 * a switch row ("select" of the choose-game row): the adapter's listener is told the row's type
 * (its language id in the languages list, mode 8), or for the action text the row's secondary
 * action id (48 opens the game choice).
 */
public final class OptionRowHandler implements OnOptionClickListener {
    public final OptionsAdapter adapter;
    public final StoreItemModel item;
    public final boolean secondaryAction;

    public OptionRowHandler(OptionsAdapter adapter, StoreItemModel item, boolean secondaryAction) {
        this.adapter = adapter;
        this.item = item;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final boolean onOptionClick(View view) {
        OptionsItemListener listener = adapter.listener;
        if (listener == null) {
            return false;
        }
        if (secondaryAction) {
            listener.onItemSelected(item.secondaryActionId);
        } else if (adapter.layoutMode == 8) {
            listener.onItemSelected(item.languageId);
        } else {
            listener.onItemSelected(item.type);
        }
        return false;
    }
}
