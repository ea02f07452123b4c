package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

// Opens the store's page where the user manages (or cancels) a subscription of this app.
public final class SubscriptionHelper1 {

    public static void openManageSubscription(Context context, String productId) {
        if (context == null) {
            return;
        }
        Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + Uri.encode(productId)
                + "&package=" + context.getPackageName());
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            e.getMessage();
        }
    }
}
