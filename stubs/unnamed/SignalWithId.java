// Stand-in for CameraX's Camera2CameraControl update signal with its tag; the members the code calls are not written yet.
package unnamed;

public class SignalWithId {
}
