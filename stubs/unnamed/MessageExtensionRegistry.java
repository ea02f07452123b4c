// Stand-in for a renamed library class that the code names MessageExtensionRegistry.
package unnamed;

public class MessageExtensionRegistry {
}
