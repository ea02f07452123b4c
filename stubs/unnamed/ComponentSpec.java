// Stand-in for a renamed Play services / Firebase internal (ComponentSpec); only the members the code calls.
package unnamed;

public class ComponentSpec {
}
