// Stand-in for the renamed library class CompositeFactory, with the members that its callers use.
package unnamed;

public class CompositeFactory {
}
