// Stand-in for a renamed library class that the code names IExtensionDelegate.
package unnamed;

public class IExtensionDelegate {
}
