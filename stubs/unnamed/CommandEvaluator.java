// Stand-in for Tag Manager's command evaluator. A command that wraps a value evaluates to that value; Tag Manager's
// own script commands (custom templates) are not run here.
package unnamed;

public final class CommandEvaluator {
    public final byte kind;

    public CommandEvaluator(byte kind) {
        this.kind = kind;
    }

    public ScriptValue evaluate(Scope scope, ScriptValue value) {
        if (value instanceof CommandValue) {
            Object command = ((CommandValue) value).command;
            if (command instanceof ScriptValue) {
                return evaluate(scope, (ScriptValue) command);
            }
            throw new UnsupportedOperationException("Tag Manager script commands are not run: " + command);
        }
        return value;
    }
}
