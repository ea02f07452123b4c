// Stand-in for the callback told when a streak data fetch has finished. A class that takes the callback only to pass
// it along has nothing to do on completion.
package unnamed;

public interface FetchCallback {
    default void onComplete() {
    }
}
