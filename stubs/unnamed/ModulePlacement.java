// Stand-in for a renamed Play services / Firebase internal (ModulePlacement); only the members the code calls.
package unnamed;

public class ModulePlacement {
}
