// Stand-in for a renamed library internal (CmacVariant); only the members the code calls.
package unnamed;

public class CmacVariant {
}
