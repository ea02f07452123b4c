// Stand-in for the camera library's renamed capture request as the capture pipeline receives it.
package unnamed;

public class so5 {
}
