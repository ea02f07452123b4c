// Stand-in for RxJava's LambdaSubscriber (renamed): takes every item and hands it to the consumer; an error goes to
// the global error hook.
package unnamed;

public class LambdaSubscriber implements Emitter2 {
    public final ResultFunction onNext;
    public boolean done;

    public LambdaSubscriber(ResultFunction onNext) {
        this.onNext = onNext;
    }

    @Override
    public void onSubscribe(Subscription2 subscription) {
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(Object item) {
        if (done) return;
        try {
            onNext.accept(item);
        } catch (Throwable error) {
            FatalErrors.rethrowIfFatal(error);
            onError(error);
        }
    }

    @Override
    public void onError(Throwable error) {
        done = true;
        ErrorHooks.onError(error);
    }

    @Override
    public void onComplete() {
        done = true;
    }
}
