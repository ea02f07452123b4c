// Stand-in for the renamed fuseable queue subscription of the reactive streams.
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
