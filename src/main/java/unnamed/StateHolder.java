/*
 * Pairs a StateOwner with its own ObserverList of listeners; DEFAULT_STATE is a shared Counter
 * built for StateOwner.DEFAULT.
 */
package unnamed;

public final class StateHolder {

    public static final Counter DEFAULT_STATE = new Counter(StateOwner.DEFAULT, ((byte) 26));

    public StateHolder(StateOwner owner) {
        this.owner = owner;
    }

    public final StateOwner owner;

    public final ObserverList listeners = ObserverList.create();
}
