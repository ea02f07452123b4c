// Stand-in for RecyclerView.ViewHolder under the name the shrinker gave it (androidx.recyclerview.widget.g):
// the real view holder.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class g extends RecyclerView.ViewHolder {
    public g(View itemView) {
        super(itemView);
    }
}
