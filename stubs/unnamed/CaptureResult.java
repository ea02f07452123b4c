// Stand-in for CaptureResult (renamed library class).
package unnamed;

public class CaptureResult {
}
