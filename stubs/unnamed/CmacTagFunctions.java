// Stand-in for a renamed library internal (CmacTagFunctions); only the members the code calls.
package unnamed;

public class CmacTagFunctions {
}
