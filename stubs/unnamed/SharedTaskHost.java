// Stand-in for a renamed library internal (SharedTaskHost); only the members the code calls.
package unnamed;

public class SharedTaskHost {
    public void addListener(DeferredConsumer a0) {
    }

    public void register(DeferredConsumer listener) {
        addListener(listener);
    }
}
