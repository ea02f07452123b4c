package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Kind 21: a store row's manage button opens the store's subscriptions page for this app. */
public final class ManageSubscriptionAction implements OnOptionClickListener {
    public final MultiTypeAdapter2 adapter;
    public final byte kind;

    public ManageSubscriptionAction(MultiTypeAdapter2 adapter, byte kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    /** Opens the subscriptions page of the store app (for one product when sku is given). */
    public static void openSubscriptions(Context context, String sku) {
        String url = "https://play.google.com/store/account/subscriptions?package=" + context.getPackageName()
                + (sku != null && !sku.isEmpty() ? "&sku=" + sku : "");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device opens the store page.
        }
    }

    @Override
    public boolean onOptionClick(View view) {
        openSubscriptions(view.getContext(), null);
        return true;
    }
}
