/*
 * Looks up the protobuf ExtensionRegistry class by name once, when this class loads. The field
 * holds null if that class is not on the classpath.
 */
package unnamed;

public abstract class ExtensionRegistryLookup {

    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> extensionRegistryClassTemp = null;
        try {
            extensionRegistryClassTemp = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            // Class not found.
        }
        extensionRegistryClass = extensionRegistryClassTemp;
    }

}
