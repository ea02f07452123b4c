package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Map;

/**
 * The reply of the in-game purchase cloud function (PurchaseManager.sendInGamePurchase): flowers
 * spent on easy hints (type 1), smart hints (type 2), shields (type 3) or a course item. A reply
 * whose data has an empty "code" is a done purchase: the flowers go down by the price, the bought
 * items are added here as the server added them, and the callback is granted. Anything else is
 * reported as result 2, which the store dialogs only dismiss.
 */
public final class InGamePurchaseListener implements OnCompleteListener {
    public final PurchaseManager manager;
    public final int type;
    public final Context context;
    public final int count;
    public final PermissionCallback callback;
    public final int price;
    public final int flowers;

    public InGamePurchaseListener(PurchaseManager manager, int type, Context context, int count, PermissionCallback callback, int price, int flowers) {
        this.manager = manager;
        this.type = type;
        this.context = context;
        this.count = count;
        this.callback = callback;
        this.price = price;
        this.flowers = flowers;
    }

    @Override
    public final void onComplete(Task task) {
        Map data = null;
        if (task.isSuccessful() && task.getResult() instanceof SnapshotResult) {
            data = ((SnapshotResult) task.getResult()).data;
        }
        if (data == null || !data.containsKey("code") || !String.valueOf(data.get("code")).isEmpty()) {
            Logger7.getInstance().error("", "in-game purchase failed: " + (data != null ? data.toString() : task.getException()));
            callback.onResult(null, 2);
            return;
        }
        AppPreferences.setFlowers(context, flowers - price);
        if (type == 1) {
            CalbeTor.saveHints(count, context, 0);
        } else if (type == 2) {
            CalbeTor.saveHints(0, context, count);
        } else if (type == 3) {
            new StreakManager((byte) 0).addShields(count, context, "buy");
            // the server has the shields already: the row is stored as synced
            StreakManager.saveShieldChange(AppUtils.getTodayEpochDay(), count, 1, context, "buy");
        }
        callback.onGranted();
    }
}
