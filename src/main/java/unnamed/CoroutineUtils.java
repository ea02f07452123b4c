package unnamed;

import android.util.Log;

/**
 * Holds two static helpers: one runs a two-argument block under a coroutine's thread context, and
 * the other checks whether the "GoogleTagManager" log tag is enabled at a level.
 */
public abstract class CoroutineUtils {
	public static final Object callWithContext(TaskContext coroutineContext, Object countOrElement, Object oldValue, ProxyManager block, Continuation2 uCont) {
		
		Object result;
		// The thread context is switched before the block runs and is restored in finally, so it
		// is put back even when the block throws.
		Object threadContextElements = ThreadContextUtils.updateThreadContext(coroutineContext, oldValue);
		try {
			ContextContinuation wrapper = new ContextContinuation(uCont, coroutineContext);
			// Checks that the block takes two arguments before it is invoked with the element and
			// the wrapped continuation.
			FunctionArity.check(2, block);
			result = block.invoke(countOrElement, wrapper);
		} finally {
			ThreadContextUtils.restoreThreadContext(coroutineContext, threadContextElements);
		}
		if  (result == CoroutineSignals.COROUTINE_SUSPENDED) {
			uCont.getClass();
		}
		return result;
	}

	public static final boolean isLoggable(int level) {
		if (!Log.isLoggable("GoogleTagManager", level)) {
			return false;
		}
		return true;
	}
}
