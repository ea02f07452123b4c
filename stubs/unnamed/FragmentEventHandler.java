// Stand-in for the handler that a posted fragment event is delivered to.
package unnamed;

public interface FragmentEventHandler {
    void dispatchEvent(FragmentEvent event);
}
