/*
 * Caches the views of one topic row so a list adapter can bind a title, count, image, card and
 * checkbox without repeating lookups. The constructor finds each field once by id, and a field is
 * null if the row layout lacks that id.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.languages.R;
import com.norvotix.widgets.textview.TextViewCustom;

public final class TopicViewHolder extends RecyclerView.ViewHolder {
    public final TextViewCustom titleText;
    public final TextViewCustom countText;
    public final ImageView topicImage;
    public final CardView cardContainer;
    public final ConstraintLayout mainContainer;
    public final LinearLayout checkBoxContainer;
    public final CheckBox topicCheckBox;

    /**
     * The lookups run once per holder, and RecyclerView reuses the holder for many rows as the
     * list scrolls.
     */
    public TopicViewHolder(View itemView) {
        super(itemView);
        mainContainer = itemView.findViewById(R.id.mainCardContainer);
        cardContainer = itemView.findViewById(R.id.cardContainer);
        titleText = itemView.findViewById(R.id.titleTxt);
        countText = itemView.findViewById(R.id.countTxt);
        topicImage = itemView.findViewById(R.id.imageTopic);
        checkBoxContainer = itemView.findViewById(R.id.topicCheckBoxContainer);
        topicCheckBox = itemView.findViewById(R.id.topicCheckBox);
    }
}
