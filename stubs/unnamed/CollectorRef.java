// Stand-in for a renamed library class that the code names CollectorRef.
package unnamed;

public class CollectorRef {
}
