// Stand-in for the page indicator library's slide animation value: the indicator's coordinate in a frame.
package unnamed;

public class CoordinateValue extends ContinuationFrame {
    public int coordinate;
}
