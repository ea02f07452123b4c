// Stand-in for CompositeFactory (renamed library class).
package unnamed;

public class CompositeFactory {
}
