// Stand-in for a renamed library class that the code names YetiConfig.
package unnamed;

public class YetiConfig {
}
