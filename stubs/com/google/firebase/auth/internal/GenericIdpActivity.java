// Stand-in for Firebase Auth's sign-in-with-provider activity (com.google.firebase.auth.internal.GenericIdpActivity):
// no provider sign-in can be had on this machine; it is a plain activity that ends its flow by finishing.
package com.google.firebase.auth.internal;

import android.app.Activity;
import android.content.Intent;

import unnamed.AuthActivityState;

public class GenericIdpActivity extends Activity {
    public static final AuthActivityState c = new AuthActivityState("GenericIdpActivity");

    public void startActivity(Intent intent, Object options) {
        startActivity(intent);
    }

    // Ends the sign-in flow with no result.
    public void j() {
        finish();
    }
}
