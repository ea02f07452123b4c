// Stand-in for a renamed library internal (CoroutineSignals); only the members the code calls.
package unnamed;

public class CoroutineSignals {
    public static Object COROUTINE_SUSPENDED;
}
