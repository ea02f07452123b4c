// Stand-in for a renamed library internal (ParameterFactory); only the members the code calls.
package unnamed;

public class ParameterFactory {
}
