/*
 * Static helpers that build "m."-prefixed domains from AppConfig and save or restore
 * thread-context state by folding a TaskContext with tagged functions. They also lazily create one
 * shared executor for the app.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class ThreadContextUtils {
	public static volatile AppThreadPoolExecutor executor;

	public static final EmptyMarker noThreadElements = new EmptyMarker("NO_THREAD_ELEMENTS", (byte) 3);
	public static final TaggedFunction countAll = new TaggedFunction((byte) 18);
	public static final TaggedFunction updateState = new TaggedFunction((byte) 19);
	public static final TaggedFunction threadContextElements = new TaggedFunction((byte) 20);

	public static final String mobileAltDomain() {
		return String.format("m.%s", new Object[]{AppConfig.altDomain});
	}

	// The authority of the sign-in dialogs: the mobile main domain.
	public static final String debugTagStart() {
		return mobileMainDomain();
	}

	public static final String mobileMainDomain() {
		return String.format("m.%s", new Object[]{AppConfig.mainDomain});
	}

	/**
	 * A state equal to noThreadElements needs no restoring, so nothing is done for it.
	 */
	public static final void restoreThreadContext(TaskContext context, Object state) {
		if (state != noThreadElements) {
			if (!(state instanceof ThreadContextState)) {
				context.fold(null, updateState).getClass();
				RuntimeChecks.fail();
				return;
			}
			ContextElement[] elements = ((ThreadContextState) state).elements;
			if (elements.length - 1 >= 0) {
				throw null;
			}
		}
	}

	public static final Object threadContextCount(TaskContext context) {
		Object fold = context.fold(0, countAll);
		fold.getClass();
		return fold;
	}

	/**
	 * A null state is replaced by the element count from folding with countAll. A count of zero
	 * returns the noThreadElements marker; any other integer is folded into a new
	 * ThreadContextState of that size.
	 */
	public static final Object updateThreadContext(TaskContext context, Object state) {
		if (state == null) {
			state = threadContextCount(context);
		}
		if (state == Integer.valueOf(0)) {
			return noThreadElements;
		}
		if (state instanceof Integer) {
			return context.fold(new ThreadContextState(((Number) state).intValue(), context), threadContextElements);
		}
		RuntimeChecks.fail();
		return null;
	}

	/**
	 * Double-checked locking on the volatile field builds at most one executor. Only the Context
	 * of the first caller to reach creation is used; later contexts are ignored.
	 */
	public static ExecutorService getExecutor(Context context) {

		if (executor == null) {
			synchronized (ThreadContextUtils.class) {
				if (executor == null) {
					executor = new AppThreadPoolExecutor(context, new LinkedBlockingQueue<>(),
							new PriorityThreadFactory2((byte) 5));
				}
			}
		}

		return executor;
	}
}
