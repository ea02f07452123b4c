// Stand-in for the renamed library class Value3, with the members that its callers use.
package unnamed;

public class Value3 {
}
