// Stand-in for the renamed factory of creation-state holders: d makes a holder in the given state.
package unnamed;

public final class x9a {
    public static vs d(CreationState state) {
        return new vs(state);
    }
}
