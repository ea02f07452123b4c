// Stand-in for a renamed Play services / Firebase internal (ConfigParser); only the members the code calls.
package unnamed;

public class ConfigParser {
}
