// Stand-in for the reactive library's flowable operator over an upstream flowable (renamed SubscriberFactory); the
// upstream is held as downstream, the name the operators read it by.
package unnamed;

public abstract class SubscriberFactory extends EventStream {
    public final Subscriber downstream;

    public SubscriberFactory(Subscriber downstream) {
        this.downstream = downstream;
    }
}
