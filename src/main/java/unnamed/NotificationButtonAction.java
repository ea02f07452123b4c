package unnamed;

import android.view.View;

/**
 * Kind 22: an in-app notification's "yes" button (the last of its buttons): the notification leaves the list (marked
 * handled) and the popup's handler (OfferHandler kind 7) does what its id names: opens its screen, link or offer.
 */
public class NotificationButtonAction implements OnOptionClickListener {
    public final byte kind;
    public final MultiTypeAdapter2 adapter;
    public final NotificationItem item;
    public final TutorialViewHolder holder;

    public NotificationButtonAction(byte kind, MultiTypeAdapter2 adapter, NotificationItem item, TutorialViewHolder holder, boolean unused) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public boolean onOptionClick(View view) {
        MenuAction action = new MenuAction();
        action.id = item.type;
        action.appId = item.app;
        action.subtopicId = item.action;
        // Removed first: the action may close the popup, which lets go of its adapter.
        adapter.removeNotification(holder.getBindingAdapterPosition());
        ((OfferHandler) adapter.host).handleMenuAction(action);
        return true;
    }
}
