/*
 * Completion listener for two Firebase task results, chosen by the type byte: type 0 handles the
 * messaging token, and any other type handles the value kept under firebase_instance_id. Each
 * branch stores its string on the shared MultiTypeHolder4 and in app preferences, provided the
 * task succeeded, a context exists and the result is not null. The instance-id branch then fetches
 * a messaging token when the holder has none, or saves the install otherwise. The token branch
 * saves the install after handing the token on. A failed task or null context changes nothing.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.fenbelor.sdk.FenbelorJava;

public final class FirebaseTokenListener implements OnCompleteListener {
    public final byte type;
    public final MultiTypeHolder4 holder;
    public final Context context;

    public FirebaseTokenListener(MultiTypeHolder4 holder, Context context, byte type) {
        this.type = type;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final void onComplete(Task task) {
        String loadedTocken;
        SharedPreferences preferences;
        android.content.SharedPreferences.Editor preferencesEdit;
        switch(this.type) {
            case 0: {
                if(task.isSuccessful() && this.context != null) {
                    MultiTypeHolder4 some = this.holder;
                    // The result is assigned before the null check, so a null result still
                    // overwrites an earlier token on the holder, but nothing is persisted.
                    some.tertiary = (String)task.getResult();
                    if(some.tertiary != null) {
                        preferences = AppPreferences.getPreferences(this.context);
                        // Missing preferences or editor skip only the persist step; the token is
                        // still passed on and the install is still saved.
                        if(preferences != null) {
                            preferencesEdit = preferences.edit();
                            if(preferencesEdit != null) {
                                // apply() updates the in-memory preferences at once and writes to
                                // disk asynchronously.
                                preferencesEdit.putString("firebase_message_token", (String)some.tertiary).apply();
                            }
                        }

                        // The token goes to FenbelorJava only outside separate mode. Install
                        // info is uploaded in both cases.
                        if(!AppUtils.isSeparateMode(this.context)) {
                            FenbelorJava.getInstance().setPushToken((String)some.tertiary);
                        }
                        some.saveInstall(this.context);
                    }
                }
                break;
            }
            default: {
                if(task.isSuccessful() && this.context != null) {
                    MultiTypeHolder4 some = this.holder;
                    some.primary = (String)task.getResult();
                    if(some.primary != null) {
                        preferences = AppPreferences.getPreferences(this.context);
                        if(preferences != null) {
                            preferencesEdit = preferences.edit();
                            if(preferencesEdit != null) {
                                preferencesEdit.putString("firebase_instance_id", (String) some.primary).apply();
                            }
                        }

                        loadedTocken = (String)some.tertiary;
                        // An empty string counts as no token, the same as null, and triggers a
                        // fetch instead of saving the install.
                        if(loadedTocken == null || loadedTocken.isEmpty()) {
                            some.fetchMessagingToken(this.context);
                        }
                        else {
                            some.saveInstall(this.context);
                        }
                    }
                }
                break;
            }
        }
    }
}
