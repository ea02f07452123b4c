// Stand-in for the renamed helper that TutorialHelper.d shows an item with: g records the context, item and
// callback it was asked to show.
package unnamed;

import android.content.Context;

public class ItemPresenter {
    public Context context;
    public int itemId;
    public ItemShownCallback callback;

    public void g(Context context, int itemId, ItemShownCallback callback) {
        this.context = context;
        this.itemId = itemId;
        this.callback = callback;
    }
}
