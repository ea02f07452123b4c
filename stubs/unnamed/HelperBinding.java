// Stand-in for the listener that ties a Firebase component to a deferred listener host once it is available (the helper
// is the tutorial helper, a Kotlin class).
package unnamed;

public final class HelperBinding {
    public final ComponentBindings bindings;
    public final Object helper;

    public HelperBinding(ComponentBindings bindings, Object helper) {
        this.bindings = bindings;
        this.helper = helper;
    }
}
