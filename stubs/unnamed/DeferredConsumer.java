// Stand-in for Firebase's Deferred handler: called once the value is available.
package unnamed;


public interface DeferredConsumer {
    void onAvailable(LazyValue value);
}
