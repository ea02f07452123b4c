// Stand-in for Firebase Performance's custom trace: it only keeps its start and stop times on this
// machine; nothing is sent anywhere.
package com.google.firebase.perf.metrics;

public class Trace {
    public final String name;
    public long startNanos;
    public long stopNanos;

    private Trace(String name) {
        this.name = name;
    }

    public static Trace b(String name) {
        return new Trace(name);
    }

    public void start() {
        startNanos = System.nanoTime();
        stopNanos = 0;
    }

    public void stop() {
        if (startNanos != 0 && stopNanos == 0)
            stopNanos = System.nanoTime();
    }
}
