// Stand-in for the renamed builder of lite protocol-buffer messages under a third name; it is Command.
package unnamed;

public class ProtoBuilder2 extends Command {
    public ProtoBuilder2(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
