// Stand-in for a renamed library class that the code names SuspendResource.
package unnamed;

public class SuspendResource {
}
