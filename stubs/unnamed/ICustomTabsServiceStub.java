// Stand-in for a renamed Play services / Firebase internal (ICustomTabsServiceStub); only the members the code calls.
package unnamed;

public class ICustomTabsServiceStub {
}
