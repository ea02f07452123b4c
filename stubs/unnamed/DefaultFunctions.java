// Stand-in for a renamed Play services / Firebase internal (DefaultFunctions); only the members the code calls.
package unnamed;

public class DefaultFunctions {
}
