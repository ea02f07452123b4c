/*
 * Adapts a service call for a suspending caller. The call is enqueued with a callback that resumes
 * a cancellable continuation, and the continuation's result or suspension marker is returned.
 */
package unnamed;

import okhttp3.OkHttpClient;

public final class SuspendServiceMethod extends CallAdaptingMethod {
    public final CallAdapterBase callFactory;

    public SuspendServiceMethod(RequestBuilderFactory requestBuilderFactory, OkHttpClient okHttpClient, ResponseConverter responseConverter, CallAdapterBase callAdapterBase) {
        super(requestBuilderFactory, okHttpClient, responseConverter);
        this.callFactory = callAdapterBase;
    }

    @Override
    public final Object adapt(CallInvocation invocation, Object[] objArr) {
        ServiceCall call = (ServiceCall) this.callFactory.adaptCall(invocation);
        // The continuation is taken from the last argument of the invocation.
        Continuation2 continuation2 = (Continuation2) objArr[objArr.length - 1];
        try {
            CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(1, IntrinsicsUtils.intercepted(continuation2));
            cancellableContinuationImpl.initCancellability();
            // A cancellation handler that holds the call is registered before enqueue, so
            // cancellation is covered as soon as the request can run.
            cancellableContinuationImpl.invokeOnCancellation(new CancelCallHandler(call, (byte) 2));
            call.enqueue(new ContinuationCallback(cancellableContinuationImpl, (byte) 18));
            return cancellableContinuationImpl.getResult();
        } catch (Exception e) {
            // A failure during setup is reported to the continuation instead of being thrown, and
            // the method still returns the suspended marker.
            AwaitKt.reportFailure(e, continuation2);
            return CoroutineSignals.COROUTINE_SUSPENDED;
        }
    }
}
