/*
 * Removes its row's notification from the adapter, found by the holder's position at click time,
 * and reports the click as consumed.
 */
package unnamed;

import android.view.View;

/** Kind 24: an in-app notification's "no" button: the notification leaves the list (marked handled). */
public class NotificationDismissAction implements OnOptionClickListener {
    public final byte kind;
    public final MultiTypeAdapter2 adapter;
    public final TutorialViewHolder holder;
    public final NotificationItem item;

    public NotificationDismissAction(byte kind, MultiTypeAdapter2 adapter, TutorialViewHolder holder, NotificationItem item, boolean unused) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onOptionClick(View view) {
        // The position is read at click time rather than stored, so a row moved by earlier
        // removals still maps to its current index.
        adapter.removeNotification(holder.getBindingAdapterPosition());
        return true;
    }
}
