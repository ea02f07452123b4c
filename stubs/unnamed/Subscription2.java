// Stand-in for the reactive streams subscription: the subscriber asks for n more items, or cancels.
package unnamed;

public interface Subscription2 {
    void request(long n);

    void cancel();
}
