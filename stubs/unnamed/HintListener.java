// Stand-in for a renamed Play services / Firebase internal (HintListener); only the members the code calls.
package unnamed;

import android.content.Context;

public class HintListener {
    public int finalType;
    public Context context;
    public int finalHintNumber;

    public HintListener(int finalType, Context context, int finalHintNumber) {
        this.finalType = finalType;
        this.context = context;
        this.finalHintNumber = finalHintNumber;
    }
}
