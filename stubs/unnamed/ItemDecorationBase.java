// Stand-in for RecyclerView.ItemDecoration under its shrunk name: the real item decoration, whose draw pass
// reaches decorations written against the shrunk RecyclerState.
package unnamed;

import android.graphics.Canvas;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecorationBase extends RecyclerView.ItemDecoration {
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        onDraw(canvas, parent, new RecyclerState(state));
    }

    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerState state) {
    }
}
