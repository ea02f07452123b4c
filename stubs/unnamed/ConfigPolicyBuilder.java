// Stand-in for the generated builder of ConfigPolicy (protobuf-lite's message builder, Command).
package unnamed;

public class ConfigPolicyBuilder extends Command {
    public ConfigPolicyBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
