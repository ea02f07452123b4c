// Stand-in for the renamed client flag registry of the config library: a flag read here has its default value.
package unnamed;

public class ClientFlags {
    public static class Flag {
        public final String name;
        public final Object defaultValue;

        Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public Object get() {
            return defaultValue;
        }
    }

    public static final ClientFlags REGISTRY = new ClientFlags();
    public static final ClientFlags registry = REGISTRY;
    /** Loads the client flag set; read before a flag is read. */
    public static final java.util.function.Supplier<Object> supplier = ClientFlags::new;

    public Flag booleanFlag(int id, String name, boolean defaultValue) {
        return new Flag(name, defaultValue);
    }

    public Flag longFlag(int id, String name, long defaultValue) {
        return new Flag(name, defaultValue);
    }

    public Flag stringFlag(int id, String name, String defaultValue) {
        return new Flag(name, defaultValue);
    }
}
