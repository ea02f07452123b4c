// Stand-in for a renamed Play services / Firebase internal (CaptureDispatcher); only the members the code calls.
package unnamed;

public class CaptureDispatcher {
}
