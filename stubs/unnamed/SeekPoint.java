// Stand-in for a renamed library class that the code names SeekPoint.
package unnamed;

public class SeekPoint {
}
