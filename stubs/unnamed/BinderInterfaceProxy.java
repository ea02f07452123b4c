// Stand-in for a renamed Play services / Firebase internal (BinderInterfaceProxy); only the members the code calls.
package unnamed;

public class BinderInterfaceProxy {
}
