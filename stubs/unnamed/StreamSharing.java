// Stand-in for the camera library's stream sharing use case (the target class its config names).
package unnamed;

public class StreamSharing {
}
