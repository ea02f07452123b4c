// Stand-in for the renamed wrapper a dependency provider hands out around the component source it was given.
package unnamed;

public class ComponentSourceWrapper {
    public final ComponentSource source;

    public ComponentSourceWrapper(ComponentSource source) {
        this.source = source;
    }
}
