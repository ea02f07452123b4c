// Stand-in for the component discovery's lazy registrar (renamed): a registrar found by its class name in the manifest
// metadata, loaded only when it is needed.
package unnamed;

public class ClassNameLoader {
    public final String className;
    public final byte kind;

    public ClassNameLoader(String className, byte kind) {
        this.className = className;
        this.kind = kind;
    }
}
