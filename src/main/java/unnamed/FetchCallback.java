// The app's callback told when a streak data fetch has finished (shrunk name). A class that takes the callback only to
// pass it along has nothing to do on completion.
package unnamed;

public interface FetchCallback {
    default void onComplete() {
    }
}
