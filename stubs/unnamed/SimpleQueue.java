// Stand-in for the reactive library's simple queue interface that EmptyQueue implements.
package unnamed;

public interface SimpleQueue extends Disposable2 {
    void complete();

    void clear();

    boolean isEmpty();

    boolean offer(Object o);

    Object poll();

    // As the reactive library's empty disposable: there is nothing to release.
    @Override
    default void dispose() {
    }
}
