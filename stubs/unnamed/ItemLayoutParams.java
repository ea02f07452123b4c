// Stand-in for the recycler view's item layout params (RecyclerView.LayoutParams) under its renamed
// name, with the item decorations' insets.
package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

public class ItemLayoutParams extends RecyclerView.LayoutParams {
    public final Rect decorInsets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
