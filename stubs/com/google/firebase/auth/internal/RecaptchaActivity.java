// Stand-in for Firebase Auth's reCAPTCHA activity (com.google.firebase.auth.internal.RecaptchaActivity): no
// reCAPTCHA can be had on this machine; it is a plain activity.
package com.google.firebase.auth.internal;

import android.app.Activity;
import android.content.Intent;

import unnamed.AuthActivityState;

public class RecaptchaActivity extends Activity {
    public static final AuthActivityState c = new AuthActivityState("RecaptchaActivity");

    public void startActivity(Intent p0, Object p1) {
    }

    public void j() {
    }
}
