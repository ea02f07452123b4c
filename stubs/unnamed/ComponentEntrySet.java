// Stand-in for the app-services runtime's component that holds the registered entries of one kind.
package unnamed;

import java.util.Set;

public final class ComponentEntrySet {
    public final Set entries;

    public ComponentEntrySet(Set entries) {
        this.entries = entries;
    }
}
