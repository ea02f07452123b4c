// Stand-in for the renamed builder of lite protocol-buffer messages under another name; it is Command.
package unnamed;

public class DefaultInstanceFactory extends Command {
    public DefaultInstanceFactory(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
