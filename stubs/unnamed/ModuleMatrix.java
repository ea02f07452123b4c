// Stand-in for a renamed Play services / Firebase internal (ModuleMatrix); only the members the code calls.
package unnamed;

public class ModuleMatrix {
}
