// Closes a reprocessing image reader once the surface it fed has terminated (kinds 3 and 4).
package unnamed;

public final class ReleaseCallback implements Runnable {
    public final SafeCloseImageReader target;
    public final byte kind;

    public ReleaseCallback(SafeCloseImageReader target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        target.close();
    }
}
