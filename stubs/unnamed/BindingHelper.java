// Stand-in for the stream sharing adapter's helper (renamed): it belongs to the adapter and works on its bindings.
package unnamed;

public final class BindingHelper {
    public final VirtualCameraAdapter adapter;

    public BindingHelper(VirtualCameraAdapter adapter) {
        this.adapter = adapter;
    }
}
