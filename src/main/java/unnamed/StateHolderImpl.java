/*
 * Passes the given host to Command's constructor and adds no behaviour.
 */
package unnamed;

public final class StateHolderImpl extends Command {
    public StateHolderImpl(CommandHost host) {
        super(host);
    }
}
