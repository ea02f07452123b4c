// Stand-in for a renamed Play services / Firebase internal (CameraOptions); only the members the code calls.
package unnamed;

public class CameraOptions {
}
