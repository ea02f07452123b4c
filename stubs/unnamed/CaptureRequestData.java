// Stand-in for the request data a camera2 session applies.
package unnamed;

public class CaptureRequestData {
}
