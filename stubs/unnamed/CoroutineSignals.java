// Stand-in for a renamed library internal (CoroutineSignals): the suspension marker is Kotlin's own.
package unnamed;

public class CoroutineSignals {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
