// Stand-in for Firebase's transport backend discovery service: only its component name is read, for the
// "backend:" metadata that names the backends. No backend is declared here.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
