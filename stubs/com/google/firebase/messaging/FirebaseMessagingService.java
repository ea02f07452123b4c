// Stand-in for Firebase Cloud Messaging's service. No connection to any push server: a push
// message arrives as an Intent (handled by a(Intent)) and is handed to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.RemoteMessage;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    /** Handles one incoming message intent: a "token" extra is a new token, anything else a message. */
    public final void a(Intent intent) {
        if (intent == null) {
            return;
        }
        String token = intent.getStringExtra("token");
        if (token != null) {
            onNewToken(token);
        } else {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        a(intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
