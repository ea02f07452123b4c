// Stand-in for the renamed builder of lite protocol-buffer messages under another name; it is Command.
package unnamed;

public class ForwardingBase extends Command {
    public ForwardingBase(MessageBase defaultInstance) {
        super(defaultInstance);
    }

    // The builder's name for copy-on-write: a built message is left as it was before an edit.
    public void ensureMutable() {
        copyOnWrite();
    }
}
