// Stand-in for the renamed observer of the reactive library: b ends, c takes the upstream, onError fails; cancel
// cancels the observer's upstream.
package unnamed;

public interface CancellableObserver {
    void b();

    void c(UpstreamDisposable upstream);

    void onError(Throwable error);

    void cancel();
}
