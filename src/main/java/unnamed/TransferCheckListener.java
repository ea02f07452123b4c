package unnamed;

import android.widget.CompoundButton;

/** A course row's checkbox of the progress transfer list (MultiTypeAdapter mode 2): its tick is kept on the row's item. */
public final class TransferCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MultiTypeAdapter adapter;
    public final TransferViewHolder holder;

    public TransferCheckListener(MultiTypeAdapter adapter, TransferViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int position = holder.getBindingAdapterPosition();
        if (position != -1 && position < adapter.items.size()) {
            ((TransferItem) adapter.items.get(position)).checked = isChecked;
        }
    }
}
