// Stand-in for material's navigation bar item view: a frame holding the item layout that the subclass names, with
// its position in the bar.
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public abstract class MenuItemView extends FrameLayout {
    public int position = -1;
    // The menu item this view shows.
    public MenuItemData itemData;

    public MenuItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getItemLayoutResId(), this, true);
        int margin = getResources().getDimensionPixelSize(getItemDefaultMarginResId());
        setPadding(0, margin, 0, 0);
    }

    public abstract int getItemLayoutResId();

    public abstract int getItemDefaultMarginResId();

    public MenuItemData getItemData() {
        return itemData;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    // The active indicator's animation: the progress so far towards the target (1 selected, 0 not).
    public float indicatorProgress;

    public void setProgress(float progress, float target) {
        indicatorProgress = progress;
    }
}
