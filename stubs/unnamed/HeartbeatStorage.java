// Stand-in for a renamed Play services / Firebase internal (HeartbeatStorage); only the members the code calls.
package unnamed;

public class HeartbeatStorage {
    public static String formatDate(long a0) {
        return null;
    }
    public static String GLOBAL_KEY;
    public Object store;
    public Object shouldSend(Object a0, long a1) {
        return null;
    }
}
