// Stand-in for the camera library's source of the latest capture result (null when there is none yet).
package unnamed;

public interface CaptureResultSource {
    Object invoke();
}
