// Stand-in for CameraX camera-pipe's CameraError: why a camera could not be used, by code.
package unnamed;

public final class CameraError {
    public final int code;

    public CameraError(int code) {
        this.code = code;
    }

    public static String describe(int code) {
        return "CameraError(" + code + ")";
    }

    @Override
    public String toString() {
        return describe(code);
    }
}
