// Stand-in for the renamed builder of lite protocol-buffer messages under another name; it is Command.
package unnamed;

public class ForwardingBase extends Command {
    public ForwardingBase(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
