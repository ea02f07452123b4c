// Stand-in for a renamed Play services / Firebase internal (ConfigRegistry); only the members the code calls.
package unnamed;

public class ConfigRegistry {
}
