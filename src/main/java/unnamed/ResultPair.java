/*
 * Holds a StateHolder3 store and a CallbackDelegate3 loader, both fixed at construction.
 */
package unnamed;

public final class ResultPair {

    public final StateHolder3 store;

    public final CallbackDelegate3 loader;

    public ResultPair(StateHolder3 handle, CallbackDelegate3 callbackDelegate3) {
        this.store = handle;
        this.loader = callbackDelegate3;
    }
}
