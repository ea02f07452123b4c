// Stand-in for the reactive library's simple queue interface that EmptyQueue implements (a queue that is also a
// disposable: complete() is its dispose under the shrunk name).
package unnamed;

public interface SimpleQueue extends Disposable2 {
    default void dispose() {
        complete();
    }

    void complete();

    void clear();

    boolean isEmpty();

    boolean offer(Object o);

    Object poll();
}
