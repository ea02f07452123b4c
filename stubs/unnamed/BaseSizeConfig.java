// Stand-in for a renamed library class that the code names BaseSizeConfig.
package unnamed;

public class BaseSizeConfig {
}
