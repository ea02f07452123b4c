// Stand-in for the reactive library's observer of a stream of items: each item, then done or an error.
package unnamed;

public interface ItemObserver {
    void onItem(Object item);

    void onDone();

    void onError(Throwable error);
}
