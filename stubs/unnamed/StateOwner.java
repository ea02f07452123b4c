// Stand-in for the renamed owner of a state counter; DEFAULT is the owner of the shared default state.
package unnamed;

public class StateOwner {
    public static final StateOwner DEFAULT = new StateOwner("DEFAULT");

    public final String name;

    public StateOwner(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
