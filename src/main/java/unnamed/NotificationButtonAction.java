package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Kind 22: an in-app notification's "yes" button (the last of its buttons): the link that goes with that button, if
 * any, is opened, and the notification leaves the list (marked handled).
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
        int button = item.buttons != null && item.buttons.length > 0 ? item.buttons.length - 1 : 0;
        if (item.links != null && button < item.links.length && item.links[button] != null && !item.links[button].isEmpty()) {
            Context context = view.getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.links[button]));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Nothing on the device opens the link; the notification still goes.
            }
        }
        adapter.removeNotification(holder.getBindingAdapterPosition());
        return true;
    }
}
