// Stand-in for the Facebook login SDK's login method handler: one way of signing in (an app switch or a web dialog),
// parcelled with the extra parameters it collected.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;
import java.util.Map;

public abstract class AuthAction implements Parcelable {
    public static final int REQUEST_CODE = 64206;
    public Map<String, String> params;
    public Activity activity;

    public AuthAction() {
    }

    public AuthAction(Parcel parcel) {
        int size = parcel.readInt();
        if (size >= 0) {
            params = new HashMap<>();
            for (int i = 0; i < size; i++) {
                params.put(parcel.readString(), parcel.readString());
            }
        }
    }

    public abstract String getAuthTag();

    // Starts the first intent that runs; returns its 1-based position, or 0 when none did.
    public abstract int findFirstResolvableIntent(LoginRequest request);

    public AuthAction getSessionHelper() {
        return this;
    }

    // Makes ready for a new attempt: parameters of an earlier attempt are kept, a missing map is made.
    public void prepare() {
        if (params == null) {
            params = new HashMap<>();
        }
    }

    public void addParam(String key, String value) {
        prepare();
        params.put(key, value);
    }

    // The redirect address of the request, or the default one of a native login.
    public String buildRedirectUri(String redirectUri) {
        return redirectUri != null ? redirectUri : "fbconnect://success";
    }

    // Starts the intent for a result when some app on the machine handles it.
    public boolean startIntent(Intent intent) {
        if (intent == null || activity == null || intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (params == null) {
            dest.writeInt(-1);
            return;
        }
        dest.writeInt(params.size());
        for (Map.Entry<String, String> e : params.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
    }
}
