// Stand-in for the measurement SDK's entry point (AppMeasurementSdk; play-services-measurement-api isn't here): its
// client (a) keeps the event listeners registered with it. No measurement service runs here, so no event reaches them.
package com.google.android.gms.measurement.api;

import java.util.ArrayList;

public class AppMeasurementSdk {
    public final Client a = new Client();

    public static class Client {
        public final ArrayList<Object> listeners = new ArrayList<>();

        // Registers an event listener, once.
        public void f(Object listener) {
            synchronized (listeners) {
                if (!listeners.contains(listener)) {
                    listeners.add(listener);
                }
            }
        }
    }
}
