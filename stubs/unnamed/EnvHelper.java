// Stand-in for a renamed library internal (EnvHelper); only the members the code calls.
package unnamed;

public class EnvHelper {
}
