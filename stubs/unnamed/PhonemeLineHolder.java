// Stand-in for a renamed library class that MultiTypeAdapter2 uses.
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class PhonemeLineHolder extends RecyclerView.ViewHolder {
    public View divider;

    public View background;

    public View button;

    public TextView phonemeText;

    public PhonemeLineHolder(View p0) {
        super(p0);
    }
}
