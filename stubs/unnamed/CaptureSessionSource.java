// Stand-in for the capture session a capture result came from; the members the code calls are not written yet.
package unnamed;

public class CaptureSessionSource {
}
