// Stand-in for the reactive library's Completable: a source that completes or fails once for each observer that
// subscribes; the subclass (TaskEmitter) does the work.
package unnamed;

public abstract class CompletableTask {
    public abstract void subscribe(CompletionObserver observer);

    // A completable that runs the action when this one completes, before its observer hears of it.
    public CompletableTask doOnComplete(Runnable action) {
        CompletableTask source = this;
        return new CompletableTask() {
            @Override
            public void subscribe(CompletionObserver observer) {
                source.subscribe(new CompletionObserver() {
                    @Override
                    public void onError(Throwable throwable) {
                        observer.onError(throwable);
                    }

                    @Override
                    public void onSubscribe(Disposable2 disposable) {
                        observer.onSubscribe(disposable);
                    }

                    @Override
                    public void onComplete() {
                        try {
                            action.run();
                        } catch (Throwable error) {
                            observer.onError(error);
                            return;
                        }
                        observer.onComplete();
                    }
                });
            }
        };
    }
}
