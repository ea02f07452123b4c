// Stand-in for the protobuf runtime's reflective lookup of the full extension registry class (null with lite only).
package unnamed;

public final class RegistryClassHolder {
    public static final Class registryClass = PlatformProbe.find("com.google.protobuf.ExtensionRegistry");

    private RegistryClassHolder() {
    }
}
