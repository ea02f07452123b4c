// Stand-in for a renamed library class that the code names SeekPoints.
package unnamed;

public class SeekPoints {
}
