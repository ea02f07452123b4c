// Stand-in for the renamed library class AeadFactory, with the members that its callers use.
package unnamed;

public class AeadFactory {
}
