// Stand-in for CameraX's camera as a use case binding reads it (a CameraInternal): its camera2 info and its internal
// info.
package unnamed;

public interface CameraInfo extends CameraInternal {
    CameraInfoImpl getInfo();

    default ViewController getInfoInternal() {
        return r();
    }
}
