// Stand-in for the builder of the key message ConfigMessage (protobuf-lite builder, renamed).
package unnamed;

public class ConfigBuilder extends Command {
    public ConfigBuilder(MessageBase defaultInstance) {
        super(defaultInstance);
    }

    // As ML Kit's installation id options: create(key).build() gives the preference key the id is kept under.
    public static IdKey create(String key) {
        return new IdKey(key);
    }

    public static final class IdKey {
        public final String key;

        IdKey(String key) {
            this.key = key;
        }

        public String build() {
            return key;
        }
    }
}
