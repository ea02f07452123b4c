package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

public class SettingsItemHolder extends RecyclerView.ViewHolder {
    public TextView titleText;

    public TextView valueText;

    public ImageView iconImage;

    public SettingsItemHolder(ContextProvider p0, View p1) {
        super(p1);
    }
}
