// Stand-in for the renamed builder of lite protocol-buffer messages under another name; it is Command.
package unnamed;

public class ProtoBuilder extends Command {
    public ProtoBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
