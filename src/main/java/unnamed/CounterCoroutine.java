/*
 * A suspend lambda over a native counter: mode 0 reads the value, and any other mode increments it
 * and reads the result. create builds a fresh instance with the same mode bound to a new
 * continuation, and invoke runs it with Unit. The result is a boxed Integer from the native call
 * on the counter's handle.
 */
package unnamed;

public final class CounterCoroutine extends CompletionLambda implements ProxyManager {
    public final byte kind;
	public final CounterRepository owner;

	/* Modes:
	 *		Mode 0: getCounterValue()
	 *		Other modes: incrementAndGetCounterValue()
	 */
	public CounterCoroutine(CounterRepository owner, Continuation2 continuation, byte mode) {
        // Arity 2 matches invoke's two arguments: the value and the continuation.
        super(2, continuation);
        this.kind = mode;
        this.owner = owner;
    }

	@Override
	public final Continuation2 create(Object value, Continuation2 continuation) {
		switch (this.kind) {
			case 0: return new CounterCoroutine(owner, continuation, (byte)0);
			// Any non-zero mode is normalized to 1 in the copy, which keeps the increment branch.
			default: return new CounterCoroutine(owner, continuation, (byte)1);
		}
	}

	@Override
	public final Object invoke(Object value, Object continuation) {
        switch (this.kind) {
			case 0: return ((CounterCoroutine)create((Provider6) value, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
			default: return ((CounterCoroutine)create((Provider6) value, (Continuation2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                // A failed resume result is rethrown before the counter is touched.
                ResultKt.throwOnFailure(result);
                // The counter is pulled from the owner's value holder each time and must be a
                // NativeBackedCounter for the native call.
                NativeBackedCounter counter = (NativeBackedCounter) ((Counter) owner.counter.getValue());
                int counterValue = counter.nativeLib.nativeGetCounterValue(counter.handle);
                return new Integer(counterValue);
            }
            default: {
                ResultKt.throwOnFailure(result);
                NativeBackedCounter counter = (NativeBackedCounter) ((Counter) owner.counter.getValue());
                int counterValue = counter.nativeLib.nativeIncrementAndGetCounterValue(counter.handle);
                return new Integer(counterValue);
            }
        }
	}
}
