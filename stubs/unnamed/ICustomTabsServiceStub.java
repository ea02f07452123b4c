// Stand-in for the custom tabs service's renamed binder stub: the connection reads its marker value.
package unnamed;

public class ICustomTabsServiceStub {
    public static final int a = 0;
}
