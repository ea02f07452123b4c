// Stand-in for Tag Manager's statement-to-value step: a statement that is a value stays one; any other statement
// becomes a command for the evaluator.
package unnamed;

public final class ScriptValues {
    public static ScriptValue convert(ScriptStatement statement) {
        if (statement instanceof ScriptValue) {
            return (ScriptValue) statement;
        }
        return new CommandValue(statement);
    }
}
