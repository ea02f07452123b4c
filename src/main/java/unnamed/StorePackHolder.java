/*
 * A bare store pack row holder that only passes its view up.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class StorePackHolder extends RecyclerView.ViewHolder {
    public StorePackHolder(View p0) {
        super(p0);
    }
}
