// Stand-in for the renamed library class ResolvedAddresses, with the members that its callers use.
package unnamed;

public class ResolvedAddresses {
}
