/*
 * RecyclerView row holder whose image and text views are left null by the constructor and must be
 * assigned before use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder4 extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView textView;

    public ItemViewHolder4(View itemView) {
        super(itemView);
    }
}
