// Stand-in for a renamed Play services / Firebase internal (ComponentSpec); only the members the code calls.
package unnamed;

public class ComponentSpec {
    public static ComponentSpecBuilder builder(Class<VersionEntry> a0) {
        return null;
    }
    public Object factory;
}
