// Stand-in for com.google.firebase.auth.internal.RecaptchaActivity, which this build does not have.
package com.google.firebase.auth.internal;

import android.content.Intent;

public class RecaptchaActivity {
    public static Object c;

    public Object getPackageManager() {
        return null;
    }

    public void startActivity(Intent p0, Object p1) {
    }

    public void startActivity(Intent p0) {
    }

    public void j() {
    }
}
