// Stand-in for the reactive library's simple queue interface that EmptyQueue implements.
package unnamed;

public interface SimpleQueue {
    void complete();

    void clear();

    boolean isEmpty();

    boolean offer(Object o);

    Object poll();
}
