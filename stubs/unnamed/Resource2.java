// Stand-in for the camera graph resource a render listener receives.
package unnamed;

public class Resource2 {
}
