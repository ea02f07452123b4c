// Stand-in for a renamed library class that the code names DelegateThreadFactory.
package unnamed;

public class DelegateThreadFactory {
}
