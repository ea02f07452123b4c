// Stand-in for a renamed library class that MultiTypeHolder4, ShapeDataParser use.
package unnamed;

import java.util.ArrayList;

public class ShapeValue {
    public ArrayList keyframes;
}
