package unnamed;

import android.widget.CompoundButton;

/**
 * Kind 6: the transfer screen's select-all box. Ticking or unticking it sets every selectable row
 * (state 0) the same way, then the list and the transfer button are refreshed.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final byte kind;

    public CheckChangeListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        TransferProgressFragment fragment = (TransferProgressFragment) owner;
        if (fragment.adapter == null || fragment.adapter.items == null) {
            return;
        }
        for (Object item : fragment.adapter.items) {
            TransferItem row = (TransferItem) item;
            if (row.state == 0) {
                row.checked = checked;
            }
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.updateTransferButton();
    }
}
