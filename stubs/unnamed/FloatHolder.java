// Stand-in for a renamed Play services / Firebase internal (FloatHolder); only the members the code calls.
package unnamed;

public class FloatHolder {
}
