// Stand-in for the camera library's zoom ratio range: its lower and upper ends.
package unnamed;

public interface ZoomRangeProvider {
    float lowerFloat();

    float upperFloat();
}
