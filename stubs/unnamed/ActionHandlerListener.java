// Stand-in for the listener a held registration tells of an action (DispatchTask5 kind 24, library code
// nothing constructs).
package unnamed;

public interface ActionHandlerListener {
    void onAction(ActionHandler action);
}
