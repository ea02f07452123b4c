// Stand-in for the defaults of Firebase's ComponentRuntime (renamed): the logger of its registrar processing.
package unnamed;

public final class RuntimeDefaults {
    public static final Logger2 LOGGER = new Logger2("ComponentRuntime");
}
