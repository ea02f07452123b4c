// Stand-in for a renamed library class that the code names MacPrimitive.
package unnamed;

public class MacPrimitive {
}
