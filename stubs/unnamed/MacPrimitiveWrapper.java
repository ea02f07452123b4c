// Stand-in for a renamed library class that the code names MacPrimitiveWrapper.
package unnamed;

public class MacPrimitiveWrapper {
}
