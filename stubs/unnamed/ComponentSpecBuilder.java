// Stand-in for a renamed Play services / Firebase internal (ComponentSpecBuilder); only the members the code calls.
package unnamed;

public class ComponentSpecBuilder {
}
