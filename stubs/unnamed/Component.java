// Stand-in for an app-services component that PurchaseManager's component filter accepts.
package unnamed;

public class Component {
}
