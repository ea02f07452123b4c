// Stand-in for the coroutine library's job state helpers: a state is kept unboxed here, so it is its own value.
package unnamed;

public final class JobStateUtils {
    public static Object unboxState(Object state) {
        return state;
    }
}
