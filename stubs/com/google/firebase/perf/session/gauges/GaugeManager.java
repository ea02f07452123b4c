// Stand-in for Firebase Performance's gauge manager: gauges (CPU, memory) of a session are not collected here;
// nothing leaves the machine.
package com.google.firebase.perf.session.gauges;

import unnamed.GaugePayload;

public class GaugeManager {
    // Starts collecting a session's gauges: none are collected.
    public static void a(GaugeManager manager, String sessionId, GaugePayload payload) {
    }

    // Sends a session's gauge metadata: nothing is sent.
    public static void d(GaugeManager manager, String sessionId, GaugePayload payload) {
    }
}
