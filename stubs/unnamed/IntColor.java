// Stand-in for a renamed Play services / Firebase internal (IntColor); only the members the code calls.
package unnamed;

public class IntColor {
}
