// Stand-in for Firebase Instance ID (an SDK this build cannot have): the app it belongs to, the app's version and
// the store where tokens are cached (field names as the token caching code reads them). No token comes from a server.
package com.google.firebase.iid;

import android.content.Context;
import android.content.pm.PackageInfo;

import unnamed.ActionHolder2;
import unnamed.FirebaseAppProvider;

public class FirebaseInstanceId {
    /** The token cache: its primary is the shared preferences file the tokens are written to. */
    public static ActionHolder2 i;
    public final FirebaseAppProvider b;
    public final AppVersion c;

    /** The app's version code as text, cached after the first read. */
    public static final class AppVersion {
        private final Context context;
        private String version;

        AppVersion(Context context) {
            this.context = context;
        }

        public synchronized String b() {
            if (version == null) {
                try {
                    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    version = Integer.toString(info.versionCode);
                } catch (Exception e) {
                    version = "0";
                }
            }
            return version;
        }
    }

    public FirebaseInstanceId(FirebaseAppProvider app) {
        this.b = app;
        this.c = new AppVersion(app.context);
        synchronized (FirebaseInstanceId.class) {
            if (i == null) {
                i = new ActionHolder2(app.context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE), (byte) 0);
            }
        }
    }
}
