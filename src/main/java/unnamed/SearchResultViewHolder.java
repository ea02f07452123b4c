/*
 * Caches references to every child view of one search-result row so that binding code can reach
 * them without repeated lookups. The constructor finds each view once by id inside the inflated
 * row and stores it in a final field; it runs no other logic and sets no listeners or values.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.battery.batteryImageView;
import com.norvotix.widgets.expendableLayoutExtends.ExpandableRelativeLayout;
import com.norvotix.widgets.expendableLayoutExtends.ExpandableWeightLayout;
import com.norvotix.widgets.linearLayout.imageView.RoundedImageViewAllForSearchV2;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    /**
     * A custom rounded image view type; the view declared under search_main_image must be of this
     * class.
     */
    public final RoundedImageViewAllForSearchV2 mainImage;

    public final ImageView soundImageTop;
    public final ImageView favouriteImage;
    public final ImageView favouriteImageTop;

    public final TextView favouriteTextTitle;

    public final TextView searchTextOne;
    public final TextView searchTextOneTop;
    public final TextView searchTextTwo;
    public final TextView searchTextFormalInformal;
    public final TextView searchTextTwoTop;
    public final TextView searchTextPhonemic;
    public final TextView searchTextTopicSubtopic;

    public final LinearLayout mainContentWordsSearch;

    public final ExpandableRelativeLayout expandedOne;
    public final ExpandableRelativeLayout expandedOneTop;

    public final ExpandableWeightLayout expandedTwo;
    public final ExpandableRelativeLayout expandedTwoTop;

    public final ImageView normalSoundButton;
    public final ImageView slowSoundButton;

    public final RelativeLayout searchRootLayout;
    public final batteryImageView batteryImageView;
    public final SwitchCompat knowSwitch;

    public final LinearLayout knowContainer;
    public final LinearLayout reportWrongContainer;

    public final TextView wordsBatteryTitle;

    public final ProgressBar downloadProgress;
    public final ImageView retryDownloadImage;

    /**
     * The itemView passed in must come from a layout that contains these ids; findViewById returns
     * null for any id it cannot find under itemView, and that null is stored in the field without
     * a check.
     */
    public SearchResultViewHolder(View itemView) {
        super(itemView);

        // Each lookup's generic result is cast to the field's type on assignment, so a view of a
        // different class under an id throws ClassCastException here rather than during binding.
        mainImage = itemView.findViewById(R.id.search_main_image);
        soundImageTop = itemView.findViewById(R.id.soundImageTop);
        favouriteImage = itemView.findViewById(R.id.favouriteImage);
        favouriteImageTop = itemView.findViewById(R.id.favouriteImageTop);

        favouriteTextTitle = itemView.findViewById(R.id.favouriteTextTitle);

        searchTextOne = itemView.findViewById(R.id.search_text_one);
        searchTextOneTop = itemView.findViewById(R.id.search_text_one_top);
        searchTextTwo = itemView.findViewById(R.id.search_text_two);
        searchTextFormalInformal = itemView.findViewById(R.id.search_text_formal_informal);
        searchTextTwoTop = itemView.findViewById(R.id.search_text_two_top);
        searchTextPhonemic = itemView.findViewById(R.id.search_text_phonemic);
        searchTextTopicSubtopic = itemView.findViewById(R.id.search_text_topic_subtopic);

        mainContentWordsSearch = itemView.findViewById(R.id.main_content_words_search);

        // expandedTwo is an ExpandableWeightLayout while the other three expandable fields are
        // ExpandableRelativeLayout, so the layout must declare that mix.
        expandedOne = itemView.findViewById(R.id.expanded_one);
        expandedOneTop = itemView.findViewById(R.id.expanded_one_top);

        expandedTwo = itemView.findViewById(R.id.expanded_two);
        expandedTwoTop = itemView.findViewById(R.id.expanded_two_top);

        normalSoundButton = itemView.findViewById(R.id.normal_sound_btn);
        slowSoundButton = itemView.findViewById(R.id.slow_sound_btn);

        searchRootLayout = itemView.findViewById(R.id.search_root_layout);
        // The field has the same name as its type, batteryImageView; inside this class that name,
        // used as a value, means the field.
        batteryImageView = itemView.findViewById(R.id.battery_image_view);
        knowSwitch = itemView.findViewById(R.id.isKnowSwitch);

        knowContainer = itemView.findViewById(R.id.isKnowContainer);
        reportWrongContainer = itemView.findViewById(R.id.search_report_wrong_wp);

        wordsBatteryTitle = itemView.findViewById(R.id.words_battery_title);

        downloadProgress = itemView.findViewById(R.id.main_progress_download);
        // Visibility of the progress bar and the retry image is not set here, so both keep
        // whatever the layout declares.
        retryDownloadImage = itemView.findViewById(R.id.wait_download_retry_image);
    }
}
