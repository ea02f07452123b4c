// Stand-in for the Facebook SDK's app events flush behaviour: 0 flushes automatically, 2 only when asked.
package unnamed;

public class FlushSettings {
    public static volatile int flushBehavior = 0;

    public static int getFlushBehavior() {
        return flushBehavior;
    }
}
