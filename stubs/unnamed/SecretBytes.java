// Stand-in for a renamed library class that KeyMaterial, PendingRequestHolder use.
package unnamed;

public class SecretBytes {
    public SecretBytes(StoreHintsFragment p0, byte p1) {
    }
}
