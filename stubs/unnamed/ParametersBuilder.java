// Stand-in for a renamed library class that the code names ParametersBuilder.
package unnamed;

public class ParametersBuilder {
}
