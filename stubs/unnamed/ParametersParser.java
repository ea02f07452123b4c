// Stand-in for a renamed library internal (ParametersParser); only the members the code calls.
package unnamed;

public class ParametersParser {
}
