// Stand-in for the callback told when a streak data fetch has finished.
package unnamed;

public interface FetchCallback {
    void onComplete();
}
