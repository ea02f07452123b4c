// Stand-in for the renamed library class CaptureSource, with the members that its callers use.
package unnamed;

public class CaptureSource {
}
