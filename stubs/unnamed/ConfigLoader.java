// Stand-in for a renamed Play services / Firebase internal (ConfigLoader); only the members the code calls.
package unnamed;

public class ConfigLoader {
}
