// Stand-in for the camera library's display rotation change as its listeners receive it, in degrees.
package unnamed;

public final class RotationUpdate {
    public final int degrees;

    public RotationUpdate(int degrees) {
        this.degrees = degrees;
    }
}
