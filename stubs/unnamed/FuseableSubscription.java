// Stand-in for a renamed library interface that the code names FuseableSubscription.
package unnamed;

public interface FuseableSubscription {
    void cancel();

    void clear();

    void request(long n);

    int requestFusion(int mode);

    boolean isEmpty();

    boolean offer(Object e);

    Object poll();
}
