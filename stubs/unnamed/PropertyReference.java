// Stand-in for the renamed property reference of the Kotlin runtime: a property name and signature.
package unnamed;

public abstract class PropertyReference {
    public final String name;
    public final String signature;

    public PropertyReference(String name, String signature) {
        this.name = name;
        this.signature = signature;
    }

    public Object getValue(Object receiver) {
        throw new UnsupportedOperationException("Property " + name + " cannot be read from " + receiver);
    }
}
