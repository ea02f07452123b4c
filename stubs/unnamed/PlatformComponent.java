// Stand-in for an app-services platform component that PurchaseManager ranks by the platform it runs on.
package unnamed;

public class PlatformComponent {
}
