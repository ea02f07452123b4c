// Stand-in for a layout callback of the support libraries under its shrunk name: moves the rectangles of the given
// items (a list) to fit the layout that the request describes.
package unnamed;

import java.util.LinkedList;

public interface RectAdjuster {
    void adjustRects(SourceRequest request, LinkedList items);
}
