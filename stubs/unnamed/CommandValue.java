// Stand-in for Tag Manager's command value: a statement result that is evaluated again in the caller's scope.
package unnamed;

public class CommandValue extends ScriptValue {
    public final Object command;

    public CommandValue(Object command) {
        this.command = command;
    }
}
