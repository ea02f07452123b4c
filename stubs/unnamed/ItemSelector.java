// Stand-in for a renamed Play services / Firebase internal (ItemSelector); only the members the code calls.
package unnamed;

import java.util.ArrayList;

public class ItemSelector {
    public ArrayList<GameItems> selectItems(int a0, int a1, ArrayList a2, boolean a3) {
        return null;
    }
}
