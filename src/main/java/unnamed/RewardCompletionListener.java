/*
 * Handles completion of a Play services task for an earnings upload. On success, and while the
 * user still has access, it subtracts the sent amount from a pending counter in SharedPreferences.
 * For type fl that is the flowers counter; otherwise it is the counter for one bee and cycle. It
 * then reads what is still pending and drops the request id from the shared
 * CloudSyncHelper.pendingUploads set. If an amount is still pending, it calls uploadEarnings again
 * with that amount.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Set;

public final class RewardCompletionListener implements OnCompleteListener {
    public final CloudSyncHelper helper;
    public final Context context;
    public final String type;
    public final int amount;
    public final int beeId;
    public final int cycleId;
    public final String requestId;

    public RewardCompletionListener(CloudSyncHelper helper, Context context, String type, int amount, int beeId, int cycleId, String requestId) {
        this.helper = helper;
        this.context = context;
        this.type = type;
        this.amount = amount;
        this.beeId = beeId;
        this.cycleId = cycleId;
        this.requestId = requestId;
    }

    @Override
    public final void onComplete(Task task) {
        boolean complete = task.isComplete();
        // Stays 0 when the task failed or access is denied, which skips the re-upload at the end.
        int totalEarned = 0;

        if (complete && task.isSuccessful() && AppUtils.hasUserAccess(this.context)) {
            // The fl match ignores case; any other type is treated as a bee counter keyed by beeId
            // and cycleId.
            boolean isFlowers = this.type.equalsIgnoreCase("fl");
            Context ctx = this.context;
            if (isFlowers) {
                int delta = this.amount;
                // A zero or negative amount leaves the stored counter untouched.
                if (delta > 0) {
                    SharedPreferences pref = AppPreferences.getPreferences(ctx);
                    if (pref != null) {
                        SharedPreferences.Editor editor = pref.edit();
                        if (editor != null) {
                            String user = AppPreferences.getCurrentUserDb(ctx);
                            // No counter is changed while the current user database is
                            // languages_user_data.db.
                            if (!user.equalsIgnoreCase("languages_user_data.db")) {
                                int stored = Math.max(0, pref.getInt("flowers_temp_".concat(user), 0));
                                // Both clamps keep the counter non-negative; e.g. stored 80 minus
                                // 50 writes 30, and stored 30 minus 50 writes 0.
                                editor.putInt("flowers_temp_".concat(user), Math.max(0, stored - delta));
                                editor.apply();
                            }
                        }
                    }
                }

                // The amount still pending after the subtraction is what gets uploaded again
                // below.
                totalEarned = AppPreferences.getFlowersTemp(this.context);
            } else {
                int beeId = this.beeId;
                int cycleId = this.cycleId;
                int delta = this.amount;

                if (delta > 0) {
                    SharedPreferences pref = AppPreferences.getPreferences(ctx);
                    if (pref != null) {
                        SharedPreferences.Editor editor = pref.edit();
                        if (editor != null) {
                            String user = AppPreferences.getCurrentUserDb(ctx);
                            if (!user.equalsIgnoreCase("languages_user_data.db")) {
                                // The key joins the bees_temp_ prefix, the user database name,
                                // beeId and cycleId, so each bee and cycle has its own counter.
                                String key = QueryBuilder.startKey(beeId, "bees_temp_", user, "_", "_").append(cycleId).toString();
                                // Same clamping as the flowers branch; e.g. stored 10 minus 4
                                // writes 6.
                                editor.putInt(key, Math.max(0, Math.max(0, pref.getInt(key, 0)) - delta));
                                editor.apply();
                            }
                        }
                    }
                }

                totalEarned = AppPreferences.getBeesTemp(this.beeId, this.context, this.cycleId);
            }
        }

        String requestId = this.requestId;
        Set pending = CloudSyncHelper.pendingUploads;
        // The set is static and shared with CloudSyncHelper, so removal is locked on it. Removal
        // happens on every completion, failed ones included, so the id does not stay pending.
        synchronized (pending) {
            pending.remove(requestId);
        }

        // Access is checked again, so nothing is re-uploaded once the user has lost access.
        if (totalEarned > 0 && AppUtils.hasUserAccess(this.context)) {
            if (this.type.equalsIgnoreCase("fl")) {
                // Flowers go in the fourth argument and bees in the fifth; the other slot is 0.
                this.helper.uploadEarnings(this.context, this.beeId, this.cycleId, totalEarned, 0);
                return;
            }
            this.helper.uploadEarnings(this.context, this.beeId, this.cycleId, 0, totalEarned);
        }
    }
}
