// Stand-in for a renamed library class that the code names SharedResource.
package unnamed;

public class SharedResource {
}
