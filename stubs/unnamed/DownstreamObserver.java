// Stand-in for the renamed downstream observer of the reactive library.
package unnamed;

public interface DownstreamObserver {
    void b();

    void f(Object upstream);

    void onError(Throwable error);
}
