// Stand-in for Firebase's analytics connector registrar: the connector other Firebase SDKs log their events through
// is the app's FirebaseAnalytics (which keeps events on this machine).
package com.google.firebase.analytics.connector.internal;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.ComponentContainer;

public class AnalyticsConnectorRegistrar {
    public static Object zza(ComponentContainer container) {
        return FirebaseAnalytics.getInstance((Context) container.get(Context.class));
    }
}
