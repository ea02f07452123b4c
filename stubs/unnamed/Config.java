// Stand-in for a renamed library class that the code names Config.
package unnamed;

public class Config {
}
