// Stand-in for Firebase Cloud Messaging's entry point (under the shrunk member names its callers use). There is no
// push server here: a registration token can't be had (SERVICE_NOT_AVAILABLE), and topic syncs have nothing to send.
package com.google.firebase.messaging;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.TokenProvider;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    // The Firebase app it belongs to.
    public final Object app;
    // The installation id settings: e.E() tells whether the installation id API is switched off (it is not).
    public final InstallationSettings e = new InstallationSettings();
    // The legacy instance id's token provider; this build has none, so tokens are fetched on h.
    public TokenProvider b;
    // The executor that fetches tokens.
    public final Executor h = Executors.newSingleThreadExecutor();
    // Auto-init: g.e() tells whether messaging starts by itself (on, as the library's default).
    public final AutoInit g = new AutoInit();

    private FirebaseMessaging(Object app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance(Object app) {
        if (instance == null) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    // Blocks for the registration token: without a push server there is none.
    public String a() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    // After a message has arrived the library syncs its topics and token; nothing is pending without a server.
    public void e() {
    }

    public static final class InstallationSettings {
        public boolean E() {
            return false;
        }
    }

    public static final class AutoInit {
        public volatile boolean enabled = true;

        public boolean e() {
            return enabled;
        }
    }
}
