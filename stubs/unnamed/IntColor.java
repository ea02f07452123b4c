// Stand-in for a renamed Play services / Firebase internal (IntColor); only the members the code calls.
package unnamed;

import java.util.ArrayList;

public class IntColor {
    public ArrayList getItems() {
        return null;
    }
}
