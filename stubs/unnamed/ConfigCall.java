// Stand-in for a renamed Play services / Firebase internal (ConfigCall); only the members the code calls.
package unnamed;

public class ConfigCall {
}
