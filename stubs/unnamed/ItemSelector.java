// Stand-in for a renamed Play services / Firebase internal (ItemSelector); only the members the code calls.
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class ItemSelector {
    public ArrayList<GameItems> selectItems(int a0, int a1, ArrayList a2, boolean a3) {
        return null;
    }
    public Context arg0;
    public int arg1;

    public ItemSelector(Context arg0, int arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
