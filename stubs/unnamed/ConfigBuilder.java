// Stand-in for the builder of the key message ConfigMessage (protobuf-lite builder, renamed).
package unnamed;

public class ConfigBuilder extends Command {
    public ConfigBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
