// Stand-in for androidx.lifecycle's ClassesInfoCache.MethodReference (renamed): an observer method and how many arguments it takes (call type 0, 1 or 2).
package unnamed;

public class ObserverMethodInfo {
    public final int callType;
    public final java.lang.reflect.Method method;

    public ObserverMethodInfo(int callType, java.lang.reflect.Method method) {
        this.callType = callType;
        this.method = method;
        method.setAccessible(true);
    }
}
