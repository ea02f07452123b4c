package unnamed;

import android.view.View;

/** What ViewActionHandler answers as a OnStateListener (the methods it declares for it). */
public interface OnStateListener {
    int getDecoratedRight(View view);
    boolean onItemClick(View view);
    void onRefresh();
    View getChildAt(int index);
    int getItemCount();
}
