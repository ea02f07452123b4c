// Stand-in for a renamed library class that MultiTypeHolder4 uses.
package unnamed;

import java.util.List;

public class ShapeAnimation {
    public ShapeAnimation(List p0) {
    }
}
