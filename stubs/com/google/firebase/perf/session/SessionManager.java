// Stand-in for Firebase Performance Monitoring's session manager (under the shrunk member name its caller uses).
// There is no performance monitoring here: a new app session is only remembered.
package com.google.firebase.perf.session;

import android.content.Context;

public class SessionManager {
    public Object currentSession;

    // Moves the manager to the app's new session.
    public static void b(SessionManager manager, Context context, Object session) {
        manager.currentSession = session;
    }
}
