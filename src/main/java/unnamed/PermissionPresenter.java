/*
 * A RecyclerView row holder for a MultiTypeAdapter2 list, with slots for three texts, a top text
 * and the row's container view.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class PermissionPresenter extends RecyclerView.ViewHolder {
    public TextView text1;

    public TextView text2;

    public TextView topText;

    public TextView text3;

    public View mainContainer;

    public MultiTypeAdapter2 adapter;

    /**
     * The constructor stores only the adapter; the text and container fields start out null.
     */
    public PermissionPresenter(MultiTypeAdapter2 p0, View p1) {
        super(p1);
        this.adapter = p0;
    }
}
