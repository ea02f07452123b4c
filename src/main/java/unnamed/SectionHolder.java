/*
 * Row holder for a title and a nested list; the constructor leaves both view fields unset.
 */
package unnamed;

import android.widget.TextView;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class SectionHolder extends RecyclerView.ViewHolder {
    public TextView titleText;

    public RecyclerView recyclerView;

    public SectionHolder(View p0) {
        super(p0);
    }
}
