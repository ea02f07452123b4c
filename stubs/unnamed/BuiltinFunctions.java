// Stand-in for a renamed library internal (BuiltinFunctions); only the members the code calls.
package unnamed;

public class BuiltinFunctions {
}
