/*
 * Looks up and holds a list row's two text views and three image views: the platform text1, text2,
 * icon1 and icon2 ids plus the app's edit_query id. The lookups run once, in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvotix.languages.R;

public final class ListItemViews {
    public final TextView subtitle;
    public final TextView title;
    public final ImageView icon;
    public final ImageView secondaryIcon;
    public final ImageView editQuery;

    public ListItemViews(View view) {
        this.title = (TextView) view.findViewById(android.R.id.text1);
        this.subtitle = (TextView) view.findViewById(android.R.id.text2);
        this.icon = (ImageView) view.findViewById(android.R.id.icon1);
        this.secondaryIcon = (ImageView) view.findViewById(android.R.id.icon2);
        this.editQuery = (ImageView) view.findViewById(R.id.edit_query);
    }
}
