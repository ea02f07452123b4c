/*
 * Holds the views of one row in a word search list. Each view is looked up once when the holder is
 * built, so a RecyclerView adapter can bind data to the row without searching the view tree again.
 * Many views come in pairs, a plain one and one marked Top: the texts, sound images, favourite
 * images and the first and second expandable sections. Alongside them are playback buttons, a
 * battery display, a know switch, a report container and download feedback. All fields are final
 * and set only in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.battery.batteryImageView;
import com.norvotix.widgets.expendableLayoutExtends.ExpandableRelativeLayout;
import com.norvotix.widgets.expendableLayoutExtends.ExpandableWeightLayout;
import com.norvotix.widgets.linearLayout.imageView.RoundedImageViewAllForSearchV2;

public final class SearchWordViewHolder extends RecyclerView.ViewHolder {

    public final RoundedImageViewAllForSearchV2 mainImage;
    public final ImageView topSoundImage;
    public final ImageView normalSoundButton;
    public final ImageView slowSoundButton;
    public final ImageView favouriteImage;
    public final ImageView topFavouriteImage;
    public final TextView favouriteTitle;
    public final TextView textOne;
    public final TextView topTextOne;
    public final TextView textTwo;
    public final TextView topTextTwo;
    public final TextView phonemicText;
    public final TextView topicText;
    public final TextView genderPosText;
    public final LinearLayout mainContent;

    /**
     * Three of these sections are relative layouts, but expandedTwo is a weight-based
     * ExpandableWeightLayout, so code that resizes or toggles it must use that type.
     */
    public final ExpandableRelativeLayout expandedOne;
    public final ExpandableRelativeLayout topExpandedOne;
    public final ExpandableWeightLayout expandedTwo;
    public final ExpandableRelativeLayout topExpandedTwo;
    public final RelativeLayout rootLayout;

    /**
     * Project widget types, so their behaviour comes from those classes rather than the standard
     * Android ones.
     */
    public final batteryImageView batteryView;

    /**
     * The know switch sits inside its own container, and the report-wrong container is a separate
     * row element.
     */
    public final SwitchCompat knowSwitch;
    public final LinearLayout knowContainer;
    public final LinearLayout reportWrongContainer;
    public final TextView batteryTitle;
    public final ProgressBar downloadProgress;
    public final ImageView retryImage;

    /**
     * Every field is taken from itemView by id. findViewById returns null when the inflated layout
     * has no view with that id, so a layout missing one of these ids leaves that field null.
     */
    public SearchWordViewHolder(@NonNull View itemView) {
        super(itemView);

        mainImage = itemView.findViewById(R.id.search_main_image);
        // The normal and slow sound buttons are separate views from the top sound image.
        normalSoundButton = itemView.findViewById(R.id.normal_sound_btn);
        slowSoundButton = itemView.findViewById(R.id.slow_sound_btn);
        topSoundImage = itemView.findViewById(R.id.soundImageTop);

        textOne = itemView.findViewById(R.id.search_text_one);
        topTextOne = itemView.findViewById(R.id.search_text_one_top);
        mainContent = itemView.findViewById(R.id.main_content_words_search);
        topExpandedOne = itemView.findViewById(R.id.expanded_one_top);

        expandedOne = itemView.findViewById(R.id.expanded_one);
        textTwo = itemView.findViewById(R.id.search_text_two);
        topTextTwo = itemView.findViewById(R.id.search_text_two_top);

        expandedTwo = itemView.findViewById(R.id.expanded_two);
        topExpandedTwo = itemView.findViewById(R.id.expanded_two_top);

        // The favourite title is a single text view with no Top counterpart, unlike the two
        // favourite images.
        favouriteImage = itemView.findViewById(R.id.favouriteImage);
        topFavouriteImage = itemView.findViewById(R.id.favouriteImageTop);
        favouriteTitle = itemView.findViewById(R.id.favouriteTextTitle);

        phonemicText = itemView.findViewById(R.id.search_text_phonemic);
        topicText = itemView.findViewById(R.id.search_text_topic_subtopic);
        genderPosText = itemView.findViewById(R.id.search_text_gender_pos_number);

        rootLayout = itemView.findViewById(R.id.search_root_layout);
        batteryView = itemView.findViewById(R.id.battery_image_view);

        knowSwitch = itemView.findViewById(R.id.isKnowSwitch);
        knowContainer = itemView.findViewById(R.id.isKnowContainer);
        reportWrongContainer = itemView.findViewById(R.id.search_report_wrong_wp);
        batteryTitle = itemView.findViewById(R.id.words_battery_title);

        // The progress bar and retry image are found by their download ids, next to the battery
        // title.
        downloadProgress = itemView.findViewById(R.id.main_progress_download);
        retryImage = itemView.findViewById(R.id.wait_download_retry_image);
    }
}
