// Stand-in for CaptureSource (renamed library class).
package unnamed;

public class CaptureSource {
}
