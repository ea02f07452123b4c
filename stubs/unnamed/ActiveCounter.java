// Stand-in for a renamed media library internal: the count of active playback sessions, under its lock.
package unnamed;

public class ActiveCounter {
    public static final Object lock = new Object();
    public static int count;
}
