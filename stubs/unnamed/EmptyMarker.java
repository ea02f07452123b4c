// Stand-in for a renamed library class that the code names EmptyMarker.
package unnamed;

public class EmptyMarker {
}
