// Stand-in for the page indicator library's drawer base: the indicator's state and the fill and stroke paints CircleIndicator draws its dots with.
package unnamed;

import android.graphics.Paint;

public class PaintPair {
    public Object state;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
