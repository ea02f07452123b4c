// Stand-in for a renamed library class that the code names ResourceBag.
package unnamed;

public class ResourceBag {
}
