// Stand-in for a renamed library internal (CloseableResource); only the members the code calls.
package unnamed;

public class CloseableResource {
}
