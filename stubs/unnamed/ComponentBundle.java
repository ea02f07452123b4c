// Stand-in for a renamed Play services / Firebase internal (ComponentBundle); only the members the code calls.
package unnamed;

public class ComponentBundle {
}
