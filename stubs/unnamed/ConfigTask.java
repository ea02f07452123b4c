// Stand-in for a renamed Play services / Firebase internal (ConfigTask); only the members the code calls.
package unnamed;

public class ConfigTask {
}
