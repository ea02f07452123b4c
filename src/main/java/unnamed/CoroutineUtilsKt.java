/*
 * Static helpers that merge task contexts, report a resume to the nearest sink up a caller-frame
 * chain, and run a retrying compare-and-swap on an object field.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class CoroutineUtilsKt
{
	public static final TaskContext mergeContexts(TaskContext context, TaskContext appendContext, boolean result)
	{
		// Each context is folded from false with tag 4 into a flag. With neither flag set, the two
		// are joined with plain plus. Otherwise context is re-folded with tag 5, and appendContext
		// with tag 6 only when its own flag is set.
		boolean context1b = (Boolean) context.fold(false, new TaggedFunction((byte) 4));
		boolean append1b = (Boolean) appendContext.fold(false, new TaggedFunction((byte) 4));

		if (!context1b && !append1b)
		{
			return context.plus(appendContext);
		}
		else
		{
			TaskContext folded = (TaskContext) context.fold(FoldInitializer.INSTANCE, new TaggedFunction((byte) 5));
			return folded.plus((TaskContext) (append1b ? appendContext.fold(FoldInitializer.INSTANCE, new TaggedFunction((byte) 6)) : appendContext));
		}
	}

	public static final TaskContext newCoroutineContext(Provider6 $this$newCoroutineContext, TaskContext context)
	{
		TaskContext combined = mergeContexts($this$newCoroutineContext.getCallback(), context, true);

		TaskContext emptyContext = EmptyContexts.EMPTY;
		// EMPTY is added only when the merged context is not EMPTY itself and has no
		// InAppNotifier.TYPE_1 element.
		return combined != emptyContext && combined.get(InAppNotifier.TYPE_1) == null
				? combined.plus(emptyContext)
				: combined;
	}

	public static final ContinuationSink probeCoroutineResumed(Continuation2 $this$probeCoroutineResumed, TaskContext context, Object result)
	{
		ContinuationSink sink = null;
		// The walk runs only for a StackFrame whose context has a CoroutineIdKey.KEY element. The
		// starting frame is never taken as the sink. The walk ends with sink null at a
		// CancellableResume2 or at the end of the chain.
		if ($this$probeCoroutineResumed instanceof StackFrame && context.get(CoroutineIdKey.KEY) != null)
		{
			StackFrame caller = (StackFrame) $this$probeCoroutineResumed;
			// Walk up the caller frames until a sink is found
			while (!(caller instanceof CancellableResume2))
			{
				caller = caller.getCallerFrame();
				if (caller == null)
				{
					break;
				}

				if (caller instanceof ContinuationSink)
				{
					sink = (ContinuationSink) caller;
					break;
				}
			}

			if (sink != null)
			{
				sink.onContext(context, result);
			}

			return sink;
		}

		return sink;
	}

public static boolean compareAndSetField(Unsafe unsafe, AtomicHelper obj, long offset, Object expect, Object update) {
	while (true) {
		// Returns true on a successful swap and false once the field holds anything but expect; a
		// failed swap while the field still equals expect retries.
		if (unsafe.compareAndSwapObject(obj, offset, expect, update)) {
			return true;
		}
		// If value is not expected, fail (akin to real compareAndSet)
		if (unsafe.getObject(obj, offset) != expect) {
			if (unsafe.getObject(obj, offset) != expect) {
				return false;
			}
		}
	}
}
}
