/*
 * Builds a plain-text ACTION_SEND intent holding AppUtils.getGroupCode and starts it through the
 * system chooser, then returns true to report the click as handled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/** Kind 20: the store's group code row's send button shares the user's group code as text. */
public final class GroupCodeAction implements OnOptionClickListener {
    public final MultiTypeAdapter2 adapter;
    public final byte kind;

    public GroupCodeAction(MultiTypeAdapter2 adapter, byte kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public boolean onOptionClick(View view) {
        Context context = view.getContext();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, AppUtils.getGroupCode(context));
        Intent chooser = Intent.createChooser(send, null);
        // The view's context need not be an activity, and starting an activity from a non-activity
        // context requires a new task.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
        return true;
    }
}
