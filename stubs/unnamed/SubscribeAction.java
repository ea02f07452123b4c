// Stand-in for the reactive library's flowable source under a shrunk name: what a subscriber is handed to.
package unnamed;

public interface SubscribeAction {
    void subscribe(Emitter2 subscriber);
}
