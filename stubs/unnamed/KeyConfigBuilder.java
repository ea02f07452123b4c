// Stand-in for the builder of Tink's generated key config message (KeyConfigMessage): the protobuf-lite builder base.
package unnamed;

public class KeyConfigBuilder extends Command {
    public KeyConfigBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }
}
