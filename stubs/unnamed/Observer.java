// Stand-in for the reactive library's observer interface (shrunk names: b is onComplete, c onSubscribe, d onNext) that ForwardingSubscriber implements.
package unnamed;

public interface Observer {
    void b();

    void c(Disposable2 subscription);

    void d(Object obj);

    void onError(Throwable t);
}
