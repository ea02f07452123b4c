// Stand-in for the renamed library class TracerFactory, with the members that its callers use.
package unnamed;

public class TracerFactory {
}
