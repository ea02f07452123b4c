/*
 * A two-argument function reference to a mutex lock call without an owner, whose invoke locks the
 * given mutex with the given continuation.
 */
package unnamed;

public final class LockWithoutOwnerAdapter extends ListEntryBase implements ProxyManager {
    public static final LockWithoutOwnerAdapter INSTANCE = new LockWithoutOwnerAdapter(2, MutexFunctions.class, "lockWithoutOwner", "lockWithoutOwner(Lkotlinx/coroutines/sync/Mutex;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1);

    public LockWithoutOwnerAdapter(int arity, Class owner, String name, String descriptor, int flags) {
        super(arity, owner, name, descriptor, flags);
    }

    @Override // unnamed.ProxyManager
    public final Object invoke(Object obj, Object obj2) {
        CoroutineMutex mutex = (CoroutineMutex) obj;
        CoroutineContinuation continuation = (CoroutineContinuation) obj2;
        Object result = ((CoroutineMutexImpl) mutex).lock(continuation);
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        CoroutineSignals coroutineSignals = CoroutineSignals.COROUTINE_SUSPENDED;
        // The result is the suspension marker when lock suspends and the unit value otherwise, so
        // any other value returned by lock is replaced by unit.
        if (result != coroutineSignals) {
            result = kotlinUnit;
        }
        return result == coroutineSignals ? result : kotlinUnit;
    }
}
