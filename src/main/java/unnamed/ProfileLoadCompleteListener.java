/*
 * Completion callback for a profile document fetch, with kind selecting what is read from its
 * profile map. Kind 0 stores the username in app preferences and posts event 104 to the event hub;
 * a failed fetch or missing document refreshes the ID token instead. Any other kind parses
 * subs_flower_price as an int and saves it as flowers_subscription_price in the
 * languages_preferences store, and does nothing when the fetch fails, the document is missing or
 * the price is absent.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class ProfileLoadCompleteListener implements OnCompleteListener {
    public final byte kind;
    public final BaseActivity activity;

    public ProfileLoadCompleteListener(BaseActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        byte b = kind;
        BaseActivity activity = this.activity;
        switch (b) {
            case 0:
                if (task.isSuccessful()) {
                    ProfileSnapshot result = (ProfileSnapshot) task.getResult();
                    if (result.exists()) {
                        // A document without a profile map is skipped.
                        Map mapData = (Map) result.get("profile");
                        if (mapData == null) {
                            return;
                        }
                        String userName = (String) mapData.get("username");
                        // A map without a username passes null on as the name.
                        AppPreferences.setUserNormalName(activity, userName);
                        ExceptionFactory.post(104, EventHub.instance());
                        return;
                    }
                    // A missing document gets the same ID token refresh as a failed fetch.
                    AppUtils.refreshIdToken(activity);
                    return;
                }
                AppUtils.refreshIdToken(activity);
                return;
            default:
                if (task.isSuccessful()) {
                    ProfileSnapshot result = (ProfileSnapshot) task.getResult();
                    if (result.exists()) {
                        Map mapData = (Map) result.get("profile");
                        // Both the key and a non-null value are needed before parsing.
                        if (mapData != null && mapData.containsKey("subs_flower_price") && mapData.get("subs_flower_price") != null) {
                            Integer.parseInt(String.valueOf(mapData.get("subs_flower_price")));
                            // String.valueOf lets a stored number and a numeric string parse
                            // alike, e.g. Long 30 and "30" both give 30; a non-numeric value
                            // throws NumberFormatException.
                            int i = Integer.parseInt(String.valueOf(mapData.get("subs_flower_price")));
                            // Mode 0 is Context.MODE_PRIVATE.
                            SharedPreferences languagePreference = activity.getSharedPreferences("languages_preferences", 0);
                            if (languagePreference != null) {
                                SharedPreferences.Editor editor = languagePreference.edit();
                                if (editor != null) {
                                    editor.putInt("flowers_subscription_price", i);
                                    // apply writes to disk asynchronously, so the callback does
                                    // not block.
                                    editor.apply();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
