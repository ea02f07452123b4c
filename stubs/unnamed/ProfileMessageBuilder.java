// Stand-in for the generated builder of ProfileMessage (protobuf-lite's message builder, Command).
package unnamed;

public class ProfileMessageBuilder extends Command {
    public ProfileMessageBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
