// Stand-in for a library's feature availability request (TaskDispatcher2 kind 28): what is asked about, and the
// listener that hears whether it is available.
package unnamed;

public final class FeatureRequest {
    public interface Listener {
        void onResult(boolean available);
    }

    public Object input;
    public Listener listener;
}
