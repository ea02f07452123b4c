// Stand-in for a renamed library internal (BuiltinMethods); only the members the code calls.
package unnamed;

public class BuiltinMethods {
}
