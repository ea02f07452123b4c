// Stand-in for a renamed Play services / Firebase internal (Statement); only the members the code calls.
package unnamed;

public class Statement {
}
