// Stand-in for a renamed Play services / Firebase internal (ScopeConfig); only the members the code calls.
package unnamed;

public class ScopeConfig {
}
