// Stand-in for a renamed library class that KeyMaterial, PendingRequestHolder use.
package unnamed;

public class SecretBytes implements Runnable {
    public SecretBytes(StoreHintsFragment p0, byte p1) {
    }

    @Override
    public void run() {
    }
}
