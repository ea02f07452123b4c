// Stand-in for a renamed Play services / Firebase internal (FixedFloatHolder); only the members the code calls.
package unnamed;

public class FixedFloatHolder {
}
