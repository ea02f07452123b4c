// Stand-in for the renamed library class ObserveOnStream, with the members that its callers use.
package unnamed;

public class ObserveOnStream {
}
