// Stand-in for the camera pipeline's typed key under which a frame's info is handed on.
package unnamed;

public class FrameInfoKey {
}
