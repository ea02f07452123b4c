// Stand-in for a renamed library class that the code names FactoryOptions.
package unnamed;

public class FactoryOptions {
}
