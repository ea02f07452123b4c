/*
 * Holds direct references to the views of one course row, so a RecyclerView adapter can fill them
 * without searching the layout on each bind. All lookups run once, in the constructor, against the
 * row view passed to it. The fields are final, so a holder stays tied to that row's views for its
 * whole life while it is recycled.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public final class CourseItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * The title and the two level titles use the custom text view type, while the footer and
     * subscription texts are plain TextViews.
     */
    public final TextViewCustom title;
    public final TextViewCustom wordsTitle;
    public final TextViewCustom phrasesTitle;
    public final ImageView flagImage;
    public final ImageView courseImage;
    public final ImageView partOneLayout;
    public final ImageView partTwoLayout;
    public final ImageView subscribedStateImage;
    public final LinearLayout partThreeLayout;
    public final LinearLayout partFourLayout;
    public final LinearLayout alphabetLayout;
    public final LinearLayout wordsLayout;
    public final LinearLayout phrasesLayout;
    /**
     * There is one progress bar for the alphabet and three each for words and phrases.
     */
    public final ProgressBar alphabetProgress;
    public final ProgressBar wordsProgressOne;
    public final ProgressBar wordsProgressTwo;
    public final ProgressBar wordsProgressThree;
    public final ProgressBar phrasesProgressOne;
    public final ProgressBar phrasesProgressTwo;
    public final ProgressBar phrasesProgressThree;
    public final TextView footerText;
    public final TextView subscribedStateText;

    /**
     * super(itemView) must run first so RecyclerView holds the row; each findViewById then
     * searches that row's subtree. An id absent from the inflated layout leaves its field null,
     * and a view whose type differs from the field's fails with ClassCastException here rather
     * than at bind time.
     */
    public CourseItemViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.courses_item_text);
        flagImage = itemView.findViewById(R.id.courses_item_flag_image);
        courseImage = itemView.findViewById(R.id.course_item_image);
        partOneLayout = itemView.findViewById(R.id.courses_item_layout_part_one);
        partTwoLayout = itemView.findViewById(R.id.courses_item_layout_part_two);
        partThreeLayout = itemView.findViewById(R.id.courses_item_layout_part_three);
        partFourLayout = itemView.findViewById(R.id.courses_item_layout_part_four);
        // Section layouts, level titles and progress bars use the active_course and main_progress
        // ids, while the row frame uses courses_item ids.
        alphabetLayout = itemView.findViewById(R.id.active_course_alphabet_id);
        wordsLayout = itemView.findViewById(R.id.active_course_words_id);
        phrasesLayout = itemView.findViewById(R.id.active_course_phrases_id);
        wordsTitle = itemView.findViewById(R.id.active_course_words_title_levels);
        phrasesTitle = itemView.findViewById(R.id.active_course_phrases_title_levels);
        alphabetProgress = itemView.findViewById(R.id.main_progress_alphabet_one);
        wordsProgressOne = itemView.findViewById(R.id.main_progress_words_one);
        wordsProgressTwo = itemView.findViewById(R.id.main_progress_words_two);
        wordsProgressThree = itemView.findViewById(R.id.main_progress_words_three);
        phrasesProgressOne = itemView.findViewById(R.id.main_progress_phrases_one);
        phrasesProgressTwo = itemView.findViewById(R.id.main_progress_phrases_two);
        phrasesProgressThree = itemView.findViewById(R.id.main_progress_phrases_three);
        footerText = itemView.findViewById(R.id.courses_item_footer_text);
        subscribedStateText = itemView.findViewById(R.id.courses_item_subscribed_state_text);
        subscribedStateImage = itemView.findViewById(R.id.courses_item_subscribed_state_image);
    }
}
