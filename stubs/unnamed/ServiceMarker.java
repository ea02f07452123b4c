// Stand-in for a renamed library class that the code names ServiceMarker.
package unnamed;

public class ServiceMarker {
}
