package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.battery.batteryImageView;

/**
 * Holds the views of one favourite word row of the search results, looked up once at creation. findViewById returns null
 * for an id absent from the layout, and a view of the wrong class fails the cast here.
 */
public final class WordFavouriteHolder extends RecyclerView.ViewHolder
{
    public final TextView textOne;
    public final TextView textTwo;
    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;
    public final ImageButton favouriteButton;
    public final LinearLayout batteryContainer;
    public final batteryImageView batteryImage;

    public WordFavouriteHolder(View view)
    {
        super(view);
        this.textOne = (TextView) view.findViewById(R.id.search_text_one);
        this.textTwo = (TextView) view.findViewById(R.id.search_text_two);
        this.rootLayout = (RelativeLayout) view.findViewById(R.id.search_root_layout);
        this.contentLayout = (LinearLayout) view.findViewById(R.id.main_content_words_search);
        this.favouriteButton = (ImageButton) view.findViewById(R.id.search_favourite_select_button);
        this.batteryContainer = (LinearLayout) view.findViewById(R.id.batteryContainer);
        this.batteryImage = (batteryImageView) view.findViewById(R.id.battery_image_view);
    }
}
