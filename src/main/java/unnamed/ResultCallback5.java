/*
 * Callback that receives a state event together with a CompoundHash.
 */
package unnamed;

public interface ResultCallback5 {
    void dispatch(StateEvent stateEvent, CompoundHash offersList);
}
