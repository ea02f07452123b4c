// Stand-in for the generated builder of ProtoMessageImpl (protobuf-lite's message builder, Command).
package unnamed;

public class ProtoMessageImplBuilder extends Command {
    public ProtoMessageImplBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
