// Stand-in for a dialog controller state's wrapper (renamed): the pair of callbacks the dialog answers to.
package unnamed;

public class StateWrapper {
    public final CallbackPair callbacks = new CallbackPair();
}
