// Stand-in for MethodConfig (renamed library class).
package unnamed;

public class MethodConfig {
}
