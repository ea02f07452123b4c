// Stand-in for the listener that ties a Firebase component to a deferred listener host once it is available.
package unnamed;

public final class HelperBinding {
    public final ComponentBindings bindings;
    public final TutorialHelper helper;

    public HelperBinding(ComponentBindings bindings, TutorialHelper helper) {
        this.bindings = bindings;
        this.helper = helper;
    }
}
