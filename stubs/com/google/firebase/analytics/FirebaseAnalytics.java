// Stand-in for Firebase Analytics: events, user properties and consent are accepted and dropped;
// nothing leaves the machine.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final unnamed.AnalyticsHost a = new unnamed.AnalyticsHost();

    public static final class Event {
        public static final String LOGIN = "login";
        public static final String SCREEN_VIEW = "screen_view";
        public static final String SELECT_CONTENT = "select_content";
    }

    public static final class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String ITEM_NAME = "item_name";
        public static final String METHOD = "method";
        public static final String SCREEN_NAME = "screen_name";
        public static final String VALUE = "value";
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new FirebaseAnalytics();
        return instance;
    }

    // getAppInstanceId under its shrunk name: collection is off here, so there is no app instance id.
    public com.google.android.gms.tasks.Task<String> a() {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }

    public void logEvent(String name, Bundle params) {
    }

    public void setUserProperty(String name, String value) {
    }

    public void setConsent(Map<?, ?> consent) {
    }
}
