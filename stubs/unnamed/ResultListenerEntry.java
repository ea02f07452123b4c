// Stand-in for the fragment manager's lifecycle-aware result listener entry: the listener for a result key and
// the lifecycle of its owner, which must be at least STARTED for a result to be delivered at once.
package unnamed;

import android.os.Bundle;

public final class ResultListenerEntry {
    public interface Listener {
        void onFragmentResult(Bundle result);
    }

    public final Object lifecycle;
    public final Listener listener;

    public ResultListenerEntry(Object lifecycle, Listener listener) {
        this.lifecycle = lifecycle;
        this.listener = listener;
    }
}
