// Stand-in for the renamed library class LoadDetails, with the members that its callers use.
package unnamed;

public class LoadDetails {
}
