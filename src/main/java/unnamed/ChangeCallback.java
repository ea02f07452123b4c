// A listener base that several shrunk listeners share: told when a choice or a surface changes (subclasses override
// what they hear). Built by the app's ReferralManager it receives the answer to a referral link request and registers
// the new link for the user.
package unnamed;

import android.content.Context;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeCallback implements TextCallback {
    public final ReferralManager manager;
    public final Context context;
    public final String userId;
    public final String rewardAmount;

    public ChangeCallback() {
        this(null, null, null, null);
    }

    public ChangeCallback(ReferralManager manager, Context context, String userId, String rewardAmount) {
        this.manager = manager;
        this.context = context;
        this.userId = userId;
        this.rewardAmount = rewardAmount;
    }

    public void onChanged() {
    }

    public void onChanged(byte kind, boolean anySelected) {
    }

    public void onCancel() {
    }

    public void notifySurfaceUnused() {
    }

    // The link service answers with the new link under "url".
    @Override
    public void onText(String text) {
        if (manager == null) {
            return;
        }
        ReferralManager.pendingLinks.remove(userId);
        String link = null;
        try {
            link = new JSONObject(text).optString("url", null);
        } catch (JSONException ignored) {
        }
        if (link != null && !link.isEmpty()) {
            manager.createReferralLink(context, userId, rewardAmount, link);
        }
    }
}
