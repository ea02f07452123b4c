// Stand-in for a renamed Play services / Firebase internal (ConfigContext); only the members the code calls.
package unnamed;

public class ConfigContext {
}
