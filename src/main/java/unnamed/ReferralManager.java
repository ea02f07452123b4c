/*
 * Manages referral invites. It resolves the reward amount, classifies stored referral states and
 * shares a referral link through the system chooser. It also asks a backend call to create a
 * referral link, and builds an invite link with a JSON POST. Invite links are cached per user and
 * reward in SharedPreferences. pendingLinks keeps at most one invite request per user in flight.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.norvotix.languages.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReferralManager {
    /**
     * Holds the user ids whose invite link request is in flight. An id is added before the request
     * is queued and removed if queuing throws.
     */
    public static final Set pendingLinks = Collections.synchronizedSet(new HashSet());
    // Shared lock that the referral and login prompts read before they check the referral state.
    public static final Object lock = new Object();
    public ClickAndTouchHandler listener;

    /**
     * Looks in four places and returns the first that gives a value. First is the trimmed
     * rewardAmount query parameter of the stored refer_deep_link, then refer_reward_amount as
     * stored, then a positive referrer-reward from remote config, and last 500.
     */
    public static String getRewardAmount(BaseActivity baseActivity) {
        String string;
        SharedPreferences preferences = AppPreferences.getPreferences(baseActivity);
        if (preferences != null) {
            string = preferences.getString("refer_deep_link", "");
        } else {
            string = "";
        }
        if (string != null && !string.isEmpty()) {
            Uri uri = Uri.parse(string);
            // An opaque URI has no query parameters, so it falls through to the stored amount.
            if (uri.isHierarchical()) {
                String queryParameter = uri.getQueryParameter("rewardAmount");
                if (queryParameter != null && !queryParameter.trim().isEmpty()) {
                    return queryParameter.trim();
                }
            }
        }
        SharedPreferences preferences2 = AppPreferences.getPreferences(baseActivity);
        String string2 = null;
        if (preferences2 != null) {
            string2 = preferences2.getString("refer_reward_amount", null);
        }
        if (string2 != null && !string2.isEmpty()) {
            return string2;
        }
        String remoteConfigJson = AppPreferences.getRemoteConfigJson(baseActivity, "AppValues");
        int amount = 500;
        if (remoteConfigJson != null) {
            try {
                // A missing key or bad JSON throws JSONException. That error and a value of 0 or
                // less both leave 500.
                int configured = new JSONObject(remoteConfigJson).getInt("referrer-reward");
                if (configured > 0) {
                    amount = configured;
                }
            } catch (JSONException ignored) {
            }
        }
        return String.valueOf(amount);
    }

    /**
     * False for the three named states, compared ignoring case, and for any text containing
     * "error_", which is case-sensitive. Anything else is true, including an empty string. status
     * must not be null.
     */
    public static boolean isReferralStatusValid(String status) {
        return (status.equalsIgnoreCase("not_referred") || status.equalsIgnoreCase("referred_not_informed") || status.equalsIgnoreCase("referred") || status.contains("error_")) ? false : true;
    }

    public static boolean isReferredNotInformed(Context context) {
        String referUserId = AppPreferences.getReferUserId(context);
        // A missing stored value gives false.
        return referUserId != null && referUserId.equalsIgnoreCase("referred_not_informed");
    }

    /**
     * Stores the trimmed amount, or the configured reward when the text is null or blank. For
     * example, " 750 " is stored as "750", and a blank text with no config is stored as "500".
     */
    public static void storeRewardAmount(Context context, String amountText) {
        if (amountText == null || amountText.trim().isEmpty()) {
            String remoteConfigJson = AppPreferences.getRemoteConfigJson(context, "AppValues");
            int amount = 500;
            if (remoteConfigJson != null) {
                try {
                    int configured = new JSONObject(remoteConfigJson).getInt("referrer-reward");
                    if (configured > 0) {
                        amount = configured;
                    }
                } catch (JSONException ignored) {
                }
            }
            amountText = String.valueOf(amount);
        } else {
            amountText = amountText.trim();
        }
        SharedPreferences preferences = AppPreferences.getPreferences(context);
        if (preferences != null) {
            // apply updates the stored values in memory at once and writes them to disk in the
            // background.
            preferences.edit().putString("refer_reward_amount", amountText).apply();
        }
    }

    public static void shareReferralLink(Context context, String link) {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("text/plain");
            String string = context.getResources().getString(R.string.share_app_refer_title);
            String userNickName = AppPreferences.getUserNickName(context);
            // With no nickname, the normal name is used with "@" in front. If the normal name is
            // also empty, an empty name goes into the message.
            if (userNickName.isEmpty()) {
                String userNormalName = AppPreferences.getUserNormalName(context);
                userNickName = userNormalName.isEmpty() ? userNormalName : "@".concat(userNormalName);
            }
            String string2 = context.getResources().getString(R.string.share_app_refer_message_2, userNickName, link);
            intent.putExtra("android.intent.extra.SUBJECT", string);
            intent.putExtra("android.intent.extra.TEXT", string2);
            context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.more_menu_item_share)));
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public final void createReferralLink(Context context, String referralUserId, String rewardAmount, String deeplink) {
        String queryParameter;
        // docId comes from the _doc_id parameter of a hierarchical deep link. It stays null for an
        // empty, missing or opaque link, and the null is still put into the map.
        if (deeplink != null && !deeplink.isEmpty()) {
            Uri uri = Uri.parse(deeplink);
            if (uri.isHierarchical()) {
                queryParameter = uri.getQueryParameter("_doc_id");
            } else {
                queryParameter = null;
            }
        } else {
            queryParameter = null;
        }
        HashMap map = new HashMap();
        map.put("referralUserId", referralUserId);
        map.put("rewardAmount", rewardAmount);
        map.put("docId", queryParameter);
        map.put("deeplink", deeplink);
        // Completion is handled by TaskCompletionHandler2 with the context, reward and deep link.
        Activities.getInstance().collection("referral_link_v2").call(map).addOnCompleteListener(new TaskCompletionHandler2(this, context, rewardAmount, deeplink, (byte) 1));
    }

    /**
     * Does nothing for a null or empty userId. The reward comes only from remote config, with 500
     * as the fallback, and not from the stored amounts used elsewhere.
     */
    public final void openInviteLink(Context context, String userId) {
        if (userId == null || userId.isEmpty()) {
            return;
        }
        String remoteConfigJson = AppPreferences.getRemoteConfigJson(context, "AppValues");
        int amount = 500;
        if (remoteConfigJson != null) {
            try {
                int configured = new JSONObject(remoteConfigJson).getInt("referrer-reward");
                if (configured > 0) {
                    amount = configured;
                }
            } catch (JSONException ignored) {
            }
        }
        String rewardAmount = String.valueOf(amount);
        String cachedUrl = "";
        SharedPreferences preferences = AppPreferences.getPreferences(context);
        // A cached link is reused only if it was saved for the same reward. If it was saved at
        // "500" and config now gives 750, a new link is requested.
        if (preferences != null && rewardAmount.equals(preferences.getString("invite_link_reward_".concat(userId), null))) {
            cachedUrl = preferences.getString("invite_link_url_".concat(userId), "");
        }
        if (!cachedUrl.isEmpty()) {
            shareReferralLink(context, cachedUrl);
            return;
        }
        // With network type 0, a connection dialog is shown and no request is sent.
        if (AppUtils.getNetworkType(context) == 0) {
            new InfoDialog().show(context, context.getString(R.string.internet_connection_title), context.getString(R.string.internet_connection_message));
            return;
        }
        String string = context.getResources().getString(R.string.rf_lk_tit);
        String string2 = context.getResources().getString(R.string.rf_lk_desc);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("subdomain", "open");
            JSONObject jSONObject2 = new JSONObject();
            JSONArray jSONArray = new JSONArray();
            jSONArray.put(new JSONObject().put("key", "invitedby").put("value", userId));
            jSONArray.put(new JSONObject().put("key", "rewardAmount").put("value", rewardAmount));
            jSONObject2.put("common", jSONArray);
            jSONObject.put("params", jSONObject2);
            jSONObject.put("deepLinkUrl", "https://play.google.com/store/apps/details?id=com.example.lingoapp");
            JSONObject jSONObject3 = new JSONObject();
            jSONObject3.put("action", "open-in-app");
            jSONObject3.put("packageName", "com.example.lingoapp");
            jSONObject.put("androidBehavior", jSONObject3);
            JSONObject jSONObject4 = new JSONObject();
            jSONObject4.put("action", "open-in-app");
            jSONObject4.put("packageName", "com.example.lingoapp");
            jSONObject4.put("storeUrl", "https://apps.apple.com/us/app/sample-app/id0000000000");
            jSONObject.put("iosBehavior", jSONObject4);
            JSONObject jSONObject5 = new JSONObject();
            jSONObject5.put("title", string);
            jSONObject5.put("description", string2);
            jSONObject5.put("imageUrl", "https://static.lingoapp.example/app/resources/app_large.jpg");
            jSONObject.put("metaTags", jSONObject5);
        } catch (JSONException ignored) {
        }
        // The request is built before the in-flight check, so a duplicate call builds one and then
        // drops it.
        JsonPostRequest jsonPostRequest = new JsonPostRequest(new ChangeCallback(this, context, userId, rewardAmount), new ShareListener((byte) 18), jSONObject, (byte) 2);
        // only one link request per user at a time
        if (!pendingLinks.add(userId)) {
            return;
        }
        try {
            RequestQueue requestQueue = RequestQueues.createRequestQueue(context.getApplicationContext());
            RequestTag requestTag = new RequestTag(userId);
            synchronized (requestQueue.j) {
                requestQueue.j.add(requestTag);
            }
            requestQueue.add(jsonPostRequest);
        } catch (RuntimeException e) {
            pendingLinks.remove(userId);
            throw e;
        }
    }
}
