// Stand-in for a renamed library internal (CmacKeySpec); only the members the code calls.
package unnamed;

public class CmacKeySpec {
}
