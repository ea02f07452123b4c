// Stand-in for the CameraX instance that the process camera provider holds: its camera runtime, null until
// CameraX has finished setting up.
package unnamed;

public class CameraXHolder {
    public CameraRuntime runtime;
}
