/*
 * A Command bound to a CommandHost that adds no behavior.
 */
package unnamed;

public final class WrappedResultException extends Command {
    public WrappedResultException(CommandHost commandHost) {
        super(commandHost);
    }
}
