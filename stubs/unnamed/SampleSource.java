// Stand-in for a renamed library source of byte samples: copies a range and hears when a pending task completes.
package unnamed;

public interface SampleSource {
    byte[] copyRange(byte[] bytes, int offset, int length);

    void onCompleted(PendingTask task);
}
