// Stand-in for CameraX's TakePictureCallback of a processing request; the members the code calls are not written yet.
package unnamed;

public class ProcessorCallback {
}
