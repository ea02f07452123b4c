// Stand-in for the library entry type whose array ArrayWrapper holds.
package unnamed;

public class ArrayEntry {
}
