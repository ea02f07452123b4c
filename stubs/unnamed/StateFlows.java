// Stand-in for a renamed library class that MultiTypeHolder2, MultiTypeHolder4 use.
package unnamed;

public class StateFlows {
    public static Object channel(int p0) {
        return null;
    }

    public static Object state(EmptyValue p0) {
        return null;
    }

    public static Object create(Object p0) {
        return null;
    }
}
