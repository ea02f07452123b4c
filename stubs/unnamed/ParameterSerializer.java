// Stand-in for a renamed library internal (ParameterSerializer); only the members the code calls.
package unnamed;

public class ParameterSerializer {
}
