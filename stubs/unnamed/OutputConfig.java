// Stand-in for a renamed library class that the code names OutputConfig.
package unnamed;

public class OutputConfig {
}
