package unnamed;

public abstract class ExtensionRegistryLoader {
    // null when the class is not on the classpath
    public static final Class extensionRegistryClass;

    static {
        Class registryClass = null;
        try {
            // Looked up by name so the class stays optional; when it is missing, the field stays
            // null.
            registryClass = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException unused) {
        }
        extensionRegistryClass = registryClass;
    }
}
