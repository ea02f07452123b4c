// Stand-in for the Play Install Referrer library's answer: the bundle the Play Store sent.
package com.android.installreferrer.api;

import android.os.Bundle;

public class ReferrerDetails {

    public final Bundle a;

    public ReferrerDetails(Bundle bundle) {
        this.a = bundle;
    }
}
