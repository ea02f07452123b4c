// Stand-in for a renamed library class that TaggedCallback uses.
package unnamed;

public class Subscribable {
}
