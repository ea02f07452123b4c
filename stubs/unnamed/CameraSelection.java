// Stand-in for CameraX's CameraSelector: which way the wanted camera faces (null for any).
package unnamed;

public final class CameraSelection {
    public final Integer lensFacing;

    public CameraSelection(Integer lensFacing) {
        this.lensFacing = lensFacing;
    }
}
