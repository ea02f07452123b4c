// Stand-in for a renamed library internal (ProtoExtensionRegistry); only the members the code calls.
package unnamed;

public class ProtoExtensionRegistry {
    public static ProtoExtensionRegistry DEFAULT;
    public static final ProtoExtensionRegistry EMPTY = new ProtoExtensionRegistry();
}
