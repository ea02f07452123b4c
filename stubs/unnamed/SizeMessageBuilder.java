// Stand-in for the generated builder of SizeMessage (protobuf-lite's message builder, Command).
package unnamed;

public class SizeMessageBuilder extends Command {
    public SizeMessageBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
