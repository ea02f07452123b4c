package unnamed;

import android.view.View;

/**
 * Kind 29: a tap on a today card. The challenge card (type 6) starts the words challenge through the dashboard
 * (Event3 34) unless it is still waiting for its next round (count 3).
 */
public final class CardContainerAction implements OnOptionClickListener {
    public final MultiTypeAdapter2 adapter;
    public final ConfigEntry entry;
    public final byte kind;

    public CardContainerAction(MultiTypeAdapter2 adapter, ConfigEntry entry, byte kind) {
        this.adapter = adapter;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        if (entry.type == 6 && entry.count != 3) {
            EventBus.getDefault().post(new Event3(34));
            return true;
        }
        return false;
    }
}
