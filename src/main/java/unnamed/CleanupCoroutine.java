/*
 * One-shot suspend lambda that clears a pending reference. If a result is already stored, it runs
 * the worker and yields an error outcome; otherwise it yields null.
 */
package unnamed;

public final class CleanupCoroutine extends CompletionLambda implements UnaryFunction {

    public final CredentialCallback pendingRef;

    public final CredentialCallback resultRef;

    public final Worker worker;

    public CleanupCoroutine(CredentialCallback pendingRef, CredentialCallback resultRef, Worker worker, Continuation2 continuation) {
        super(1, continuation);
        this.pendingRef = pendingRef;
        this.resultRef = resultRef;
        this.worker = worker;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation) {
        return new CleanupCoroutine(this.pendingRef, this.resultRef, this.worker, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call builds a fresh copy bound to the given continuation and runs it with Unit, so
        // all copies share the same captured references.
        return ((CleanupCoroutine) create((Continuation2) obj)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        this.pendingRef.value = null;
        if (this.resultRef.value != null) {
            this.worker.execute();
            return new Outcome(null, new CameraError(13), 1);
        }
        return null;
    }
}
