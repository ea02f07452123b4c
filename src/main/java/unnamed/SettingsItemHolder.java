package unnamed;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

public class SettingsItemHolder {
    public Object itemView;

    public Object titleText;

    public TextView valueText;

    public ImageView iconImage;

    public SettingsItemHolder(ContextProvider p0, View p1) {
    }
}
