/*
 * Holds the views of one search result row, so binding a row reuses these references.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.battery.batteryImageView;

public final class SearchViewHolder extends RecyclerView.ViewHolder {
    public final TextView textOne;
    public final TextView textTwo;

    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;

    public final ImageButton favouriteButton;

    public final LinearLayout batteryContainer;
    public final batteryImageView batteryImage;

    /**
     * Each view is looked up once here. findViewById returns null for an id that is not in this
     * row's layout.
     */
    public SearchViewHolder(View view) {
        super(view);
        textOne = view.findViewById(R.id.search_text_one);
        textTwo = view.findViewById(R.id.search_text_two);

        rootLayout = view.findViewById(R.id.search_root_layout);
        contentLayout = view.findViewById(R.id.main_content_phrases_search);

        favouriteButton = view.findViewById(R.id.search_favourite_select_button);

        batteryContainer = view.findViewById(R.id.batteryContainer);
        batteryImage = view.findViewById(R.id.battery_image_view);
    }
}
