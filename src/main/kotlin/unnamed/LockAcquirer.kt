/*
 * Both acquire forms lock the same SuspendLock and return a LockToken that wraps it.
 */
package unnamed

class LockAcquirer {
    @JvmField
    val mLock = SuspendLock()

    suspend fun acquire(): LockToken {
        mLock.lock()
        return LockToken(mLock)
    }

    /** Java's continuation form of acquire. */
    fun acquire(call: SuspendCall): Any {
        mLock.lock()
        return LockToken(mLock)
    }
}
