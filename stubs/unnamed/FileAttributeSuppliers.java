// Stand-in for the file attribute suppliers of the key storage: ownerOnly gives files the owner alone may use
// (FeatureConstants' createAttribute, rwx------).
package unnamed;

public final class FileAttributeSuppliers {
    public static final FileAttributeSupplier ownerOnly = new FeatureConstants((byte) 0);
}
